/*
 * Shows a full-screen popup listing bank entries as radio buttons and toasts whichever entry gets
 * checked. The caller runs initView to inflate and bind the layout, then setData to fill the
 * RadioGroup, then show to display it centred; setData and show use views that only initView
 * binds. Taps on llOutside dismiss the popup, while taps on panelMain are swallowed.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.util.CommonUtils;

import java.util.ArrayList;

/**
 * 银行卡列表
 */
public class PopupChooseBank extends PopupWindow{
    private View mRootView;
    private Context mContext;
    private DoAction doAction;
    /**
     * Null until initView calls ButterKnife.bind on the inflated layout.
     */
    @BindView(R.id.rgp_bank)
    RadioGroup rgpBank;
    @BindView(R.id.panel_main)
    ScrollView panelMain;
    @BindView(R.id.ll_outside)
    RelativeLayout llOutside;
    //面板内点击不做处理
    View.OnClickListener onClickListener = new View.OnClickListener(){
        // Registering even an empty listener makes panelMain clickable, so taps on the panel stop
        // there instead of reaching views beneath it.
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

    private ArrayList<String> BankList = new ArrayList<>();

    public PopupChooseBank(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    public PopupChooseBank(Context context) {
        this(context, null);
    }

    public PopupChooseBank(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must run before setData or show, since both use the views bound here.
     */
    public void initView() {
        mRootView = LayoutInflater.from(mContext).
                inflate(R.layout.bg_popup_choose_bank, null);
        setContentView(mRootView);
        ButterKnife.bind(this,mRootView);
        this.setTouchable(true);
        // Outside touches do not dismiss the window; since it fills the screen, the llOutside
        // click does that, and focusable lets the popup receive key events such as Back.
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
    }

    /**
     * 绑定RadiobButton数据
     */
    public void setData(){
        // Clearing both keeps a repeated setData call from stacking a second set of buttons.
        BankList.clear();
        rgpBank.removeAllViews();

        // 27 fixed entries; "77707777" and "88808888" appear twice, and each copy becomes its own
        // button.
        BankList.add("11111111");
        BankList.add("222222");
        BankList.add("33333");
        BankList.add("444444");
        BankList.add("555555");
        BankList.add("666666");
        BankList.add("7777777");
        BankList.add("8888888");
        BankList.add("9999999");
        BankList.add("111111110");
        BankList.add("2222220");
        BankList.add("333330");
        BankList.add("4444440");
        BankList.add("5555550");
        BankList.add("6666606");
        BankList.add("77707777");
        BankList.add("88808888");
        BankList.add("99909999");
        BankList.add("111011111");
        BankList.add("2220222");
        BankList.add("303333");
        BankList.add("4404444");
        BankList.add("5505555");
        BankList.add("6606666");
        BankList.add("77707777");
        BankList.add("88808888");
        BankList.add("99999909");

        // One button per entry; after the loop the first button is checked, which fires its
        // listener and toasts "11111111" on every setData call.
        for (final String item : BankList) {
            RadioButton radioButton = new RadioButton(mContext);
            // Height is 32dp converted to pixels, while the 15 left margin and 80 left padding are
            // raw pixels.
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(32));

            lp.setMargins(15, 0, 0, 0);
            radioButton.setButtonDrawable(R.drawable.select_radiobutton_authen);
            radioButton.setPadding(80, 0, 0, 0);
            radioButton.setText(item);
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // On a selection change, only the newly checked button gets isChecked true and
                    // shows its text.
                    if (isChecked) {
                        CommonUtils.ToastS(mContext,item);
                    }
                }
            });
            rgpBank.addView(radioButton, lp);
        }

        ((RadioButton) rgpBank.getChildAt(0)).setChecked(true);
    }

    public void setInterface(DoAction doAction) {
        this.doAction = doAction;
    }

    /**
     * Runs the empty initShow hook, then shows the popup centred in the window that view belongs
     * to.
     */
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
