/*
 * Wires FragmentRecharge1's view fields: the constructor looks up each view by id in the inflated
 * layout and assigns it, and unbind nulls the same fields so the fragment holds no views
 * afterwards. The target reference guards against unbinding twice.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class FragmentRecharge1_ViewBinding implements Unbinder {
  private FragmentRecharge1 target;

  @UiThread
  public FragmentRecharge1_ViewBinding(FragmentRecharge1 target, View source) {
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
    target.edtOtherMoney = Utils.findRequiredViewAsType(source, R.id.edt_other_money, "field 'edtOtherMoney'", EditText.class);
    target.btnDoRecharge = Utils.findRequiredViewAsType(source, R.id.btn_do_recharge, "field 'btnDoRecharge'", Button.class);
    target.panel_main = Utils.findRequiredView(source, R.id.panel_main, "field 'panel_main'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRecharge1 target = this.target;
    // A second call finds target already null and throws; the nulled fields match the
    // constructor's list, so every bound view is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.edtOtherMoney = null;
    target.btnDoRecharge = null;
    target.panel_main = null;
  }
}
