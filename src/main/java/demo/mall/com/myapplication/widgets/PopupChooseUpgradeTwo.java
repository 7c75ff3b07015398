/*
 * A full-screen popup that offers two choices for one order. Picking a choice posts a DataSynEvent
 * on the default EventBus, then closes the popup. The event carries a command string read from
 * resources and a Bundle holding the order number under "OrderID". initView must be called before
 * show, because initView inflates the layout, binds the views with ButterKnife and attaches the
 * listeners. setOrderNo should be called before the user taps, so that the bundle carries the
 * number. Tapping the outer area or the close icon only dismisses the popup.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.DataSynEvent;

import org.greenrobot.eventbus.EventBus;

public class PopupChooseUpgradeTwo extends PopupWindow {

    public interface DoAction{
        void doConfirm(String content);
        void doCancel();
    }

    private DoAction doAction;

    private View mRootView;
    private Context mContext;

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btn_go_to_guess)
    TextView btnGoToGuess;
    @BindView(R.id.btn_go_to_elevator)
    TextView btnGoToElevator;
    @BindView(R.id.panel_main)
    LinearLayout panelMain;
    @BindView(R.id.ll_outside)
    RelativeLayout llOutside;

    /**
     * This value is copied into every posted bundle. It stays null until setOrderNo runs, and the
     * null is then stored under "OrderID".
     */
    private String OrderNo;

    /**
     * Attached to the outer area and the close icon. It closes the popup without posting anything.
     */
    View.OnClickListener dismissListener =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Shared by the two choice buttons; each posts its command with the order number, then
     * dismisses.
     */
    View.OnClickListener onClickListener =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DataSynEvent event = new DataSynEvent();
            Bundle bundle = new Bundle();
            bundle.putString("OrderID", OrderNo);
            // initView gives this listener only to the two choice buttons, so the default branch
            // is not reached from this class.
            switch (v.getId()){
                case R.id.btn_go_to_guess:
                    event.setCommand(mContext.getResources().getString(R.string.fragment_my_order_list_go_to_guess));
                    break;
                case R.id.btn_go_to_elevator:
                    event.setCommand(mContext.getResources().getString(R.string.fragment_my_order_list_go_to_elevator));
                    break;
                    default:
                        break;
            }
            event.setContent(bundle);
            EventBus.getDefault().post(event);
            // Dismissing comes after post, so subscribers are handed the event before the popup
            // closes.
            dismiss();
        }
    };


    public PopupChooseUpgradeTwo(Context context){
        this(context, null);
    }

    public PopupChooseUpgradeTwo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupChooseUpgradeTwo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The context is kept for inflating in initView and for reading the command strings when a
        // button is clicked.
        mContext = context;
    }

    public void initView() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.bg_popup_choose_upgrade_two, null);
        setContentView(mRootView);
        // bind must follow inflation and must come before the listener calls below, because the
        // bound fields are null until bind assigns them.
        ButterKnife.bind(this, mRootView);

        setTouchable(true);
        // Outside touches do not dismiss the popup. Because it fills the window, taps around the
        // panel land on llOutside instead.
        setOutsideTouchable(false);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);

        // A focusable popup receives key events, so the back key can close it.
        setFocusable(true);
        // FILL_PARENT and MATCH_PARENT have the same value, so the popup covers the whole window
        // in both directions.
        setHeight(WindowManager.LayoutParams.FILL_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        llOutside.setOnClickListener(dismissListener);
        // setOnClickListener, even with null, makes the panel clickable. The panel then consumes
        // taps inside it, so they do not reach llOutside and close the popup.
        panelMain.setOnClickListener(null);
        btnClose.setOnClickListener(dismissListener);

        btnGoToElevator.setOnClickListener(onClickListener);
        btnGoToGuess.setOnClickListener(onClickListener);
    }

    public void setInterface(DoAction doAction) {
        this.doAction = doAction;
    }

    public void show(View view) {
        // initShow is an empty hook that runs before the popup is centred on the window that holds
        // the given view.
        initShow();
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void initShow() {
    }

    public void setOrderNo(String OrderNo) {
         this.OrderNo = OrderNo;
    }
}
