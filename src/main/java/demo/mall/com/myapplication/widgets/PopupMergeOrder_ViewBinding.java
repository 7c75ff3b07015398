/*
 * Finds each required view of the merge-order popup in the inflated root by id and stores it in
 * the matching package-private field of PopupMergeOrder. ButterKnife.bind(this, mRootView) in
 * PopupMergeOrder.initView reaches this class through its name pattern of target class plus
 * _ViewBinding. Construction does all the lookups, and unbind clears them again.
 */
package demo.mall.com.myapplication.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class PopupMergeOrder_ViewBinding implements Unbinder {
  private PopupMergeOrder target;

  @UiThread
  public PopupMergeOrder_ViewBinding(PopupMergeOrder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.txtFreight = Utils.findRequiredViewAsType(source, R.id.txt_freight, "field 'txtFreight'", TextView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.chbAll = Utils.findRequiredViewAsType(source, R.id.chb_all, "field 'chbAll'", CheckBox.class);
    target.listMain = Utils.findRequiredViewAsType(source, R.id.list_main, "field 'listMain'", ListView.class);
    target.txtTotalMoney = Utils.findRequiredViewAsType(source, R.id.txt_total_money, "field 'txtTotalMoney'", TextView.class);
    target.btnDoDelivery = Utils.findRequiredViewAsType(source, R.id.btn_do_delivery, "field 'btnDoDelivery'", Button.class);
    target.btnDoCancel = Utils.findRequiredViewAsType(source, R.id.btn_do_cancel, "field 'btnDoCancel'", Button.class);
    target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", LinearLayout.class);
    target.llOutside = Utils.findRequiredViewAsType(source, R.id.ll_outside, "field 'llOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupMergeOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.txtFreight = null;
    target.txtGoodName = null;
    target.txtNum = null;
    target.txtPrice = null;
    target.chbAll = null;
    target.listMain = null;
    target.txtTotalMoney = null;
    target.btnDoDelivery = null;
    target.btnDoCancel = null;
    target.panelMain = null;
    target.llOutside = null;
  }
}
