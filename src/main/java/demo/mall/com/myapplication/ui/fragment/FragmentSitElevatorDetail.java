/*
 * Shows one elevator-style upgrade order: the goods, a chart page, a running figure that moves
 * along a progress bar from the upgrade time to the result time, and live quotes pushed from
 * QuotationService. Data comes in one of two ways: as JSON in the arguments, with the presenter
 * supplying server time to place the start of the progress, or, in detail-page mode, from an
 * upgrade-result query that fills content and action first. A Timer ticks once per hundredth of
 * the total span and hands each tick to a main-thread Handler, which advances hadRun and shrinks
 * SurplusLong until time runs out. Visibility changes stop and restart the timer and the service
 * binding, and when time is up quote handling stops and the presenter is asked for the profit or
 * loss.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.priletec.utils.CommonUtil;
import com.priletec.utils.DateUtil;
import com.priletec.utils.DebugUtil;
import com.priletec.utils.LogUtil;
import com.nineoldandroids.view.ViewHelper;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.BaseTimeResultContentErrorInfo;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUpgradeChoice;
import demo.mall.com.myapplication.config.EnumUpgradeResult;
import demo.mall.com.myapplication.config.EnumUpgradeType;
import demo.mall.com.myapplication.mvp.Iview.ISitElevatorDetailFragment;
import demo.mall.com.myapplication.mvp.entity.OrderDetailResultEntity;
import demo.mall.com.myapplication.mvp.entity.QuotationEntity;
import demo.mall.com.myapplication.mvp.entity.SitElevatorResultEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsResultContentEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsResultEntity;
import demo.mall.com.myapplication.mvp.presenter.SitElevatorDetailPresenter;
import demo.mall.com.myapplication.service.QuotationService;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.util.MyDialog;
import demo.mall.com.myapplication.widgets.ElevatorProgress;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;

/**
 * 坐电梯换购详情页
 */

