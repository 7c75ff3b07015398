/*
 * Shows the result screen of an odd/even upgrade guess: the user's pick, the issue and lottery
 * number, a countdown to the draw, and a prize ranking list. initView binds the views and wires
 * the help button, the more button and list scrolling. initData creates three presenters, requests
 * the ranking and, on an upgrade-detail page, requests the order result by orderId.
 * showUpgradeResult fills the panel and, if there is no result yet, asks for the draw time.
 * showOpenPrizeTime then starts a timer whose finish fetches the result and the ranking again.
 * onDestroyView cancels the timer.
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
import demo.mall.com.myapplication.mvp.entity.OrderDetailResultEntity;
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

/**
 * Implements three view interfaces, so each presenter calls back into this one fragment; several
 * of those callbacks are left empty.
 */
public class FragmentGuessParityResult extends BaseFragment implements IGuessParityFragment, IPrizeRankFragment, ISitElevatorDetailFragment {

    /**
     * The annotated views stay null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.panel_main)
    LinearLayout panelMain;
    @BindView(R.id.txt_choice)
    TextView txtChoice;
    @BindView(R.id.txt_upgrade_result)
    TextView txtUpgradeResult;
    @BindView(R.id.btn_more)
    TextView btnMore;
    @BindView(R.id.panel_prize_info)
    LinearLayout panelPrizeInfo;
    @BindView(R.id.list_main)
    ListView listMain;
    @BindView(R.id.panel_upgrade_detail)
    LinearLayout panelUpgradeDetail;
    @BindView(R.id.txt_lottery_issue)
    TextView txtLotteryIssue;
    @BindView(R.id.txt_lottery_number)
    TextView txtLotteryNumber;
    /**
     * Bound as a plain TextView here; the countdown writes formatted text into it on each tick.
     */
    @BindView(R.id.txt_count_down_time)
    TextView txtCountDownTime;
    /**
     * Read from the "orderId" argument (0 if absent) and used again when the countdown finishes,
     * to fetch the result a second time.
     */
    private long DetailOrderId ;
    /**
     * Created on the first help tap and reused afterwards.
     */
    private PopupRule popupRule;
    private GuessParityPresenter presenter;
    private PrizeRankPresenter prizeRankPresenter;
    private SitElevatorDetailPresenter sitElevatorDetailPresenter;
	/**
	 * Set while the loading dialog for the result request is shown, and reset when
	 * showUpgradeResult runs.
	 */
	private boolean isLoading = false ; 
    /**
     * False for the first result request and true once the countdown has finished; it selects the
     * branch taken in showUpgradeResult.
     */
    private boolean isSecondGetDetail = false ;

    /**
     * Sent as the order id in each posted guess.
     */
    private String OrderID ;
    //中奖排行榜展示列表
    private PrizeRankListAdapter adapter;


