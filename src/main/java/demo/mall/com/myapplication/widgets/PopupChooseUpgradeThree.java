/*
 * Shows a full-screen popup where the user picks an upgrade method for an order and broadcasts the
 * pick over EventBus rather than through DoAction. The caller sets the order number with
 * setOrderNo, runs initView to inflate, bind and wire the layout, then calls show. Tapping
 * btnGuessParity or btnRedPacket posts a DataSynEvent carrying a command string and the order
 * number, then dismisses; llOutside and btnClose just dismiss.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.DataSynEvent;

import org.greenrobot.eventbus.EventBus;

public class PopupChooseUpgradeThree extends PopupWindow {
    private View mRootView;
    private Context mContext;
    private DoAction doAction;
    @BindView(R.id.panel_main)
    LinearLayout panelMain;
    @BindView(R.id.ll_outside)
    RelativeLayout llOutside;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btn_guess_parity)
    ImageView btnGuessParity;
    @BindView(R.id.rl_guess_parity)
    RelativeLayout rlGuessParity;
    @BindView(R.id.btn_red_packet)
    ImageView btnRedPacket;
    @BindView(R.id.rl_redpacket)
    RelativeLayout rlRedpacket;
    @BindView(R.id.btn_sit_elevator)
    ImageView btnSitElevator;
    @BindView(R.id.rl_sit_elevator)
    RelativeLayout rlSitElevator;
    /**
     * Read at click time, so setOrderNo must run before the user taps a method.
     */
    private String OrderNo;
    //点击消失
    View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes without posting an event.
            dismiss();
        }
    };
    //通过EventBus发送所选的升级方式及订单号
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A new event and Bundle are built on each click; the Bundle carries the order number
            // under "OrderID", which is null if setOrderNo was never called.
            DataSynEvent event = new DataSynEvent();
            Bundle bundle = new Bundle();
            bundle.putString("OrderID", OrderNo);
            // Only btnGuessParity and btnRedPacket have this listener, so one case always matches
            // and sets the command from a string resource.
            switch (v.getId()) {
                case R.id.btn_guess_parity:
                    event.setCommand(mContext.getResources().
                            getString(R.string.fragment_my_order_list_go_to_guess));
                    break;
                case R.id.btn_red_packet:
                    event.setCommand(mContext.getResources().
                            getString(R.string.fragment_my_order_list_go_to_red_packet));
                    break;
            }
            event.setContent(bundle);
            // Subscribers on the default bus receive the event, and the popup then closes.
            EventBus.getDefault().post(event);

            dismiss();


        }
    };

    public PopupChooseUpgradeThree(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    public PopupChooseUpgradeThree(Context context) {
        this(context, null);
    }

    public PopupChooseUpgradeThree(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must run before show. Giving panelMain a null listener still marks it clickable, so panel
     * taps are swallowed.
     */
    public void initView() {
        mRootView = LayoutInflater.from(mContext).
                inflate(R.layout.bg_popup_choose_upgrade_three, null);
        setContentView(mRootView);
        ButterKnife.bind(this, mRootView);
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
        panelMain.setOnClickListener(null);
        //关闭
        btnClose.setOnClickListener(dismissListener);
        //猜拳
        btnGuessParity.setOnClickListener(onClickListener);
        //红包
        btnRedPacket.setOnClickListener(onClickListener);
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

    /**
     * Stores the value that each later click sends under "OrderID".
     */
    public void setOrderNo(String orderNo) {
        this.OrderNo = orderNo;
    }
}
