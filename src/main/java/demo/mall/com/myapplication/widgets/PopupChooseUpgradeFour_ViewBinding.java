/*
 * Fills PopupChooseUpgradeFour's seven view fields from the layout that initView inflates, and
 * clears them again on unbind. Each lookup throws when its id is missing or holds another view
 * type, so that layout must contain all seven ids with the types shown.
 */
package demo.mall.com.myapplication.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class PopupChooseUpgradeFour_ViewBinding implements Unbinder {
  private PopupChooseUpgradeFour target;

  @UiThread
  public PopupChooseUpgradeFour_ViewBinding(PopupChooseUpgradeFour target, View source) {
    this.target = target;

    target.btnSitElevator = Utils.findRequiredViewAsType(source, R.id.btn_sit_elevator, "field 'btnSitElevator'", ImageView.class);
    target.btnGuessParity = Utils.findRequiredViewAsType(source, R.id.btn_guess_parity, "field 'btnGuessParity'", ImageView.class);
    target.btnRedPacket = Utils.findRequiredViewAsType(source, R.id.btn_red_packet, "field 'btnRedPacket'", ImageView.class);
    target.btnDeliveryGoods = Utils.findRequiredViewAsType(source, R.id.btn_delivery_goods, "field 'btnDeliveryGoods'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.llOutside = Utils.findRequiredViewAsType(source, R.id.ll_outside, "field 'llOutside'", RelativeLayout.class);
    // panelMain is bound as a RelativeLayout here, matching its field type in
    // PopupChooseUpgradeFour.
    target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupChooseUpgradeFour target = this.target;
    // The first unbind nulls target below, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the popup drop its view references after unbinding.
    target.btnSitElevator = null;
    target.btnGuessParity = null;
    target.btnRedPacket = null;
    target.btnDeliveryGoods = null;
    target.btnClose = null;
    target.llOutside = null;
    target.panelMain = null;
  }
}
