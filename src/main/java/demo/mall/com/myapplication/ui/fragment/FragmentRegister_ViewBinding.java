/*
 * Stores nineteen views of the registration layout in FragmentRegister's snake_case fields and
 * clears them again on unbind. Construction needs the inflated layout and fails on the first
 * missing id or wrong class. unbind works once and throws on any later call.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.widgets.TimeButton;

public class FragmentRegister_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; null means the bindings are already
   * cleared.
   */
  private FragmentRegister target;

  /**
   * Runs on the UI thread. Any id missing from source, or a view not of the named class, throws
   * and stops binding at that field.
   */
  @UiThread
  public FragmentRegister_ViewBinding(FragmentRegister target, View source) {
    this.target = target;

    // The quoted text puts the field's own snake_case name into the error message; btn_left is
    // looked up as a TextView.
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", TextView.class);
    target.txt_left = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txt_left'", TextView.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
    target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
    target.panel_head = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panel_head'", RelativeLayout.class);
    target.edt_real_name = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edt_real_name'", EditText.class);
    // The ic_del_ views are bound as ImageView, separately from the EditText fields they follow in
    // this list.
    target.ic_del_real_name = Utils.findRequiredViewAsType(source, R.id.ic_del_real_name, "field 'ic_del_real_name'", ImageView.class);
    target.edt_register_tel = Utils.findRequiredViewAsType(source, R.id.edt_register_tel, "field 'edt_register_tel'", EditText.class);
    target.ic_del_register_tel = Utils.findRequiredViewAsType(source, R.id.ic_del_register_tel, "field 'ic_del_register_tel'", ImageView.class);
    target.edt_register_check_code = Utils.findRequiredViewAsType(source, R.id.edt_register_check_code, "field 'edt_register_check_code'", EditText.class);
    // Bound as the app's TimeButton class, so the layout must declare that class or a subclass for
    // the type check to pass.
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", TimeButton.class);
    target.edt_register_organ_code = Utils.findRequiredViewAsType(source, R.id.edt_register_organ_code, "field 'edt_register_organ_code'", EditText.class);
    target.ic_del_organ_code = Utils.findRequiredViewAsType(source, R.id.ic_del_organ_code, "field 'ic_del_organ_code'", ImageView.class);
    target.edt_register_pwd = Utils.findRequiredViewAsType(source, R.id.edt_register_pwd, "field 'edt_register_pwd'", EditText.class);
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
    // The panel is typed as the v4 support NestedScrollView.
    target.panel_register = Utils.findRequiredViewAsType(source, R.id.panel_register, "field 'panel_register'", NestedScrollView.class);
    // btn_agreement is a TextView, unlike btn_register, which is bound as a Button.
    target.btn_agreement = Utils.findRequiredViewAsType(source, R.id.btn_agreement, "field 'btn_agreement'", TextView.class);
  }

  /**
   * Overrides must call this method, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentRegister target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call reaches the check above and throws.
    this.target = null;

    // Nulls the same nineteen fields the constructor bound, in the same order.
    target.btn_left = null;
    target.txt_left = null;
    target.img_left = null;
    target.txt_title = null;
    target.btn_right = null;
    target.txt_right = null;
    target.panel_head = null;
    target.edt_real_name = null;
    target.ic_del_real_name = null;
    target.edt_register_tel = null;
    target.ic_del_register_tel = null;
    target.edt_register_check_code = null;
    target.btn_code = null;
    target.edt_register_organ_code = null;
    target.ic_del_organ_code = null;
    target.edt_register_pwd = null;
    target.btn_register = null;
    target.panel_register = null;
    target.btn_agreement = null;
  }
}
