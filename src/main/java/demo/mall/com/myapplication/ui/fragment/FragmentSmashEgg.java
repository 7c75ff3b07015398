/*
 * Runs the egg-smash choice screen. The user taps the left or right egg, the choice is posted as a
 * REDPACKET upgrade for an order, and the outcome is shown. initData picks one of two modes from
 * the bundle. In play mode it wires the eggs and reads the order from JSON. In detail mode it
 * fetches a past result by order id and shows it without making the eggs clickable. The answers
 * come back through presenter callbacks: showResult for a new smash and showUpgradeResult for the
 * detail lookup. Each callback clears the loading dialog that was opened before its request and
 * then updates the text and the egg images.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUpgradeChoice;
import demo.mall.com.myapplication.config.EnumUpgradeResult;
import demo.mall.com.myapplication.config.EnumUpgradeType;
import demo.mall.com.myapplication.mvp.Iview.IGuessParityFragment;
import demo.mall.com.myapplication.mvp.Iview.IGuessRedPacketFragment;
import demo.mall.com.myapplication.mvp.Iview.ISitElevatorDetailFragment;
import demo.mall.com.myapplication.mvp.entity.CheckGuessContentResultEntity;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.mvp.entity.OrderDetailResultEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsResultEntity;
import demo.mall.com.myapplication.mvp.presenter.GuessParityPresenter;
import demo.mall.com.myapplication.mvp.presenter.GuessRedPacketPresenter;
import demo.mall.com.myapplication.mvp.presenter.SitElevatorDetailPresenter;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.util.MyDialog;
import demo.mall.com.myapplication.widgets.PopupRule;
import demo.mall.com.myapplication.widgets.PopupSmashEggResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 砸金蛋
 */

