/*
 * Connects a ChooseMoneyRecyclerViewAdapter.ViewHolder to its item view. The constructor fills
 * txtCount from the view with id txt_count, and unbind sets it back to null, so a binding can be
 * released only once.
 */
package demo.mall.com.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class ChooseMoneyRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseMoneyRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ChooseMoneyRecyclerViewAdapter$ViewHolder_ViewBinding(ChooseMoneyRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMoneyRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCount = null;
  }
}