    /**
     * Kept so onDestroyView can cancel the running countdown.
     */
    private CountDownTimer time ;
    /***  设置监听  ***/
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The help icon opens the rule popup for the odd/even type, anchored on panel_main. It
            // is not shown a second time while already visible.
            if(v.getId() == R.id.txt_right){
                if (popupRule == null) {
                    popupRule = new PopupRule(mContext);
                }
                popupRule.setData(EnumUpgradeType.ODDEVEN.value());
                if (!popupRule.isShowing()) {
                    popupRule.show(root.findViewById(R.id.panel_main));
                }
            }
            else{
                // For any other id a guess post is built. An id that matches no case below is
                // still posted, with no choice set.
                UpgradeGoodsPostContentEntity entity = new UpgradeGoodsPostContentEntity();
								
                switch (v.getId()) {

                    case R.id.btn_odd:
                        entity.setChioce(EnumUpgradeChoice.ODD.value() );;
                        break;
                    case R.id.btn_even:
                        entity.setChioce(EnumUpgradeChoice.EVEN.value());
                        break;
                    // Returns early so that opening the ranking page never posts a guess.
                    case R.id.btn_more:
                        start(FragmentPrizeRankList.newInstance(new Bundle()));
                        return;
                }
                entity.setOrderID(OrderID);
                // The type is fixed to odd/even; showResult ignores replies for any other type.
                entity.setUpgradeType(EnumUpgradeType.ODDEVEN.value());
                presenter.postGuessData(entity);;
            }
        }
    };

    /**
     * The bundle becomes the fragment arguments. initData reads "isUpgradeDetailPage" and
     * "orderId" from it, and showResult reads "type".
     */
    public static FragmentGuessParityResult newInstance(Bundle bundle) {
        FragmentGuessParityResult fragmentFive = new FragmentGuessParityResult();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_guess_parity_result;
    }

    @Override
    public void initView() {
        // Binding must come first, because every following line uses the bound fields.
        ButterKnife.bind(this, root);

        txtTitle.setText("猜苹果");
        btnLeft.setOnClickListener(ExitClickListener);
        txtRight.setVisibility(View.VISIBLE);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_help_white);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtRight.setCompoundDrawables(drawable, null, null, null);
        txtRight.setOnClickListener(onClickListener);
        btnMore.setOnClickListener(onClickListener);
        // The list sits inside a NestedScrollView. While a finger is down or moving, the scroll
        // view is told not to intercept, so the list scrolls itself; on ACTION_UP interception is
        // allowed again. Returning false lets the list still handle the event.
        listMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        //presenter
        presenter = new GuessParityPresenter(this);
        prizeRankPresenter = new PrizeRankPresenter(this);
        sitElevatorDetailPresenter = new SitElevatorDetailPresenter(this);
		//设置生命周期同步
        addLifeCircle(prizeRankPresenter);
        addLifeCircle(presenter);
        addLifeCircle(sitElevatorDetailPresenter);
        //请求当前开奖的中奖排行榜数据
        prizeRankPresenter.loadMore(rows);

        // The adapter wraps DataList itself, so loadSuccess has to change that same list in place
        // before notifying.
        adapter = new PrizeRankListAdapter(mContext,DataList);
        listMain.setAdapter(adapter);

        // Only detail pages show the panel and request the result; other pages skip both.
        if (bundle.getBoolean("isUpgradeDetailPage", false)) {
            panelUpgradeDetail.setVisibility(View.VISIBLE);
            DetailOrderId = bundle.getLong("orderId",0 );
            sitElevatorDetailPresenter.getUpgradeResult( DetailOrderId);

            // This dialog is cleared in showUpgradeResult, whether the request succeeded or
            // failed.
            DialogManager.getInstance().showLoadingDialog(mContext, "加载中......");
			isLoading = true;
        }

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {
    }
    @Override
    public void showResult(boolean flag, String msg,UpgradeGoodsPostContentEntity entity) {
        // On success a confirm dialog is shown; only its right button acts. With type "activity"
        // it sets a config flag and restarts MainActivity; with type "fragment" it goes back.
        if(entity.getUpgradeType() == EnumUpgradeType.ODDEVEN.value()){
            if (flag) {
                MyDialog.getDialog(mContext, "温馨提示", msg, "取消", "确定", new MyDialog.doAction() {
                    @Override
                    public void doRight() {
                        if (bundle.getString("type").equals("activity")) {
                            Config.IS_GO_TO_MY_ORDER_LIST = true;
                            Intent intent = new Intent(mContext, MainActivity.class);
                            // CLEAR_TOP finishes any activities above an existing MainActivity in
                            // the task instead of stacking a new one on top.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                        } else if (bundle.getString("type").equals("fragment")) {
                            ((MainActivity) mContext).onBackPressed();
                        }
                    }

                    @Override
                    public void doLeft() {

                    }
                }).show();
            }
            else {
                CommonUtils.ToastS(mContext,msg);
            }
        }
    }
    @Override
    public void gotoWaitPage(CheckGuessContentResultEntity bean) {
        // The bean is passed to the wait page as a JSON string under "content".
        Bundle bundle = new Bundle();
        bundle.putString("content",new Gson().toJson(bean));
        start(FragmentWaitPrize.newInstance(bundle));
    }
    @Override
    public void showOpenPrizeTime(boolean flag, String msg) {
        if(flag){
            CheckGuessResultEntity temp = new Gson().fromJson(msg, CheckGuessResultEntity.class);
            CheckGuessContentResultEntity data = temp.getContent();

            String NowTime = CommonUtils.getCommonDate(data.getServertime());
            String EndTime = CommonUtils.getCommonDate(data.getTime());
            data.getInterval();


            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            // If the draw time does not parse, date keeps the current device time it was created
            // with.
            try {
                date = df.parse(EndTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // Errors while parsing the server time are swallowed, and then no countdown starts.
            try {
                Date d1 = calendar.getTime();
                //服务器时间
                Date d2 = df.parse(NowTime);
                // Measured against the server clock, not the device clock. Example: server
                // 12:00:00 and draw 12:05:30 give diff = 330000 ms. A diff of zero or less makes
                // the timer finish right away.
                long diff = d1.getTime() - d2.getTime();
                sendUI(diff) ;

            }catch (Exception e){

            };
        }
        else{
            CommonUtils.ToastS(mContext,msg);
        }
    }

    @Override
    public void cannotBuy(CheckGuessContentResultEntity entity) {

    }

    @Override
    public void showPercentage(boolean flag, String msg) {

    }




    /**
     * Starts a timer that ticks every 1000 ms for diff ms and replaces any earlier reference in
     * time.
     */
    private void sendUI( long diff ){

        time = new CountDownTimer(diff, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                try{
                    // Splits the remaining time into days, hours, minutes and seconds, without
                    // zero padding. Example: 90061000 ms = 86400000 + 3600000 + 60000 + 1000,
                    // which gives 1 day, 1 hour, 1 minute, 1 second.
                    long days = millisUntilFinished / (60 * 60 * 1000 * 24);
                    long hours = (millisUntilFinished - days * (60 * 60 * 1000 * 24)) / (60 * 60 * 1000);
                    long minutes = (millisUntilFinished - days * (60 * 60 * 1000 * 24) - hours * (60 * 60 * 1000)) / (60 * 1000);
                    long secend = (millisUntilFinished - days * (60 * 60 * 1000 * 24) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000;
                    txtCountDownTime.setText(days + "天" + hours + " : " + minutes + " : " + secend);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                try{
                    txtCountDownTime.setText("开奖");
                    DialogManager.getInstance().showLoadingDialog(mContext, "加载中......");
                    sitElevatorDetailPresenter.getUpgradeResult(DetailOrderId);
                    isSecondGetDetail = true;
                    prizeRankPresenter.loadMore(rows);
                }catch ( Exception e){
                    e.printStackTrace();
                }
            }

        };
        time.start();

    }
    /**
     * The row count passed to each loadMore. Field initializers run at construction, so it is set
     * before initData despite its position in the file.
     */
    private int rows = 30;
    private ArrayList<PrizeRankResultContentItem> DataList = new ArrayList<>();

    /**
     * Replaces the whole list with the new content; page is not used.
     */
    @Override
    public void loadSuccess(ArrayList<PrizeRankResultContentItem> content, int page) {
        //成功后更新数据
        DataList.clear();
        DataList.addAll(content);
        adapter.notifyDataSetChanged();
    }

    /**
     * 网络请求失败
     *
     * @param msg
     */
    @Override
    public void loadFailure(String msg) {
        CommonUtils.ToastS(mContext, msg);
    }

    @Override
    public void showServiceTime(String time) {
    }

    @Override
    public void showUpgradeResult(boolean flag, String msg) {
		// The dialog is cleared first, so it closes on both success and failure.
		DialogManager.getInstance().clearLoadDialog() ;
		isLoading = false ;
        if (flag) {
            // msg holds the JSON of an OrderDetailResultEntity.
            OrderDetailResultEntity result = new Gson().fromJson(msg, OrderDetailResultEntity.class);

            // An empty issue clears the field, while an empty lottery number shows a pending-draw
            // text instead.
            if(!TextUtils.isEmpty(result.getContent().getIssue())){
                txtLotteryIssue.setText(result.getContent().getIssue());
            }
            else{
                txtLotteryIssue.setText("");
            }
            if(!TextUtils.isEmpty(result.getContent().getLotteryNumber())){
                txtLotteryNumber.setText(result.getContent().getLotteryNumber());
            }
            else{
                txtLotteryNumber.setText("开奖中");
            }
            // EVEN is shown in green and ODD in red; any other value leaves txtChoice unchanged.
            if (result.getContent().getChioce() == EnumUpgradeChoice.EVEN.value()) {
                txtChoice.setText("两个苹果");
                txtChoice.setTextColor(mContext.getResources().getColor(R.color.normol_green));
            }
            else if(result.getContent().getChioce() == EnumUpgradeChoice.ODD.value()){
                txtChoice.setText("一个苹果");
                txtChoice.setTextColor(mContext.getResources().getColor(R.color.new_red));
            }
            // On the first fetch, an empty result name means the draw is pending, so the draw time
            // is requested, which leads to showOpenPrizeTime and the countdown. On the second
            // fetch an empty name only shows a notice, so the countdown is not restarted.
            if (!isSecondGetDetail){
                if (TextUtils.isEmpty(result.getContent().getUpgradeResultName())) {
                    txtUpgradeResult.setText("开奖中，请等待");
                    presenter.getOpenPrizeTime();
                }
                else{
                    txtCountDownTime.setText("已开奖");
                    txtUpgradeResult.setText(result.getContent().getUpgradeResultName());
                }
            }
            else{
                if(TextUtils.isEmpty(result.getContent().getUpgradeResultName())){
                    CommonUtils.ToastS(mContext,"还未拿到开奖信息，请等待");
                    txtUpgradeResult.setText("还未拿到开奖信息，请等待");
                }
                else{
                    txtCountDownTime.setText("已开奖");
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

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * The timer is cancelled before the views go away, so onTick and onFinish do not run against
     * them.
     */
    @Override
    public void onDestroyView() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroyView();
    }

}
