/*
 * Shows a full-screen popup where the user picks an upgrade method and reports the pick through a
 * DoAction callback. initView inflates and binds the layout and wires the listeners, so it must
 * run before show. Choices go through onClickListener, which passes a code to doConfirm and
 * dismisses; closing through llOutside or btn_close goes through dismissListener, which calls
 * doCancel and dismisses.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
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

public class PopupChooseUpgrade extends PopupWindow{
    private int width = 0;
    private View mRootView;
    private Context mContext;
    private DoAction doAction;
    @BindView(R.id.panel_main)
    LinearLayout panelMain;
    @BindView(R.id.ll_outside)
    RelativeLayout llOutside;
    @BindView(R.id.btn_close)
    ImageView btn_close;
    @BindView(R.id.rl_guess_parity)
    RelativeLayout rl_guess_parity;
    @BindView(R.id.rl_redpacket)
    RelativeLayout rl_redpacket;
    @BindView(R.id.rl_sit_elevator)
    RelativeLayout rl_sit_elevator;
    @BindView(R.id.rl_delivery)
    RelativeLayout rl_delivery;
    //选择升级方式
    View.OnClickListener onClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The id picks the code sent to doConfirm: rl_guess_parity gives "2", rl_redpacket
            // "3", rl_delivery "4". panelMain also uses this listener, but its id matches no case,
            // so a panel tap does nothing.
            switch (v.getId()){
                case R.id.rl_guess_parity:
                    //猜拳
                    if (doAction != null) {
                        doAction.doConfirm("2");
                    }
                    dismiss();
                    break;
                case R.id.rl_redpacket:
                    //红包
                    if (doAction != null) {
                        doAction.doConfirm("3");
                    }
                    dismiss();
                    break;
                case R.id.rl_delivery:
                    //送货上楼
                    if (doAction != null) {
                        doAction.doConfirm("4");
                    }
                    dismiss();
                    break;
            }
        }
    };
    //点击消失
    View.OnClickListener dismissListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both the close button and the outside area report a cancel before dismissing.
            if (doAction != null) {
                doAction.doCancel();
            }
            dismiss();
        }
    };

    public PopupChooseUpgrade(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    public PopupChooseUpgrade(Context context) {
        this(context, null);
    }

    public PopupChooseUpgrade(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public PopupChooseUpgrade(Context context,int width) {
        this(context);
        this.width = width;
    }
    /**
     * Must run before show; the listeners below need the views bound here.
     */
    public void initView() {
        mRootView = LayoutInflater.from(mContext).
                inflate(R.layout.bg_popup_choose_upgrade, null);
        setContentView(mRootView);
        ButterKnife.bind(this,mRootView);
        this.setTouchable(true);
        // Outside touches do not dismiss the window; since it fills the screen, llOutside stands
        // in for the outside, and focusable lets it take key events such as Back.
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
        btn_close.setOnClickListener(dismissListener);
        //送货上楼
        rl_delivery.setOnClickListener(onClickListener);
        //猜拳
        rl_guess_parity.setOnClickListener(onClickListener);
        //红包
        rl_redpacket.setOnClickListener(onClickListener);
    }

    /**
     * With no callback set, choices and cancels only dismiss the popup.
     */
    public void setInterface(DoAction doAction) {
        this.doAction = doAction;
    }

    public void show(View view) {
        initShow();
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void initShow() {

    }

    /**
     * doConfirm receives the code string of the chosen method; doCancel is called when the user
     * closes without choosing.
     */
    public interface DoAction {
        void doConfirm(String s);
        void doCancel();
    }
}
