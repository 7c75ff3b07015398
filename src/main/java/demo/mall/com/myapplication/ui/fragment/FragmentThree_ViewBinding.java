/*
 * Finds `btn_enter` in the source view and assigns it to `FragmentThree.btnEnter`, then nulls that
 * field on unbind. The lookup is required, so a layout without that id fails at bind time.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class FragmentThree_ViewBinding implements Unbinder {
  private FragmentThree target;

  @UiThread
  public FragmentThree_ViewBinding(FragmentThree target, View source) {
    this.target = target;

    target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentThree target = this.target;
    // Unbinding twice throws, because the first call has already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEnter = null;
  }
}
