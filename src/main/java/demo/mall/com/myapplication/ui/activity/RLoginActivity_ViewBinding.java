/*
 * Binds the activity's rl_container field to the FrameLayout with that id, found under the
 * window's decor view unless another root view is given, and sets it back to null on unbind. A
 * second unbind throws IllegalStateException.
 */
package demo.mall.com.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class RLoginActivity_ViewBinding implements Unbinder {
  private RLoginActivity target;

  @UiThread
  public RLoginActivity_ViewBinding(RLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RLoginActivity_ViewBinding(RLoginActivity target, View source) {
    this.target = target;

    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes any later unbind fail at the guard above.
    this.target = null;

    target.rl_container = null;
  }
}
