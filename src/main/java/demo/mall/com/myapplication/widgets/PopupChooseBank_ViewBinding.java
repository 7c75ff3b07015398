/*
 * Connects PopupChooseBank's three view fields to views in an inflated layout and later clears
 * them. ButterKnife.bind in initView creates it, and each lookup throws if the id is missing or
 * the view has another type.
 */
package demo.mall.com.myapplication.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class PopupChooseBank_ViewBinding implements Unbinder {
  private PopupChooseBank target;

  @UiThread
  public PopupChooseBank_ViewBinding(PopupChooseBank target, View source) {
    this.target = target;

    target.rgpBank = Utils.findRequiredViewAsType(source, R.id.rgp_bank, "field 'rgpBank'", RadioGroup.class);
    target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", ScrollView.class);
    target.llOutside = Utils.findRequiredViewAsType(source, R.id.ll_outside, "field 'llOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupChooseBank target = this.target;
    // The first unbind nulls target below, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgpBank = null;
    target.panelMain = null;
    target.llOutside = null;
  }
}
