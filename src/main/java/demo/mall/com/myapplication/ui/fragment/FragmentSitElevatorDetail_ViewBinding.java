/*
 * Looks up every view the FragmentSitElevatorDetail layout needs and stores it in the fragment's
 * fields, then clears those fields again, using the ButterKnife binding pattern. The constructor
 * takes a root view, finds each id in it and assigns the typed view to the matching field. unbind
 * later nulls the same fields. The calls must come in pairs: construct once for an inflated view,
 * then unbind exactly once.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.widgets.ElevatorProgress;

public class FragmentSitElevatorDetail_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is nulled in unbind, and that null marks the binding
   * as already released.
   */
  private FragmentSitElevatorDetail target;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout that lacks an id, or holds
   * the wrong view class there, fails here with an exception naming the field from the description
   * string.
   */
  @UiThread
  public FragmentSitElevatorDetail_ViewBinding(FragmentSitElevatorDetail target, View source) {
    this.target = target;

    // The header views come first: left/right buttons, texts and icon, title and panel.
    // FragmentSitElevator_ViewBinding binds the same ids, so both layouts share this head section.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    target.icGoodPic = Utils.findRequiredViewAsType(source, R.id.ic_good_pic, "field 'icGoodPic'", ImageView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtGoodCount = Utils.findRequiredViewAsType(source, R.id.txt_good_count, "field 'txtGoodCount'", TextView.class);
    target.txtBuyTime = Utils.findRequiredViewAsType(source, R.id.txt_buy_time, "field 'txtBuyTime'", TextView.class);
    target.txtExpireTime = Utils.findRequiredViewAsType(source, R.id.txt_expire_time, "field 'txtExpireTime'", TextView.class);
    target.txtUpgradePoint = Utils.findRequiredViewAsType(source, R.id.txt_upgrade_point, "field 'txtUpgradePoint'", TextView.class);
    target.txtQuotation = Utils.findRequiredViewAsType(source, R.id.txt_quotation, "field 'txtQuotation'", TextView.class);
    target.txtAction = Utils.findRequiredViewAsType(source, R.id.txt_action, "field 'txtAction'", TextView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    target.txtNowPosition = Utils.findRequiredViewAsType(source, R.id.txt_now_position, "field 'txtNowPosition'", TextView.class);
    // The progress bar is the app's own ElevatorProgress widget, so the view at pb_elevator must
    // be that class and not a plain ProgressBar.
    target.pbElevator = Utils.findRequiredViewAsType(source, R.id.pb_elevator, "field 'pbElevator'", ElevatorProgress.class);
    target.icRun = Utils.findRequiredViewAsType(source, R.id.ic_run, "field 'icRun'", ImageView.class);
    // This WebView is the com.tencent.smtt.sdk class, not android.webkit.WebView, so the layout
    // must declare that type at main_webview.
    target.mainWebview = Utils.findRequiredViewAsType(source, R.id.main_webview, "field 'mainWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSitElevatorDetail target = this.target;
    // A second call throws instead of silently doing nothing, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields are nulled, so the guard above trips on
    // any later call.
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree, so it can be
    // collected once the views are destroyed.
    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.icGoodPic = null;
    target.txtGoodName = null;
    target.txtGoodCount = null;
    target.txtBuyTime = null;
    target.txtExpireTime = null;
    target.txtUpgradePoint = null;
    target.txtQuotation = null;
    target.txtAction = null;
    target.txtResult = null;
    target.txtNowPosition = null;
    target.pbElevator = null;
    target.icRun = null;
    target.mainWebview = null;
  }
}
