/*
 * Fills PopupChooseUpgradeThree's nine view fields from the layout that initView inflates, and
 * clears them on unbind. Each lookup throws if its id is missing or holds another view type, so
 * bg_popup_choose_upgrade_three must contain all nine ids with the types shown.
 */
package demo.mall.com.myapplication.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class PopupChooseUpgradeThree_ViewBinding implements Unbinder {
  private PopupChooseUpgradeThree target;

  @UiThread
  public PopupChooseUpgradeThree_ViewBinding(PopupChooseUpgradeThree target, View source) {
    this.target = target;

    target.btnGuessParity = Utils.findRequiredViewAsType(source, R.id.btn_guess_parity, "field 'btnGuessParity'", ImageView.class);
    target.rlGuessParity = Utils.findRequiredViewAsType(source, R.id.rl_guess_parity, "field 'rlGuessParity'", RelativeLayout.class);
    target.btnRedPacket = Utils.findRequiredViewAsType(source, R.id.btn_red_packet, "field 'btnRedPacket'", ImageView.class);
    target.rlRedpacket = Utils.findRequiredViewAsType(source, R.id.rl_redpacket, "field 'rlRedpacket'", RelativeLayout.class);
    target.btnSitElevator = Utils.findRequiredViewAsType(source, R.id.btn_sit_elevator, "field 'btnSitElevator'", ImageView.class);
    target.rlSitElevator = Utils.findRequiredViewAsType(source, R.id.rl_sit_elevator, "field 'rlSitElevator'", RelativeLayout.class);
    // panelMain is a LinearLayout here, matching its field type in PopupChooseUpgradeThree.
    target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", LinearLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    // llOutside and btnClose are the views whose clicks dismiss the popup.
    target.llOutside = Utils.findRequiredViewAsType(source, R.id.ll_outside, "field 'llOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupChooseUpgradeThree target = this.target;
    // The first unbind nulls target below, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the popup's references to the layout's views.
    target.btnGuessParity = null;
    target.rlGuessParity = null;
    target.btnRedPacket = null;
    target.rlRedpacket = null;
    target.btnSitElevator = null;
    target.rlSitElevator = null;
    target.panelMain = null;
    target.btnClose = null;
    target.llOutside = null;
  }
}
