/*
 * Shows a full-screen upgrade popup whose wired controls only close it. initView inflates
 * bg_popup_choose_upgrade and binds seven views; clicks on llOutside or btnClose dismiss, while
 * panelMain gets an empty listener that swallows taps. show centres the popup and must follow
 * initView.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;

public class PopupChooseUpgradeFour extends PopupWindow{
    private View mRootView;
    private Context mContext;
    private DoAction doAction;
    @BindView(R.id.panel_main)
    RelativeLayout panelMain;
    @BindView(R.id.ll_outside)
    RelativeLayout llOutside;
    @BindView(R.id.btn_close)
    ImageView btnClose;

    @BindView(R.id.btn_red_packet)
    ImageView btnRedPacket;
    @BindView(R.id.btn_guess_parity)
    ImageView btnGuessParity;
    @BindView(R.id.btn_sit_elevator)
    ImageView btnSitElevator;
    @BindView(R.id.btn_delivery_goods)
    ImageView btnDeliveryGoods;
    //面板内点击不做处理
    View.OnClickListener onClickListener = new View.OnClickListener(){
        // Doing nothing still makes panelMain clickable, so panel taps stop there and do not reach
        // views beneath it.
        @Override
        public void onClick(View v) {
        }
    };
    //点击消失
    View.OnClickListener dismissListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes without calling any DoAction method.
            dismiss();
        }
    };

    public PopupChooseUpgradeFour(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    public PopupChooseUpgradeFour(Context context) {
        this(context, null);
    }

    public PopupChooseUpgradeFour(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * The inflated layout must hold every id that PopupChooseUpgradeFour_ViewBinding looks up, or
     * ButterKnife.bind throws here.
     */
    public void initView() {
        mRootView = LayoutInflater.from(mContext).
                inflate(R.layout.bg_popup_choose_upgrade, null);
        setContentView(mRootView);
        ButterKnife.bind(this,mRootView);
        this.setTouchable(true);
        // Outside touches do not dismiss; since the window fills the screen, llOutside plays that
        // role, and focusable routes key events such as Back to the popup.
        this.setOutsideTouchable(false);
        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setFocusable(true);
        setFocusable(true);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //点击消失
        llOutside.setOnClickListener(dismissListener);
        //点击空白事件
        panelMain.setOnClickListener(onClickListener);
        //关闭
        btnClose.setOnClickListener(dismissListener);
    }

    public void setInterface(DoAction doAction) {
        this.doAction = doAction;
    }

    public void show(View view) {
        initShow();
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void initShow() {

    }

    public interface DoAction {
        void doConfirm(String s);
        void doCancel();
    }
}
