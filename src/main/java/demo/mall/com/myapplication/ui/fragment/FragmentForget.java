/*
 * Runs the forgot-password screen, which has phone, code and new-password fields, a code button
 * and a commit button. initView binds the views, creates a ForgetPresenter, and attaches throttled
 * Rx click and focus streams, touch listeners and text watchers. A click on the code button calls
 * presenter.doGetCode, and a click on commit validates input and calls presenter.doForgetet. The
 * presenter answers through showGetCodeResult and showDoForgetResult. The isGetCode and isDoForget
 * flags block repeat requests and are cleared in those callbacks, while the text watchers also
 * rewrite isDoForget on every edit.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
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
import demo.mall.com.myapplication.mvp.entity.ForgetPostContentEntity;
import demo.mall.com.myapplication.mvp.presenter.ForgetPresenter;
import demo.mall.com.myapplication.mvp.view.IForgetFragment;
import demo.mall.com.myapplication.util.CheckUtils;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.widgets.TimeButton;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements View.OnTouchListener so it can move focus between the three inputs by hand, and
 * IForgetFragment so the presenter can deliver its results here.
 */
public class FragmentForget extends BaseFragment implements View.OnTouchListener , IForgetFragment {

    /**
     * These view fields are package-private because FragmentForget_ViewBinding writes them
     * directly. They hold null until ButterKnife.bind runs in initView and again after unbind.
     */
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
    @BindView(R.id.ed_tel)
    EditText ed_tel;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.btn_code)
    TimeButton btn_code;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.panel_forget)
    NestedScrollView panel_forget;

    /**
     * Each onClick call overwrites this field, so after initView it holds only the btn_code click
     * stream.
     */
    private Subscription subscription;//点击事件
    /**
     * Each onFocousChang call overwrites this field, so after initView it holds only the edt_pwd
     * focus stream.
     */
    private Subscription fouceSub;//获取焦点

    private ForgetPresenter presenter;

    /**
     * Trimmed input cached on each commit or code click. These start as empty strings rather than
     * null.
     */
    private String phone = "";
    private String code = "";
    private String psw = "";
    private String rpsw = "";

    /**
     * True while a code request is outstanding. Only showGetCodeResult sets it back to false.
     */
    private boolean isGetCode = false;
    /**
     * While true, commit clicks do nothing. It is set before a reset request and cleared by
     * showDoForgetResult, and every text change also recomputes it.
     */
    private boolean isDoForget = false;


    /**
     * Stores the argument under the key "argument" in the fragment's arguments. Nothing in this
     * class reads it back.
     */
    public static FragmentForget newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString("argument", argument);
        FragmentForget fragment = new FragmentForget();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_forget;
    }

    @Override
    public void initView() {
        // Binding must come first, because every later step dereferences the bound views.
        ButterKnife.bind(this, root);
        // The presenter gets this fragment as its IForgetFragment view and is handed to the base
        // class's addLifeCircle.
        presenter = new ForgetPresenter(this);
        addLifeCircle(presenter);
        txt_title.setText("忘记密码");
        txt_title.setVisibility(View.VISIBLE);
        //获取焦点变化
        onFocousChang(ed_tel);
        onFocousChang(ed_code);
        onFocousChang(edt_pwd);
        //触摸时切换焦点
        panel_forget.setOnTouchListener(this);
        // onTouch returns false, so each touch still reaches the view's own handling after focus
        // has been moved.
        ed_tel.setOnTouchListener(this);
        ed_code.setOnTouchListener(this);
        edt_pwd.setOnTouchListener(this);
        btn_commit.setOnTouchListener(this);
        //触发事件
        onClick(btn_commit);
        // The order matters for the subscription field: the last call, for btn_code, is the stream
        // that stays stored.
        onClick(btn_left);
        onClick(btn_code);

        //设置输入监听事件
        setTextWatch();
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent dataSynEvent) {

    }

    /**
     * 绑定点击事件
     *
     * @param view
     */
    private void onClick(final View view) {
        // throttleFirst passes the first click and drops any others in the next 500 ms. Taps at 0
        // ms and 300 ms run the handler once, and a third tap at 600 ms runs it again.
        subscription = RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)//指定时间内只取第1项
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // One subscriber type serves three views, so the branch is chosen by the
                        // captured view's id.
                        switch (view.getId()) {
                            case R.id.btn_commit:
                                // A commit is ignored while a request is running or while the text
                                // watchers have set the flag for a partly filled form.
                                if (!isDoForget){//防止重复提交
                                    if (check()){
                                        //获取手机号和密码
                                        phone = ed_tel.getText().toString().trim();
                                        code = ed_code.getText().toString().trim();
                                        psw = edt_pwd.getText().toString().trim();
                                        rpsw = edt_pwd.getText().toString().trim();

                                        // The entity carries phone, code and both password values
                                        // to the presenter.
                                        ForgetPostContentEntity contentEntity = new ForgetPostContentEntity();
                                        contentEntity.setCellphone(phone);
                                        contentEntity.setVerifyCode(code);
                                        contentEntity.setNewPassword(psw);
                                        contentEntity.setConfirmPassword(rpsw);

                                        // The flag is raised before the dialog and the request, so
                                        // any later commit click that gets past the throttle is
                                        // ignored until the result arrives.
                                        isDoForget = true;
                                        DialogManager.getInstance().showLoadingDialog(_mActivity, "正在修改...");
                                        presenter.doForgetet(contentEntity);
                                    }
                                }
                                break;
                            case R.id.btn_left:
                                pop();
                                break;
                            case R.id.btn_code:
                                //获取验证码
                                if (!isGetCode) {
                                    // Only the phone number is validated before a code request;
                                    // the other fields do not matter here.
                                    phone = ed_tel.getText().toString().trim();
                                    if (CheckUtils.isMobileNO(phone)) {
                                        isGetCode = true;
                                        DialogManager.getInstance().showLoadingDialog(_mActivity,"正在发送");
                                        // Sends the number together with the FORGET_PWD value from
                                        // EnumSms.
                                        presenter.doGetCode(phone, EnumSms.FORGET_PWD.value());
                                    } else {
                                        CommonUtils.ToastS(mContext, "手机号码输入有误");
                                        // A rejected number also resets btn_code when it reports
                                        // isStart, the same step that showGetCodeResult and
                                        // onDestroyView take.
                                        if (btn_code.isStart()) {
                                            btn_code.reset("");
                                        }
                                    }
                                } else {
                                    // While isGetCode is true, taps only show a toast; the flag
                                    // clears in showGetCodeResult.
                                    CommonUtils.ToastS(mContext, "正在发送验证码...");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 输入验证
     */
    private boolean check(){
        // Returns false at the first failed rule, after a toast. The phone must pass
        // CheckUtils.isMobileNO and the password CheckUtils.isLetterDigit. The code field is not
        // checked here; an empty code is kept out only because the text watchers set isDoForget
        // when the form is partly filled.
        phone = ed_tel.getText().toString().trim();
        if (!CheckUtils.isMobileNO(phone)) {
            CommonUtils.ToastS(mContext, "手机号输入有误");
            return false;
        }

        //密码相关
        psw = edt_pwd.getText().toString().trim();
        rpsw = edt_pwd.getText().toString().trim();
        if (!CheckUtils.isLetterDigit(psw)) {
            CommonUtils.ToastS(mContext, "密码长度必须6-16位，且包含数字和字母");
            return false;
        }
        return true;
    }

    /**
     * 获取焦点变化
     *
     * @param view
     */
    private void onFocousChang(View view) {
        // RxBinding emits the current focus state on subscribe, so each unfocused field sends
        // false once at start. throttleFirst then keeps only the first change in any 200 ms
        // window.
        fouceSub = RxView.focusChanges(view)
                .throttleFirst(200, TimeUnit.MILLISECONDS)//指定时间内只取第1项
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Each case hides the keyboard using that field's own window token, and
                        // only when the field loses focus. Gaining focus does nothing here.
                        switch (view.getId()) {
                            case R.id.edt_pwd:
                                if (!aBoolean) {
                                    InputMethodManager imm = (InputMethodManager) _mActivity
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    // Flag 0 hides the keyboard however it was shown, not only
                                    // when it was opened implicitly.
                                    imm.hideSoftInputFromWindow(edt_pwd.getWindowToken(), 0); // 强制隐藏键盘
                                }
                                break;
                            case R.id.ed_tel:
                                if (!aBoolean) {
                                    InputMethodManager imm = (InputMethodManager) _mActivity
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(ed_tel.getWindowToken(), 0); // 强制隐藏键盘
                                }
                                break;
                            case R.id.ed_code:
                                if (!aBoolean) {
                                    InputMethodManager imm = (InputMethodManager) _mActivity
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(ed_code.getWindowToken(), 0); // 强制隐藏键盘
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching a field makes the other two non-focusable and requests focus on the touched
        // one. Touching the panel or the commit button makes all three non-focusable, which
        // removes focus from the current field and so triggers the keyboard hide in onFocousChang.
        // The null checks cover fields that unbind has set to null.
        switch (v.getId()) {
            //失去焦点
            case R.id.edt_pwd:
                if (ed_tel != null) {
                    ed_tel.setFocusable(false);
                }
                if (ed_code != null) {
                    ed_code.setFocusable(false);
                }
                if (edt_pwd != null) {
                    edt_pwd.setFocusable(true);
                    // setFocusable(false) also clears focusable-in-touch-mode, and in touch mode
                    // requestFocus only works on a view that is focusable in touch mode, so both
                    // flags are set back before the request.
                    edt_pwd.setFocusableInTouchMode(true);
                    edt_pwd.requestFocus();
                }
                break;
            case R.id.panel_forget:
                if (ed_tel != null) {
                    ed_tel.setFocusable(false);
                }
                if (ed_code != null) {
                    ed_code.setFocusable(false);
                }
                if (edt_pwd != null) {
                    edt_pwd.setFocusable(false);
                }
                break;
            case R.id.ed_tel:
                if (ed_code != null) {
                    ed_code.setFocusable(false);
                }
                if (edt_pwd != null) {
                    edt_pwd.setFocusable(false);
                }
                if (ed_tel != null) {
                    ed_tel.setFocusable(true);
                    ed_tel.setFocusableInTouchMode(true);
                    ed_tel.requestFocus();
                }
                break;
            case R.id.ed_code:
                if (ed_tel != null) {
                    ed_tel.setFocusable(false);
                }
                if (edt_pwd != null) {
                    edt_pwd.setFocusable(false);
                }
                if (ed_code != null) {
                    ed_code.setFocusable(true);
                    ed_code.setFocusableInTouchMode(true);
                    ed_code.requestFocus();
                }
                break;
            case R.id.btn_commit:
                if (ed_tel != null) {
                    ed_tel.setFocusable(false);
                }
                if (ed_code != null) {
                    ed_code.setFocusable(false);
                }
                if (edt_pwd != null) {
                    edt_pwd.setFocusable(false);
                }
                break;
        }
        // The event is left unconsumed, so the EditText still places its cursor and the button
        // still receives its click.
        return false;
    }


    private void setTextWatch() {
        // All three watchers apply the same rule after each change, using trimmed text. If all
        // three fields are non-empty, isDoForget becomes false and the finished background is
        // shown. If all three are empty, it becomes false with the unfinished background. Any mix
        // sets it to true, which blocks commit. For example, with phone and password filled but
        // the code empty, a commit tap does nothing until a code is typed.
        ed_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ed_tel.getText().toString().trim().isEmpty() && !ed_code.getText().toString().trim().isEmpty()
                        && !edt_pwd.getText().toString().trim().isEmpty()) {
                    isDoForget = false;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_finished));
                } else if (ed_tel.getText().toString().trim().isEmpty() && ed_code.getText().toString().trim().isEmpty()
                        && edt_pwd.getText().toString().trim().isEmpty()) {
                    isDoForget = false;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                } else {
                    isDoForget = true;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same rule as the ed_tel watcher; each field has a watcher so that editing any one of
        // them re-evaluates the whole form.
        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ed_tel.getText().toString().trim().isEmpty() && !ed_code.getText().toString().trim().isEmpty()
                        && !edt_pwd.getText().toString().trim().isEmpty()) {
                    isDoForget = false;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_finished));
                } else if (ed_tel.getText().toString().trim().isEmpty() && ed_code.getText().toString().trim().isEmpty()
                        && edt_pwd.getText().toString().trim().isEmpty()) {
                    isDoForget = false;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                } else {
                    isDoForget = true;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same rule again, so a change to the password alone also updates the button state.
        edt_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ed_tel.getText().toString().trim().isEmpty() && !ed_code.getText().toString().trim().isEmpty()
                        && !edt_pwd.getText().toString().trim().isEmpty()) {
                    isDoForget = false;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_finished));
                } else if (ed_tel.getText().toString().trim().isEmpty() && ed_code.getText().toString().trim().isEmpty()
                        && edt_pwd.getText().toString().trim().isEmpty()) {
                    isDoForget = false;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                } else {
                    isDoForget = true;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 重设密码结果
     * @param flag
     * @param msg
     */
    @Override
    public void showDoForgetResult(boolean flag, String msg) {
        // The guard and the dialog are cleared whatever the outcome, so a failed reset can be
        // tried again. Only on success is the screen popped after the message.
        isDoForget = false;
        DialogManager.getInstance().clearLoadDialog();
        if (flag){
            CommonUtils.ToastS(_mActivity,msg);
            pop();
        }
        else {
            CommonUtils.ToastS(_mActivity,msg);
        }
    }

    /**
     * 验证码结果
     * @param flag
     * @param msg
     */
    @Override
    public void showGetCodeResult(boolean flag, String msg) {
        // btn_code is reset if it has started, then started again only when the request succeeded,
        // so a failure leaves it idle.
        if (btn_code.isStart()) {
            btn_code.reset("");
        }
        // Cleared whatever the outcome, so the user can ask for a new code after either result.
        isGetCode = false;
        DialogManager.getInstance().clearLoadDialog();
        CommonUtils.ToastS(mContext, msg);
        if (flag){
            btn_code.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Only the two streams still held in the fields are unsubscribed. btn_code is reset and
        // the loading dialog dismissed before super.onDestroyView runs. The null check on btn_code
        // covers a view that has already been unbound.
        unsubscribe(subscription);
        //取消焦点监听
        unsubscribe(fouceSub);
        if (btn_code != null && btn_code.isStart()) {
            btn_code.reset("");
        }
        DialogManager.getInstance().clearLoadDialog();
        super.onDestroyView();
    }
}
