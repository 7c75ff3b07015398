/*
 * Connects FragmentForget to its inflated layout. The constructor looks up each of the thirteen
 * views by id in source and writes it into the matching field of the target, and unbind sets those
 * same fields back to null. Each binding object can be cleared only once.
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

public class FragmentForget_ViewBinding implements Unbinder {
  private FragmentForget target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws, naming the field, when an id is
   * missing from source or the view has a different type, so a layout change that breaks a binding
   * fails here at bind time rather than later.
   */
  @UiThread
  public FragmentForget_ViewBinding(FragmentForget target, View source) {
    this.target = target;

    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", TextView.class);
    target.txt_left = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txt_left'", TextView.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
    target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
    target.panel_head = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panel_head'", RelativeLayout.class);
    target.ed_tel = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'ed_tel'", EditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", TimeButton.class);
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.panel_forget = Utils.findRequiredViewAsType(source, R.id.panel_forget, "field 'panel_forget'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentForget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be collected while the fragment object itself
    // stays alive.
    target.btn_left = null;
    target.txt_left = null;
    target.img_left = null;
    target.txt_title = null;
    target.btn_right = null;
    target.txt_right = null;
    target.panel_head = null;
    target.ed_tel = null;
    target.ed_code = null;
    target.btn_code = null;
    target.edt_pwd = null;
    target.btn_commit = null;
    target.panel_forget = null;
  }
}
