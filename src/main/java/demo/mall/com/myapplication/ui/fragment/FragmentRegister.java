/*
 * Runs a registration form with five text fields: real name, phone, SMS code, organization code
 * and password. It also has a send-code button with a countdown and a submit button. Clicks and
 * focus changes arrive through throttled RxBinding subscriptions created in initView, and each
 * click is dispatched by view id: it navigates, clears a field, asks RegistPresenter for an SMS
 * code, or checks the form with check() and sends a RegisterPostContentEntity through
 * presenter.doRegister. The presenter answers through showCodeResult and showRegisterResult, which
 * close the loading dialog and reset the isGetCode and isRegister flags set before each request.
 * Touch handling makes only the touched editor focusable, losing focus hides the keyboard, and
 * text watchers restyle the submit button as fields fill or empty.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.EnumSms;
import demo.mall.com.myapplication.mvp.entity.RegisterPostContentEntity;
import demo.mall.com.myapplication.mvp.presenter.RegistPresenter;
import demo.mall.com.myapplication.mvp.view.IRegisterFragment;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.activity.RLoginActivity;
import demo.mall.com.myapplication.util.CheckUtils;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.widgets.TimeButton;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

public class FragmentRegister extends BaseFragment implements View.OnTouchListener, IRegisterFragment {

    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.btn_left)
    TextView btn_left;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_left)
    TextView txt_left;
    @BindView(R.id.panel_head)
    RelativeLayout panel_head;
    @BindView(R.id.edt_register_tel)
    EditText edt_register_tel;
    @BindView(R.id.edt_register_check_code)
    EditText edt_register_check_code;
    @BindView(R.id.btn_code)
    TimeButton btn_code;
    @BindView(R.id.edt_register_organ_code)
    EditText edt_register_organ_code;
    @BindView(R.id.edt_register_pwd)
    EditText edt_register_pwd;
    @BindView(R.id.edt_real_name)
    EditText edt_real_name;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.panel_register)
    NestedScrollView panel_register;
    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.txt_right)
    TextView txt_right;
    @BindView(R.id.btn_agreement)
    TextView btn_agreement;
    @BindView(R.id.ic_del_real_name)
    ImageView ic_del_real_name;
    @BindView(R.id.ic_del_register_tel)
    ImageView ic_del_register_tel;
    @BindView(R.id.ic_del_organ_code)
    ImageView ic_del_organ_code;
    /**
     * Created in initView with this fragment as its view. Code and registration requests go out
     * through it, and answers come back through showCodeResult and showRegisterResult.
     */
    private RegistPresenter presenter;
    ///////事件响应
    private Subscription subscription;
    /**
     * Handle returned by onFocousChang, unsubscribed in onDestroyView together with the click
     * handle declared above it.
     */
    private Subscription fouceSub;

    /**
     * Trimmed copies of the editor texts. check() and the register click refresh them from the
     * editors, and the delete icons reset phone and realname to empty. They start as empty
     * strings, so they are never null.
     */
    private String phone = "";
    private String code = "";
    private String organ = "";
    private String psw = "";
    private String rpsw = "";
    private String realname = "";

    /**
     * Set true when a code request is sent and false when showCodeResult arrives. The text
     * watchers also overwrite it on every keystroke: true only when the form is partly filled,
     * false when it is all filled or all empty.
     */
    private boolean isGetCode = false;
    /**
     * Keeps a second submission from starting while one is pending. It is set just before
     * doRegister and cleared first thing in showRegisterResult, whatever the outcome.
     */
    private boolean isRegister = false;


    /**
     * Stores argument in the fragment's arguments bundle under the key "argument", so the value
     * survives the framework recreating the fragment.
     */
    public static FragmentRegister newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString("argument", argument);
        FragmentRegister fragment = new FragmentRegister();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_register;
    }

    @Override
    public void initView() {
        // Binding has to come first: every later step in initView dereferences a bound view and
        // would throw on a null field.
        ButterKnife.bind(this, root);
        presenter = new RegistPresenter(this);
        addLifeCircle(presenter);
        txt_title.setText("注册");
        txt_title.setVisibility(View.VISIBLE);
        // One focus observer per editor, so an editor that loses focus hides the soft keyboard.
        onFocousChang(edt_register_tel);
        onFocousChang(edt_register_check_code);
        onFocousChang(edt_register_organ_code);
        onFocousChang(edt_register_pwd);
        onFocousChang(edt_real_name);
        // The container, the five editors and the register button all route touches to onTouch,
        // which decides which editor may take focus.
        panel_register.setOnTouchListener(this);
        edt_register_tel.setOnTouchListener(this);
        edt_register_check_code.setOnTouchListener(this);
        edt_register_organ_code.setOnTouchListener(this);
        edt_register_pwd.setOnTouchListener(this);
        btn_register.setOnTouchListener(this);
        edt_real_name.setOnTouchListener(this);
        // Each call subscribes one clickable view. All of them dispatch on the view id inside the
        // same handler in onClick.
        onClick(btn_register);
        //后退
        onClick(btn_left);
        onClick(btn_code);
        onClick(ic_del_register_tel);
        onClick(ic_del_organ_code);
        onClick(ic_del_real_name);
        onClick(btn_agreement);
        // Watchers are attached last, after every editor is bound, because each watcher reads all
        // five editors.
        setTextWatch();
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent ev) {

    }

    @Override
    public void onDestroyView() {
        // Stops click and focus events before the views are torn down, so no handler runs against
        // released views.
        unsubscribe(subscription);
        unsubscribe(fouceSub);
        // Stops a running countdown so it does not keep ticking on a button that is being
        // destroyed.
        if (btn_code != null && btn_code.isStart()) btn_code.reset("");
        // Closes a loading dialog that is still showing for a request whose answer has not
        // arrived.
        DialogManager.getInstance().clearLoadDialog();
        super.onDestroyView();
    }


    /**
     * throttleFirst passes the first click and drops others for 500 ms. For example, taps at 0,
     * 200 and 600 ms trigger the handler at 0 and 600 only.
     */
    private void onClick(View view) {
        subscription = RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Dispatches on the id of the view this subscription was made for. Ids
                        // with no case are ignored.
                        switch (view.getId()) {
                            case R.id.btn_left://返回
                                pop();
                                break;
                            case R.id.btn_code://获取验证码
                                // An empty phone returns quietly: no toast and no request.
                                if (TextUtils.isEmpty(edt_register_tel.getText().toString().trim())) {
                                    return;
                                }
                                phone = edt_register_tel.getText().toString().trim();
                                // Only a number accepted by CheckUtils.isMobileNO triggers a
                                // request. The loading dialog opened here is closed in
                                // showCodeResult.
                                if (CheckUtils.isMobileNO(phone)) {//手机输入合法
                                    isGetCode = true;
                                    DialogManager.getInstance().showLoadingDialog(_mActivity, "正在发送");
                                    presenter.doGetCode(phone, EnumSms.REGISTER.value());
                                } else {//手机输入不合法
                                    CommonUtils.ToastS(mContext, "手机号码输入有误");
                                    // If the countdown button reports that it has started, it is
                                    // reset so the user can tap it again at once after fixing the
                                    // number.
                                    if (btn_code.isStart()) btn_code.reset("");
                                }
                                break;
                            case R.id.btn_agreement://启动协议
                                // Pushes the agreement page with an empty bundle on top of this
                                // fragment.
                                start(FragmentAgreement.newInstance(new Bundle()));
                                break;
                            case R.id.btn_register://注册
                                // The throttle only drops repeat taps within 500 ms; this flag
                                // also blocks taps made later while the first request is still
                                // pending.
                                if (isRegister) {
                                    CommonUtils.ToastS(_mActivity, "正在注册...");
                                    break;
                                }
                                // check() shows its own toast for the first failing field, so
                                // nothing more is needed here when it returns false.
                                if (check()) {//输入合法
                                    realname = edt_real_name.getText().toString().trim();
                                    phone = edt_register_tel.getText().toString().trim();
                                    code = edt_register_check_code.getText().toString().trim();
                                    organ = edt_register_organ_code.getText().toString().trim();
                                    psw = edt_register_pwd.getText().toString().trim();
                                    // The confirm password is read from the same password editor,
                                    // so both entity password values always match.
                                    rpsw = edt_register_pwd.getText().toString().trim();
                                    RegisterPostContentEntity entity = new RegisterPostContentEntity();
                                    entity.setCellPhone(phone);
                                    entity.setVerifyCode(code);
                                    entity.setRefereeUserCode(organ);
                                    entity.setPassword(psw);
                                    entity.setConfirmPassword(rpsw);
                                    entity.setRealName(realname);
                                    // The flag is set before the dialog and the request, so a tap
                                    // arriving during the call is already refused.
                                    isRegister = true;
                                    DialogManager.getInstance().showLoadingDialog(_mActivity, "正在注册...");
                                    presenter.doRegister(entity);
                                }
                                break;
                            case R.id.ic_del_register_tel://手机号输入
                                // Setting empty text fires the text watchers, which restyle the
                                // submit button to the unfinished background.
                                edt_register_tel.setText("");
                                phone = "";
                                break;
                            case R.id.ic_del_real_name://真实姓名
                                edt_real_name.setText("");
                                realname = "";
                                break;
                            // Requires the host activity to be RLoginActivity, or the cast throws
                            // ClassCastException. It requests camera and external-storage read
                            // permission with request code 5 and does not clear the organization
                            // field.
                            case R.id.ic_del_organ_code://机构代码
                                ((RLoginActivity) _mActivity).requestPermission(_mActivity, 5,
                                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                                break;
                        }
                    }
                });
    }

    /**
     * 输入检查
     *
     * @return 是否合法
     */
    private boolean check() {
        // Reads all five values again so the checks and the later entity use the current, trimmed
        // text.
        realname = edt_real_name.getText().toString().trim();
        phone = edt_register_tel.getText().toString().trim();
        code = edt_register_check_code.getText().toString().trim();
        organ = edt_register_organ_code.getText().toString().trim();
        psw = edt_register_pwd.getText().toString().trim();
        rpsw = edt_register_pwd.getText().toString().trim();
        // Rules are tested in a fixed order and the first failure alone is toasted. For example,
        // an empty name together with a bad phone number reports only the name.
        if (realname.isEmpty()) {
            CommonUtils.ToastS(mContext, "真实姓名不能为空");
            return false;
        } else if (phone.isEmpty()) {
            CommonUtils.ToastS(mContext, "手机号码不能为空");
            return false;
        } else if (code.isEmpty()) {
            CommonUtils.ToastS(mContext, "验证码不能为空");
            return false;
        } else if (organ.isEmpty()) {
            CommonUtils.ToastS(mContext, "机构代码不能为空");
            return false;
        } else if (psw.isEmpty()) {
            CommonUtils.ToastS(mContext, "密码不能为空");
            return false;
        } else if (CheckUtils.isMobileNO(phone) == false) {
            CommonUtils.ToastS(mContext, "手机号输入有误");
            return false;
        } else if (realname.length() > 32) {
            CommonUtils.ToastS(mContext, "真实姓名最大长度32位，当前长度" + realname.toString().length() + "位");
            return false;
        } else if (CheckUtils.isLetterDigit(psw) == false) {
            CommonUtils.ToastS(mContext, "密码长度必须6-16位，且包含数字和字母");
            return false;
        }
        return true;
    }

    private void onFocousChang(View view) {
        // throttleFirst drops further focus events for 200 ms after one passes. For example, focus
        // gained at 0 ms and lost at 150 ms delivers only the gain, so the keyboard is not hidden.
        fouceSub = RxView.focusChanges(view)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Every case follows one rule: on losing focus, hide the keyboard using
                        // that editor's own window token. Gaining focus does nothing here.
                        switch (view.getId()) {
                            case R.id.edt_register_tel:
                                if (!aBoolean) {
                                    // Each case looks up the input method service from the host
                                    // activity afresh; flag 0 hides the keyboard without extra
                                    // conditions.
                                    InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edt_register_tel.getWindowToken(), 0);
                                }
                                break;
                            case R.id.edt_register_check_code:
                                if (!aBoolean) {
                                    InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edt_register_check_code.getWindowToken(), 0);
                                }
                                break;
                            case R.id.edt_register_organ_code:
                                if (!aBoolean) {
                                    InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edt_register_organ_code.getWindowToken(), 0);
                                }
                                break;
                            case R.id.edt_register_pwd:
                                if (!aBoolean) {
                                    InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edt_register_pwd.getWindowToken(), 0);
                                }
                                break;
                            case R.id.edt_real_name:
                                if (!aBoolean) {
                                    InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edt_real_name.getWindowToken(), 0);
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * 输入框获取焦点改变 设置true
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the touched editor is left focusable. Calling setFocusable(false) on the editor
        // that holds focus drops its focus, which fires its focus observer and hides the keyboard.
        switch (v.getId()) {
            // Touching the background leaves no editor focusable, so whichever editor had focus
            // loses it.
            case R.id.panel_register://容器背景，不可获取焦点
                if (null != edt_register_tel) edt_register_tel.setFocusable(false);
                if (null != edt_register_check_code)
                    edt_register_check_code.setFocusable(false);
                if (null != edt_register_organ_code)
                    edt_register_organ_code.setFocusable(false);
                if (null != edt_register_pwd)
                    edt_register_pwd.setFocusable(false);
                if (null != edt_real_name)
                    edt_real_name.setFocusable(false);
                break;
            case R.id.edt_register_tel:
                if (null != edt_register_check_code)
                    edt_register_check_code.setFocusable(false);
                if (null != edt_register_organ_code)
                    edt_register_organ_code.setFocusable(false);
                if (null != edt_register_pwd)
                    edt_register_pwd.setFocusable(false);
                if (null != edt_real_name)
                    edt_real_name.setFocusable(false);
                // The touched editor is enabled after the others are disabled. setFocusable(false)
                // also clears focusable-in-touch-mode, so both flags must be set again before
                // requestFocus can succeed.
                if (null != edt_register_tel) {
                    edt_register_tel.setFocusable(true);
                    edt_register_tel.setFocusableInTouchMode(true);
                    edt_register_tel.requestFocus();
                }
                break;
            case R.id.edt_register_check_code:
                if (null != edt_register_tel) edt_register_tel.setFocusable(false);
                if (null != edt_register_organ_code)
                    edt_register_organ_code.setFocusable(false);
                if (null != edt_register_pwd)
                    edt_register_pwd.setFocusable(false);
                if (null != edt_real_name)
                    edt_real_name.setFocusable(false);
                if (null != edt_register_check_code) {
                    edt_register_check_code.setFocusable(true);
                    edt_register_check_code.setFocusableInTouchMode(true);
                    edt_register_check_code.requestFocus();
                }
                break;
            case R.id.edt_register_organ_code:
                if (null != edt_register_check_code)
                    edt_register_check_code.setFocusable(false);
                if (null != edt_register_tel) edt_register_tel.setFocusable(false);
                if (null != edt_register_pwd)
                    edt_register_pwd.setFocusable(false);
                if (null != edt_real_name)
                    edt_real_name.setFocusable(false);
                if (null != edt_register_organ_code) {
                    edt_register_organ_code.setFocusable(true);
                    edt_register_organ_code.setFocusableInTouchMode(true);
                    edt_register_organ_code.requestFocus();
                }
                break;
            case R.id.edt_register_pwd:
                if (null != edt_register_check_code)
                    edt_register_check_code.setFocusable(false);
                if (null != edt_register_organ_code)
                    edt_register_organ_code.setFocusable(false);
                if (null != edt_register_tel) edt_register_tel.setFocusable(false);
                if (null != edt_real_name)
                    edt_real_name.setFocusable(false);
                if (null != edt_register_pwd) {
                    edt_register_pwd.setFocusable(true);
                    edt_register_pwd.setFocusableInTouchMode(true);
                    edt_register_pwd.requestFocus();
                }
                break;
            // This case disables all five editors and grants focus to none of them.
            case R.id.edt_register_check_pwd:
                if (null != edt_register_check_code)
                    edt_register_check_code.setFocusable(false);
                if (null != edt_register_organ_code)
                    edt_register_organ_code.setFocusable(false);
                if (null != edt_register_pwd)
                    edt_register_pwd.setFocusable(false);
                if (null != edt_register_tel) edt_register_tel.setFocusable(false);
                if (null != edt_real_name)
                    edt_real_name.setFocusable(false);
                break;
            // Touching the register button drops focus from every editor, so the keyboard closes
            // as the tap goes through.
            case R.id.btn_register:
                if (null != edt_register_tel) edt_register_tel.setFocusable(false);
                if (null != edt_register_check_code)
                    edt_register_check_code.setFocusable(false);
                if (null != edt_register_organ_code)
                    edt_register_organ_code.setFocusable(false);
                if (null != edt_register_pwd)
                    edt_register_pwd.setFocusable(false);
                if (null != edt_real_name)
                    edt_real_name.setFocusable(false);
                break;
            case R.id.edt_real_name://真实姓名
                if (null != edt_register_check_code)
                    edt_register_check_code.setFocusable(false);
                if (null != edt_register_organ_code)
                    edt_register_organ_code.setFocusable(false);
                if (null != edt_register_pwd)
                    edt_register_pwd.setFocusable(false);
                if (null != edt_register_tel) edt_register_tel.setFocusable(false);
                if (null != edt_real_name) {
                    edt_real_name.setFocusable(true);
                    edt_real_name.setFocusableInTouchMode(true);
                    edt_real_name.requestFocus();
                }
                break;
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally:
        // editors place the cursor and the button still emits its click.
        return false;
    }


    /**
     * 监听输入框
     */
    private void setTextWatch() {
        // All five watchers apply the same three-way rule and read every editor on each change.
        // For example, filling only the phone gives the mixed case: unfinished background and
        // isGetCode true.
        edt_real_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All five fields non-empty after trimming selects the finished background. Only
                // emptiness is tested here; the formats are checked in check().
                if (!edt_real_name.getText().toString().trim().isEmpty()
                        && !edt_register_tel.getText().toString().trim().isEmpty()
                        && !edt_register_check_code.getText().toString().trim().isEmpty()
                        && !edt_register_organ_code.getText().toString().trim().isEmpty()
                        && !edt_register_pwd.getText().toString().trim().isEmpty()
                        ) {
                    isGetCode = false;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_finished));
                } else if (edt_real_name.getText().toString().trim().isEmpty()
                        && edt_register_tel.getText().toString().trim().isEmpty()
                        && edt_register_check_code.getText().toString().trim().isEmpty()
                        && edt_register_organ_code.getText().toString().trim().isEmpty()
                        && edt_register_pwd.getText().toString().trim().isEmpty()
                ) {
                    // All five fields empty selects the unfinished background and isGetCode false.
                    isGetCode = false;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                } else {
                    // Any mix of filled and empty fields also uses the unfinished background but
                    // sets isGetCode true.
                    isGetCode = true;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule as the real-name watcher, run when the phone field changes, including when the
        // delete icon empties it.
        edt_register_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edt_real_name.getText().toString().trim().isEmpty()
                        && !edt_register_tel.getText().toString().trim().isEmpty()
                        && !edt_register_check_code.getText().toString().trim().isEmpty()
                        && !edt_register_organ_code.getText().toString().trim().isEmpty()
                        && !edt_register_pwd.getText().toString().trim().isEmpty()
                        ) {
                    isGetCode = false;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_finished));
                } else if (edt_real_name.getText().toString().trim().isEmpty()
                        && edt_register_tel.getText().toString().trim().isEmpty()
                        && edt_register_check_code.getText().toString().trim().isEmpty()
                        && edt_register_organ_code.getText().toString().trim().isEmpty()
                        && edt_register_pwd.getText().toString().trim().isEmpty()
                ) {
                    isGetCode = false;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                } else {
                    isGetCode = true;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule, run when the SMS code field changes.
        edt_register_check_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edt_real_name.getText().toString().trim().isEmpty()
                        && !edt_register_tel.getText().toString().trim().isEmpty()
                        && !edt_register_check_code.getText().toString().trim().isEmpty()
                        && !edt_register_organ_code.getText().toString().trim().isEmpty()
                        && !edt_register_pwd.getText().toString().trim().isEmpty()
                        ) {
                    isGetCode = false;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_finished));
                } else if (edt_real_name.getText().toString().trim().isEmpty()
                        && edt_register_tel.getText().toString().trim().isEmpty()
                        && edt_register_check_code.getText().toString().trim().isEmpty()
                        && edt_register_organ_code.getText().toString().trim().isEmpty()
                        && edt_register_pwd.getText().toString().trim().isEmpty()
                ) {
                    isGetCode = false;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                } else {
                    isGetCode = true;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule, run when the organization code field changes, including text written by
        // setCodeResult.
        edt_register_organ_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!edt_real_name.getText().toString().trim().isEmpty()
                        && !edt_register_tel.getText().toString().trim().isEmpty()
                        && !edt_register_check_code.getText().toString().trim().isEmpty()
                        && !edt_register_organ_code.getText().toString().trim().isEmpty()
                        && !edt_register_pwd.getText().toString().trim().isEmpty()
                        ) {
                    isGetCode = false;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_finished));
                } else if (edt_real_name.getText().toString().trim().isEmpty()
                        && edt_register_tel.getText().toString().trim().isEmpty()
                        && edt_register_check_code.getText().toString().trim().isEmpty()
                        && edt_register_organ_code.getText().toString().trim().isEmpty()
                        && edt_register_pwd.getText().toString().trim().isEmpty()
                ) {
                    isGetCode = false;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                } else {
                    isGetCode = true;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule, run when the password field changes.
        edt_register_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edt_real_name.getText().toString().trim().isEmpty()
                        && !edt_register_tel.getText().toString().trim().isEmpty()
                        && !edt_register_check_code.getText().toString().trim().isEmpty()
                        && !edt_register_organ_code.getText().toString().trim().isEmpty()
                        && !edt_register_pwd.getText().toString().trim().isEmpty()
                        ) {
                    isGetCode = false;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_finished));
                } else if (edt_real_name.getText().toString().trim().isEmpty()
                        && edt_register_tel.getText().toString().trim().isEmpty()
                        && edt_register_check_code.getText().toString().trim().isEmpty()
                        && edt_register_organ_code.getText().toString().trim().isEmpty()
                        && edt_register_pwd.getText().toString().trim().isEmpty()
                ) {
                    isGetCode = false;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                } else {
                    isGetCode = true;
                    btn_register.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showRegisterResult(boolean result, String msg) {
        // The flag is cleared before anything else, so the next submit tap is accepted whatever
        // the outcome.
        isRegister = false;
        // Closes the dialog opened by the register click.
        DialogManager.getInstance().clearLoadDialog();
        if (result) {
            CommonUtils.ToastS(_mActivity, msg);
            // On success MainActivity opens and the host activity finishes, so Back does not
            // return to this form. The flags bring back the MainActivity below instead of a second one.
            _mActivity.startActivity(new Intent(_mActivity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            _mActivity.finish();
        } else {
            CommonUtils.ToastS(_mActivity, msg);//注册失败
        }
    }

    @Override
    public void showCodeResult(boolean result, String msg) {
        if (btn_code.isStart()) btn_code.reset("");//如果正在倒数，停止
        // Clears the flag set by the send-code click and closes its loading dialog.
        isGetCode = false;
        DialogManager.getInstance().clearLoadDialog();
        if (result) {
            CommonUtils.ToastS(mContext, msg);
            // The countdown restarts only on success. After a failure the button stays reset, so
            // the user can request a code again at once.
            btn_code.start();
        } else {
            CommonUtils.ToastS(mContext, msg);
        }
    }

    /**
     * Writes a value into the organization code field. The field's text watcher then reevaluates
     * the submit button background.
     */
    public void setCodeResult(String code) {
        edt_register_organ_code.setText(code);
    }//设置扫描反馈值


}
