/*
 * Looks up the views of a RechargeActivity by resource id, stores them in the activity's fields,
 * and clears those fields again on unbind. The constructor resolves every id from one source view
 * and throws at the first id that is missing or has the wrong type, so the layout must hold all
 * thirteen ids. The stored target is the only state, and it lets unbind run once per binding.
 */
package demo.mall.com.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Convenience entry point that binds against the whole activity window.
   */
  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view is the root of the window, so ids anywhere in the activity's content are
    // found. The content view must already be set, or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    // The target is kept only so unbind can reach the same activity and null its fields later.
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    target.recyclerRechargeWay = Utils.findRequiredViewAsType(source, R.id.recycler_recharge_way, "field 'recyclerRechargeWay'", RecyclerView.class);
    target.txtRechargeHint = Utils.findRequiredViewAsType(source, R.id.txt_recharge_hint, "field 'txtRechargeHint'", TextView.class);
    target.recyclerRechargeMoney = Utils.findRequiredViewAsType(source, R.id.recycler_recharge_money, "field 'recyclerRechargeMoney'", RecyclerView.class);
    target.btnDoRecharge = Utils.findRequiredViewAsType(source, R.id.btn_do_recharge, "field 'btnDoRecharge'", CardView.class);
    // This is the one lookup done as a plain View with no type check, so any view type carrying
    // this id is accepted.
    target.panel_main = Utils.findRequiredView(source, R.id.panel_main, "field 'panel_main'");
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind on the same binding fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above rejects every
    // later call.
    this.target = null;

    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.recyclerRechargeWay = null;
    target.txtRechargeHint = null;
    target.recyclerRechargeMoney = null;
    target.btnDoRecharge = null;
    target.panel_main = null;
    target.txt_money = null;
  }
}