public class FragmentSmashEgg extends BaseFragment  implements IGuessParityFragment, IGuessRedPacketFragment, ISitElevatorDetailFragment {
    /**
     * The Bundle passed here is stored as the fragment arguments.
     */
    public static FragmentSmashEgg newInstance(Bundle args) {
        FragmentSmashEgg fragment = new FragmentSmashEgg();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.panel_left)
    RelativeLayout panelLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.panel_right)
    RelativeLayout panelRight;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_egg_left)
    ImageView imgEggLeft;
    @BindView(R.id.img_egg_right)
    ImageView imgEggRight;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.title_egg)
    ImageView titleEgg;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.panel_main)
    LinearLayout panelMain;
    @BindView(R.id.txt_choose)
    TextView txtChoose;
    /**
     * The result popup is built lazily on the first winning smash and reused afterwards.
     */
    private PopupSmashEggResult popupResult;
    private PopupRule popupRule;
    private GuessRedPacketPresenter guessRedPacketPresenter;
    private SitElevatorDetailPresenter sitElevatorDetailPresenter;
    private GuessParityPresenter presenter;

    private CountDownTimer time;

    @Override
    public int setLayout() {
        return R.layout.fragment_smash_egg;
    }
    /**
     * Only the egg views get this listener, in play mode. Each tap shows a loading dialog and
     * posts the matching left/right choice with the current OrderID as a REDPACKET upgrade through
     * GuessParityPresenter. The reply arrives in the three-argument showResult, which closes the
     * dialog.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A click from txt_right is ignored outright, so it posts no request and opens no
            // dialog.
            if (v.getId() != R.id.txt_right){
                DialogManager.getInstance().showLoadingDialog(mContext, "正在加载中......");
                UpgradeGoodsPostContentEntity entity = new UpgradeGoodsPostContentEntity();
                switch (v.getId()) {
                    case R.id.img_egg_left:
                        entity.setChioce(EnumUpgradeChoice.LEFT.value());
                        break;
                    case R.id.img_egg_right:
                        entity.setChioce(EnumUpgradeChoice.RIGHT.value());
                        break;
                }
                // OrderID is filled only in the play-mode branch of initData, which is also the
                // only branch that registers this listener.
                entity.setOrderID(OrderID);
                entity.setUpgradeType(EnumUpgradeType.REDPACKET.value());
                presenter.postGuessData(entity);
            }
        }
    };
    /**
     * Detail mode uses the numeric DetailOrderId, and play mode uses the string OrderID.
     */
    private long DetailOrderId;
    private String OrderID;
    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        btnLeft.setOnClickListener(ExitClickListener);
        txtTitle.setText("砸金蛋");

    }
    private List<String> ADList = new ArrayList<>();
    private int position = 0;
    /**
     * Set to true while the detail-mode lookup is pending and reset in showUpgradeResult.
     */
    private boolean isLoading = false;
    /**
     * Builds the three presenters and registers each one with addLifeCircle, then picks the mode
     * from the isUpgradeDetailPage flag. The rule page is loaded in either mode.
     */
    @Override
    public void initData() {
        presenter = new GuessParityPresenter(this);
        guessRedPacketPresenter = new GuessRedPacketPresenter(this);
        sitElevatorDetailPresenter = new SitElevatorDetailPresenter(this);
        addLifeCircle(presenter);
        addLifeCircle(guessRedPacketPresenter);
        addLifeCircle(sitElevatorDetailPresenter);
        // Detail mode: the eggs get no click listener, so the screen is read-only. If orderId is
        // absent it falls back to 0, and that value is still sent to getUpgradeResult.
        if (bundle.getBoolean("isUpgradeDetailPage", false)){
            // 从详情过来, 加载中,
            DetailOrderId = bundle.getLong("orderId", 0);
            sitElevatorDetailPresenter.getUpgradeResult(DetailOrderId);
            // The reply to this call goes to showOpenPrizeTime, which does nothing here.
            presenter.getOpenPrizeTime();
            //需要进行详情访问进行加载, 加载过程加载对话框
            DialogManager.getInstance().showLoadingDialog(mContext, "加载中......");
            isLoading = true;
        }else{
            imgEggLeft.setOnClickListener(onClickListener);
            imgEggRight.setOnClickListener(onClickListener);
            // The OrderID extra is a JSON MyOrderListResultContentItem, not a bare id. If the key
            // is missing, Gson returns null and the next line throws NullPointerException. The id
            // is then turned into a string with +"".
            MyOrderListResultContentItem itemdata  = new Gson().fromJson(bundle.getString("OrderID"), MyOrderListResultContentItem.class);
            OrderID = itemdata.getOrderID()+"";
        }

        // These settings apply to the android.webkit WebView bound to web_view, not to the SDK
        // WebView that the elevator screens use.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //缓存
        webSettings.setAppCacheEnabled(true);
        // App caching is turned on, but LOAD_NO_CACHE still makes each load bypass the cache for
        // the rules content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置自适应屏幕，两者合用
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //显示缩放控制
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // The rule HTML comes from Config.HqSetting.getREDPACKET_REMARK(), is passed through
        // getNewContent and is loaded with an empty base URL. Any exception is only printed, which
        // leaves the view blank.
        try {
            if (!TextUtils.isEmpty(Config.HqSetting.getREDPACKET_REMARK())) {
                webView.loadDataWithBaseURL("", getNewContent(Config.HqSetting.getREDPACKET_REMARK()), "text/html", "UTF-8", "");
            } else {
                // With no rule text configured, the user sees a toast and the WebView loads
                // nothing.
                CommonUtils.ToastS(mContext, "暂无说明规则，敬请等待");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doMainCallBack(DataSynEvent messageEvent) {

    }
    /**
     * The parity and red-packet view interfaces require these callbacks, and this screen leaves
     * them empty.
     */
    @Override
    public void showPercentage(boolean isSuccess, String responseMessage) {

    }

    @Override
    public void showServiceTime(String responseMessage) {

    }

    /**
     * Called with the request entity that was posted, and only REDPACKET upgrades are handled. On
     * success, the response JSON is parsed to choose between the win popup and the loss dialog,
     * then the egg images are redrawn according to the choice returned in the response. On
     * failure, responseMessage is shown as a toast.
     */
    @Override
    public void showResult(boolean isSuccess, String responseMessage, UpgradeGoodsPostContentEntity bodyJson) {
        if (bodyJson.getUpgradeType() == EnumUpgradeType.REDPACKET.value()) {
            DialogManager.getInstance().clearLoadDialog();
            if (isSuccess) {

                UpgradeGoodsResultEntity TempContent = new Gson().fromJson(responseMessage, UpgradeGoodsResultEntity.class);
                // A win reinitialises the shared popup on each show and passes it the raw
                // response, a Picasso instance and the bundle's "type" string. The popup is
                // anchored to panelMain.
                if (TempContent.getContent().getUpgradeResult()==EnumUpgradeResult.SUCCESS.value()){
                    if (popupResult == null){
                        popupResult = new PopupSmashEggResult(mContext);
                    }
                    popupResult.initView();
                    popupResult.setData(responseMessage, Picasso.with(mContext),bundle.getString("type"));
                    popupResult.show(panelMain);
                    txtChoose.setVisibility(View.VISIBLE);
                    txtChoose.setText("恭喜砸中啦");
                }else{
                    // A loss dialog whose right button sets Config.IS_GO_TO_MY_ORDER_LIST and
                    // starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP. If MainActivity is already
                    // in the task, every activity above it is closed. The left button does
                    // nothing.
                    MyDialog myDialog = MyDialog.getDialog(mContext, "温馨提示", "很遗憾，没砸中", "取消", "查看订单", new MyDialog.doAction() {
                        @Override
                        public void doLeft() {

                        }

                        @Override
                        public void doRight() {
                            Config.IS_GO_TO_MY_ORDER_LIST = true;
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                        }
                    });
                    myDialog.show();
                    txtChoose.setVisibility(View.VISIBLE);
                    txtChoose.setText("很遗憾，换购失败");
                }

                // A choice value other than LEFT or RIGHT leaves both egg images unchanged.
                if (TempContent.getContent().getChioce() == EnumUpgradeChoice.LEFT.value()){
                    if (TempContent.getContent().getUpgradeResult()==EnumUpgradeResult.SUCCESS.value()){
                        imgEggLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_win_egg_new));
                        imgEggRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_empty_egg_new));
                    }else{
                        imgEggLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_win_egg_new));
                        imgEggRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_empty_egg_new));
                    }
                }else if (TempContent.getContent().getChioce() == EnumUpgradeChoice.RIGHT.value()){
                    if (TempContent.getContent().getUpgradeResult()==EnumUpgradeResult.SUCCESS.value()){
                        imgEggLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_empty_egg_new));
                        imgEggRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_win_egg_new));
                    }else{
                        imgEggLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_empty_egg_new));
                        imgEggRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_win_egg_new));
                    }
                }

            }else{
                CommonUtils.ToastS(mContext, responseMessage);
            }
        }
    }

    @Override
    public void gotoWaitPage(CheckGuessContentResultEntity returnContent) {

    }

    @Override
    public void cannotBuy(CheckGuessContentResultEntity returnContent) {

    }

    @Override
    public void showOpenPrizeTime(boolean isSuccess, String responseMessage) {

    }

    @Override
    public void showResult(boolean isSuccess, String msg) {

    }
    /**
     * Cancels the countdown, if one exists, before the base class tears down, so no tick runs
     * against a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
    @Override
    public void showSitElevatorResult(boolean isSuccess, String msg) {

    }

    /**
     * The detail-mode reply to getUpgradeResult, sent from initData. It closes the loading dialog
     * opened there and clears isLoading. On success it parses OrderDetailResultEntity and writes a
     * sentence to txtChoose that combines the chosen side with won or lost, then sets the egg
     * images for that side. A choice that is neither LEFT nor RIGHT leaves the text and images as
     * they were.
     */
    @Override
    public void showUpgradeResult(boolean isSuccess, String msg) {
        DialogManager.getInstance().clearLoadDialog();
        isLoading = false;
        if (isSuccess){

            OrderDetailResultEntity result =  new Gson().fromJson(msg, OrderDetailResultEntity.class);
            if (result.getContent().getChioce() == EnumUpgradeChoice.LEFT.value()){
                if (result.getContent().getUpgradeResult()==EnumUpgradeResult.SUCCESS.value()){
                    txtChoose.setText("您的选择为左边的金蛋，恭喜砸中啦");
                    imgEggLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_win_egg_new));
                    imgEggRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_empty_egg_new));
                }else{
                    txtChoose.setText("您的选择为左边的金蛋，很遗憾，没砸中");
                    imgEggLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_win_egg_new));
                    imgEggRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_empty_egg_new));
                }
            }else if (result.getContent().getChioce() == EnumUpgradeChoice.RIGHT.value()){
                if (result.getContent().getUpgradeResult()==EnumUpgradeResult.SUCCESS.value()){
                    txtChoose.setText("您的选择为右边的金蛋，恭喜砸中啦");
                    imgEggLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_empty_egg_new));
                    imgEggRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_win_egg_new));
                }else{
                    txtChoose.setText("您的选择为右边的金蛋，很遗憾，没砸中");
                    imgEggLeft.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_empty_egg_new));
                    imgEggRight.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_win_egg_new));
                }
            }

        }else{
            // On failure the raw message is toasted, and the eggs keep their layout images.
            CommonUtils.ToastS(mContext, msg);
        }
    }

}
