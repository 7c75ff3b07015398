/*
 * Connects the person-center fragment's view fields to views in an inflated layout and later
 * detaches them. The constructor searches the given root view for each resource id and stores the
 * cast result in the matching field of the fragment, so every listed id must exist in the layout
 * with the stated type. unbind reverses this. It first drops its own reference to the fragment,
 * then sets every bound field to null. A second call fails because that reference is already gone.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.widgets.CircleImageView;

public class FragmentPersonCenter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the bindings as cleared.
   */
  private FragmentPersonCenter target;

  /**
   * Must run on the UI thread. source is the root view whose descendants are searched, and target
   * receives the results.
   */
  @UiThread
  public FragmentPersonCenter_ViewBinding(FragmentPersonCenter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not of the given class.
    // The quoted field name only appears in that error message.
    target.icProfile = Utils.findRequiredViewAsType(source, R.id.ic_profile, "field 'icProfile'", CircleImageView.class);
    target.txtNickName = Utils.findRequiredViewAsType(source, R.id.txt_nick_name, "field 'txtNickName'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
    target.panelRecharge = Utils.findRequiredViewAsType(source, R.id.panel_recharge, "field 'panelRecharge'", RelativeLayout.class);
    target.panelWithdrawal = Utils.findRequiredViewAsType(source, R.id.panel_withdrawal, "field 'panelWithdrawal'", RelativeLayout.class);
    target.txtTitleMyOrder = Utils.findRequiredViewAsType(source, R.id.txt_title_my_order, "field 'txtTitleMyOrder'", TextView.class);
    target.panelOrder = Utils.findRequiredViewAsType(source, R.id.panel_order, "field 'panelOrder'", RelativeLayout.class);
    target.txtTitleMergeOrderRecord = Utils.findRequiredViewAsType(source, R.id.txt_title_merge_order_record, "field 'txtTitleMergeOrderRecord'", TextView.class);
    target.panelMergeOrderRecord = Utils.findRequiredViewAsType(source, R.id.panel_merge_order_record, "field 'panelMergeOrderRecord'", RelativeLayout.class);
    target.txtTitleExchange = Utils.findRequiredViewAsType(source, R.id.txt_title_exchange, "field 'txtTitleExchange'", TextView.class);
    target.panelExchange = Utils.findRequiredViewAsType(source, R.id.panel_exchange, "field 'panelExchange'", RelativeLayout.class);
    target.txtTitleTodayUpdateRecord = Utils.findRequiredViewAsType(source, R.id.txt_title_today_update_record, "field 'txtTitleTodayUpdateRecord'", TextView.class);
    target.panel_notice = Utils.findRequiredViewAsType(source, R.id.panel_notice, "field 'panel_notice'", RelativeLayout.class);
    target.txt_title_notice = Utils.findRequiredViewAsType(source, R.id.txt_title_notice, "field 'txt_title_notice'", TextView.class);
    target.panelTodayUpdateRecord = Utils.findRequiredViewAsType(source, R.id.panel_today_update_record, "field 'panelTodayUpdateRecord'", RelativeLayout.class);
    target.txtTitleTodayRedpacketRecord = Utils.findRequiredViewAsType(source, R.id.txt_title_today_redpacket_record, "field 'txtTitleTodayRedpacketRecord'", TextView.class);
    target.panelTodayRedpacketRecord = Utils.findRequiredViewAsType(source, R.id.panel_today_redpacket_record, "field 'panelTodayRedpacketRecord'", RelativeLayout.class);
    target.txtTitleFundList = Utils.findRequiredViewAsType(source, R.id.txt_title_fund_list, "field 'txtTitleFundList'", TextView.class);
    target.panelFundList = Utils.findRequiredViewAsType(source, R.id.panel_fund_list, "field 'panelFundList'", RelativeLayout.class);
    target.txtTitleModifyPwd = Utils.findRequiredViewAsType(source, R.id.txt_title_modify_pwd, "field 'txtTitleModifyPwd'", TextView.class);
    target.panelModifyPwd = Utils.findRequiredViewAsType(source, R.id.panel_modify_pwd, "field 'panelModifyPwd'", RelativeLayout.class);
    target.txtTitleAuthentication = Utils.findRequiredViewAsType(source, R.id.txt_title_authentication, "field 'txtTitleAuthentication'", TextView.class);
    target.panelAuthentication = Utils.findRequiredViewAsType(source, R.id.panel_authentication, "field 'panelAuthentication'", RelativeLayout.class);
    target.txtTitleShare = Utils.findRequiredViewAsType(source, R.id.txt_title_share, "field 'txtTitleShare'", TextView.class);
    target.panelShare = Utils.findRequiredViewAsType(source, R.id.panel_share, "field 'panelShare'", RelativeLayout.class);
    target.txtTitleAboutUs = Utils.findRequiredViewAsType(source, R.id.txt_title_about_us, "field 'txtTitleAboutUs'", TextView.class);
    target.panelAboutUs = Utils.findRequiredViewAsType(source, R.id.panel_about_us, "field 'panelAboutUs'", RelativeLayout.class);
    target.txtTitleLogout = Utils.findRequiredViewAsType(source, R.id.txt_title_logout, "field 'txtTitleLogout'", TextView.class);
    // The logout control is looked up as a RelativeLayout, so the view at btn_logout must pass
    // that type check even though the field name suggests a button.
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", RelativeLayout.class);
    // A NestedScrollView at this id would fail the type check, because it is not a ScrollView.
    target.panelScroll = Utils.findRequiredViewAsType(source, R.id.panel_scroll, "field 'panelScroll'", ScrollView.class);
    target.txt_integral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txt_integral'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super because of CallSuper. Calling it twice throws, so
   * callers must invoke it once, after the views are no longer needed.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentPersonCenter target = this.target;
    // Copying into a local first lets the method detect a repeated call and still clear the fields
    // after the member is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer references the fragment once unbind
    // returns.
    this.target = null;

    // After this point the fragment holds no old views, and any code that reads these fields after
    // unbind sees null.
    target.icProfile = null;
    target.txtNickName = null;
    target.txtBalance = null;
    target.panelRecharge = null;
    target.panelWithdrawal = null;
    target.txtTitleMyOrder = null;
    target.panelOrder = null;
    target.txtTitleMergeOrderRecord = null;
    target.panelMergeOrderRecord = null;
    target.txtTitleExchange = null;
    target.panelExchange = null;
    target.txtTitleTodayUpdateRecord = null;
    target.panel_notice = null;
    target.txt_title_notice = null;
    target.panelTodayUpdateRecord = null;
    target.txtTitleTodayRedpacketRecord = null;
    target.panelTodayRedpacketRecord = null;
    target.txtTitleFundList = null;
    target.panelFundList = null;
    target.txtTitleModifyPwd = null;
    target.panelModifyPwd = null;
    target.txtTitleAuthentication = null;
    target.panelAuthentication = null;
    target.txtTitleShare = null;
    target.panelShare = null;
    target.txtTitleAboutUs = null;
    target.panelAboutUs = null;
    target.txtTitleLogout = null;
    target.btnLogout = null;
    target.panelScroll = null;
    target.txt_integral = null;
  }
}
