/*
 * Runs a two-choice guessing screen where a user bets one apple (odd) or two apples (even) for an
 * order. The same screen also serves as a read-only result view, chosen by the
 * "isUpgradeDetailPage" argument. Three presenters feed it through the implemented view callbacks:
 * the prize-rank presenter fills DataList for listMain, the guess presenter supplies the draw
 * time, the choice percentages and the outcome of a posted guess, and the detail presenter returns
 * a past order's result. The draw time starts a CountDownTimer whose finish posts message 1 to
 * handler, which starts FragmentGuessParityResult through startWithPop, and onDestroyView cancels
 * that timer.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.priletec.utils.SpannableUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.adapter.PrizeRankListAdapter;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUpgradeChoice;
import demo.mall.com.myapplication.config.EnumUpgradeType;
import demo.mall.com.myapplication.mvp.Iview.IGuessParityFragment;
import demo.mall.com.myapplication.mvp.Iview.IPrizeRankFragment;
import demo.mall.com.myapplication.mvp.Iview.ISitElevatorDetailFragment;
import demo.mall.com.myapplication.mvp.entity.CheckGuessContentResultEntity;
import demo.mall.com.myapplication.mvp.entity.CheckGuessResultEntity;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.mvp.entity.OrderDetailResultEntity;
import demo.mall.com.myapplication.mvp.entity.PercentageResultEntity;
import demo.mall.com.myapplication.mvp.entity.PrizeRankResultContentItem;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsPostContentEntity;
import demo.mall.com.myapplication.mvp.presenter.GuessParityPresenter;
import demo.mall.com.myapplication.mvp.presenter.PrizeRankPresenter;
import demo.mall.com.myapplication.mvp.presenter.SitElevatorDetailPresenter;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.util.MyDialog;
import demo.mall.com.myapplication.widgets.PopupRule;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FragmentGuessParity extends BaseFragment implements IGuessParityFragment, IPrizeRankFragment, ISitElevatorDetailFragment {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_odd)
    ImageView btnOdd;
    @BindView(R.id.btn_even)
    ImageView btnEven;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.txt_lottery_issue)
    TextView txtLotteryIssue;
    @BindView(R.id.txt_lottery_number)
    TextView txtLotteryNumber;
    @BindView(R.id.txt_count_guess_odd)
    TextView txtCountGuessOdd;
    @BindView(R.id.txt_count_guess_even)
    TextView txtCountGuessEven;
    @BindView(R.id.txt_time_count)
    LinearLayout txtTimeCount;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_count_down_time)
    TextView txtCountDownTime;
    @BindView(R.id.panel_prize_info)
    LinearLayout panelPrizeInfo;
    @BindView(R.id.list_main)
    ListView listMain;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.btn_more)
    TextView btnMore;
    @BindView(R.id.panel_main)
    LinearLayout panelMain;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.panel_upgrade_detail)
    LinearLayout panelUpgradeDetail;
    @BindView(R.id.txt_upgrade_result)
    TextView txtUpgradeResult;

    private PrizeRankListAdapter adapter;
    private GuessParityPresenter presenter;
    private PrizeRankPresenter prizeRankPresenter;
    private SitElevatorDetailPresenter sitElevatorDetailPresenter;
    /**
     * Order id string, set only in guess mode from the "OrderID" argument; it is sent with each
     * guess and forwarded to the wait and result pages.
     */
    private String OrderID;
    /**
     * Order id read from the "orderId" argument in detail mode, 0 when the argument is missing;
     * used for getUpgradeResult and as the result-page id when OrderID is null.
     */
    private long DetailOrderId;

    @BindView(R.id.ic_guess_title)
    ImageView icGuessTitle;
    @BindView(R.id.panel_guess)
    LinearLayout panelGuess;
    @BindView(R.id.txt_choice)
    TextView txtChoice;
    @BindView(R.id.txt_label)
    TextView txt_label;

    /**
     * Countdown to the draw, created in sendUI; kept in a field so onDestroyView can cancel it.
     */
    private CountDownTimer time;
    /**
     * Set while the loading dialog shown for getUpgradeResult is open, and cleared when
     * showUpgradeResult runs.
     */
    private boolean isLoading = false;
    /**
     * Picks the wording showUpgradeResult uses when the draw result is still empty: false shows a
     * wait message and fetches the draw time to start a countdown, while true only toasts and
     * shows a not-yet-available message.
     */
    private boolean isSecondGetDetail = false;

    /**
     * Created on the first rules click and reused afterwards.
     */
    private PopupRule popupRule;


    /**
     * Shared by the rules button, the more button and, in guess mode only, the odd and even
     * buttons; the odd and even branches build a guess entity and post it, and the answer comes
     * back through showResult.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.txt_right) {//规则
                if (popupRule == null) {
                    popupRule = new PopupRule(mContext);
                }
                popupRule.setData(EnumUpgradeType.ODDEVEN.value());
                // Keeps a second click from showing the popup again while it is already open.
                if (!popupRule.isShowing()) {
                    popupRule.show(root.findViewById(R.id.panel_main));
                }
            } else {
                UpgradeGoodsPostContentEntity entity = new UpgradeGoodsPostContentEntity();
                switch (v.getId()) {
                    case R.id.btn_odd:
                        entity.setChioce(EnumUpgradeChoice.ODD.value());
                        break;
                    case R.id.btn_even:
                        entity.setChioce(EnumUpgradeChoice.EVEN.value());
                        break;
                    case R.id.btn_more:
                        // The more button opens the full prize-rank list and returns before any
                        // guess entity is posted.
                        start(FragmentPrizeRankList.newInstance(new Bundle()));
                        return;
                }
                entity.setOrderID(OrderID);
                entity.setUpgradeType(EnumUpgradeType.ODDEVEN.value());
                // These fields are set for every guess click; btn_more has returned above.
                entity.setPosition(4);
                presenter.postGuessData(entity);
            }
        }
    };


    /**
     * Expected arguments are "isUpgradeDetailPage" to pick the mode, then either "orderId" (long)
     * for detail mode or "OrderID" (a JSON MyOrderListResultContentItem) for guess mode, plus
     * "type", which is read when a guess succeeds.
     */
    public static FragmentGuessParity newInstance(Bundle bundle) {
        FragmentGuessParity fragmentFive = new FragmentGuessParity();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_guess_parity;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        txtTitle.setText("猜苹果");

        btnLeft.setOnClickListener(ExitClickListener);

        txtRight.setVisibility(View.VISIBLE);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_help_white);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtRight.setCompoundDrawables(drawable, null, null, null);

        txtRight.setOnClickListener(onClickListener);
        btnMore.setOnClickListener(onClickListener);
        // Returning false leaves the event to the ListView so it still scrolls; the listener only
        // toggles whether the outer NestedScrollView may intercept the gesture.
        listMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //当手指松开时，让父ScrollView重新拿到onTouch权力
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    // 否则的话我们让父ScrollView 不要拦截我的 Touch 事件
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        presenter = new GuessParityPresenter(this);
        prizeRankPresenter = new PrizeRankPresenter(this);
        sitElevatorDetailPresenter = new SitElevatorDetailPresenter(this);
        addLifeCircle(prizeRankPresenter);
        addLifeCircle(presenter);
        addLifeCircle(sitElevatorDetailPresenter);

        // Asks for the first rows (30) rank entries; the result arrives in loadSuccess, which
        // refills DataList.
        prizeRankPresenter.loadMore(rows);
        // The adapter wraps DataList itself, so loadSuccess only has to change that list in place
        // and notify.
        adapter = new PrizeRankListAdapter(mContext, DataList);
        listMain.setAdapter(adapter);
        // Detail mode hides the guess panel and label, shows the result panel and loads the stored
        // result, with a loading dialog until showUpgradeResult clears it; odd and even get no
        // click listener here, so no guess can be posted.
        if (bundle.getBoolean("isUpgradeDetailPage", false)) {
            panelGuess.setVisibility(View.INVISIBLE);
            txt_label.setVisibility(View.INVISIBLE);
            panelUpgradeDetail.setVisibility(View.VISIBLE);
            DetailOrderId = bundle.getLong("orderId", 0);
            sitElevatorDetailPresenter.getUpgradeResult(DetailOrderId);
            DialogManager.getInstance().showLoadingDialog(mContext, "加载中......");
            isLoading = true;
        } else {
            panelGuess.setVisibility(View.VISIBLE);
            txt_label.setVisibility(View.VISIBLE);
            panelUpgradeDetail.setVisibility(View.INVISIBLE);
            btnEven.setOnClickListener(onClickListener);
            btnOdd.setOnClickListener(onClickListener);
            // The OrderID argument is JSON; its order id is turned into a string for later posts
            // and page arguments.
            MyOrderListResultContentItem itemdata = new Gson().fromJson(bundle.getString("OrderID"), MyOrderListResultContentItem.class);
            OrderID = "" + itemdata.getOrderID();
            // Guess mode fetches the draw time for the countdown and the current odd/even
            // percentages.
            presenter.getOpenPrizeTime();
            presenter.getPercentage();
        }
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    @Override
    public void showResult(boolean flag, String msg, UpgradeGoodsPostContentEntity entity) {
        // Only answers for the odd/even upgrade type are handled; others are ignored.
        if (entity.getUpgradeType() == EnumUpgradeType.ODDEVEN.value()) {
            if (flag) {
                MyDialog.getDialog(mContext, "温馨提示", msg, "取消", "确定", new MyDialog.doAction() {
                    @Override
                    public void doLeft() {

                    }

                    @Override
                    public void doRight() {
                        // On confirm, "activity" sets Config.IS_GO_TO_MY_ORDER_LIST and relaunches
                        // MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes activities
                        // above an existing MainActivity; "fragment" goes back instead, and other
                        // values do nothing.
                        if (bundle.getString("type").equals("activity")) {
                            Config.IS_GO_TO_MY_ORDER_LIST = true;
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                        } else if (bundle.getString("type").equals("fragment")) {
                            ((MainActivity) mContext).onBackPressed();
                        }
                    }
                }).show();
            } else {
                CommonUtils.ToastS(mContext, msg);
            }
        }
    }

    @Override
    public void gotoWaitPage(CheckGuessContentResultEntity bean) {
        // The wait page receives the draw data as JSON under "content", plus the order id.
        Bundle bundle = new Bundle();
        bundle.putString("content", new Gson().toJson(bean));
        bundle.putString("OrderID", OrderID);
        start(FragmentWaitPrize.newInstance(bundle));
    }

    @Override
    public void showOpenPrizeTime(boolean flag, String msg) {
        if (flag) {
            CheckGuessResultEntity temp = new Gson().fromJson(msg, CheckGuessResultEntity.class);
            CheckGuessContentResultEntity data = temp.getContent();
            // Server time and draw time are converted with CommonUtils.getCommonDate, and both
            // results are then parsed with the "yyyy-MM-dd HH:mm:ss" pattern.
            String NowTime = CommonUtils.getCommonDate(data.getServertime());
            String EndTime = CommonUtils.getCommonDate(data.getTime());
            data.getInterval();

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            // If the end time fails to parse, date keeps the device's current time, so the
            // countdown then spans from server time to device time.
            try {
                date = df.parse(EndTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //分割剩余时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            try {
                Date d1 = calendar.getTime();
                Date d2 = df.parse(NowTime);
                // Remaining milliseconds are draw time minus server time, so the countdown is
                // measured against the server clock; a failed parse of the server time skips the
                // countdown entirely.
                long diff = d1.getTime() - d2.getTime();
                sendUI(diff);
            } catch (Exception e) {
            }
        } else {
            CommonUtils.ToastS(mContext, msg);
        }
    }

    @Override
    public void cannotBuy(CheckGuessContentResultEntity bean) {
        CommonUtils.ToastS(mContext, "倒计时中，无法选择");
    }

    @Override
    public void showPercentage(boolean flag, String msg) {
        if (flag) {
            // Each label gets a heading line, then the rate rendered through SpannableUtil with
            // size argument 10, then a trailing caption; the rates are appended in their plain
            // string form.
            PercentageResultEntity content = new Gson().fromJson(msg, PercentageResultEntity.class);
            String OddRate = content.getContent().getOddRate() + "";
            String EvenRate = content.getContent().getEvenRate() + "";
            txtCountGuessOdd.setText("猜一个苹果\n");
            txtCountGuessOdd.append(SpannableUtil.getSizeSpanSpToPx(mContext, OddRate, 0, OddRate.length(), 10));
            txtCountGuessOdd.append("用户猜一个苹果");
            txtCountGuessEven.setText("猜两个苹果\n");
            txtCountGuessEven.append(SpannableUtil.getSizeSpanSpToPx(mContext, EvenRate, 0, EvenRate.length(), 10));
            txtCountGuessEven.append("用户猜两个苹果");
        } else {
            CommonUtils.ToastS(mContext, msg);
        }

    }

    /**
     * Ticks once per second for diff milliseconds; a diff of zero or less makes CountDownTimer
     * finish at once, so the result page opens immediately.
     */
    private void sendUI(final long diff) {
        time = new CountDownTimer(diff, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Splits the remaining time into days, hours, minutes and seconds by
                    // subtracting each larger unit; for 90061000 ms this gives 1 day, 1 hour, 1
                    // minute and 1 second, shown as "1天1 : 1 : 1".
                    long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                    long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                    long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                    long secend = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                    txtCountDownTime.setText(days + "天" + hours + " : " + minutes + " : " + secend);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Navigation goes through handler message 1 rather than starting the result page
                // directly from the timer callback.
                handler.sendEmptyMessage(1);
            }

        };
        time.start();
    }

    /**
     * Initialised at construction, so both exist before initData requests rows and builds the
     * adapter.
     */
    private int rows = 30;
    private ArrayList<PrizeRankResultContentItem> DataList = new ArrayList<>();

    @Override
    public void loadSuccess(ArrayList<PrizeRankResultContentItem> content, int page) {
        // Replaces the list instead of appending, so each load shows only the latest page; the
        // page argument is not used.
        DataList.clear();
        DataList.addAll(content);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFailure(String msg) {
        CommonUtils.ToastS(mContext, msg);
    }

    @Override
    public void showServiceTime(String time) {

    }

    @Override
    public void showUpgradeResult(boolean flag, String msg) {
        // Runs on success and on failure, so the loading dialog opened in initData is closed
        // either way.
        DialogManager.getInstance().clearLoadDialog();
        isLoading = false;
        if (flag) {
            OrderDetailResultEntity result = new Gson().fromJson(msg, OrderDetailResultEntity.class);
            // An empty issue shows blank, and an empty lottery number shows the
            // drawing-in-progress text.
            if (!TextUtils.isEmpty(result.getContent().getIssue())) {
                txtLotteryIssue.setText(result.getContent().getIssue());
            } else {
                txtLotteryIssue.setText("");
            }

            if (!TextUtils.isEmpty(result.getContent().getLotteryNumber())) {
                txtLotteryNumber.setText(result.getContent().getLotteryNumber());
            } else {
                txtLotteryNumber.setText("开奖中");
            }

            // Choices other than odd and even leave txtChoice as laid out.
            if (result.getContent().getChioce() == EnumUpgradeChoice.EVEN.value()) {
                txtChoice.setText("两个苹果");
                txtChoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_edge_bg_projectblue));
            } else if (result.getContent().getChioce() == EnumUpgradeChoice.ODD.value()) {
                txtChoice.setText("一个苹果");
                txtChoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_edge_bg_projectcolor));
            }

            if (!isSecondGetDetail) {
                if (TextUtils.isEmpty(result.getContent().getUpgradeResultName())) {
                    txtUpgradeResult.setText("开奖中，请等待");
                    // With no result yet, the draw time is fetched; showOpenPrizeTime then runs
                    // the countdown whose finish opens the result page with DetailOrderId, since
                    // OrderID is null in this mode.
                    presenter.getOpenPrizeTime();
                } else {
                    txtCountDownTime.setText("已开奖");
                    txtUpgradeResult.setText(result.getContent().getUpgradeResultName());
                }
            } else {
                if (TextUtils.isEmpty(result.getContent().getUpgradeResultName())) {
                    CommonUtils.ToastS(mContext, "还未拿到开奖信息，请等待");
                    txtUpgradeResult.setText("还未拿到开奖信息");
                } else {
                    txtCountDownTime.setText("已开奖");
                    txtUpgradeResult.setText(result.getContent().getUpgradeResultName());
                }
            }
        } else {
            CommonUtils.ToastS(mContext, msg);
        }
    }

    /**
     * Created without a looper, so it is bound to the thread that builds the fragment; message 1
     * builds detail-mode arguments and swaps this fragment for FragmentGuessParityResult via
     * startWithPop.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Bundle DetailBundle = new Bundle();
                    DetailBundle.putBoolean("isUpgradeDetailPage", true);
                    // on the detail page only DetailOrderId is set
                    DetailBundle.putLong("orderId", OrderID != null ? Long.valueOf(OrderID) : DetailOrderId);
                    startWithPop(FragmentGuessParityResult.newInstance(DetailBundle));
                    break;
            }
        }
    };

    @Override
    public void showSitElevatorResult(boolean flag, String msg) {

    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onFinish from posting navigation once the view is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroyView();
    }
}
