/*
 * Connects RegisterActivity's view fields to the views of its layout and later disconnects them. A
 * constructor looks up every view by its resource id under a root view, casts it to the field's
 * type and stores it straight into the activity's field. unbind then nulls each of those fields
 * and the back-reference. The object holds only the target activity, so the expected order is one
 * construction after the layout is set, then at most one unbind.
 */
package demo.mall.com.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.widgets.AniIndicator;

/**
 * Implements ButterKnife's Unbinder so the owner can release every bound view through one call.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private RegisterActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity; otherwise the required lookups below find nothing and fail.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding with an
    // exception whose message carries the quoted field description.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    target.rbLogin = Utils.findRequiredViewAsType(source, R.id.rb_login, "field 'rbLogin'", RadioButton.class);
    target.rbRegister = Utils.findRequiredViewAsType(source, R.id.rb_register, "field 'rbRegister'", RadioButton.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AniIndicator.class);
    // Fields from here to panelLogin belong to the login form; edtTel and edtPwd each have a
    // matching delete icon bound right after them.
    target.edtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edtTel'", EditText.class);
    target.icDelTel = Utils.findRequiredViewAsType(source, R.id.ic_del_tel, "field 'icDelTel'", ImageView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.icDelPwd = Utils.findRequiredViewAsType(source, R.id.ic_del_pwd, "field 'icDelPwd'", ImageView.class);
    target.txtForgetPwd = Utils.findRequiredViewAsType(source, R.id.txt_forget_pwd, "field 'txtForgetPwd'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.panelLogin = Utils.findRequiredViewAsType(source, R.id.panel_login, "field 'panelLogin'", LinearLayout.class);
    // Register form fields follow, ending with panelRegister and btnRegisterCheckCode;
    // edtRegisterCheckCode is the only register input without a delete icon bound after it.
    target.edtRegisterTel = Utils.findRequiredViewAsType(source, R.id.edt_register_tel, "field 'edtRegisterTel'", EditText.class);
    target.icDelRegisterTel = Utils.findRequiredViewAsType(source, R.id.ic_del_register_tel, "field 'icDelRegisterTel'", ImageView.class);
    target.edtRegisterCheckCode = Utils.findRequiredViewAsType(source, R.id.edt_register_check_code, "field 'edtRegisterCheckCode'", EditText.class);
    target.edtRegisterOrganCode = Utils.findRequiredViewAsType(source, R.id.edt_register_organ_code, "field 'edtRegisterOrganCode'", EditText.class);
    target.icDelOrganCode = Utils.findRequiredViewAsType(source, R.id.ic_del_organ_code, "field 'icDelOrganCode'", ImageView.class);
    target.edtRegisterPwd = Utils.findRequiredViewAsType(source, R.id.edt_register_pwd, "field 'edtRegisterPwd'", EditText.class);
    target.icDelRegisterPwd = Utils.findRequiredViewAsType(source, R.id.ic_del_register_pwd, "field 'icDelRegisterPwd'", ImageView.class);
    target.edtRegisterCheckPwd = Utils.findRequiredViewAsType(source, R.id.edt_register_check_pwd, "field 'edtRegisterCheckPwd'", EditText.class);
    target.icDelRegisterCheckPwd = Utils.findRequiredViewAsType(source, R.id.ic_del_register_check_pwd, "field 'icDelRegisterCheckPwd'", ImageView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.panelRegister = Utils.findRequiredViewAsType(source, R.id.panel_register, "field 'panelRegister'", ScrollView.class);
    target.btnRegisterCheckCode = Utils.findRequiredViewAsType(source, R.id.btn_register_check_code, "field 'btnRegisterCheckCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the back-reference first makes any later unbind hit the check above.
    this.target = null;

    // Nulling every field lets the activity stop referencing its views; code that reads these
    // fields after unbind sees null.
    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.rbLogin = null;
    target.rbRegister = null;
    target.indicator = null;
    target.edtTel = null;
    target.icDelTel = null;
    target.edtPwd = null;
    target.icDelPwd = null;
    target.txtForgetPwd = null;
    target.btnLogin = null;
    target.panelLogin = null;
    target.edtRegisterTel = null;
    target.icDelRegisterTel = null;
    target.edtRegisterCheckCode = null;
    target.edtRegisterOrganCode = null;
    target.icDelOrganCode = null;
    target.edtRegisterPwd = null;
    target.icDelRegisterPwd = null;
    target.edtRegisterCheckPwd = null;
    target.icDelRegisterCheckPwd = null;
    target.btnRegister = null;
    target.panelRegister = null;
    target.btnRegisterCheckCode = null;
  }
}
