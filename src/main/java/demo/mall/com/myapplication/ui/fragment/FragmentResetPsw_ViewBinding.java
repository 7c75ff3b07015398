/*
 * Binds the views of FragmentResetPsw and releases them. The constructor looks up each view by id
 * in the given root and stores it in the matching package-private field of the fragment.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and the quoted field
 * name goes into its error message. unbind nulls every field and may be called once: after the
 * first call the target is gone, so a second call throws IllegalStateException.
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

public class FragmentResetPsw_ViewBinding implements Unbinder {
  private FragmentResetPsw target;

  @UiThread
  public FragmentResetPsw_ViewBinding(FragmentResetPsw target, View source) {
    this.target = target;

    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", TextView.class);
    target.txt_left = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txt_left'", TextView.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
    target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
    target.panel_head = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panel_head'", RelativeLayout.class);
    target.edt_old_pwd = Utils.findRequiredViewAsType(source, R.id.edt_old_pwd, "field 'edt_old_pwd'", EditText.class);
    target.edt_new_pwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edt_new_pwd'", EditText.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.panel_reset = Utils.findRequiredViewAsType(source, R.id.panel_reset, "field 'panel_reset'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentResetPsw target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind throws here instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_left = null;
    target.txt_left = null;
    target.img_left = null;
    target.txt_title = null;
    target.btn_right = null;
    target.txt_right = null;
    target.panel_head = null;
    target.edt_old_pwd = null;
    target.edt_new_pwd = null;
    target.btn_commit = null;
    target.panel_reset = null;
  }
}
