/*
 * Fills the adapter's own txtCount field from the TextView with id txt_count found in the given
 * source view, and clears it again on unbind.
 */
package demo.mall.com.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class ChooseMoneyRecyclerViewAdapter1_ViewBinding implements Unbinder {
  private ChooseMoneyRecyclerViewAdapter1 target;

  @UiThread
  public ChooseMoneyRecyclerViewAdapter1_ViewBinding(ChooseMoneyRecyclerViewAdapter1 target, View source) {
    this.target = target;

    // Throws if source has no view with that id or the view is not a TextView.
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMoneyRecyclerViewAdapter1 target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCount = null;
  }
}
