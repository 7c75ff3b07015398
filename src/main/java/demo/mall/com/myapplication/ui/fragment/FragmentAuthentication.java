/*
 * Screen for real-name verification. It shows the logged-in user's id and phone, sends an SMS code
 * on request, and posts name, gender, ID number and code. One click listener hands the code
 * request to a RegisterPresenter and the submission to an AuthenticationPresenter; their results
 * return through the show callbacks, which toast the message. After a code request, a 60-second
 * countdown takes over the code button and is cancelled in onDestroy. Config.UserInfo is the
 * shared user state, and the screen backs out whenever it is absent on becoming visible.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumSms;
import demo.mall.com.myapplication.mvp.Iview.IAuthenticationFragment;
import demo.mall.com.myapplication.mvp.Iview.IRegisterActivity;
import demo.mall.com.myapplication.mvp.entity.AuthenPostContentEntity;
import demo.mall.com.myapplication.mvp.presenter.AuthenticationPresenter;
import demo.mall.com.myapplication.mvp.presenter.RegisterPresenter;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.util.CommonUtils;

public class FragmentAuthentication extends BaseFragment implements IAuthenticationFragment, IRegisterActivity {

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
    @BindView(R.id.txt_auth_account)
    TextView txtAuthAccount;
    @BindView(R.id.edt_auth_real_name)
    EditText edtAuthRealName;
    @BindView(R.id.ic_del_name)
    ImageView icDelName;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.edt_auth_sex)
    RadioGroup edtAuthSex;
    @BindView(R.id.txt_auth_tel)
    TextView txtAuthTel;
    @BindView(R.id.edt_register_check_code)
    EditText edtRegisterCheckCode;
    @BindView(R.id.btn_get_check_code)
    TextView btnGetCheckCode;
    @BindView(R.id.edt_auth_id_card)
    EditText edtAuthIdCard;
    @BindView(R.id.ic_del_id_card)
    ImageView icDelIdCard;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.panel_main)
    View panel_main;
    private AuthenticationPresenter presenter;
    private RegisterPresenter registerPresenter;

    public static FragmentAuthentication newInstance(Bundle bundle) {
        FragmentAuthentication fragmentFive = new FragmentAuthentication();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_authentication;
    }

    @Override
    public void initView() {
        // Binding must come first, because every view field stays null until ButterKnife fills it
        // from root.
        ButterKnife.bind(this, root);
        txtTitle.setText("实名认证");
        btnLeft.setOnClickListener(ExitClickListener);
        btnConfirm.setOnClickListener(onClickListener);
        btnGetCheckCode.setOnClickListener(onClickListener);
        presenter = new AuthenticationPresenter(this);
        registerPresenter = new RegisterPresenter(this);
        addLifeCircle(presenter);
        addLifeCircle(registerPresenter);

        // Touching the main panel hides the keyboard; returning false leaves the event unconsumed,
        // so child views still get it.
        panel_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput();
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Male is preselected, so one gender button is normally checked when the form is
        // submitted.
        rbMale.setChecked(true);
        if (Config.UserInfo != null) {
            // Concatenating with an empty string turns the id into text. Without a user, both
            // labels keep their layout values.
            txtAuthAccount.setText("" + Config.UserInfo.getId());
            txtAuthTel.setText(Config.UserInfo.getCellPhone());
        }
    }


    @Override
    public void doMainCallBack(DataSynEvent event) {
    }

    @Override
    public void showResult(boolean result, String msg) {
        // The message is shown for any outcome; only success leaves the screen, and that step
        // casts the host context to MainActivity.
        CommonUtils.ToastS(mContext, msg);
        if (result) {
            ((MainActivity) mContext).onBackPressed();
        }
    }

    @Override
    public void showGetCheckCode(boolean result, String msg) {
        CommonUtils.ToastS(mContext, msg);
    }


    @Override
    public void showLogin(boolean result, String msg) {


    }

    /**
     * Checks name, then code, then ID number, and toasts only the first empty one; input made only
     * of whitespace counts as empty after trim.
     */
    private boolean doCheck() {
        boolean flag = true;
        if (edtAuthRealName.getText().toString().trim().isEmpty()) {
            CommonUtils.ToastS(mContext, "真实姓名为空");
            flag = false;
        } else if (edtRegisterCheckCode.getText().toString().trim().isEmpty()) {
            CommonUtils.ToastS(mContext, "验证码为空");
            flag = false;
        } else if (edtAuthIdCard.getText().toString().trim().isEmpty()) {
            CommonUtils.ToastS(mContext, "身份证号码为空");
            flag = false;
        }
        return flag;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_get_check_code:
                    // The phone number comes from the label filled in initData, not from user
                    // input. The countdown starts as soon as the request is handed off, without
                    // waiting for its result.
                    registerPresenter.getCheckCode(txtAuthTel.getText().toString().trim(), EnumSms.AUTHENTICATION.value());
                    SendBtnUi();
                    break;
                case R.id.btn_confirm:
                    if (doCheck()) {
                        AuthenPostContentEntity postData = new AuthenPostContentEntity();
                        // Gender is sent as 1 for male and 2 for female; if neither button is
                        // checked, no gender is set.
                        if (rbMale.isChecked())
                            postData.setGender("1");
                        else if (rbFemale.isChecked())
                            postData.setGender("2");
                        postData.setIdCard(edtAuthIdCard.getText().toString().trim());
                        postData.setRealName(edtAuthRealName.getText().toString().trim());
                        postData.setVerifyCode(edtRegisterCheckCode.getText().toString().trim());
                        presenter.postAuthenData(postData);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private CountDownTimer time;

    public void SendBtnUi() {
        // Runs 60 000 ms with a tick every 1 000 ms. With 45 300 ms left, a tick shows 45 plus the
        // seconds suffix, because integer division drops the fraction.
        time = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick detaches the listener, so presses during the count cannot request
                // another code or start a second timer.
                btnGetCheckCode.setClickable(false);
                btnGetCheckCode.setOnClickListener(null);
                btnGetCheckCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                btnGetCheckCode.setText("重新发送");
                btnGetCheckCode.setClickable(true);
                btnGetCheckCode.setOnClickListener(onClickListener);
            }
        };
        time.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops later ticks from writing to the button after the fragment is destroyed.
        if (time != null)
            time.cancel();
        super.onDestroy();
    }

    @Override
    public void onSupportVisible() {
        if (null == Config.UserInfo)
            _mActivity.onBackPressed();
        super.onSupportVisible();
    }
}
