/*
 * Binds the views of one order-list row to a MyOrderListAdapter.ViewHolder and later releases
 * them. The constructor looks up each required view by resource id inside the row's root view,
 * casts it to the field's type and stores it straight into the holder. unbind clears those same
 * fields and works only once per binding, because it drops its target reference first.
 */
package demo.mall.com.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class MyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and nulled by unbind, which treats null here
   * as a sign that unbind was already called.
   */
  private MyOrderListAdapter.ViewHolder target;

  @UiThread
  public MyOrderListAdapter$ViewHolder_ViewBinding(MyOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if source has no view with that id or
    // the view is not of the given class, and the quoted field name goes into that error message.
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
    target.btnRedPacket = Utils.findRequiredViewAsType(source, R.id.btn_red_packet, "field 'btnRedPacket'", TextView.class);
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", TextView.class);
    target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txtOrderNum'", TextView.class);
    target.txtDeliveryNum = Utils.findRequiredViewAsType(source, R.id.txt_delivery_num, "field 'txtDeliveryNum'", TextView.class);
    target.txtDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.txt_delivery_company, "field 'txtDeliveryCompany'", TextView.class);
    target.btn_exchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btn_exchange'", TextView.class);
    target.panelDetail = Utils.findRequiredViewAsType(source, R.id.panel_detail, "field 'panelDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before the fields are cleared means a second call
    // reaches the IllegalStateException instead of clearing again.
    MyOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same seventeen fields the constructor assigned, so the holder no longer
    // references the row's views.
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
    target.btnRedPacket = null;
    target.btnDetail = null;
    target.txtOrderNum = null;
    target.txtDeliveryNum = null;
    target.txtDeliveryCompany = null;
    target.btn_exchange = null;
    target.panelDetail = null;
  }
}
