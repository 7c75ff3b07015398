/*
 * Connects each view of a recharge-confirmation layout to a FragmentRechargeConfirm field, and
 * later cuts those links. The constructor looks up fourteen views in the source hierarchy and
 * assigns them to the target. unbind nulls the same fields and can run only once per binding
 * instance.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class FragmentRechargeConfirm_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which uses a null value here to mark the binding as already
   * cleared.
   */
  private FragmentRechargeConfirm target;

  /**
   * Runs on the UI thread with the inflated layout as source. Every lookup is required, so a
   * missing id or a view of another class makes the constructor throw instead of leaving a field
   * null.
   */
  @UiThread
  public FragmentRechargeConfirm_ViewBinding(FragmentRechargeConfirm target, View source) {
    this.target = target;

    // The quoted field text only feeds the exception message, naming the field that failed.
    // btnLeft and btnRight are taken as TextView, not Button.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtGoodOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_good_order_no, "field 'txtGoodOrderNo'", TextView.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
    target.txtGoodRemark = Utils.findRequiredViewAsType(source, R.id.txt_good_remark, "field 'txtGoodRemark'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    // Only these two are bound as Button, so the layout must declare them as Button or a subclass
    // for the type check to pass.
    target.btnDoRecharge = Utils.findRequiredViewAsType(source, R.id.btn_do_recharge, "field 'btnDoRecharge'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  /**
   * Subclasses that override this must call through, as the CallSuper mark requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentRechargeConfirm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second call reaches the check above and
    // throws IllegalStateException.
    this.target = null;

    // Fields are nulled in the order they were bound, and the fragment holds no view references
    // once this returns.
    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.txtGoodName = null;
    target.txtGoodOrderNo = null;
    target.txtCreateTime = null;
    target.txtGoodRemark = null;
    target.txtMoney = null;
    target.btnDoRecharge = null;
    target.btnCancel = null;
  }
}
