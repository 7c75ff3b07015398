/*
 * Full-screen popup that shows the result of an egg-smash draw. setData parses a JSON string into
 * UpgradeGoodsResultEntity, loads the goods thumbnail with the Picasso instance it is given, and
 * writes the name and price into the text view. initView must run first: it inflates the layout
 * and binds the views that setData and the click listeners use. show then centres the popup over
 * the given anchor. A tap on the main panel or the surrounding area is routed by the type string
 * given to setData, while the close button only dismisses.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class PopupSmashEggResult extends PopupWindow {
    private Context mContext;

    private View mRootView;

    private DoAction doAction;

    @BindView(R.id.ic_red_packet_gift)
    ImageView icRedPacketGift;
    @BindView(R.id.txt_gift)
    TextView txtGift;
    @BindView(R.id.panel_main)
    RelativeLayout panelMain;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.ll_outside)
    RelativeLayout llOutside;

    /**
     * The panel click listener compares this with "activity" and "fragment"; for any other value a
     * tap does nothing.
     */
    private String type;

    private Picasso requestManager;
    private UpgradeGoodsResultContentEntity content;

    /**
     * The stored context is used both to inflate the layout and to start MainActivity, and in
     * "fragment" mode it is cast to MainActivity.
     */
    public PopupSmashEggResult(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public PopupSmashEggResult(Context context) {
        this(context, null);
    }

    public PopupSmashEggResult(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initView() {
        // Inflating with a null parent drops the root's layout params, so the popup's size comes
        // only from the setWidth and setHeight calls below.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.bg_popup_smash_egg_result, null);
        setContentView(mRootView);
        ButterKnife.bind(this, mRootView);

        setTouchable(true);

        // Outside touches do not dismiss the popup; dismissal goes through the close button or the
        // panel listeners.
        setOutsideTouchable(false);

        // The content view and the window are both made focusable so that key events, such as
        // back, reach the popup and not the activity below.
        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setFocusable(true);
        this.setFocusable(true);

        // With both sizes at MATCH_PARENT, llOutside fills the screen, so a tap around the panel
        // hits llOutside and not the window's outside area.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        panelMain.setOnClickListener(onClickListener);
        llOutside.setOnClickListener(onClickListener);
        btnClose.setOnClickListener(dismissListener);
    }

    public interface DoAction {
        void doConfirm(String val);

        void doCancel();
    }

    public void setInterface(DoAction doAction) {
        this.doAction = doAction;
    }

    /**
     * initShow is an empty hook; the popup is centred with zero offsets relative to the anchor's
     * window.
     */
    public void show(View view) {
        initShow();
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void initShow(){

    }

    /**
     * msg must be JSON that matches UpgradeGoodsResultEntity. For example, name "A" and price 9.9
     * produce the text "A", a blank line, then "商品价格：9.9".
     */
    public void setData(String msg, Picasso requestManager, String type){
        Gson gson=new Gson();
        UpgradeGoodsResultEntity TempContent=gson.fromJson(msg,UpgradeGoodsResultEntity.class);
        content=TempContent.getContent();
        this.requestManager = requestManager;
        requestManager.load(content.getGoodsThumbnailUrl()).into(icRedPacketGift);
        txtGift.setText(content.getUpgradeGoodsName()+"\n\n商品价格："+content.getUpgradeGoodsPrice());
        this.type=type;
    }

    View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    //onClick to go
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // In "activity" mode it sets the global order-list flag and then starts MainActivity
            // with CLEAR_TOP, which removes activities above an existing MainActivity in the task.
            if (type.equals("activity")) {
                Config.IS_GO_TO_MY_ORDER_LIST = true;
                Intent goToMain = new Intent(mContext, MainActivity.class);
                goToMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(goToMain);
                dismiss();
            } else if (type.equals("fragment")){
                dismiss();
                ((MainActivity) mContext).onBackPressed();
            }
        }
    };
}
