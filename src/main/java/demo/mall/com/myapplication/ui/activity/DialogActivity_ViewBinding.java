/*
 * Links DialogActivity's annotated fields to views found by id and clears those links again. The
 * constructor resolves every id under a source view, the window's decor view by default, and
 * stores each typed result into the matching field of target. unbind nulls the same fields and
 * drops target, and it can run only once per binding.
 */
package demo.mall.com.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.widgets.MyEditText;
import demo.mall.com.myapplication.widgets.RoundImageView;

public class DialogActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. A null value marks bindings that were already
   * cleared.
   */
  private DialogActivity target;

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target) {
    // With no explicit source, lookups start at the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogActivity_ViewBinding(DialogActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from the layout, or a view of the wrong type, fails
    // here, and the string names the field in that error.
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_cut = Utils.findRequiredViewAsType(source, R.id.tv_cut, "field 'tv_cut'", TextView.class);
    target.ed_count = Utils.findRequiredViewAsType(source, R.id.ed_count, "field 'ed_count'", MyEditText.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", RoundImageView.class);
    target.tv_market_price = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tv_market_price'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_delivery_detail = Utils.findRequiredViewAsType(source, R.id.tv_delivery_detail, "field 'tv_delivery_detail'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.panelCount = Utils.findRequiredViewAsType(source, R.id.panel_count, "field 'panelCount'", RelativeLayout.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.labelNum = Utils.findRequiredViewAsType(source, R.id.label_num, "field 'labelNum'", TextView.class);
    target.btnNum01 = Utils.findRequiredViewAsType(source, R.id.btn_num01, "field 'btnNum01'", TextView.class);
    target.btnNum02 = Utils.findRequiredViewAsType(source, R.id.btn_num02, "field 'btnNum02'", TextView.class);
    target.btnNum03 = Utils.findRequiredViewAsType(source, R.id.btn_num03, "field 'btnNum03'", TextView.class);
    target.btnNum04 = Utils.findRequiredViewAsType(source, R.id.btn_num04, "field 'btnNum04'", TextView.class);
    target.gridCount = Utils.findRequiredViewAsType(source, R.id.grid_count, "field 'gridCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogActivity target = this.target;
    // A second unbind throws rather than silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target first, so the binding is marked cleared before the fields are
    // released.
    this.target = null;

    // Releases every view reference the constructor assigned, so the activity no longer refers to
    // those views.
    target.rl_main = null;
    target.rl_container = null;
    target.tv_price = null;
    target.tv_close = null;
    target.tv_cut = null;
    target.ed_count = null;
    target.tv_add = null;
    target.tv_ok = null;
    target.iv_pic = null;
    target.tv_market_price = null;
    target.tv_delivery = null;
    target.tv_delivery_detail = null;
    target.tvLine = null;
    target.tvLine1 = null;
    target.panelCount = null;
    target.tvGood = null;
    target.labelNum = null;
    target.btnNum01 = null;
    target.btnNum02 = null;
    target.btnNum03 = null;
    target.btnNum04 = null;
    target.gridCount = null;
  }
}
