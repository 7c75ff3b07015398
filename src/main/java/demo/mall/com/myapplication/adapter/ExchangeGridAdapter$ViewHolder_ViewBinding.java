/*
 * Binds an ExchangeGridAdapter.ViewHolder to the views of one inflated row. The constructor finds
 * eleven views by id and stores each in the matching holder field, and unbind sets all of them
 * back to null. The holder fields are usable only between construction and the single allowed
 * unbind call.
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

public class ExchangeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ExchangeGridAdapter.ViewHolder target;

  @UiThread
  public ExchangeGridAdapter$ViewHolder_ViewBinding(ExchangeGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the field in its message, if the id is missing from source
    // or the view is not of the stated class. A layout change therefore shows up here rather than
    // as a later null dereference.
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    target.tvGoodName01 = Utils.findRequiredViewAsType(source, R.id.tv_good_name_01, "field 'tvGoodName01'", TextView.class);
    target.ivBuy01 = Utils.findRequiredViewAsType(source, R.id.iv_buy_01, "field 'ivBuy01'", RelativeLayout.class);
    target.tvPoint01 = Utils.findRequiredViewAsType(source, R.id.tv_point_01, "field 'tvPoint01'", TextView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.tvGoodName02 = Utils.findRequiredViewAsType(source, R.id.tv_good_name_02, "field 'tvGoodName02'", TextView.class);
    target.tvPoint02 = Utils.findRequiredViewAsType(source, R.id.tv_point_02, "field 'tvPoint02'", TextView.class);
    target.ivBuy02 = Utils.findRequiredViewAsType(source, R.id.iv_buy_02, "field 'ivBuy02'", RelativeLayout.class);
    target.llUpgradeProduct = Utils.findRequiredViewAsType(source, R.id.ll_upgrade_product, "field 'llUpgradeProduct'", LinearLayout.class);
    target.panel_01 = Utils.findRequiredViewAsType(source, R.id.panel_01, "field 'panel_01'", LinearLayout.class);
    target.panel_02 = Utils.findRequiredViewAsType(source, R.id.panel_02, "field 'panel_02'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields are nulled, so a repeated call hits the exception above instead of
    // working on an already released holder.
    this.target = null;

    target.ivPic1 = null;
    target.tvGoodName01 = null;
    target.ivBuy01 = null;
    target.tvPoint01 = null;
    target.ivPic2 = null;
    target.tvGoodName02 = null;
    target.tvPoint02 = null;
    target.ivBuy02 = null;
    target.llUpgradeProduct = null;
    target.panel_01 = null;
    target.panel_02 = null;
  }
}
