/*
 * Runs a screen where the user picks the left or right red packet to try to upgrade an order's
 * goods, or reviews an attempt that has already finished. initData picks the mode from the bundle.
 * In detail mode it asks for the stored upgrade result by order id. Otherwise it wires the two
 * packet buttons and keeps the order id parsed from a JSON string. A tap posts an
 * UpgradeGoodsPostContentEntity; the entity-taking showResult and showUpgradeResult both swap the
 * unopened panels for opened ones and fill the two slots from choice and outcome. Separately, the
 * two-argument showResult turns a history list into marquee lines held in ADList.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.priletec.utils.CommonUtil;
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
import demo.mall.com.myapplication.mvp.entity.RollingRedPacketResultContentEntity;
import demo.mall.com.myapplication.mvp.entity.RollingRedPacketResultEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsResultEntity;
import demo.mall.com.myapplication.mvp.presenter.GuessParityPresenter;
import demo.mall.com.myapplication.mvp.presenter.GuessRedPacketPresenter;
import demo.mall.com.myapplication.mvp.presenter.SitElevatorDetailPresenter;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.util.MyDialog;
import demo.mall.com.myapplication.widgets.MarqueeView;
import demo.mall.com.myapplication.widgets.PopupGuessRedPacketResult;
import demo.mall.com.myapplication.widgets.PopupRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Each of the three presenters is built with this fragment as its view, so it implements all three
 * view interfaces; callbacks it has no use for keep empty bodies.
 */
public class FragmentGuessRedPacket extends BaseFragment implements IGuessParityFragment, IGuessRedPacketFragment , ISitElevatorDetailFragment {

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
    @BindView(R.id.btn_red_packet_open_01)
    ImageView btnRedPacketOpen01;
    @BindView(R.id.ic_red_packet_open_pic_01)
    ImageView icRedPacketOpenPic01;
    @BindView(R.id.txt_red_packet_content_01)
    TextView txtRedPacketContent01;
    @BindView(R.id.panel_redpacket_unopen_content_01)
    RelativeLayout panelRedpacketUnopenContent01;
    @BindView(R.id.panel_redpacket_open_content_01)
    RelativeLayout panelRedpacketOpenContent01;
    @BindView(R.id.panel01)
    RelativeLayout panel01;
    @BindView(R.id.btn_red_packet_open_02)
    ImageView btnRedPacketOpen02;
    @BindView(R.id.ic_red_packet_open_pic_02)
    ImageView icRedPacketOpenPic02;
    @BindView(R.id.txt_red_packet_content_02)
    TextView txtRedPacketContent02;
    @BindView(R.id.panel_prize_info)
    RelativeLayout panelPrizeInfo;
    @BindView(R.id.panel_redpacket_unopen_content_02)
    RelativeLayout panelRedpacketUnopenContent02;
    @BindView(R.id.panel_redpacket_open_content_02)
    RelativeLayout panelRedpacketOpenContent02;
    @BindView(R.id.panel02)
    RelativeLayout panel02;
    @BindView(R.id.panel_all_content)
    RelativeLayout panelAllContent;
    @BindView(R.id.btn_red_packet_left)
    TextView btnRedPacketLeft;
    @BindView(R.id.txt_red_packet_left)
    TextView txtRedPacketLeft;
    @BindView(R.id.btn_red_packet_right)
    TextView btnRedPacketRight;
    @BindView(R.id.txt_red_packet_right)
    TextView txtRedPacketRight;
    @BindView(R.id.txt_choose_red_packet)
    TextView txtChooseRedPacket;
    @BindView(R.id.panel_main)
    LinearLayout panelMain;
    @BindView(R.id.marqueeView1)
    MarqueeView tv_notice;
    /**
     * Created on the first help tap and reused afterwards; setData is called again before every
     * show.
     */
    private PopupRule popupRule;


    private GuessParityPresenter presenter;
    private GuessRedPacketPresenter guessRedPacketPresenter;

    /**
     * Assigned only in the non-detail branch of initData and sent as a string with every guess
     * post.
     */
    private String OrderID;
    /**
     * Order id read from the "orderId" key in detail mode, 0 when the key is absent, and passed to
     * getUpgradeResult.
     */
    private long DetailOrderId;
    private SitElevatorDetailPresenter sitElevatorDetailPresenter;

