/*
 * Runs a five-position odd/even guess that upgrades an order, in one of two modes chosen by the
 * isUpgradeDetailPage argument. In guess mode it reads the order id from the order JSON argument,
 * requests the draw time and counts down to it. The user taps one of ten odd/even buttons, which
 * records a type and position, then confirms to post them. In detail mode it fetches the upgrade
 * result for orderId and shows the issue, the lottery number, the choice and the outcome; while
 * the draw is pending it counts down and fetches the details again when the countdown ends. The
 * fields type, position, Issue, OrderID, DetailOrderId and isSecondGetDetail carry this state
 * between the callbacks.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.priletec.utils.SpannableUtil;

import demo.mall.com.myapplication.R;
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
import demo.mall.com.myapplication.mvp.entity.PrizeRankResultContentItem;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsPostContentEntity;
import demo.mall.com.myapplication.mvp.presenter.GuessParityPresenter;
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

/**
 * 五选一奇偶果
 */
public class FragmentGuessParityFive extends BaseFragment implements IGuessParityFragment, IPrizeRankFragment, ISitElevatorDetailFragment {
    /**
     * Guess-mode container; initData shows it and hides panelUpgradeDetail, or the reverse in
     * detail mode.
     */
    @BindView(R.id.panel_guess_five_new)
    RelativeLayout panelGuessFiveNew;
    @BindView(R.id.panel_guess_content)
    LinearLayout panelGuessContent;
    @BindView(R.id.btn_odd_01)
    ImageView btnOdd01;
    @BindView(R.id.btn_odd_02)
    ImageView btnOdd02;
    @BindView(R.id.btn_odd_03)
    ImageView btnOdd03;
    @BindView(R.id.btn_odd_04)
    ImageView btnOdd04;
    @BindView(R.id.btn_odd_05)
    ImageView btnOdd05;
    @BindView(R.id.btn_even_01)
    ImageView btnEven01;
    @BindView(R.id.btn_even_02)
    ImageView btnEven02;
    @BindView(R.id.btn_even_03)
    ImageView btnEven03;
    @BindView(R.id.btn_even_04)
    ImageView btnEven04;
    @BindView(R.id.btn_even_05)
    ImageView btnEven05;
    @BindView(R.id.btn_rule)
    TextView btnRule;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.txt_time)
    CountdownView txtTime;
    @BindView(R.id.txt_count_down_time)
    CountdownView txtCountDownTime;
    private CountDownTimer time;
    private GuessParityPresenter presenter;
    @BindView(R.id.panel_upgrade_detail)
    LinearLayout panelUpgradeDetail;//奇偶果升舱详情
    @BindView(R.id.txt_lottery_issue)
    TextView txtLotteryIssue;//开奖彩期
    @BindView(R.id.txt_lottery_number)
    TextView txtLotteryNumber;//开奖号码
    @BindView(R.id.txt_choice)
    TextView txtChoice;//投注内容
    @BindView(R.id.txt_upgrade_result)
    TextView txtUpgradeResult;//升舱结果
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.img_num)
    ImageView img_num;
    /**
     * Set true while a detail request's loading dialog is up; showUpgradeResult clears it together
     * with the dialog.
     */
    private boolean isLoading = false;//查询中
    /**
     * Becomes true when the handler asks for the details again at countdown end, so
     * showUpgradeResult reports the outcome instead of requesting the draw time again.
     */
    private boolean isSecondGetDetail = false;
    /**
     * EnumUpgradeChoice ODD or EVEN value from the last tapped button; starts at 0.
     */
    private int type = 0;
    /**
     * Zero-based index 0..4 of the tapped button within its row; used as the list index in
     * changeBtn and sent unchanged in doPost.
     */
    private int position = 0;//位置
    @BindView(R.id.ic_guess_title)
    ImageView icGuessTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.panel_main)
    LinearLayout panelMain;
    @BindView(R.id.panel_time)
    LinearLayout panelTime;


    /**
     * Arguments read later are isUpgradeDetailPage, orderId, OrderID (an order list item as JSON)
     * and type ("activity" or "fragment").
     */
    public static FragmentGuessParityFive newInstance(Bundle bundle) {
        FragmentGuessParityFive fragmentFive = new FragmentGuessParityFive();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_guess_parity_five;
    }

    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @Override
    public void initView() {
        // Binding must come first, because the lists below store the bound views and every
        // listener is set on them.
        ButterKnife.bind(this, root);

        txtTitle.setText("猜苹果");
        btnLeft.setOnClickListener(ExitClickListener);//退出按钮
        txtRight.setVisibility(View.INVISIBLE);
        // Clearing first keeps each list at exactly five views if initView runs again on this
        // instance, so indexes 0..4 stay aligned with position.
        OddImgList.clear();
        OddImgList.add(btnOdd01);
        OddImgList.add(btnOdd02);
        OddImgList.add(btnOdd03);
        OddImgList.add(btnOdd04);
        OddImgList.add(btnOdd05);

        for (ImageView v : OddImgList) {
            v.setOnClickListener(onClickListener);
        }

        EvenImgList.clear();
        EvenImgList.add(btnEven01);
        EvenImgList.add(btnEven02);
        EvenImgList.add(btnEven03);
        EvenImgList.add(btnEven04);
        EvenImgList.add(btnEven05);
        for (ImageView v : EvenImgList) {
            v.setOnClickListener(onClickListener);
        }

        btnRule.setOnClickListener(onClickListener);
        btnConfirm.setOnClickListener(onClickListener);


    }

    private SitElevatorDetailPresenter sitElevatorDetailPresenter;
    /**
     * Order id from the orderId argument in detail mode, 0 if absent; the handler's second fetch
     * reuses it.
     */
    private long DetailOrderId;

    @Override
    public void initData() {
        // An empty Issue marks guess mode for showOpenPrizeTime until a detail result stores a
        // real issue.
        Issue = "";
        presenter = new GuessParityPresenter(this);
        sitElevatorDetailPresenter = new SitElevatorDetailPresenter(this);
        addLifeCircle(presenter);
        addLifeCircle(sitElevatorDetailPresenter);

        //是否是升舱的升舱详情页面
        if (bundle.getBoolean("isUpgradeDetailPage", false)) {
            panelGuessFiveNew.setVisibility(View.GONE);
            panelUpgradeDetail.setVisibility(View.VISIBLE);
            DetailOrderId = bundle.getLong("orderId", 0);
            // The loading dialog and isLoading are cleared again in showUpgradeResult.
            sitElevatorDetailPresenter.getUpgradeResult(DetailOrderId);
            DialogManager.getInstance().showLoadingDialog(mContext, "加载中......");
            isLoading = true;
        } else {
            panelGuessFiveNew.setVisibility(View.VISIBLE);
            panelUpgradeDetail.setVisibility(View.GONE);
            // Only the order id of the parsed item is kept, as a string, for doPost.
            MyOrderListResultContentItem itemdata = new Gson().fromJson(bundle.getString("OrderID"), MyOrderListResultContentItem.class);
            OrderID = itemdata.getOrderID() + "";
            // The reply reaches showOpenPrizeTime, which starts only txt_time because Issue is
            // still empty.
            presenter.getOpenPrizeTime();
        }

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    /**
     * Element i of each list is the button for position i; onClickListener and changeBtn rely on
     * this order.
     */
    private ArrayList<ImageView> OddImgList = new ArrayList<>();//奇数的图片集合
    private ArrayList<ImageView> EvenImgList = new ArrayList<>();//偶数的图片集合

    /**
     * Each odd/even tap records type and position and redraws the buttons, and nothing is sent
     * until btn_confirm. Example: tapping btn_even_03 sets EVEN and position 2, which highlights
     * EvenImgList element 2.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_odd_01:
                    type = EnumUpgradeChoice.ODD.value();
                    position = 0;
                    changeBtn(type, position);
                    break;
                case R.id.btn_odd_02:
                    type = EnumUpgradeChoice.ODD.value();
                    position = 1;
                    changeBtn(type, position);
                    break;
                case R.id.btn_odd_03:
                    type = EnumUpgradeChoice.ODD.value();
                    position = 2;
                    changeBtn(type, position);
                    break;
                case R.id.btn_odd_04:
                    type = EnumUpgradeChoice.ODD.value();
                    position = 3;
                    changeBtn(type, position);
                    break;
                case R.id.btn_odd_05:
                    type = EnumUpgradeChoice.ODD.value();
                    position = 4;
                    changeBtn(type, position);
                    break;
                case R.id.btn_even_01:
                    type = EnumUpgradeChoice.EVEN.value();
                    position = 0;
                    changeBtn(type, position);
                    break;
                case R.id.btn_even_02:
                    type = EnumUpgradeChoice.EVEN.value();
                    position = 1;
                    changeBtn(type, position);
                    break;
                case R.id.btn_even_03:
                    type = EnumUpgradeChoice.EVEN.value();
                    position = 2;
                    changeBtn(type, position);
                    break;
                case R.id.btn_even_04:
                    type = EnumUpgradeChoice.EVEN.value();
                    position = 3;
                    changeBtn(type, position);
                    break;
                case R.id.btn_even_05:
                    type = EnumUpgradeChoice.EVEN.value();
                    position = 4;
                    changeBtn(type, position);
                    break;

                case R.id.btn_rule:
                    // The popup is created once and reused, and show is skipped while it is
                    // already showing, so repeated taps don't stack it.
                    if (popupRule == null) {
                        popupRule = new PopupRule(mContext);
                    }
                    popupRule.setData(EnumUpgradeType.ODDEVEN.value());
                    if (!popupRule.isShowing()) {
                        popupRule.show(root.findViewById(R.id.panel_main));
                    }
                    break;
                case R.id.btn_confirm:
                    // Sends the last recorded selection; before any tap this is type 0 and
                    // position 0.
                    doPost(type, position);
                    break;
            }
        }
    };

    /**
     * Packs the choice, the order id kept in initData, the ODDEVEN upgrade type and the position,
     * then hands them to the presenter, whose reply comes back through view callbacks such as
     * showResult.
     */
    private void doPost(int type, int position) {
        UpgradeGoodsPostContentEntity entity = new UpgradeGoodsPostContentEntity();
        entity.setChioce(type);//选择投注内容
        entity.setOrderID(OrderID);//订单号
        entity.setUpgradeType(EnumUpgradeType.ODDEVEN.value());//升舱类型
        entity.setPosition(position);//位置
        presenter.postGuessData(entity);
    }


    private PopupRule popupRule;
    private String OrderID;

    /**
     * 切换按钮UI
     */
    private void changeBtn(int type, int position) {

        // Resetting all ten buttons to the unselected image first leaves exactly one highlighted,
        // so a choice in one row clears the other row.
        for (ImageView btn : OddImgList) {
            btn.setImageDrawable(getResources().getDrawable(R.drawable.ic_guess_parity_five_odd_new));
        }
        for (ImageView btn : EvenImgList) {
            btn.setImageDrawable(getResources().getDrawable(R.drawable.ic_guess_parity_five_even_new));
        }

        // A type that matches neither ODD nor EVEN leaves every button unselected.
        if (type == EnumUpgradeChoice.ODD.value()) {
            OddImgList.get(position).setImageDrawable(getResources().getDrawable(R.drawable.ic_guess_parity_five_odd_selected_new));
        } else if (type == EnumUpgradeChoice.EVEN.value()) {
            EvenImgList.get(position).setImageDrawable(getResources().getDrawable(R.drawable.ic_guess_parity_five_even_selected_new));
        }


    }

    @Override
    public void loadSuccess(ArrayList<PrizeRankResultContentItem> content, int page) {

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
        // On success msg is parsed as OrderDetailResultEntity JSON; on failure msg itself is shown
        // as a toast.
        DialogManager.getInstance().clearLoadDialog();
        isLoading = false;
        if (flag) {
            OrderDetailResultEntity result = new Gson().fromJson(msg, OrderDetailResultEntity.class);
            if (!TextUtils.isEmpty(result.getContent().getIssue())) {
                txtLotteryIssue.setText(result.getContent().getIssue());
            } else {
                txtLotteryIssue.setText("");
            }

            if (!TextUtils.isEmpty(result.getContent().getLotteryNumber())) {
                txtLotteryNumber.setText("");
                // Clears the text, then appends a span that colours the single character at the
                // chosen position. For example, position 2 colours the range [2,3), which is the
                // third digit.
                txtLotteryNumber.append(SpannableUtil.getForegroundColorSpan(mContext, result.getContent().getLotteryNumber(), result.getContent().getPosition(), result.getContent().getPosition() + 1, mContext.getResources().getColor(R.color.new_red)));
            } else {
                txtLotteryNumber.setText("等待开奖");
            }

            if (result.getContent().getChioce() == EnumUpgradeChoice.EVEN.value()) {
                // The stored position is zero-based, so adding 1 gives the label; position 2 shows
                // as 第3位.
                int position = result.getContent().getPosition() + 1;
                txtChoice.setText("第" + position + "位  ");
                img_num.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_guess_parity_five_even_selected_new));

            } else if (result.getContent().getChioce() == EnumUpgradeChoice.ODD.value()) {
                int position = result.getContent().getPosition() + 1;
                txtChoice.setText("第" + position + "位  ");
                img_num.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_guess_parity_five_odd_selected_new));
            }
            // On the first fetch, state 4 means the draw is still pending. The issue is remembered
            // and the draw time is requested, and showOpenPrizeTime then starts both countdowns
            // only if the server's current issue matches.
            if (!isSecondGetDetail) {//如果不是第二次获取详情
                if (result.getContent().getOrderBuyState() == 4) {
                    Issue = result.getContent().getIssue();
                    txtUpgradeResult.setText("等待开奖");
                    presenter.getOpenPrizeTime();
                } else {
                    txtUpgradeResult.setText(result.getContent().getUpgradeResultName());
                }
            } else {//在开奖时间再次请求详情
                // On the fetch at countdown end, an empty result name means the outcome has not
                // arrived yet, so the waiting text stays and the user is told to wait.
                if (TextUtils.isEmpty(result.getContent().getUpgradeResultName())) {
                    CommonUtils.ToastS(mContext, "还未拿到开奖信息，请等待");
                    txtUpgradeResult.setText("等待开奖");
                } else {
                    txtUpgradeResult.setText(result.getContent().getUpgradeResultName());
                }
            }

        } else {
            CommonUtils.ToastS(mContext, msg);
        }
    }

    @Override
    public void showSitElevatorResult(boolean flag, String msg) {

    }

    @Override
    public void showResult(boolean flag, String msg, UpgradeGoodsPostContentEntity entity) {
        // Only replies for the ODDEVEN upgrade type are handled; any other type is ignored.
        if (entity.getUpgradeType() == EnumUpgradeType.ODDEVEN.value()) {
            if (flag) {
                MyDialog.getDialog(mContext, "温馨提示", msg, "取消", "确定",
                        new MyDialog.doAction() {
                            @Override
                            public void doLeft() {

                            }

                            @Override
                            public void doRight() {
                                // Confirming returns according to how the page was opened.
                                // "activity" sets Config.IS_GO_TO_MY_ORDER_LIST and restarts
                                // MainActivity with CLEAR_TOP, and "fragment" goes back through
                                // MainActivity.onBackPressed, which needs mContext to be a
                                // MainActivity.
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
        // Passes the draw info as JSON under "content", with this order id, to FragmentWaitPrize.
        Bundle bundle = new Bundle();
        bundle.putString("content", new Gson().toJson(bean));
        bundle.putString("OrderID", OrderID);
        start(FragmentWaitPrize.newInstance(bundle));

    }

    private String Issue = "";

    /**
     * Starts the countdown to the draw from the server's current time and draw time, so the device
     * clock plays no part. In detail mode both countdowns start only when the server's issue
     * number equals Issue, set after a detail fetch finds the order in state 4. In guess mode
     * Issue stays "" as set in initData, and only the guess panel's txt_time counts down.
     */
    @Override
    public void showOpenPrizeTime(boolean flag, String msg) {
        if (flag) {
            CheckGuessResultEntity temp = new Gson().fromJson(msg, CheckGuessResultEntity.class);
            CheckGuessContentResultEntity data = temp.getContent();
            // Both strings must match the yyyy-MM-dd HH:mm:ss pattern below. diff is draw time
            // minus server time in milliseconds; for example, 12:00:00 against 11:58:30 gives
            // 90000.
            String NowTime = CommonUtils.getCommonDate(data.getServertime());//当前系统时间
            String EndTime = CommonUtils.getCommonDate(data.getTime());//开奖时间
            data.getInterval();

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            // If the draw time fails to parse, date keeps the device's current time.
            try {
                date = df.parse(EndTime);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            long diff;
            // A parse failure of NowTime is swallowed by the outer catch and no countdown starts.
            try {
                Date d1 = calendar.getTime();
                Date d2 = df.parse(NowTime);
                diff = d1.getTime() - d2.getTime();
                // If Issue is set but differs from the server's current issue, neither countdown
                // starts.
                if (Issue.equals(data.getNo()))
                    sendUI(diff);
                else if (TextUtils.isEmpty(Issue))
                    txtTime.start(diff);
            } catch (Exception e) {
            }

        } else {
            CommonUtils.ToastS(mContext, msg);
        }

    }

    @Override
    public void cannotBuy(CheckGuessContentResultEntity entity) {
        CommonUtils.ToastS(mContext, "倒计时中，无法选择");
    }

    @Override
    public void showPercentage(boolean flag, String msg) {

    }

    /**
     * Runs both countdown views from diff. Only txt_count_down_time gets the end listener, whose
     * onEnd posts message 1 so the second detail fetch runs through the handler.
     */
    private void sendUI(long diff) {

        txtTime.start(diff);
        txtTime.setTag("txtTime");
        txtCountDownTime.start(diff);
        txtCountDownTime.setTag("txtCountDownTime");
        CountdownView.OnCountdownEndListener onCountdownEndListener = new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                handler.sendEmptyMessage(1);
            }
        };

        txtCountDownTime.setOnCountdownEndListener(onCountdownEndListener);
    }

    /**
     * Message 1 asks again for the upgrade result of DetailOrderId and sets isSecondGetDetail, so
     * showUpgradeResult takes its second-fetch branch.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    sitElevatorDetailPresenter.getUpgradeResult(DetailOrderId);
                    DialogManager.getInstance().showLoadingDialog(mContext, "加载中......");
                    isSecondGetDetail = true;
                    isLoading = true;
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroyView();
    }
}
