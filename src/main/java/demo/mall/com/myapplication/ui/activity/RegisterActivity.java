/*
 * Runs a combined login and registration screen: two radio buttons switch between a login panel
 * and a scrolling register panel, and each switch changes the title and moves the indicator. One
 * click listener handles the clear icons and the login, code-request and register buttons. The
 * login and register buttons first run validators that toast each failed rule, then pass the raw
 * field text to a RegisterPresenter. A shared text watcher shows a clear icon only beside the
 * focused, non-blank field. Requesting a code starts a 60-second countdown on the code button,
 * which onDestroy cancels. The presenter reports back through showResult, showGetCheckCode and
 * showLogin.
 */
package demo.mall.com.myapplication.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseActivity;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.EnumSms;
import demo.mall.com.myapplication.mvp.Iview.IRegisterActivity;
import demo.mall.com.myapplication.mvp.base.BaseActivityVew;
import demo.mall.com.myapplication.mvp.entity.RegisterPostContentEntity;
import demo.mall.com.myapplication.mvp.presenter.RegisterPresenter;
import demo.mall.com.myapplication.util.CheckUtils;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.widgets.AniIndicator;

public class RegisterActivity extends BaseActivity implements IRegisterActivity, BaseActivityVew {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.rb_login)
    RadioButton rbLogin;
    @BindView(R.id.rb_register)
    RadioButton rbRegister;
    @BindView(R.id.indicator)
    AniIndicator indicator;
    @BindView(R.id.panel_login)
    LinearLayout panelLogin;
    @BindView(R.id.edt_tel)
    EditText edtTel;
    @BindView(R.id.ic_del_tel)
    ImageView icDelTel;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.ic_del_pwd)
    ImageView icDelPwd;
    @BindView(R.id.txt_forget_pwd)
    TextView txtForgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.panel_register)
    ScrollView panelRegister;
    @BindView(R.id.edt_register_tel)
    EditText edtRegisterTel;
    @BindView(R.id.ic_del_register_tel)
    ImageView icDelRegisterTel;
    @BindView(R.id.edt_register_check_code)
    EditText edtRegisterCheckCode;
    @BindView(R.id.btn_register_check_code)
    TextView btnRegisterCheckCode;
    @BindView(R.id.edt_register_organ_code)
    EditText edtRegisterOrganCode;
    @BindView(R.id.ic_del_organ_code)
    ImageView icDelOrganCode;
    @BindView(R.id.edt_register_pwd)
    EditText edtRegisterPwd;
    @BindView(R.id.ic_del_register_pwd)
    ImageView icDelRegisterPwd;
    @BindView(R.id.edt_register_check_pwd)
    EditText edtRegisterCheckPwd;
    @BindView(R.id.ic_del_register_check_pwd)
    ImageView icDelRegisterCheckPwd;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * One presenter serves both tabs, covering login, code requests and registration. It is
     * created at the end of initView, and every button branch below dereferences it, so it must be
     * set before any click arrives.
     */
    private RegisterPresenter loginPresenter;

    /**
     * Shared by both radio buttons. Events where a button becomes unchecked are ignored, so each
     * tab switch is handled once, by the button that became checked.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_login:
                        chooseLogin();
                        break;
                    case R.id.rb_register:
                        chooseRegister();
                        break;
                }
            }
        }
    };

    /**
     * One watcher is attached to every input field, so any edit recomputes all clear icons from
     * the current focus state. Only the focused field can be showing its icon, and only while its
     * trimmed text is non-empty. For example, a focused phone field holding "  " keeps its icon
     * gone.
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
            if (edtTel.hasFocus() && !TextUtils.isEmpty(edtTel.getText().toString().trim())) {
                icDelTel.setVisibility(View.VISIBLE);
            } else {
                icDelTel.setVisibility(View.GONE);
            }

            if (edtPwd.hasFocus() && !TextUtils.isEmpty(edtPwd.getText().toString().trim())) {
                icDelPwd.setVisibility(View.VISIBLE);
            } else {
                icDelPwd.setVisibility(View.GONE);
            }

            if (edtRegisterTel.hasFocus() && !TextUtils.isEmpty(edtRegisterTel.getText().toString().trim())) {
                icDelRegisterTel.setVisibility(View.VISIBLE);
            } else {
                icDelRegisterTel.setVisibility(View.GONE);
            }

            if (edtRegisterOrganCode.hasFocus() && !TextUtils.isEmpty(edtRegisterOrganCode.getText().toString().trim())) {
                icDelOrganCode.setVisibility(View.VISIBLE);
            } else {
                icDelOrganCode.setVisibility(View.GONE);
            }

            if (edtRegisterPwd.hasFocus() && !TextUtils.isEmpty(edtRegisterPwd.getText().toString().trim())) {
                icDelRegisterPwd.setVisibility(View.VISIBLE);
            } else {
                icDelRegisterPwd.setVisibility(View.GONE);
            }

            if (edtRegisterCheckPwd.hasFocus() && !TextUtils.isEmpty(edtRegisterCheckPwd.getText().toString().trim())) {
                icDelRegisterCheckPwd.setVisibility(View.VISIBLE);
            } else {
                icDelRegisterCheckPwd.setVisibility(View.GONE);

            }
        }
    };

    /**
     * Hides every clear icon, then shows only the icon of the touched field, and only if that
     * field's trimmed text is non-blank.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            goneAllDel();
            switch (v.getId()) {
                case R.id.edt_tel:
                    if (!edtTel.getText().toString().trim().isEmpty()) {
                        icDelTel.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.edt_pwd:
                    if (!edtPwd.getText().toString().trim().isEmpty()) {
                        icDelPwd.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.edt_register_tel:
                    if (!edtRegisterTel.getText().toString().trim().isEmpty()) {
                        icDelRegisterTel.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.edt_register_organ_code:
                    if (!edtRegisterOrganCode.getText().toString().trim().isEmpty()) {
                        icDelOrganCode.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.edt_register_pwd:
                    if (!edtRegisterPwd.getText().toString().trim().isEmpty()) {
                        icDelRegisterPwd.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.edt_register_check_pwd:
                    if (!edtRegisterCheckPwd.getText().toString().trim().isEmpty()) {
                        icDelRegisterCheckPwd.setVisibility(View.VISIBLE);
                    }
                    break;

            }
            // Returning false leaves the touch unconsumed, so the field still gets its normal
            // focus and cursor handling.
            return false;
        }
    };

    /**
     * Routes every clickable view on both panels by id. Clear icons empty their field, and that
     * edit in turn makes the text watcher hide the icon again.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ic_del_tel:
                    edtTel.setText("");
                    break;
                case R.id.ic_del_pwd:
                    edtPwd.setText("");
                    break;
                case R.id.btn_login:
                    // The validator toasts each failed rule itself. The presenter is called only
                    // when all of them pass, and it receives the untrimmed text.
                    if (checkLoginConfirmButton()) {
                        loginPresenter.doLogin(edtTel.getText().toString(), edtPwd.getText().toString());
                    }

                    break;
                case R.id.ic_del_register_tel:
                    edtRegisterTel.setText("");
                    break;
                case R.id.btn_register_check_code:
                    // The phone format is checked before anything is sent. An invalid number only
                    // shows a toast and starts no countdown.
                    if (!CheckUtils.isMobileNO(edtRegisterTel.getText().toString())) {
                        CommonUtils.ToastS(RegisterActivity.this, "手机号码格式不正确");
                    } else {
                        loginPresenter.getCheckCode(edtRegisterTel.getText().toString(), EnumSms.REGISTER.value());
                        // The countdown starts as soon as the request is handed to the presenter,
                        // without waiting for showGetCheckCode to report success or failure.
                        SendBtnUi();
                    }
                    break;
                case R.id.ic_del_organ_code:
                    edtRegisterOrganCode.setText("");
                    break;
                case R.id.ic_del_register_pwd:
                    edtRegisterPwd.setText("");
                    break;
                case R.id.ic_del_register_check_pwd:
                    edtRegisterCheckPwd.setText("");
                    break;
                case R.id.btn_register:
                    // Registration copies all five fields, untrimmed, into the post entity and
                    // hands it to the presenter's entity-taking doLogin overload.
                    if (checkRegisterConfirmButton()) {
                        RegisterPostContentEntity entity = new RegisterPostContentEntity();
                        entity.setCellPhone(edtRegisterTel.getText().toString());
                        entity.setVerifyCode(edtRegisterCheckCode.getText().toString());
                        entity.setRefereeUserCode(edtRegisterOrganCode.getText().toString());
                        entity.setPassword(edtRegisterPwd.getText().toString());
                        entity.setConfirmPassword(edtRegisterCheckPwd.getText().toString());
                        loginPresenter.doLogin(entity);

                    }
                    break;
            }
        }
    };

    /**
     * Holds the countdown started by SendBtnUi. It stays null until the first code request, which
     * is why onDestroy checks it before cancelling.
     */
    private CountDownTimer time;

    /**
     * Both the login and the register panels live in this one layout, and the radio buttons only
     * toggle their visibility.
     */
    @Override
    public int setLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Binding must come first, because every view field below is null until ButterKnife fills
        // it.
        ButterKnife.bind(this); //调用方法实现绑定
        txtTitle.setText("登录");
        btnLeft.setVisibility(View.INVISIBLE);
        // The indicator is set up with 2 and placed at 0, matching chooseLogin's move(0).
        // chooseRegister moves it to 1.
        indicator.setInit(2);
        indicator.move(0);
        rbLogin.setOnCheckedChangeListener(onCheckedChangeListener);
        rbRegister.setOnCheckedChangeListener(onCheckedChangeListener);
        btnLogin.setOnClickListener(onClickListener);
        btnRegister.setOnClickListener(onClickListener);

        icDelTel.setOnClickListener(onClickListener);
        icDelPwd.setOnClickListener(onClickListener);
        icDelRegisterTel.setOnClickListener(onClickListener);
        icDelTel.setOnClickListener(onClickListener);
        icDelOrganCode.setOnClickListener(onClickListener);
        icDelRegisterPwd.setOnClickListener(onClickListener);
        icDelRegisterCheckPwd.setOnClickListener(onClickListener);
        btnRegisterCheckCode.setOnClickListener(onClickListener);


        edtTel.addTextChangedListener(textWatcher);
        edtPwd.addTextChangedListener(textWatcher);
        edtRegisterTel.addTextChangedListener(textWatcher);
        edtRegisterOrganCode.addTextChangedListener(textWatcher);
        edtRegisterCheckCode.addTextChangedListener(textWatcher);
        edtRegisterPwd.addTextChangedListener(textWatcher);
        edtRegisterCheckPwd.addTextChangedListener(textWatcher);


        // The presenter is built last, once the views it reports back to are bound, and is handed
        // to addLifeCircle.
        loginPresenter = new RegisterPresenter(this);
        addLifeCircle(loginPresenter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    /**
     * Resets all six clear icons, so the touch listener can then reveal at most one of them.
     */
    private void goneAllDel() {
        icDelPwd.setVisibility(View.GONE);
        icDelTel.setVisibility(View.GONE);

        icDelRegisterTel.setVisibility(View.GONE);
        icDelOrganCode.setVisibility(View.GONE);
        icDelRegisterPwd.setVisibility(View.GONE);
        icDelRegisterCheckPwd.setVisibility(View.GONE);
    }

    /**
     * The checks do not stop at the first failure, so one tap can raise several toasts. The result
     * is false if any rule fails, and only a true result lets the login request go out.
     */
    private boolean checkLoginConfirmButton() {
        boolean result = true;
        if (edtTel.getText().toString() == null || edtTel.getText().toString().trim().isEmpty()) {
            CommonUtils.ToastS(this, "手机号码不能为空");
            result = false;
        }
        if (!CheckUtils.isMobileNO(edtTel.getText().toString())) {
            CommonUtils.ToastS(this, "手机号码格式不正确");
            result = false;
        }
        if (edtPwd.getText().toString() == null || edtPwd.getText().toString().trim().isEmpty()) {
            CommonUtils.ToastS(this, "登录密码不能为空");
            result = false;
        }

        return result;
    }

    /**
     * Works like the login validator: every rule is checked and toasts on failure, and any single
     * failure makes the result false.
     */
    private boolean checkRegisterConfirmButton() {
        boolean result = true;
        if (edtRegisterTel.getText().toString() == null || edtRegisterTel.getText().toString().trim().isEmpty()) {
            CommonUtils.ToastS(this, "手机号码不能为空");
            result = false;
        }
        if (!CheckUtils.isMobileNO(edtRegisterTel.getText().toString())) {
            CommonUtils.ToastS(this, "手机号码格式不正确");
            result = false;
        }
        if (edtRegisterCheckCode.getText().toString() == null || edtRegisterCheckCode.getText().toString().trim().isEmpty()) {
            CommonUtils.ToastS(this, "验证码不能为空");
            result = false;
        }
        if (edtRegisterOrganCode.getText().toString() == null || edtRegisterOrganCode.getText().toString().trim().isEmpty()) {
            CommonUtils.ToastS(this, "机构代码不能为空");
            result = false;
        }
        if (edtRegisterPwd.getText().toString() == null || edtRegisterPwd.getText().toString().trim().isEmpty()) {
            CommonUtils.ToastS(this, "密码不能为空");
            result = false;
        }
        if (edtRegisterCheckPwd.getText().toString() == null || edtRegisterCheckPwd.getText().toString().trim().isEmpty()) {
            CommonUtils.ToastS(this, "确认密码不能为空");
            result = false;
        }
        // The passwords are compared exactly, without trimming, so "abc " and "abc" count as
        // different and block registration.
        if (!edtRegisterPwd.getText().toString().equals(edtRegisterCheckPwd.getText().toString())) {
            CommonUtils.ToastS(this, "两次输入的密码不一致，请重新输入");
            result = false;
        }

        return result;
    }

    /**
     * Shows the login panel, hides the register panel, moves the indicator to the first slot and
     * sets the title.
     */
    private void chooseLogin() {
        panelLogin.setVisibility(View.VISIBLE);
        panelRegister.setVisibility(View.GONE);
        indicator.move(0);
        txtTitle.setText("登录");
    }

    /**
     * The mirror of chooseLogin: it shows the register panel and moves the indicator to the second
     * slot.
     */
    private void chooseRegister() {
        panelLogin.setVisibility(View.GONE);
        panelRegister.setVisibility(View.VISIBLE);
        indicator.move(1);
        txtTitle.setText("注册");
    }

    /**
     * The presenter's message is toasted in both cases. Only on success does the screen open
     * MainActivity and finish itself, so the user cannot go back to it.
     */
    @Override
    public void showResult(boolean flag, String msg) {
        if (flag) {
            CommonUtils.ToastS(this, msg);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            CommonUtils.ToastS(this, msg);
        }
    }

    @Override
    public void showGetCheckCode(boolean flag, String msg) {
        CommonUtils.ToastS(this, msg);
    }

    /**
     * Unlike showResult, this ignores the presenter's message and toasts fixed success and failure
     * texts.
     */
    @Override
    public void showLogin(boolean flag, String msg) {
        if (flag) {
            CommonUtils.ToastS(this, "登录成功");
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP means that if a MainActivity is already in the task, the activities above
            // it are removed instead of a second copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            CommonUtils.ToastS(this, "登录失败");
        }
    }


    /**
     * Counts down from 60,000 ms in 1,000 ms steps and shows the remaining whole seconds on the
     * code button. For example, a tick with 45,300 ms left shows 45, because integer division
     * drops the remainder.
     */
    public void SendBtnUi() {
        time = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Clicks are disabled and the listener is removed on every tick, so taps during
                // the countdown cannot request another code.
                btnRegisterCheckCode.setClickable(false);
                btnRegisterCheckCode.setOnClickListener(null);
                btnRegisterCheckCode.setText(millisUntilFinished / 1000 + "秒");

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button switches to a resend label and gets back the
                // same shared listener, which re-enables the code request.
                btnRegisterCheckCode.setText("重新发送");

                btnRegisterCheckCode.setClickable(true);
                btnRegisterCheckCode.setOnClickListener(onClickListener);
            }
        };
        time.start();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the activity is torn down, so no later tick or finish
        // callback touches views of a destroyed screen. The null check covers screens where no
        // code was ever requested.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
}
