/*
 * Wires the verification fragment's twenty view fields to views in its layout, and clears them
 * again. The constructor resolves each id within source and writes the result into target. Those
 * fields are what initView relies on when it attaches listeners, and what the click handling reads
 * text from. unbind nulls the stored target and then every field, and a second call throws because
 * target is already null.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class FragmentAuthentication_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what unbind tests to detect a
   * repeat call.
   */
  private FragmentAuthentication target;

  @UiThread
  public FragmentAuthentication_ViewBinding(FragmentAuthentication target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    // Every lookup before panel_main also checks the view's class. It throws with the quoted field
    // name if the id is missing or the type differs, so the fragment never receives a view of the
    // wrong kind.
    target.txtAuthAccount = Utils.findRequiredViewAsType(source, R.id.txt_auth_account, "field 'txtAuthAccount'", TextView.class);
    target.edtAuthRealName = Utils.findRequiredViewAsType(source, R.id.edt_auth_real_name, "field 'edtAuthRealName'", EditText.class);
    target.icDelName = Utils.findRequiredViewAsType(source, R.id.ic_del_name, "field 'icDelName'", ImageView.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.edtAuthSex = Utils.findRequiredViewAsType(source, R.id.edt_auth_sex, "field 'edtAuthSex'", RadioGroup.class);
    target.txtAuthTel = Utils.findRequiredViewAsType(source, R.id.txt_auth_tel, "field 'txtAuthTel'", TextView.class);
    target.edtRegisterCheckCode = Utils.findRequiredViewAsType(source, R.id.edt_register_check_code, "field 'edtRegisterCheckCode'", EditText.class);
    target.btnGetCheckCode = Utils.findRequiredViewAsType(source, R.id.btn_get_check_code, "field 'btnGetCheckCode'", TextView.class);
    target.edtAuthIdCard = Utils.findRequiredViewAsType(source, R.id.edt_auth_id_card, "field 'edtAuthIdCard'", EditText.class);
    target.icDelIdCard = Utils.findRequiredViewAsType(source, R.id.ic_del_id_card, "field 'icDelIdCard'", ImageView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // panel_main is declared as a plain View, so only its presence is checked here, not its type;
    // any view under this id satisfies the binding.
    target.panel_main = Utils.findRequiredView(source, R.id.panel_main, "field 'panel_main'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAuthentication target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this instance counts as unbound from here on,
    // while the local copy still finishes nulling the views.
    this.target = null;

    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.txtAuthAccount = null;
    target.edtAuthRealName = null;
    target.icDelName = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.edtAuthSex = null;
    target.txtAuthTel = null;
    target.edtRegisterCheckCode = null;
    target.btnGetCheckCode = null;
    target.edtAuthIdCard = null;
    target.icDelIdCard = null;
    target.btnConfirm = null;
    // This drops the fragment's reference to the panel that received the keyboard-hiding touch
    // listener in initView.
    target.panel_main = null;
  }
}
