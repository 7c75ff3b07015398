/*
 * Screen for changing the signed-in user's password. The old and new password fields feed a
 * throttled submit button, which validates the input, shows a loading dialog and passes a
 * ResetPostContentEntity to ResetPresenter; the presenter answers through showResetResult. The
 * isDoReset flag is the state these paths share: it blocks a second submit while a request is
 * pending, and the text watchers also set it whenever exactly one field holds text. Touch and
 * focus handlers decide which field may take focus and hide the soft keyboard when a field loses
 * focus. The screen backs out whenever it becomes visible with no Config.UserInfo.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.entity.ResetPostContentEntity;
import demo.mall.com.myapplication.mvp.presenter.ResetPresenter;
import demo.mall.com.myapplication.mvp.view.IResetPswFragment;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.activity.RLoginActivity;
import demo.mall.com.myapplication.util.CheckUtils;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

public class FragmentResetPsw extends BaseFragment implements View.OnTouchListener, IResetPswFragment {
    @BindView(R.id.panel_reset)
    NestedScrollView panel_reset;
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
    @BindView(R.id.edt_old_pwd)
    EditText edt_old_pwd;

    @BindView(R.id.edt_new_pwd)
    EditText edt_new_pwd;

    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.panel_head)
    RelativeLayout panel_head;

    /**
     * Each onClick call reassigns this field, so after initView it holds the subscription made
     * last; onDestroyView unsubscribes only what it holds then.
     */
    private Subscription subscription;
    /**
     * Each onFocousChang call reassigns this field in the same way, so it ends up holding the
     * handler for the new-password field.
     */
    private Subscription fouceSub;
    private ResetPresenter presenter;

    /**
     * Trimmed field values are captured here on submit; check() also rewrites psw and rpsw as a
     * side effect.
     */
    private String opsw = "";
    private String psw = "";
    private String rpsw = "";

    /**
     * True while a reset request is pending or while exactly one field has text, and commit clicks
     * are ignored while it is true. showResetResult clears it, as does a text change that leaves
     * both fields filled or both empty.
     */
    private  boolean isDoReset=false;

    /**
     * Stores the string under the key "argument" in the fragment's arguments Bundle, so it
     * survives the fragment being recreated.
     */
    public static FragmentResetPsw newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString("argument", argument);
        FragmentResetPsw fragment = new FragmentResetPsw();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_reset_psw;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        // The presenter gets this fragment as its view, so its results come back through
        // showResetResult.
        presenter=new ResetPresenter(this);
        addLifeCircle(presenter);
        txt_title.setText("修改密码");
        txt_title.setVisibility(View.VISIBLE);
        onFocousChang(edt_old_pwd);
        onFocousChang(edt_new_pwd);
        // Sends touches on the panel, both fields and the button to onTouch below; the button's
        // click handling is attached separately through onClick.
        panel_reset.setOnTouchListener(this);
        edt_old_pwd.setOnTouchListener(this);
        edt_new_pwd.setOnTouchListener(this);
        btn_commit.setOnTouchListener(this);
        onClick(btn_commit);onClick(btn_left);
        // setOnTouchListener keeps one listener per view, so this replaces the panel's earlier
        // registration with the fragment: touching the panel only drops focus from both fields and
        // hides the keyboard.
        panel_reset.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                edt_old_pwd.setFocusable(false);
                edt_new_pwd.setFocusable(false);
                hideSoftInput();
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
                return false;
            }
        });
        setTextWatch();
    }

    @Override
    public void initData() {

    }



    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    /**
     * throttleFirst passes the first click in each 500 ms window and drops the rest. Taps at 0,
     * 200 and 600 ms therefore give two calls, at 0 and 600. The back button pops the screen. The
     * commit button submits only when no request is pending and check() passes.
     */
    private void onClick(View view) {
        subscription = RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        switch (view.getId()) {
                            case R.id.btn_left:
                                _mActivity.onBackPressed();
                                break;
                            case R.id.btn_commit:
                                // Returns without any toast. This also happens when exactly one
                                // field is filled, because the text watchers set the flag in that
                                // case.
                                if(isDoReset){
                                    return;
                                }
                                if (check()) {
                                    opsw=edt_old_pwd.getText().toString().trim();
                                    psw=edt_new_pwd.getText().toString().trim();
                                    // The confirmation is read from the new-password field, so the
                                    // entity always carries matching new and confirm values.
                                    rpsw=edt_new_pwd.getText().toString().trim();
                                    ResetPostContentEntity entity=new ResetPostContentEntity();
                                    entity.setOldPassword(opsw);entity.setNewPassword(psw);
                                    entity.setConfirmPassword(rpsw);
                                    isDoReset=true;
                                    // The loading dialog opened here is dismissed in
                                    // showResetResult, which also clears the flag set just above.
                                    DialogManager.getInstance().showLoadingDialog(_mActivity,"正在修改...");
                                    presenter.doReset(entity);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 检测输入合法性
     */
    private boolean check() {
        boolean b = false;
        if (TextUtils.isEmpty(edt_old_pwd.getText().toString().trim())) {
            CommonUtils.ToastS(mContext, "原密码不能为空");
            return b;
        }
        if (TextUtils.isEmpty(edt_new_pwd.getText().toString().trim())) {
            CommonUtils.ToastS(mContext, "新密码不能为空");
            return b;
        }
       
        psw = edt_new_pwd.getText().toString().trim();
        rpsw = edt_new_pwd.getText().toString().trim();
        if (!CheckUtils.isLetterDigit(psw)) {
            CommonUtils.ToastS(mContext, "密码长度必须6-16位，且包含数字和字母");
            return b;
        }
        b = true;
        return b;
    }



    /**
     * 焦点改变隐藏软键盘
     */
    private void onFocousChang(View view) {
        fouceSub = RxView.focusChanges(view).throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        switch (view.getId()) {
                            case R.id.edt_old_pwd:
                                if (!aBoolean) {
                                    // The window token of the field that lost focus identifies
                                    // which window the input method should close.
                                    InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(_mActivity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edt_old_pwd.getWindowToken(), 0);
                                }
                                break;
                            case R.id.edt_new_pwd:
                                if (!aBoolean) {
                                    InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(_mActivity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edt_new_pwd.getWindowToken(), 0);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.panel_forget:
                if (edt_old_pwd != null) {
                    edt_old_pwd.setFocusable(false);
                }
                if (edt_new_pwd != null) {
                    edt_new_pwd.setFocusable(false);
                }
                break;
            case R.id.btn_commit:
                if (edt_old_pwd != null) {
                    edt_old_pwd.setFocusable(false);
                }
                if (edt_new_pwd != null) {
                    edt_new_pwd.setFocusable(false);
                }
                break;
            case R.id.edt_old_pwd:
                if (edt_new_pwd != null) {
                    edt_new_pwd.setFocusable(false);
                }
                if (edt_old_pwd != null) {
                    // setFocusable(false) also clears touch-mode focusability, so both flags are
                    // turned back on before requestFocus. Otherwise a tap could not focus the
                    // field.
                    edt_old_pwd.setFocusable(true);
                    edt_old_pwd.setFocusableInTouchMode(true);
                    edt_old_pwd.requestFocus();
                }
                break;
            case R.id.edt_new_pwd:
                if (edt_old_pwd != null) {
                    edt_old_pwd.setFocusable(false);
                }
                if (edt_new_pwd != null) {
                    edt_new_pwd.setFocusable(true);
                    edt_new_pwd.setFocusableInTouchMode(true);
                    edt_new_pwd.requestFocus();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally: the
        // button still clicks and the field still places its cursor.
        return false;
    }
    /**
     * Recolours the commit button and sets isDoReset on every keystroke in either field.
     */
    private void setTextWatch() {
        edt_old_pwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses a three-way rule on the trimmed text of both fields. Both filled gives the
                // finished style and clears the flag. Both empty gives the unfinished style and
                // clears the flag, so a tap runs check() and shows its empty-field toast. In any
                // other case the flag is set, and a tap does nothing. For example, old "abc" with
                // new "" sets the flag.
                if (edt_old_pwd.getText().toString().trim().isEmpty() == false
                        && (edt_new_pwd).getText().toString().trim().isEmpty() == false) {
                   isDoReset=false;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_finished));
                } else if (edt_old_pwd.getText().toString().trim().isEmpty()
                        && (edt_new_pwd).getText().toString().trim().isEmpty()) {
                    isDoReset=false;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                } else {
                    isDoReset=true;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edt_new_pwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same rule as the old-password watcher, so the outcome depends only
                // on the contents of both fields, not on which one changed.
                if (edt_old_pwd.getText().toString().trim().isEmpty() == false
                        && (edt_new_pwd).getText().toString().trim().isEmpty() == false) {
                    isDoReset=false;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_finished));
                } else if (edt_old_pwd.getText().toString().trim().isEmpty()
                        && (edt_new_pwd).getText().toString().trim().isEmpty()) {
                    isDoReset=false;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                } else {
                    isDoReset=true;
                    btn_commit.setBackground(getResources().getDrawable(R.drawable.shape_edge_bg_btn_unfinish));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void showResetResult(boolean flag, String reslt) {
        isDoReset=false;
        DialogManager.getInstance().clearLoadDialog();
        CommonUtils.ToastS(_mActivity,reslt);
        if(flag){
            if(_mActivity instanceof MainActivity){
                _mActivity.onBackPressed();
            }else if(_mActivity instanceof RLoginActivity){
                _mActivity.finish();
            }
        }
    }


    @Override
    public void onDestroyView() {
        // The subscriptions are released before the base class tears down the views, so no click
        // or focus callback runs against views that are being destroyed.
        unsubscribe(subscription);
        unsubscribe(fouceSub);
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        // Without a logged-in user the screen backs out each time it becomes visible, then lets
        // the base class run its own visibility handling.
        if(Config.UserInfo==null){
            _mActivity.onBackPressed();
        }
        super.onSupportVisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
