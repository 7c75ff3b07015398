/*
 * Shows the result of a guess as a full-screen popup with the goods image, name and price. setData
 * parses a JSON message with Gson, loads the thumbnail through the given Picasso instance, fills
 * the text and stores the route type. A tap on the panel or the outer area follows that type.
 * "activity" sets Config.IS_GO_TO_MY_ORDER_LIST and starts MainActivity. "fragment" dismisses the
 * popup and calls back on the host activity. The close icon only dismisses. Call order is
 * initView, then setData, then show.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsResultContentEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsResultEntity;
import demo.mall.com.myapplication.ui.activity.MainActivity;

public class PopupGuessRedPacketResult extends PopupWindow {

    public interface DoAction{
        void doConfirm(String content);
        void doCancel();
    }

    private DoAction doAction;

    private View mRootView;
    private Context mContext;

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.panel_main)
    RelativeLayout panelMain;
    @BindView(R.id.ll_outside)
    RelativeLayout llOutside;
    @BindView(R.id.ic_red_packet_gift)
    ImageView icRedPacketGift;
    @BindView(R.id.txt_gift)
    TextView txtGift;

    /**
     * This must be set by setData before any tap, because type.equals throws while it is null. A
     * value other than the two handled ones leaves the popup open.
     */
    private String type;
    private UpgradeGoodsResultContentEntity content;
    private Picasso requestManager;


    View.OnClickListener dismissListener =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(type.equals("activity")){
                // The static flag is set before startActivity, in the same click.
                Config.IS_GO_TO_MY_ORDER_LIST = true;
                Intent intent = new Intent(mContext, MainActivity.class);
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task,
                // rather than stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                dismiss();
            }else if(type.equals("fragment")){
                dismiss();
                ((MainActivity)mContext).onBackPressed();
            }
        }
    };

    public PopupGuessRedPacketResult(Context context){
        this(context, null);
    }

    public PopupGuessRedPacketResult(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupGuessRedPacketResult(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public void initView() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.bg_popup_guess_red_packet_result, null);
        setContentView(mRootView);
        ButterKnife.bind(this, mRootView);

        setTouchable(true);
        setOutsideTouchable(false);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);

        setFocusable(true);
        setHeight(WindowManager.LayoutParams.FILL_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        // Unlike the other popups, tapping the panel itself also follows the route, so any tap
        // except on the close icon navigates.
        panelMain.setOnClickListener(onClickListener);
        llOutside.setOnClickListener(onClickListener);
        btnClose.setOnClickListener(dismissListener);
    }

    public void setInterface(DoAction doAction) {
        this.doAction = doAction;
    }

    public void show(View view) {
        initShow();
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void initShow() {
    }

    public void setData(String msg, Picasso requestManager, String type){
        // This must follow initView, because the image and text views it fills are bound there.
        UpgradeGoodsResultEntity TempContent = new Gson().fromJson(msg, UpgradeGoodsResultEntity.class);
        content = TempContent.getContent();
        this.requestManager = requestManager;
        // The thumbnail URL comes from the parsed content, and Picasso loads it into the gift
        // icon.
        requestManager.load(content.getGoodsThumbnailUrl()).into(icRedPacketGift);
        // The text is the name, a blank line, then a price label and the price. For example, name
        // "Cup" and price 12 give "Cup", an empty line, and the label followed by 12.
        txtGift.setText(content.getUpgradeGoodsName() + "\n\n商品价格：" + content.getUpgradeGoodsPrice());
        // type is stored last, so if parsing or loading throws first, the previous type stays in
        // place.
        this.type = type;
    }
}
