/*
 * Runs a password-change form with a phone field, a password field and a confirmation field, each
 * paired with its own clear icon. initView binds the views onto root, then attaches one shared
 * click listener, one shared text watcher and one shared touch listener to the three fields and
 * their icons. The watcher and the touch listener together keep each clear icon visible only while
 * its field is focused or touched and holds non-blank text. The confirm button runs checkConfirm,
 * which validates the inputs and reports each problem as a short message.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.util.CheckUtils;
import demo.mall.com.myapplication.util.CommonUtils;

/**
 * 描述：修改密码
 */
public class FragmentModifyPwd extends BaseFragment {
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
    @BindView(R.id.edt_tel)
    EditText edtTel;
    @BindView(R.id.ic_del_tel)
    ImageView icDelTel;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.ic_del_pwd)
    ImageView icDelPwd;
    @BindView(R.id.edt_check_pwd)
    EditText edtCheckPwd;
    @BindView(R.id.ic_del_check_pwd)
    ImageView icDelCheckPwd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.panel_main)
    View panel_main;

    /**
     * Builds the fragment and attaches the given bundle as its arguments.
     */
    public static FragmentModifyPwd newInstance(Bundle bundle) {
        FragmentModifyPwd fragmentFive = new FragmentModifyPwd();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_modify_pwd;
    }

    @Override
    public void initView() {
        // Binding has to come first because every listener setup below reads the bound fields, and
        // those fields stay null until bind assigns them from root.
        ButterKnife.bind(this, root);
        txtTitle.setText("修改密码");
        btnLeft.setOnClickListener(ExitClickListener);
        panel_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
            }
        });
        btnConfirm.setOnClickListener(onClickListener);
        icDelTel.setOnClickListener(onClickListener);
        icDelPwd.setOnClickListener(onClickListener);
        icDelCheckPwd.setOnClickListener(onClickListener);
        edtTel.addTextChangedListener(textWatcher);
        edtPwd.addTextChangedListener(textWatcher);
        edtCheckPwd.addTextChangedListener(textWatcher);
        edtTel.setOnTouchListener(onTouchListener);
        edtPwd.setOnTouchListener(onTouchListener);
        edtCheckPwd.setOnTouchListener(onTouchListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent dataSynEvent) {

    }

    /**
     * One listener serves the three clear icons and the confirm button, and it dispatches on the
     * view id. Clearing a field with setText("") fires textWatcher, which then hides that field's
     * icon because the text is now empty.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.ic_del_tel:
                    edtTel.setText("");
                    break;
                case R.id.ic_del_pwd:
                    edtPwd.setText("");
                    break;
                case R.id.ic_del_check_pwd:
                    edtCheckPwd.setText("");
                    break;
                case R.id.btn_confirm:
                    if (checkConfirm()) {

                    }
                    break;
            }
        }
    };

    private void goneAllDel() {
        icDelPwd.setVisibility(View.GONE);
        icDelTel.setVisibility(View.GONE);
        icDelCheckPwd.setVisibility(View.GONE);
    }

    /**
     * Every check runs without an early return, so several messages can appear at once. For
     * example, a blank phone, password "a" and confirmation "b" give three toasts: phone empty,
     * bad format, and mismatch. The method returns true only when all four checks pass.
     */
    private boolean checkConfirm() {
        boolean flag = true;
        if (TextUtils.isEmpty(edtTel.getText().toString())) {
            CommonUtils.ToastS(mContext, "手机号码不能为空");
            flag = false;
        }

        if (!CheckUtils.isMobileNO(edtTel.getText().toString())) {
            CommonUtils.ToastS(mContext, "手机号码格式不正确");
            flag = false;
        }

        if (TextUtils.isEmpty(edtPwd.getText().toString())) {
            CommonUtils.ToastS(mContext, "登录密码不能为空");
            flag = false;
        }

        // The comparison is exact and untrimmed, so a trailing space in only one field counts as a
        // mismatch. Two empty passwords pass this check but have already failed the empty check
        // above.
        if (!edtPwd.getText().toString().equals(edtCheckPwd.getText().toString())) {
            CommonUtils.ToastS(mContext, "两次输入的密码不一致，请重新输入");
            flag = false;
        }

        return flag;
    }

    /**
     * All three fields share this watcher, so each change re-evaluates all three icons, not just
     * the icon of the edited field.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Text is trimmed before the test, so whitespace-only input keeps the icon hidden. A field
        // that changes without focus also gets its icon hidden.
        @Override
        public void afterTextChanged(Editable editable) {
            // show each delete icon only for the focused, non-empty field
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

            if (edtCheckPwd.hasFocus() && !TextUtils.isEmpty(edtCheckPwd.getText().toString().trim())) {
                icDelCheckPwd.setVisibility(View.VISIBLE);
            } else {
                icDelCheckPwd.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Handles touches rather than focus changes, so it does not check hasFocus. It shows the
     * touched field's icon only when that field holds non-blank text.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // Hiding every icon first removes the icon of the field that was previously active
            // when a different field is touched.
            goneAllDel();
            switch (view.getId()) {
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
                case R.id.edt_check_pwd:

                    if (!edtCheckPwd.getText().toString().trim().isEmpty()) {
                        icDelCheckPwd.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the EditText still processes the
            // touch itself.
            return false;
        }
    };
}