    /**
     * Created lazily on the first successful exchange and reused; initView is called on it before
     * each setData.
     */
    private PopupGuessRedPacketResult popupGuessRedPacketResult;
    private CountDownTimer time;

    /**
     * The bundle set here is where initData and showResult read the keys "isUpgradeDetailPage",
     * "orderId", "OrderID" and "type".
     */
    public static FragmentGuessRedPacket newInstance(Bundle bundle) {
        FragmentGuessRedPacket fragmentFive = new FragmentGuessRedPacket();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }
    /**
     * One listener serves the help text and both packet buttons, telling them apart by view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() ==R.id.txt_right){
                // Built lazily so the rule popup is only inflated when the user first asks for it.
                if(popupRule==null){
                    popupRule=new PopupRule(mContext);
                }
                popupRule.setData(EnumUpgradeType.REDPACKET.value());
                // The isShowing guard stops a second tap from showing the popup again while it is
                // already open.
                if (!popupRule.isShowing()){
                    popupRule.show(root.findViewById(R.id.panel_main));
                }
            }else {
                // This loading dialog is cleared at the start of the three-argument showResult,
                // whatever the outcome.
                DialogManager.getInstance().showLoadingDialog(mContext,"正在加载中......");
                UpgradeGoodsPostContentEntity entity = new UpgradeGoodsPostContentEntity();
                // Only the two packet ids set a choice; any other id falls through and leaves the
                // choice at the entity's default.
                switch (v.getId()) {
                    case R.id.btn_red_packet_left:
                        entity.setChioce(EnumUpgradeChoice.LEFT.value());
                        break;
                    case R.id.btn_red_packet_right:
                        entity.setChioce(EnumUpgradeChoice.RIGHT.value());
                        break;
                }
                // OrderID is set only in the non-detail branch of initData, and that branch is
                // also the only place the packet buttons get this listener.
                entity.setOrderID(OrderID);
                entity.setUpgradeType(EnumUpgradeType.REDPACKET.value());
                presenter.postGuessData(entity);
            }
        }
    };
    /**
     * Marquee lines built from the history list; showResult appends to it without clearing, so
     * each call adds to what earlier calls stored.
     */
    private List<String> ADList = new ArrayList<>();
    private int position = 0;

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_guess_red_packet;
    }

    @Override
    public void initView() {
        // Binding must happen before any view field below is touched, since all of them are filled
        // by ButterKnife.
        ButterKnife.bind(this, root);
        btnLeft.setOnClickListener(ExitClickListener);
        txtTitle.setText("猜红包");
        txtRight.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first; without that the help icon would have empty bounds.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_help_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtRight.setCompoundDrawables(drawable, null, null, null);
        txtRight.setOnClickListener(onClickListener);
        // The list may still be empty at this point, in which case the marquee starts with an
        // empty text; it is restarted once history arrives.
        if(ADList.size()>0&&tv_notice!=null) {
            tv_notice.startWithList(ADList);
        }else {
            tv_notice.startWithText("");
        }
        // Opened panels use INVISIBLE rather than GONE, so they keep their layout space and the
        // swap after a result does not move the rest of the screen.
        panelRedpacketUnopenContent01.setVisibility(View.VISIBLE);
        panelRedpacketUnopenContent02.setVisibility(View.VISIBLE);
        panelRedpacketOpenContent01.setVisibility(View.INVISIBLE);
        panelRedpacketOpenContent02.setVisibility(View.INVISIBLE);
    }

    /**
     * Set to true when detail mode starts its request and reset in showUpgradeResult on both
     * success and failure.
     */
    private boolean isLoading = false;


    @Override
    public void initData() {
        presenter = new GuessParityPresenter(this);
        guessRedPacketPresenter = new GuessRedPacketPresenter(this);
        sitElevatorDetailPresenter = new SitElevatorDetailPresenter(this);
        // Each presenter is registered with the base fragment through addLifeCircle.
        addLifeCircle(presenter);
        addLifeCircle(guessRedPacketPresenter);
        addLifeCircle(sitElevatorDetailPresenter);
        // History is requested in both modes, so the winners marquee fills whether the page shows
        // a new guess or a past result.
        guessRedPacketPresenter.getHistoryRedPacketList();
        // 从订单详情跳转则获取升级详情,否则显示新的猜红包
        if (bundle.getBoolean("isUpgradeDetailPage", false)) {
            // Without this key the id falls back to 0, and that 0 is still sent to
            // getUpgradeResult.
            DetailOrderId = bundle.getLong("orderId", 0);
            sitElevatorDetailPresenter.getUpgradeResult(DetailOrderId);
            presenter.getOpenPrizeTime();
            // showUpgradeResult clears this dialog on success and on failure.
            DialogManager.getInstance().showLoadingDialog(mContext,"加载中......");
            isLoading =true;
        } else {
            btnRedPacketLeft.setOnClickListener(onClickListener);
            btnRedPacketRight.setOnClickListener(onClickListener);
            Gson gson = new Gson();
            // The "OrderID" entry holds a JSON-serialized order list item, not a bare id; the
            // empty-string concatenation turns its getOrderID value into the String the post
            // entity takes.
            MyOrderListResultContentItem itemdata = gson.fromJson(bundle.getString("OrderID"), MyOrderListResultContentItem.class);
            OrderID =""+itemdata.getOrderID();
        }
    }

    @Override
    public void gotoWaitPage(CheckGuessContentResultEntity entity) {

    }

    @Override
    public void showOpenPrizeTime(boolean isSuccess, String msg) {

    }

    @Override
    public void cannotBuy(CheckGuessContentResultEntity entity) {

    }

    @Override
    public void showPercentage(boolean isSuccess, String msg) {

    }

    @Override
    public void showResult(boolean isSuccess, String msg, UpgradeGoodsPostContentEntity entity) {
        // Results whose upgrade type is not REDPACKET are ignored entirely, so the loading dialog
        // is cleared only for red-packet replies.
        if (entity.getUpgradeType() == EnumUpgradeType.REDPACKET.value()) {

                // Cleared before checking isSuccess so the loading dialog goes away on both the
                // success and the error path.
                DialogManager.getInstance().clearLoadDialog();
                if (isSuccess) {
                    Gson gson = new Gson();
                    // The same msg is parsed here for the panels and also passed raw to the result
                    // popup.
                    UpgradeGoodsResultEntity TempContent = gson.fromJson(msg, UpgradeGoodsResultEntity.class);
                    if (TempContent.getContent().getUpgradeResult() == EnumUpgradeResult.SUCCESS.value()) {
                        // 红包换购成功
                        if (popupGuessRedPacketResult == null) {
                            popupGuessRedPacketResult = new PopupGuessRedPacketResult(mContext);
                        }
                        // initView runs before setData on every show, because the popup instance
                        // is reused between results.
                        popupGuessRedPacketResult.initView();
                        // The popup gets the raw JSON, a Picasso instance and the "type" string
                        // from the bundle.
                        popupGuessRedPacketResult.setData(msg, Picasso.with(mContext), bundle.getString("type"));
                        popupGuessRedPacketResult.show(panelMain);
                        txtChooseRedPacket.setVisibility(View.VISIBLE);
                        txtChooseRedPacket.setText("恭喜换购成功");

                    } else {
                        // On a failed exchange the dialog offers cancel, which does nothing, or a
                        // jump to the order list.
                        MyDialog myDialog = MyDialog.getDialog(mContext, "温馨提示", "很遗憾，换购失败", "取消", "查看订单", new MyDialog.doAction() {
                            @Override
                            public void doLeft() {

                            }

                            @Override
                            public void doRight() {
                                // The flag is set before the activity starts;
                                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                                // MainActivity in the task instead of stacking a new one on top.
                                Config.IS_GO_TO_MY_ORDER_LIST = true;
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mContext.startActivity(intent);
                            }
                        });
                        myDialog.show();
                        txtChooseRedPacket.setVisibility(View.VISIBLE);
                        txtChooseRedPacket.setText("很遗憾，换购失败");
                    }

                    // Both outcomes open both packets: the unopened covers hide and the opened
                    // panels show before their contents are filled.
                    panelRedpacketUnopenContent01.setVisibility(View.INVISIBLE);
                    panelRedpacketUnopenContent02.setVisibility(View.INVISIBLE);
                    panelRedpacketOpenContent01.setVisibility(View.VISIBLE);
                    panelRedpacketOpenContent02.setVisibility(View.VISIBLE);

                    // The chosen slot shows the upgrade goods on success and the original goods on
                    // failure, and the other slot shows the other item. For example, choice LEFT
                    // with SUCCESS puts the upgrade goods in slot 01 and the order's goods in slot
                    // 02. Each text is the name, a newline, then the price formatted by
                    // Float2String.
                    if (TempContent.getContent().getChioce() == EnumUpgradeChoice.LEFT.value()) {
                        if (TempContent.getContent().getUpgradeResult() == EnumUpgradeResult.SUCCESS.value()) {
                            Glide.with(mContext).load(TempContent.getContent().getUpgradeGoodsThumbnailUrl())
                                    .placeholder(R.drawable.ic_no_pic)
                                    .error(R.drawable.ic_no_pic)
                                    .into(icRedPacketOpenPic01);
                            txtRedPacketContent01.setText(TempContent.getContent().getUpgradeGoodsName() + "\n" +
                                    CommonUtil.Float2String(TempContent.getContent().getUpgradeGoodsPrice()));

                            Glide.with(mContext).load(TempContent.getContent().getGoodsThumbnailUrl())
                                    .placeholder(R.drawable.ic_no_pic)
                                    .error(R.drawable.ic_no_pic)
                                    .into(icRedPacketOpenPic02);
                            txtRedPacketContent02.setText(TempContent.getContent().getGoodsName() + "\n" +
                                    CommonUtil.Float2String(TempContent.getContent().getGoodsPrice()));
                        } else {
                            // LEFT with a failed result: the chosen slot 01 shows the order's own
                            // goods, and slot 02 reveals the upgrade goods that were missed.
                            Glide.with(mContext).load(TempContent.getContent().getGoodsThumbnailUrl())
                                    .placeholder(R.drawable.ic_no_pic)
                                    .error(R.drawable.ic_no_pic)
                                    .into(icRedPacketOpenPic01);
                            txtRedPacketContent01.setText(TempContent.getContent().getGoodsName() + "\n" +
                                    CommonUtil.Float2String(TempContent.getContent().getGoodsPrice()));

                            Glide.with(mContext).load(TempContent.getContent().getUpgradeGoodsThumbnailUrl())
                                    .placeholder(R.drawable.ic_no_pic)
                                    .error(R.drawable.ic_no_pic)
                                    .into(icRedPacketOpenPic02);
                            txtRedPacketContent02.setText(TempContent.getContent().getUpgradeGoodsName() + "\n" +
                                    CommonUtil.Float2String(TempContent.getContent().getUpgradeGoodsPrice()));
                        }
                    } else if (TempContent.getContent().getChioce() == EnumUpgradeChoice.RIGHT.value()) {
                        // RIGHT means slot 02 is the chosen packet, so on success the upgrade
                        // goods go to slot 02 and the order's goods to slot 01.
                        if (TempContent.getContent().getUpgradeResult() == EnumUpgradeResult.SUCCESS.value()) {
                            Glide.with(mContext).load(TempContent.getContent().getGoodsThumbnailUrl())
                                    .placeholder(R.drawable.ic_no_pic)
                                    .error(R.drawable.ic_no_pic)
                                    .into(icRedPacketOpenPic01);
                            txtRedPacketContent01.setText(TempContent.getContent().getGoodsName() + "\n" +
                                    CommonUtil.Float2String(TempContent.getContent().getGoodsPrice()));

                            Glide.with(mContext).load(TempContent.getContent().getUpgradeGoodsThumbnailUrl())
                                    .placeholder(R.drawable.ic_no_pic)
                                    .error(R.drawable.ic_no_pic)
                                    .into(icRedPacketOpenPic02);
                            txtRedPacketContent02.setText(TempContent.getContent().getUpgradeGoodsName() + "\n" +
                                    CommonUtil.Float2String(TempContent.getContent().getUpgradeGoodsPrice()));
                        } else {
                            // RIGHT with a failed result: the chosen slot 02 shows the order's
                            // goods and slot 01 the upgrade goods. A choice that is neither LEFT
                            // nor RIGHT leaves both opened panels without new content.
                            Glide.with(mContext).load(TempContent.getContent().getUpgradeGoodsThumbnailUrl())
                                    .placeholder(R.drawable.ic_no_pic)
                                    .error(R.drawable.ic_no_pic)
                                    .into(icRedPacketOpenPic01);
                            txtRedPacketContent01.setText(TempContent.getContent().getUpgradeGoodsName() + "\n" +
                                    CommonUtil.Float2String(TempContent.getContent().getUpgradeGoodsPrice()));

                            Glide.with(mContext).load(TempContent.getContent().getGoodsThumbnailUrl())
                                    .placeholder(R.drawable.ic_no_pic)
                                    .error(R.drawable.ic_no_pic)
                                    .into(icRedPacketOpenPic02);
                            txtRedPacketContent02.setText(TempContent.getContent().getGoodsName() + "\n" +
                                    CommonUtil.Float2String(TempContent.getContent().getGoodsPrice()));
                        }
                    }
                } else {
                    // The error text from the presenter is shown to the user as it arrives.
                    CommonUtils.ToastS(mContext, msg);
                }
        }
    }


    @Override
    public void showResult(boolean isSuccess, String result) {
        if (isSuccess) {
                ArrayList<RollingRedPacketResultContentEntity> DataList = new ArrayList<>();
                Gson gson = new Gson();
                // The history reply carries a content list of winners; each becomes one marquee
                // line.
                RollingRedPacketResultEntity result1 = gson.fromJson(result, RollingRedPacketResultEntity.class);
                DataList.addAll(result1.getContent());
                // Each line is built as the fixed greeting, the cell phone value, the fixed verb
                // and the goods name, in that order.
                for (RollingRedPacketResultContentEntity item : DataList) {
                    ADList.add("恭喜用户 " + item.getCellPhone() + " 获得 " + item.getGoodsName());
                }

                // The marquee is restarted with the whole accumulated list so new lines take
                // effect at once.
                if(ADList.size()>0&&tv_notice!=null) {
                    tv_notice.startWithList(ADList);
                }else {
                    tv_notice.startWithText("");
                }


        } else {
            CommonUtils.ToastS(mContext, result);
        }


    }

    @Override
    public void onSupportVisible() {
        // Restarting the marquee each time the fragment becomes visible keeps the scrolling going
        // after it returns from another page.
        if(ADList.size()>0&&tv_notice!=null) {
            tv_notice.startWithList(ADList);
        }else {
            tv_notice.startWithText("");
        }
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onDestroy() {
        // Any countdown is cancelled before the fragment is destroyed so it cannot tick into a
        // dead view.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showServiceTime(String serverTime) {

    }

    @Override
    public void showUpgradeResult(boolean isSuccess, String msg) {
        // The loading dialog and the isLoading flag are reset before the success check, so both
        // paths leave the page idle.
        DialogManager.getInstance().clearLoadDialog();
        isLoading = false;
        if (isSuccess) {
            Gson gson = new Gson();
            // Detail mode parses an OrderDetailResultEntity here rather than an
            // UpgradeGoodsResultEntity, but reads the same choice, result and goods fields from
            // its content.
            OrderDetailResultEntity result = gson.fromJson(msg, OrderDetailResultEntity.class);
            // Same panel swap as after a live guess: both packets show as opened.
            panelRedpacketUnopenContent01.setVisibility(View.INVISIBLE);
            panelRedpacketUnopenContent02.setVisibility(View.INVISIBLE);
            panelRedpacketOpenContent01.setVisibility(View.VISIBLE);
            panelRedpacketOpenContent02.setVisibility(View.VISIBLE);

            // Uses the same slot mapping as the live-guess path; the label additionally names the
            // chosen side, so choice LEFT with SUCCESS reads as left chosen and exchange
            // succeeded.
            if (result.getContent().getChioce() == EnumUpgradeChoice.LEFT.value()) {
                if (result.getContent().getUpgradeResult() == EnumUpgradeResult.SUCCESS.value()) {
                    txtChooseRedPacket.setVisibility(View.VISIBLE);
                    txtChooseRedPacket.setText("您的选择为红包小左，恭喜换购成功");
                    Glide.with(mContext).load(result.getContent().getUpgradeGoodsThumbnailUrl())
                            .placeholder(R.drawable.ic_no_pic)
                            .error(R.drawable.ic_no_pic)
                            .into(icRedPacketOpenPic01);
                    txtRedPacketContent01.setText(result.getContent().getUpgradeGoodsName() + "\n" +
                            CommonUtil.Float2String(result.getContent().getUpgradeGoodsPrice()));

                    Glide.with(mContext).load(result.getContent().getGoodsThumbnailUrl())
                            .placeholder(R.drawable.ic_no_pic)
                            .error(R.drawable.ic_no_pic)
                            .into(icRedPacketOpenPic02);
                    txtRedPacketContent02.setText(result.getContent().getGoodsName() + "\n" +
                            CommonUtil.Float2String(result.getContent().getGoodsPrice()));
                } else {
                    // Left chosen and failed: the order's goods go to slot 01 and the missed
                    // upgrade goods to slot 02.
                    txtChooseRedPacket.setVisibility(View.VISIBLE);
                    txtChooseRedPacket.setText("您的选择为红包小左，很遗憾，换购失败");
                    Glide.with(mContext).load(result.getContent().getGoodsThumbnailUrl())
                            .placeholder(R.drawable.ic_no_pic)
                            .error(R.drawable.ic_no_pic)
                            .into(icRedPacketOpenPic01);
                    txtRedPacketContent01.setText(result.getContent().getGoodsName() + "\n" +
                            CommonUtil.Float2String(result.getContent().getGoodsPrice()));

                    Glide.with(mContext).load(result.getContent().getUpgradeGoodsThumbnailUrl())
                            .placeholder(R.drawable.ic_no_pic)
                            .error(R.drawable.ic_no_pic)
                            .into(icRedPacketOpenPic02);
                    txtRedPacketContent02.setText(result.getContent().getUpgradeGoodsName() + "\n" +
                            CommonUtil.Float2String(result.getContent().getUpgradeGoodsPrice()));
                }
            } else if (result.getContent().getChioce() == EnumUpgradeChoice.RIGHT.value()) {
                // Right chosen and succeeded: the upgrade goods go to the chosen slot 02 and the
                // order's goods to slot 01.
                if (result.getContent().getUpgradeResult() == EnumUpgradeResult.SUCCESS.value()) {
                    txtChooseRedPacket.setVisibility(View.VISIBLE);
                    txtChooseRedPacket.setText("您的选择为红包小右，恭喜换购成功");
                    Glide.with(mContext).load(result.getContent().getGoodsThumbnailUrl())
                            .placeholder(R.drawable.ic_no_pic)
                            .error(R.drawable.ic_no_pic)
                            .into(icRedPacketOpenPic01);
                    txtRedPacketContent01.setText(result.getContent().getGoodsName() + "\n" +
                            CommonUtil.Float2String(result.getContent().getGoodsPrice()));

                    Glide.with(mContext).load(result.getContent().getUpgradeGoodsThumbnailUrl())
                            .placeholder(R.drawable.ic_no_pic)
                            .error(R.drawable.ic_no_pic)
                            .into(icRedPacketOpenPic02);
                    txtRedPacketContent02.setText(result.getContent().getUpgradeGoodsName() + "\n" +
                            CommonUtil.Float2String(result.getContent().getUpgradeGoodsPrice()));
                } else {
                    // Right chosen and failed: the upgrade goods go to slot 01 and the order's
                    // goods stay in the chosen slot 02.
                    txtChooseRedPacket.setVisibility(View.VISIBLE);
                    txtChooseRedPacket.setText("您的选择为红包小右，很遗憾，换购失败");
                    Glide.with(mContext).load(result.getContent().getUpgradeGoodsThumbnailUrl())
                            .placeholder(R.drawable.ic_no_pic)
                            .error(R.drawable.ic_no_pic)
                            .into(icRedPacketOpenPic01);
                    txtRedPacketContent01.setText(result.getContent().getUpgradeGoodsName() + "\n" +
                            CommonUtil.Float2String(result.getContent().getUpgradeGoodsPrice()));

                    Glide.with(mContext).load(result.getContent().getGoodsThumbnailUrl())
                            .placeholder(R.drawable.ic_no_pic)
                            .error(R.drawable.ic_no_pic)
                            .into(icRedPacketOpenPic02);
                    txtRedPacketContent02.setText(result.getContent().getGoodsName() + "\n" +
                            CommonUtil.Float2String(result.getContent().getGoodsPrice()));
                }
            }
        } else {
            // On failure the panels stay as initView left them and only the message is shown.
            CommonUtils.ToastS(mContext, msg);
        }
    }

    @Override
    public void showSitElevatorResult(boolean isSuccess, String msg) {

    }
}
