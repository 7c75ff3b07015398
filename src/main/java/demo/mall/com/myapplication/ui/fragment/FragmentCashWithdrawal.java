/*
 * Drives a cash withdrawal form. It shows the user's balance, pre-fills bank details fetched by
 * WithdrawalPresenter, requests an SMS verification code through RegisterPresenter and posts the
 * filled form through WithdrawalPresenter. initView creates the three presenters and wires the
 * buttons, then initData attaches one shared TextWatcher to all six inputs and asks for the stored
 * withdrawal details. The presenters answer through the interface callbacks (showWithdrawInfo,
 * showResult, showGetCheckCode, showPersonInfo), which fill or lock fields and clear the loading
 * dialog. The isPost and isSending flags, together with doCheck, decide whether a confirm tap
 * sends a request.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.priletec.utils.CommonUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumSms;
import demo.mall.com.myapplication.mvp.Iview.IPersonCenterFragment;
import demo.mall.com.myapplication.mvp.Iview.IRegisterActivity;
import demo.mall.com.myapplication.mvp.Iview.IWithdrawalFragment;
import demo.mall.com.myapplication.mvp.entity.WithdrawInfoResultEntity;
import demo.mall.com.myapplication.mvp.entity.WithdrawalPostContentEntity;
import demo.mall.com.myapplication.mvp.presenter.PersonCenterPresenter;
import demo.mall.com.myapplication.mvp.presenter.RegisterPresenter;
import demo.mall.com.myapplication.mvp.presenter.WithdrawalPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.widgets.PopupChooseBank;

/**
 * 资金提现
 */

