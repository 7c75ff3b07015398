/*
 * Connects a MyOrderListAdapter1.ItemViewHolder to the views of one inflated order row, and later
 * releases them. The constructor looks up nineteen views in the source view by resource id and
 * assigns each one to the matching holder field, cast to that field's widget type. unbind reverses
 * this by nulling every one of those fields. The class implements ButterKnife's Unbinder, and the
 * holder's call to ButterKnife.bind reaches it through the holder's binary class name.
 */
package demo.mall.com.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class MyOrderListAdapter1$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private MyOrderListAdapter1.ItemViewHolder target;

  @UiThread
  public MyOrderListAdapter1$ItemViewHolder_ViewBinding(MyOrderListAdapter1.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted field description goes into that error message. So a row layout missing any of
    // these ids fails at binding time rather than on first use.
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtGoodStatus = Utils.findRequiredViewAsType(source, R.id.txt_good_status, "field 'txtGoodStatus'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.btnReceiveGoods = Utils.findRequiredViewAsType(source, R.id.btn_receive_goods, "field 'btnReceiveGoods'", TextView.class);
    target.btnDeliveryGoods = Utils.findRequiredViewAsType(source, R.id.btn_delivery_goods, "field 'btnDeliveryGoods'", TextView.class);
    target.btnBackGoods = Utils.findRequiredViewAsType(source, R.id.btn_back_goods, "field 'btnBackGoods'", TextView.class);
    target.btnUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_upgrade, "field 'btnUpgrade'", TextView.class);
    target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txtOrderNum'", TextView.class);
    target.txtDeliveryNum = Utils.findRequiredViewAsType(source, R.id.txt_delivery_num, "field 'txtDeliveryNum'", TextView.class);
    target.txtDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.txt_delivery_company, "field 'txtDeliveryCompany'", TextView.class);
    target.btn_exchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btn_exchange'", TextView.class);
    target.panelDetail = Utils.findRequiredViewAsType(source, R.id.panel_detail, "field 'panelDetail'", LinearLayout.class);
    target.panel_go_to_detail = Utils.findRequiredViewAsType(source, R.id.panel_go_to_detail, "field 'panel_go_to_detail'", LinearLayout.class);
    target.btn_merge_order = Utils.findRequiredViewAsType(source, R.id.btn_merge_order, "field 'btn_merge_order'", TextView.class);
    target.panel_logistics = Utils.findRequiredViewAsType(source, R.id.panel_logistics, "field 'panel_logistics'", RelativeLayout.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local and nulling it before clearing makes unbind one-shot: a repeat
    // call finds null and throws IllegalStateException. Nulling each field then drops the holder's
    // references to the row's views.
    MyOrderListAdapter1.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOrderTime = null;
    target.txtGoodStatus = null;
    target.imgPic = null;
    target.txtGoodName = null;
    target.txtPrice = null;
    target.txtNumber = null;
    target.btnReceiveGoods = null;
    target.btnDeliveryGoods = null;
    target.btnBackGoods = null;
    target.btnUpgrade = null;
    target.txtOrderNum = null;
    target.txtDeliveryNum = null;
    target.txtDeliveryCompany = null;
    target.btn_exchange = null;
    target.panelDetail = null;
    target.panel_go_to_detail = null;
    target.btn_merge_order = null;
    target.panel_logistics = null;
    target.txt_total = null;
  }
}