public class FragmentSitElevatorDetail extends BaseFragment implements ISitElevatorDetailFragment {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.ic_run)
    ImageView icRun;
    @BindView(R.id.pb_elevator)
    ElevatorProgress pbElevator;
    @BindView(R.id.ic_good_pic)
    ImageView icGoodPic;
    @BindView(R.id.txt_good_name)
    TextView txtGoodName;
    @BindView(R.id.txt_good_count)
    TextView txtGoodCount;
    @BindView(R.id.txt_buy_time)
    TextView txtBuyTime;
    @BindView(R.id.txt_expire_time)
    TextView txtExpireTime;
    @BindView(R.id.txt_action)
    TextView txtAction;
    @BindView(R.id.txt_upgrade_point)
    TextView txtUpgradePoint;
    @BindView(R.id.txt_quotation)
    TextView txtQuotation;
    @BindView(R.id.txt_result)
    TextView txtResult;
    @BindView(R.id.main_webview)
    WebView mainWebview;
    @BindView(R.id.txt_now_position)
    TextView txtNowPosition;
    private SitElevatorDetailPresenter presenter;
    /**
     * Order shown on the page; set in initData from the arguments, or in showUpgradeResult in
     * detail-page mode. Every method that draws or times the order reads it, so none of them may
     * run before it is set.
     */
    private UpgradeGoodsResultContentEntity content;
    /**
     * Holds the chosen direction (up or down) that decides how floors and profit are shown. In
     * detail-page mode it is rebuilt from the returned order, because no action JSON is passed in.
     */
    private UpgradeGoodsPostContentEntity action;
    private Intent ServiceIntent;
    private MyConn myConn;
    AnimationDrawable animationDrawable;
    /**
     * Binder received in MyConn.onServiceConnected; it is used only there, to configure and start
     * the quote pushes.
     */
    private QuotationService.IMyBinder iMyBinder;
    private Subscription subscription;
    private Timer timer;
    /**
     * Recreated by every startTimer call, because a TimerTask can be scheduled only once.
     */
    private TimerTask timerTask;

    /**
     * Arguments carry either isUpgradeDetailPage with orderId, or content and action JSON plus an
     * optional type string that is read when the result dialog is confirmed.
     */
    public static FragmentSitElevatorDetail newInstance(Bundle bundle) {
        FragmentSitElevatorDetail fragmentFive = new FragmentSitElevatorDetail();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_sit_elevator_detail;
    }

    @Override
    public void initView() {
        // Views must be bound before any of the setters below, or the annotated fields are still
        // null.
        ButterKnife.bind(this, root);
        txtTitle.setText("换购详情");
        btnLeft.setOnClickListener(ExitClickListener);
        txtRight.setVisibility(View.VISIBLE);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_help_white);
        // setCompoundDrawables draws with the drawable's own bounds, so these must be set here or
        // the help icon takes no space.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtRight.setCompoundDrawables(drawable, null, null, null);
        txtRight.setOnClickListener(onClickListener);
    }

    @Override
    public void initData() {
        presenter = new SitElevatorDetailPresenter(this);
        addLifeCircle(presenter);
        ServiceIntent = new Intent(mContext, QuotationService.class);
        myConn = new MyConn();
        // Two frames at 100 ms each, repeating, make the running figure alternate steps; it runs
        // only between startTimer and stopAnima or onSupportInvisible.
        animationDrawable = new AnimationDrawable();
        Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.ic_run_step01);
        Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.ic_run_step02);
        animationDrawable.addFrame(drawable1, 100);
        animationDrawable.addFrame(drawable2, 100);
        animationDrawable.setOneShot(false);
        icRun.setImageDrawable(animationDrawable);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Full translation width for the running figure: screen width minus 20dp. The figure is
        // moved by ViewWidth times the elapsed fraction, so 1.0 places it at the far end.
        ViewWidth = wm.getDefaultDisplay().getWidth() - CommonUtils.dpToPx(20);

        // Detail-page mode has only an order id, so nothing can be drawn until showUpgradeResult
        // fills content and action. isLoadingDetailData tells that callback to treat the first
        // response as the order data.
        if (bundle.getBoolean("isUpgradeDetailPage", false)) {
            isLoadingDetailData = true;
            DetailOrderId = bundle.getLong("orderId", 0);
            presenter.getUpgradeResult(DetailOrderId);
            DialogManager.getInstance().showLoadingDialog(mContext,"加载中......");

        } else {
            // The server time arrives in showServiceTime, which computes the progress start and
            // starts the timer. The content and action below are read from the arguments
            // meanwhile.
            presenter.getServiceTime();
            isLoadingDetailData = false;
            UpgradeGoodsResultEntity TempContent = new Gson().fromJson(bundle.getString("content"),
                    UpgradeGoodsResultEntity.class);
            content = TempContent.getContent();
            action = new Gson().fromJson(bundle.getString("action"), UpgradeGoodsPostContentEntity.class);
            writeOrderData();
            // The service is bound only when it is not already running, which keeps this page from
            // binding it a second time.
            if (!CommonUtils.isServiceWork(mContext, "demo.mall.com.myapplication.service.QuotationService")) {
                try {
                    mContext.bindService(ServiceIntent, myConn, Context.BIND_AUTO_CREATE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void writeOrderData() {
        Glide.with(mContext).load(content.getGoodsThumbnailUrl()).into(icGoodPic);
        txtGoodName.setText(content.getGoodsName());
        txtGoodCount.setText("购买数量：" + content.getGoodsNumber());
        // Buy time and expiry use different CommonUtils formatters, so their text formats may
        // differ.
        txtBuyTime.setText("购买时间：" + CommonUtils.getCommonDate(content.getOrderTime()));
        txtExpireTime.setText("到期时间：" + CommonUtils.getTimeRemovePoint(content.getUpgradeResultTime()));
        if (action.getChioce() == EnumUpgradeChoice.UP.value()) {
            txtAction.setText("竞猜方向：上楼");
            txtUpgradePoint.setText("上梯楼层：" + CommonUtil.getDecimalN(2, "" + content.getUpgradePoint()));
        } else if (action.getChioce() == EnumUpgradeChoice.DOWN.value()) {
            txtAction.setText("竞猜方向：下楼");
            txtUpgradePoint.setText("下梯楼层：" + CommonUtil.getDecimalN(2, "" + content.getUpgradePoint()));
        }
        txtResult.setText("损益：0.00");
        if (Config.HqSetting != null) {
            String url = Config.HqSetting.getHQ_CHART_URL();
            // The chart URL template gets the quote code in place of its {0} placeholder. With no
            // HqSetting the web view stays empty.
            url = url.replace("{0}", content.getHqCode());
            mainWebview.loadUrl(url);
            mainWebview.getSettings().setJavaScriptEnabled(true);// 设置支持javascript脚本
            mainWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // true表示此事件在此处被处理，不需要再广播
                    // false 继续传递此事件，调用系统处理
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }

    /**
     * Re-places the progress using device time. Past the result time it draws the finished state
     * and requests the final result; otherwise it restarts the timer and quote service from the
     * current point.
     */
    private void judgeTime() {
        if (DateUtil.getCurTimeMills() > DateUtil.string2Milliseconds(CommonUtils.getCommonDate(content.getUpgradeResultTime()))) {
            if (action.getChioce() == EnumUpgradeChoice.UP.value()) {
                // Up runs end at floor 100 and down runs at floor 0, the same end values that
                // stopAnima shows.
                txtNowPosition.setText("到达楼层：100");
            } else if (action.getChioce() == EnumUpgradeChoice.DOWN.value()) {
                txtNowPosition.setText("到达楼层：0");
            }
            pbElevator.setProgress(100);
            ViewHelper.setTranslationX(icRun, ViewWidth * 1);
            DialogManager.getInstance().showLoadingDialog(mContext,"加载中......");
            // With isLoadingDetailData false, the response lands in the branch of
            // showUpgradeResult that shows the result point and revenue.
            presenter.getUpgradeResult(Long.valueOf(content.getOrderID()));
            if (CommonUtils.isServiceWork(mContext, "demo.mall.com.myapplication.service.QuotationService")) {
                try {
                    mContext.unbindService(myConn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Same arithmetic as showServiceTime, except that the current time comes from the
                // device, not the server.
                Date StartTime = df.parse(CommonUtils.getCommonDate(content.getUpgradeTime()));
                Date EndTime = df.parse(CommonUtils.getCommonDate(content.getUpgradeResultTime()));
                Date NoewTime = DateUtil.getCurTimeDate();
                TotalLong = EndTime.getTime() - StartTime.getTime();
                step = TotalLong / 100;
                SurplusLong = EndTime.getTime() - NoewTime.getTime();
                hadRun = NoewTime.getTime() - StartTime.getTime();
                startTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!CommonUtils.isServiceWork(mContext, "demo.mall.com.myapplication.service.QuotationService")) {
                try {
                    mContext.bindService(ServiceIntent, myConn, Context.BIND_AUTO_CREATE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only the help text is handled; it opens the rules page for the up/down upgrade type.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txt_right:
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", EnumUpgradeType.UPDOWN.value());
                    start(FragmentUpgradeRule.newInstance(bundle));
                    break;
            }
        }
    };

    private class MyConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Called on the main thread after bindService. content is read here without a check,
            // so it must already be set; without quote settings no pushes start.
            iMyBinder = (QuotationService.MyBinder) service;
            iMyBinder.setCode(content.getHqCode());
            if (Config.HqSetting == null) {
                return;
            }
            iMyBinder.setUrl(Config.HqSetting.getHQ_PRICE_URL());
            iMyBinder.setTime(CommonUtils.getCurrentTimeMins());
            iMyBinder.doStart();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {
        // isServiceWork turns false in stopAnima, so quotes that arrive after time is up no longer
        // change the result text.
        if (isServiceWork) {
            if (event.getCommand().equals(mContext.getResources().getString(R.string.quotation_service_event))) {
                Bundle bundle = event.getContent();
                QuotationEntity entity = new Gson().fromJson(bundle.getString("hq"), QuotationEntity.class);
                // The pushed price (field c) is shown as the current floor and compared with the
                // order's upgrade point below.
                txtQuotation.setText("到达楼层：" + entity.getC());
                if (action.getChioce() == EnumUpgradeChoice.UP.value()) {  //上楼  -> 竞猜楼层小于当前点位 计算损益
                    // A strict comparison: a price equal to the upgrade point shows 0.00 in grey.
                    // For example, with point 3.50, a price of 3.51 shows the order revenue in
                    // red, while 3.50 or lower shows 0.00.
                    if (Float.valueOf(entity.getC()) > content.getUpgradePoint()) {
                        txtResult.setText("损益：" + CommonUtil.Float2String(content.getRevenue()));
                        txtResult.setTextColor(mContext.getResources().getColor(R.color.red));
                    } else {
                        txtResult.setText("损益：0.00");
                        txtResult.setTextColor(mContext.getResources().getColor(R.color.grey));
                    }
                } else if (action.getChioce() == EnumUpgradeChoice.DOWN.value()) {  //下楼 -> 竞猜楼层大于当前点位
                    // Mirror of the up case: only a price strictly below the upgrade point shows
                    // the revenue.
                    if (Float.valueOf(entity.getC()) < content.getUpgradePoint()) {
                        txtResult.setText("损益：" + CommonUtil.Float2String(content.getRevenue()));
                        txtResult.setTextColor(mContext.getResources().getColor(R.color.red));
                    } else {
                        txtResult.setText("损益：0.00");
                        txtResult.setTextColor(mContext.getResources().getColor(R.color.grey));
                    }
                }
            }
        }
    }

    @Override
    public void showServiceTime(String time) {
        /**
         * 根据服务器时间计算进度起点
         */
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date StartTime = df.parse(CommonUtils.getCommonDate(content.getUpgradeTime()));
            Date EndTime = df.parse(CommonUtils.getCommonDate(content.getUpgradeResultTime()));
            Date NoewTime = df.parse(CommonUtils.getCommonDate(time));
            // Worked example with start 10:00:00, end 10:10:00 and server time 10:03:00: TotalLong
            // is 600000 ms, step is 6000 ms, SurplusLong is 420000 and hadRun is 180000, so the
            // timer fires every 6 s from 30% onward.
            TotalLong = EndTime.getTime() - StartTime.getTime();
            step = TotalLong / 100;
            SurplusLong = EndTime.getTime() - NoewTime.getTime();
            hadRun = NoewTime.getTime() - StartTime.getTime();
            // Clearing isFirstStar lets later onSupportVisible calls recompute progress through
            // judgeTime. Before this point the fragment has no timing to redraw.
            isFirstStar = false;
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动Timer执行跑步动画
     */
    private void startTimer() {
        // A cancelled Timer cannot take new tasks, so any earlier one is dropped and a fresh Timer
        // and task are made.
        if (timer != null) {
            timer.cancel();
        }
        animationDrawable.start();
        timer = new Timer();
        timerTask = new MyTimerTask();
        // Delay 0 means the first tick comes at once, so the bar jumps to its starting position
        // without waiting one step.
        timer.scheduleAtFixedRate(timerTask, 0L, step);
    }

    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // The task runs on the Timer's own thread, so it only posts message 1; all view
            // changes happen in the handler.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Created without a looper argument, so it uses the looper of the thread that builds the
     * fragment, and its UI updates stay off the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each tick moves one step of time; SurplusLong counts down to the end and
                    // hadRun counts up from the start.
                    SurplusLong -= step;
                    LogUtil.logD("" + SurplusLong);
                    if (SurplusLong <= 0) {
                        stopAnima();
                    } else {
                        hadRun += step;
                        // Continuing the example, the first tick gives hadRun 186000 out of
                        // 600000, so percent is 0.31: progress 31, figure at 31% of ViewWidth, and
                        // floor 31 going up or 69 going down.
                        percent = hadRun * 1.0f / (TotalLong * 1.0f);
                        pbElevator.setProgress((int) (percent * 100));
                        ViewHelper.setTranslationX(icRun, ViewWidth * percent);
                        DebugUtil.debugD("percent：" + percent);
                        if (action.getChioce() == EnumUpgradeChoice.UP.value()) {
                            txtNowPosition.setText("到达楼层：" + (int) (percent * 100));
                            DebugUtil.debugD("到达楼层：" + (int) (percent * 100));
                        } else if (action.getChioce() == EnumUpgradeChoice.DOWN.value()) {
                            txtNowPosition.setText("到达楼层：" + (int) ((1 - percent) * 100));
                            DebugUtil.debugD("到达楼层：" + (int) ((1 - percent) * 100));
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void showUpgradeResult(boolean flag, String msg) {
        // Clears the loading dialog shown by initData or judgeTime, whether the call succeeded or
        // not.
        DialogManager.getInstance().clearLoadDialog();
        if (flag) {
            OrderDetailResultEntity result = new Gson().fromJson(msg, OrderDetailResultEntity.class);
            // This branch handles the final-result query that judgeTime sends once time has
            // passed.
            if (!isLoadingDetailData) {
                if (result.isSuccess()) {
                    txtQuotation.setText("到达楼层：" + CommonUtil.Float2String(result.getContent().getUpgradeResultPoint()));
                    txtResult.setText("损益：" + CommonUtil.Float2String(result.getContent().getRevenue()));
                } else {
                    // On failure, the message of the first error entry is shown.
                    CommonUtils.ToastS(mContext, ((BaseTimeResultContentErrorInfo) result.getErrors().get(0)).getMsg());
                }
            } else {
                // Cleared first so that, if judgeTime finds the time already past and queries
                // again, the second response takes the final-result branch above.
                isLoadingDetailData = false;
                if (!result.isSuccess()) {
                    CommonUtils.ToastS(mContext, ((BaseTimeResultContentErrorInfo) result.getErrors().get(0)).getMsg());
                    return;
                }
                content = result.getContent();
                // The action is rebuilt from the order's own fields, so the direction checks
                // elsewhere work the same as when the action comes from the arguments.
                action = new UpgradeGoodsPostContentEntity();
                action.setChioce(content.getChioce());
                action.setUpgradeType(content.getUpgradeType());
                action.setOrderID(content.getOrderID());
                writeOrderData();
                isFirstStar = false;
                judgeTime();
            }
        } else {
            CommonUtils.ToastS(mContext, msg);
        }
    }

    @Override
    public void showSitElevatorResult(boolean flag, String msg) {
        if (flag) {
            SitElevatorResultEntity result = new Gson().fromJson(msg, SitElevatorResultEntity.class);
            String str = "";
            if (result.getContent().getUpgradeResult() == EnumUpgradeResult.SUCCESS.value()) {
                str = "换购成功";
            } else if (result.getContent().getUpgradeResult() == EnumUpgradeResult.FAIL.value()) {
                str = "换购失败";
            } else if (result.getContent().getUpgradeResult() == EnumUpgradeResult.CANCEL.value()) {
                str = "平局";
            }


            // The result text is empty when the result code matches none of the three known
            // values, and the dialog still shows.
            MyDialog.getDialog(mContext, "温馨提示", str + "，点击确定返回我的订单查看换购结果", "取消", "确定",
                    new MyDialog.doAction() {
                        @Override
                        public void doLeft() {

                        }

                        @Override
                        public void doRight() {
                            // The type argument picks the way back to the order list: activity
                            // restarts MainActivity on top with a flag set, and fragment opens the
                            // order list in place. Any other value, or none, does nothing.
                            if (!TextUtils.isEmpty(bundle.getString("type"))) {
                                if (bundle.getString("type").equals("activity")) {
                                    Config.IS_GO_TO_MY_ORDER_LIST = true;
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    mContext.startActivity(intent);
                                } else if (bundle.getString("type").equals("fragment")) {
                                    start(FragmentMyOrderList.newInstance(new Bundle()));
                                }
                            }
                        }
                    }).show();

        } else
            CommonUtils.ToastS(mContext, msg);
    }

    @Override
    public void onSupportVisible() {
        // Skipped on the first appearance, before server time or order data has placed the
        // progress; on each later return, judgeTime redraws from the current time.
        if (!isFirstStar) {
            judgeTime();
        }
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        // Unbinds the service and stops the timer and animation while hidden. onSupportVisible
        // restores them through judgeTime.
        if (CommonUtils.isServiceWork(mContext, "demo.mall.com.myapplication.service.QuotationService")) {
            try {
                mContext.unbindService(myConn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (timer != null) {
            timer.cancel();
        }
        animationDrawable.stop();
        super.onSupportInvisible();
    }

    /**
     * Field copy of the elapsed fraction written by the handler; stopAnima uses its own local
     * value.
     */
    private float percent;

    @Override
    public void onDestroy() {
        // Cancels the timer so no ticks are posted to the handler after the fragment is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Timing in milliseconds: TotalLong is the full span, SurplusLong the time left, hadRun the
     * time elapsed, and step one hundredth of TotalLong, which is also the timer period.
     */
    long TotalLong = 0;
    long SurplusLong = 0;
    long hadRun = 0;
    long step = 0;
    /**
     * Screen width minus 20dp, set in initData.
     */
    int ViewWidth = 0;

    /**
     * 时间到达后停止动画并查询损益
     */
    private void stopAnima() {
        timer.cancel();
        animationDrawable.stop();
        // Stops doMainCallBack from updating the quote and revenue after this point.
        isServiceWork = false;
        if (action.getChioce() == EnumUpgradeChoice.UP.value()) {
            txtNowPosition.setText("到达楼层：100");
        } else if (action.getChioce() == EnumUpgradeChoice.DOWN.value()) {
            txtNowPosition.setText("到达楼层：0");
        }
        // Adds the step for this final tick, so the bar lands at or near 100% instead of one step
        // short.
        hadRun += step;
        float percent = hadRun * 1.0f / (TotalLong * 1.0f);
        pbElevator.setProgress((int) (percent * 100));
        ViewHelper.setTranslationX(icRun, ViewWidth * percent);
        // Asks the presenter for the profit or loss of this upgrade, using the upgrade id rather
        // than the order id.
        presenter.getProfitLoss(content.getOrderUpgradeId());
        if (CommonUtils.isServiceWork(mContext, "demo.mall.com.myapplication.service.QuotationService")) {
            try {
                mContext.unbindService(myConn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts true so pushed quotes are processed; set false only in stopAnima.
     */
    private boolean isServiceWork = true;
    /**
     * True only while the first response of detail-page mode is awaited.
     */
    private boolean isLoadingDetailData = false;
    private long DetailOrderId;
    /**
     * True until the progress start is first computed, either from server time or from the loaded
     * detail data.
     */
    private boolean isFirstStar = true;
}
