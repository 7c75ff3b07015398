/*
 * Runs the phone-and-password login screen. It binds the views, sets up throttled click and
 * focus-change streams, and hands a validated phone number and password to a LoginPresenter, whose
 * answer comes back through showLoginResult. The isLogin flag is shared by the two text watchers,
 * the login click and the result callback; while it is true, a tap on the login button only shows
 * a toast. Touch handling decides which of the two input fields may take focus, and the focus
 * streams hide the soft keyboard when a field loses it. On a successful login the host activity is
 * replaced by MainActivity.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.presenter.LoginPresenter;
import demo.mall.com.myapplication.mvp.view.ILoginFragment;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.activity.RLoginActivity;
import demo.mall.com.myapplication.util.CheckUtils;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

public class FragmentLogin extends BaseFragment implements View.OnTouchListener ,ILoginFragment {

    @BindView(R.id.btn_left)
    TextView btn_left;

    @BindView(R.id.txt_left)
    TextView txt_left;

    @BindView(R.id.img_left)
    ImageView img_left;

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.btn_right)
    TextView btn_right;

    @BindView(R.id.txt_right)
    TextView txt_right;

    @BindView(R.id.panel_head)
    RelativeLayout panel_head;

    @BindView(R.id.edt_tel)
    EditText edt_tel;

    @BindView(R.id.ic_del_tel)
    ImageView ic_del_tel;

    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;

    @BindView(R.id.edt_pwd)
    EditText edt_pwd;

    @BindView(R.id.rl_psw)
    RelativeLayout rl_psw;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.txt_register)
    TextView txt_register;

    @BindView(R.id.txt_forget_pwd)
    TextView txt_forget_pwd;

    @BindView(R.id.rl_login)
    LinearLayout rl_login;

    /**
     * Trimmed phone text cached by check() and the login click; the delete icon resets it to an
     * empty string.
     */
    private String phone = "";
    private String psw = "";
    /**
     * Set true when a login request is sent and reset in showLoginResult; the text watchers also
     * set it, as described on the phone watcher.
     */
    private boolean isLogin = false;
    private  LoginPresenter presenter;
    /**
     * Creates the fragment with the given text stored under the key "argument" in its arguments
     * bundle.
     */
    public static FragmentLogin newInstance(String argument) {

        Bundle args = new Bundle();
        args.putString("argument",argument);
        FragmentLogin fragment = new FragmentLogin();
        fragment.setArguments(args);
        return fragment;
    }




    public FragmentLogin() {
        // Required empty public constructor
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView() {
        // Every later step in initView uses the bound view fields, so binding against root has to
        // come first.
        ButterKnife.bind(this,root);
        // The presenter gets this fragment as its ILoginFragment, which is how login results reach
        // showLoginResult.
        presenter = new LoginPresenter(this);
        addLifeCircle(presenter);


        txt_title.setText("登录");
        txt_title.setVisibility(View.VISIBLE);



        // The password field starts non-focusable and becomes focusable only when touched, through
        // onTouch.
        edt_pwd.setFocusable(false);
        edt_pwd.setFocusable(false);

        // Both fields get a focus stream so that losing focus hides the soft keyboard.
        onFocousChang(edt_pwd);
        onFocousChang(edt_tel);

        onClick(btn_login);
        onClick(ic_del_tel);
        onClick(txt_forget_pwd);
        onClick(btn_left);
        onClick(txt_register);


        // The container, both fields and the login button share onTouch, which moves focusability
        // between the fields.
        rl_login.setOnTouchListener(this);
        edt_pwd.setOnTouchListener(this);
        edt_tel.setOnTouchListener(this);
        btn_login.setOnTouchListener(this);


        // Recomputes the button state from both fields on every edit, with trim() so whitespace
        // counts as empty. If both fields have text, the button gets the finished background and
        // isLogin becomes false. If both are empty, it gets the unfinished background and isLogin
        // becomes false. If exactly one is empty, for example phone "138" with an empty password,
        // it gets the unfinished background and isLogin becomes true, so a login tap then only
        // shows the in-progress toast.
        edt_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edt_tel.getText().toString().trim().isEmpty() && !edt_pwd.getText().toString().trim().isEmpty()) {
                    isLogin = false;
                    btn_login.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_finished));
                } else if (edt_tel.getText().toString().trim().isEmpty() && edt_pwd.getText().toString().trim().isEmpty()) {
                    isLogin = false;
                    btn_login.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                } else {
                    isLogin = true;
                    btn_login.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Uses the same three-way rule as the phone watcher, so editing either field re-checks
        // both.
        edt_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edt_tel.getText().toString().trim().isEmpty() && !edt_pwd.getText().toString().trim().isEmpty()) {
                    isLogin = false;
                    btn_login.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_finished));
                } else if (edt_tel.getText().toString().trim().isEmpty() && edt_pwd.getText().toString().trim().isEmpty()) {
                    isLogin = false;
                    btn_login.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                } else {
                    isLogin = true;
                    btn_login.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }


    /**
     * Subscribes to clicks on one view and acts on its id. throttleFirst lets through only the
     * first click in each 500 ms window: taps at 0 ms and 300 ms act once, and a tap at 600 ms
     * acts again. Each call assigns its subscription to the shared subscription field.
     */
    private void onClick(final View view) {
        subscription = RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        switch (view.getId()) {
                            case R.id.txt_register:
                                start(FragmentRegister.newInstance("注册"));
                                break;
                            // The cast succeeds only when the host activity is an RLoginActivity.
                            case R.id.btn_left:
                                ((RLoginActivity) _mActivity).onBackPressedSupport();
                                break;
                            case R.id.txt_forget_pwd:
                                start(FragmentForget.newInstance("忘记密码"));
                                break;
                            // setText("") fires the phone watcher, which recomputes the button
                            // background and isLogin.
                            case R.id.ic_del_tel:
                                phone = "";
                                edt_tel.setText("");
                                break;
                            case R.id.btn_login:
                                // A request starts only when isLogin is false and the phone passes
                                // check(). isLogin then stays true until showLoginResult resets
                                // it, so more taps while waiting just show a toast.
                                if(!isLogin){
                                    if (check()) {
                                        phone = edt_tel.getText().toString().trim();
                                        psw = edt_pwd.getText().toString().trim();
                                        isLogin = true;
                                        // This loading dialog is dismissed by showLoginResult, or
                                        // by onDestroyView if the view goes away first.
                                        DialogManager.getInstance().showLoadingDialog(_mActivity, "正在登录...");
                                        presenter.doLogin(phone,psw);

                                    }
                                }else {
                                    CommonUtils.ToastS(_mActivity,"正在登录...");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Validates only the phone number, using CheckUtils.isMobileNO, and shows a toast when it
     * fails; the password is not examined here. As a side effect it stores the trimmed phone text
     * in phone.
     */
    private boolean check() {
        boolean checked = true;
        phone = edt_tel.getText().toString().trim();
        if (!CheckUtils.isMobileNO(phone)) {
            CommonUtils.ToastS(mContext, "手机号输入有误");
            checked = false;
        }
        return checked;
    }

    private Subscription subscription,fouceSub;

    /**
     * Subscribes to focus changes of one field. When the field reports false (focus lost), the
     * soft keyboard is hidden using that field's window token. throttleFirst drops any further
     * events within 200 ms of one that passed.
     */
    private void onFocousChang(final View view) {
        fouceSub = RxView.focusChanges(view)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        InputMethodManager imm ;
                        switch (view.getId()) {
                            case R.id.edt_tel:
                                if (!aBoolean) {
                                    imm = (InputMethodManager) _mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edt_tel.getWindowToken(), 0);
                                }
                                break;
                            case R.id.edt_pwd:
                                if (!aBoolean) {
                                    imm = (InputMethodManager) _mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edt_pwd.getWindowToken(), 0);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // The streams are cancelled and the loading dialog cleared before super runs, so no
        // callback or dialog acts on a view that is being destroyed.
        unsubscribe(subscription);
        unsubscribe(fouceSub);
        DialogManager.getInstance().clearLoadDialog();
        super.onDestroyView();

    }

    /**
     * Runs before the view's own touch handling. Touching one field makes it focusable and
     * requests focus while making the other field non-focusable. Touching the login button or the
     * rl_login container makes both fields non-focusable. Returning false leaves the event
     * unconsumed, so clicks and text editing still work.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.edt_tel:
                // The bound fields are null once unbind has cleared them, hence the checks before
                // each use.
                if (edt_pwd != null) {
                    edt_pwd.setFocusable(false);
                }
                if (edt_tel != null) {
                    edt_tel.setFocusable(true);
                    edt_tel.setFocusableInTouchMode(true);
                    edt_tel.requestFocus();
                }
                break;
            case R.id.edt_pwd:
                if (edt_tel != null) {
                    edt_tel.setFocusable(false);
                }
                if (edt_pwd != null) {
                    edt_pwd.setFocusable(true);
                    edt_pwd.setFocusableInTouchMode(true);
                    edt_pwd.requestFocus();
                }
                break;
            case R.id.btn_login:
                if (edt_pwd != null) {
                    edt_pwd.setFocusable(false);
                }
                if (edt_tel != null) {
                    edt_tel.setFocusable(false);
                }
                break;
            case R.id.rl_login:
                if (edt_pwd != null) {
                    edt_pwd.setFocusable(false);
                }
                if (edt_tel != null) {
                    edt_tel.setFocusable(false);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void showLoginResult(boolean flag, String result) {
        // Resetting the flag first means that after a failure the login button sends a new request
        // again.
        isLogin = false;
        DialogManager.getInstance().clearLoadDialog();
        if(flag){
            CommonUtils.ToastS(_mActivity,result);
            // Finishing the host activity after starting MainActivity means Back does not return
            // to the login screen. The flags bring back the MainActivity below instead of a second one.
            _mActivity.startActivity(new Intent(_mActivity,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            _mActivity.finish();
        }else {
            CommonUtils.ToastS(_mActivity,result);
        }
    }

    @Override
    public void showHqSetting(String result) {

    }

    @Override
    public void showCategoriesResult(boolean flag, String msg) {

    }

    @Override
    public void showBannerList(boolean flag, String msg) {

    }

    /**
     * Binds the view fields to the view the base class inflates and returns that view unchanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }
}