public class FragmentCashWithdrawal extends BaseFragment implements IWithdrawalFragment, IRegisterActivity,IPersonCenterFragment {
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
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.edt_back_amount)
    EditText edtBackAmount;
    @BindView(R.id.edt_bank)
    EditText edtBank;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_card_num)
    EditText edtCardNum;
    @BindView(R.id.edt_united_bank_number)
    EditText edtUnitedBankNumber;
    @BindView(R.id.edt_check_pwd)
    EditText edtCheckPwd;
    @BindView(R.id.btn_check_code)
    TextView btnCheckCode;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.panel_register)
    ScrollView panelRegister;
    @BindView(R.id.panel_main)
    LinearLayout panelMain;
    /**
     * Each presenter holds this fragment as its view and is created in initView, so none of them
     * may be used before initView runs.
     */
    private WithdrawalPresenter presenter;
    private RegisterPresenter registerPresenter;
    private PersonCenterPresenter personCenterPresenter;
    private PopupChooseBank popupChooseBank;
    /**
     * Countdown for the check-code button, created anew on every SendBtnUi call and kept in a
     * field so onDestroy can cancel the running one.
     */
    private CountDownTimer time;
    /**
     * Shared by all six inputs. After each edit it recomputes isPost and the confirm button's
     * background, depending on whether the inputs are all filled, all empty or mixed.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // All six trimmed values are non-empty, so the form counts as complete and confirm is
            // styled as finished.
            if (!edtBackAmount.getText().toString().trim().isEmpty() && !edtBank.getText().toString().trim().isEmpty() && !edtName.getText().toString().trim().isEmpty() && !edtCardNum.getText().toString().trim().isEmpty() && !edtUnitedBankNumber.getText().toString().trim().isEmpty() && !edtCheckPwd.getText().toString().trim().isEmpty()) {
                isPost = false;
                btnConfirm.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_finished));
            } else if (edtBackAmount.getText().toString().trim().isEmpty() && edtBank.getText().toString().trim().isEmpty() && edtName.getText().toString().trim().isEmpty() && edtCardNum.getText().toString().trim().isEmpty() && edtUnitedBankNumber.getText().toString().trim().isEmpty() && edtCheckPwd.getText().toString().trim().isEmpty()) {
                isPost = false;
                btnConfirm.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
            } else {
                // Mixed case, for example only the amount typed: isPost becomes true and the send
                // is skipped, though doCheck still runs first and shows its toast.
                isPost = true;
                btnConfirm.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));

            }
        }
    };
    /**
     * Only the confirm branch reads it, and it sends only while this is false. The watcher, the
     * confirm branch and showResult all write it, so any edit made while a request is pending can
     * reset it.
     */
    private boolean isPost = false;
    /**
     * True only while a withdrawal request is pending; the watcher does not touch it.
     */
    private boolean isSending = false;

    /**
     * Factory that returns a new fragment with the given bundle set as its arguments.
     */
    public static FragmentCashWithdrawal newInstance(Bundle bundle) {
        FragmentCashWithdrawal fragmentFive = new FragmentCashWithdrawal();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_cash_withdrawal;
    }

    /**
     * Binds the views to the root from the base class, then builds the presenters. Config.UserInfo
     * must be non-null here, because its balance is read directly.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        txtTitle.setText("资金提现");
        btnLeft.setOnClickListener(ExitClickListener);
        presenter = new WithdrawalPresenter(this);
        registerPresenter = new RegisterPresenter(this);
        personCenterPresenter= new PersonCenterPresenter(this);
        addLifeCircle(presenter);
        addLifeCircle(registerPresenter);
        addLifeCircle(personCenterPresenter);
        btnCheckCode.setOnClickListener(onClickListener);
        btnConfirm.setOnClickListener(onClickListener);
        // This balance is also the upper limit that doCheck enforces on the withdrawal amount.
        txtMoney.setText(CommonUtil.Float2String(Config.UserInfo.getBalance()));
    }

    /**
     * Listeners are added only after initView has bound the views, so text set later by
     * showWithdrawInfo also runs the watcher and updates isPost.
     */
    @Override
    public void initData() {
        edtBackAmount.addTextChangedListener(textWatcher);
        edtBank.addTextChangedListener(textWatcher);
        edtName.addTextChangedListener(textWatcher);
        edtCardNum.addTextChangedListener(textWatcher);
        edtUnitedBankNumber.addTextChangedListener(textWatcher);
        edtCheckPwd.addTextChangedListener(textWatcher);

        // Cleared in showWithdrawInfo on success, in showResult on an error.
        DialogManager.getInstance().showLoadingDialog(mContext, "正在加载");
        presenter.getWithdrawalInfo();
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    /**
     * Handles the confirm and check-code buttons. The countdown in SendBtnUi removes this listener
     * from the check-code button and later restores it.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            WithdrawalPostContentEntity entity;
            switch (view.getId()) {
                // doCheck is evaluated first, so its toast still appears when isPost or isSending
                // then blocks the send.
                case R.id.btn_confirm:
                    // isSending is set before the request, so repeated taps send one withdrawal until
                    // showResult clears it.
                    if (doCheck() && !isPost && !isSending) {
                        entity = new WithdrawalPostContentEntity();
                        entity.setVerifyCode(edtCheckPwd.getText().toString().trim());
                        entity.setAccountName(edtName.getText().toString().trim());
                        entity.setAccountNumber(edtCardNum.getText().toString().trim());
                        entity.setBankName(edtBank.getText().toString().trim());
                        // Parsing cannot fail here, because doCheck has already passed the same
                        // trimmed text through isNumber.
                        entity.setWithdrawAmount(Float.valueOf(edtBackAmount.getText().toString().trim()));
                        entity.setUnitedBankNumber(edtUnitedBankNumber.getText().toString().trim());
                        // The watcher can reset isPost on the next edit, so isSending alone keeps
                        // out a second request while the first one is pending.
                        isPost=true;
                        isSending = true;
                        presenter.postDrawwlData(entity);
                    }
                    break;
                // Requests the SMS code for the cached phone number with the WITHDRAWALS purpose.
                // It starts the 60-second lockout straight away, without waiting for
                // showGetCheckCode.
                case R.id.btn_check_code:

                    registerPresenter.getCheckCode(Config.UserInfo.getCellPhone(), EnumSms.WITHDRAWALS.value());
                    SendBtnUi();
                    break;
            }

        }
    };

    @Override
    public void showResult(boolean result, String msg) {

        // Cleared on success and failure alike so the form can be sent again; on success the page
        // closes. WITHDRAW_INFO errors come here too, so the loading dialog of initData goes down.
        isPost = false;
        isSending = false;
        DialogManager.getInstance().clearLoadDialog();
        CommonUtils.ToastS(mContext, msg);
        // Only a successful withdrawal leaves the page; after a failure the entered values stay
        // for another try.
        if (result) {
            _mActivity.onBackPressed();
        }
    }

    /**
     * Fills the form from the JSON in msg. On failure it only dismisses the dialog, and the
     * message is not shown.
     */
    @Override
    public void showWithdrawInfo(boolean result, String msg) {
        DialogManager.getInstance().clearLoadDialog();
        if (result) {
            Gson gson = new Gson();
            // The reply must carry a content object, because getContent() is dereferenced directly
            // for every field below.
            WithdrawInfoResultEntity entity = gson.fromJson(msg, WithdrawInfoResultEntity.class);
            if (TextUtils.isEmpty(entity.getContent().getWithdrawAmount() + "")) {
                edtBackAmount.setText("");
            } else {
                edtBackAmount.setText(entity.getContent().getWithdrawAmount() + "");
            }

            if (TextUtils.isEmpty(entity.getContent().getBankName())) {
                edtBank.setText("");
            } else {
                edtBank.setText(entity.getContent().getBankName());
            }
            if (TextUtils.isEmpty(entity.getContent().getAccountName())) {
                edtName.setText("");
            } else {
                // A stored holder name is passed through showEllipsis with 10, then the field is
                // disabled and removed from the watcher, so the user cannot change it.
                edtName.setText(CommonUtils.showEllipsis(entity.getContent().getAccountName(),10));
                edtName.setEnabled(false);
                edtName.removeTextChangedListener(textWatcher);  //不可编辑

            }
            if (TextUtils.isEmpty(entity.getContent().getAccountNumber())) {
                edtCardNum.setText("");
            } else {
                edtCardNum.setText(entity.getContent().getAccountNumber());
            }
            if (TextUtils.isEmpty(entity.getContent().getUnitedBankNumber())) {
                edtUnitedBankNumber.setText("");
            } else {
                edtUnitedBankNumber.setText(entity.getContent().getUnitedBankNumber());
            }

            // When no stored name came back, the name comes from the user profile instead. It is
            // fetched through PersonCenterPresenter if no user info is cached; otherwise the
            // cached real name is used, but only when real-name authentication is done.
            if (Config.UserInfo == null) {

                if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    DialogManager.getInstance().showLoadingDialog(mContext, "正在加载");
                    personCenterPresenter.getPersonInfo();
                }
            } else {

                 if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                                 if (Config.UserInfo.isRealNameAuthentication()) {
                                     edtName.setText(CommonUtils.showEllipsis(Config.UserInfo.getRealName(),10));
                                     edtName.setEnabled(false);
                                     edtName.removeTextChangedListener(textWatcher);  //不可编辑
                                 }
                             }

            }


        }
    }

    /**
     * Only toasts the server message, since the countdown was already started by the click
     * whatever the result.
     */
    @Override
    public void showGetCheckCode(boolean result, String msg) {
        CommonUtils.ToastS(mContext, msg);
    }


    /**
     * 提现前验证数据
     *
     */
    private boolean doCheck() {
        // Checks the fields in a fixed order, stops at the first failure and shows only that
        // message; it returns true only if every check passes.
        boolean result = true;

        if (edtBackAmount.getText().toString().trim().isEmpty()) {
            result = false;
            CommonUtils.ToastS(mContext, "未填写提现金额");
        } else if (!isNumber(edtBackAmount.getText().toString().trim())) {
            result = false;
            CommonUtils.ToastS(mContext, "提现金额格式不正确");
        } else if (Float.valueOf(edtBackAmount.getText().toString().trim()) <= 0) {
            result = false;
            CommonUtils.ToastS(mContext, "提现金额不能小于等于0元");
        } else if (Float.valueOf(edtBackAmount.getText().toString().trim()) > Config.UserInfo.getBalance()) {
            result = false;
            CommonUtils.ToastS(mContext, "提现金额不能大于账户余额");
        } else if (edtName.getText().toString().trim().isEmpty()) {
            result = false;
            CommonUtils.ToastS(mContext, "未填写持卡人姓名");
        } else if (edtName.getText().toString().trim().length() > 32) {
            result = false;
            CommonUtils.ToastS(mContext, "持卡人姓名长度不能超过32位");
        } else if (edtBank.getText().toString().trim().isEmpty()) {
            result = false;
            CommonUtils.ToastS(mContext, "未填写银行");
        } else if (edtCardNum.getText().toString().trim().isEmpty()) {
            result = false;
            CommonUtils.ToastS(mContext, "未填写银行卡号");
        } else if (edtUnitedBankNumber.getText().toString().trim().isEmpty()) {
            result = false;
            CommonUtils.ToastS(mContext, "未填写联行号");
        } else if (edtCheckPwd.getText().toString().trim().isEmpty()) {
            result = false;
            CommonUtils.ToastS(mContext, "未填写验证码");
        }

        return result;
    }

    /**
     * Returns true whenever Float.valueOf accepts the text, which includes forms like "1e3"
     * (1000).
     */
    private boolean isNumber(String text) {
        try {
            Float.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * 验证码计时器
     */
    public void SendBtnUi() {
        // Runs 60000 ms with a tick every 1000 ms. Each tick shows the whole seconds left by
        // integer division, so 59400 ms shows "59秒".
        time = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCheckCode.setClickable(false);
                // Dropping the listener as well as clickability stops taps from requesting another
                // code until onFinish restores it.
                btnCheckCode.setOnClickListener(null);

                btnCheckCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button gets the shared listener back so another
                // code can be requested.
                btnCheckCode.setText("重新发送");
                btnCheckCode.setClickable(true);
                btnCheckCode.setOnClickListener(onClickListener);
            }
        };
        time.start();
    }


    /**
     * Cancels a running countdown so its callbacks no longer touch the button after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        if (time != null) {
            time.cancel();
        }

        super.onDestroy();
    }

    /**
     * Leaves the page whenever it becomes visible without cached user info, since the balance and
     * the amount check both read Config.UserInfo.
     */
    @Override
    public void onSupportVisible() {
        if(Config.UserInfo == null){
            _mActivity.onBackPressed();
        }
        super.onSupportVisible();
    }

    @Override
    public void showLogin(boolean result, String msg) {

    }


    @Override
    public void showLogOut() {

    }

    /**
     * Answer to the profile request made in showWithdrawInfo. On success a verified real name is
     * set without showEllipsis, and the name field is locked.
     */
    @Override
    public void showPersonInfo(boolean result, String msg) {
        DialogManager.getInstance().clearLoadDialog();
        if (result) {
                 if (Config.UserInfo.isRealNameAuthentication()) {
                edtName.setText(Config.UserInfo.getRealName());
                edtName.setEnabled(false);
                edtName.removeTextChangedListener(textWatcher);  //不可编辑
            }
        }

    }

    @Override
    public void showPayWayResult(boolean result,String msg) {

    }

    /**
     * Binds the fields to the view returned by the base class's onCreateView before returning it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
