/*
 * Binds ChooseMoneyRecyclerViewAdapter's txtCount to the TextView with id txt_count inside the
 * source view, and releases it on unbind.
 */
package demo.mall.com.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class ChooseMoneyRecyclerViewAdapter_ViewBinding implements Unbinder {
  private ChooseMoneyRecyclerViewAdapter target;

  @UiThread
  public ChooseMoneyRecyclerViewAdapter_ViewBinding(ChooseMoneyRecyclerViewAdapter target, View source) {
    this.target = target;

    // Throws if source holds no view with id txt_count or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMoneyRecyclerViewAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCount = null;
  }
}
