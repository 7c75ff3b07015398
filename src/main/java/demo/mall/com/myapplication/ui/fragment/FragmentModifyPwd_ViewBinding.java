/*
 * Implements ButterKnife's Unbinder for FragmentModifyPwd. The constructor looks up each view by
 * id under source and assigns it to the matching target field, and unbind reverses this by nulling
 * every field. Utils.findRequiredViewAsType throws when an id is missing or its view has the wrong
 * type, and the quoted string names the field in that error.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class FragmentModifyPwd_ViewBinding implements Unbinder {
  private FragmentModifyPwd target;

  /**
   * All lookups happen here in the constructor, so the fields are already populated once the
   * instance exists. The constructor is marked to run on the UI thread.
   */
  @UiThread
  public FragmentModifyPwd_ViewBinding(FragmentModifyPwd target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    target.edtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edtTel'", EditText.class);
    target.icDelTel = Utils.findRequiredViewAsType(source, R.id.ic_del_tel, "field 'icDelTel'", ImageView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.icDelPwd = Utils.findRequiredViewAsType(source, R.id.ic_del_pwd, "field 'icDelPwd'", ImageView.class);
    target.edtCheckPwd = Utils.findRequiredViewAsType(source, R.id.edt_check_pwd, "field 'edtCheckPwd'", EditText.class);
    target.icDelCheckPwd = Utils.findRequiredViewAsType(source, R.id.ic_del_check_pwd, "field 'icDelCheckPwd'", ImageView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // panel_main is declared as a plain View, so findRequiredView only checks that the view is
    // present and does no type check.
    target.panel_main = Utils.findRequiredView(source, R.id.panel_main, "field 'panel_main'");
  }

  /**
   * Can be called once. A second call finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentModifyPwd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call fails at the guard above.
    // This also drops the binding's reference to the fragment.
    this.target = null;

    // Each field is reset to null so the fragment no longer holds the views after unbinding.
    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.edtTel = null;
    target.icDelTel = null;
    target.edtPwd = null;
    target.icDelPwd = null;
    target.edtCheckPwd = null;
    target.icDelCheckPwd = null;
    target.btnConfirm = null;
    target.panel_main = null;
  }
}
