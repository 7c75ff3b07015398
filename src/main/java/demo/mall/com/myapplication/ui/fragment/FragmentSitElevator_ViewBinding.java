/*
 * Does the ButterKnife-style view binding for FragmentSitElevator: the constructor finds each
 * required id in the root view and stores the typed view in the fragment's field, and unbind nulls
 * the same fields. The head views match those of the detail screen. The rest covers a WebView,
 * goods name and price texts, and the two lift buttons. Construct once per inflated view and
 * unbind exactly once.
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

import com.tencent.smtt.sdk.WebView;

import demo.mall.com.myapplication.R;

public class FragmentSitElevator_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null when unbinding, and a null here means the bindings are
   * already cleared.
   */
  private FragmentSitElevator target;

  /**
   * Call on the UI thread. Each lookup is required, so a missing id or the wrong view class fails
   * at once with an exception that names the field.
   */
  @UiThread
  public FragmentSitElevator_ViewBinding(FragmentSitElevator target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    // The WebView type is com.tencent.smtt.sdk.WebView, and the layout must declare that class at
    // main_webview.
    target.mainWebview = Utils.findRequiredViewAsType(source, R.id.main_webview, "field 'mainWebview'", WebView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtNowPrice = Utils.findRequiredViewAsType(source, R.id.txt_now_price, "field 'txtNowPrice'", TextView.class);
    // btnUpLift and btnDownLift must be real Button views, unlike the head buttons, which are
    // bound as TextView.
    target.btnUpLift = Utils.findRequiredViewAsType(source, R.id.btn_up_lift, "field 'btnUpLift'", Button.class);
    target.btnDownLift = Utils.findRequiredViewAsType(source, R.id.btn_down_lift, "field 'btnDownLift'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSitElevator target = this.target;
    // This guard makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the destroyed view hierarchy be garbage-collected while the
    // fragment lives on.
    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.mainWebview = null;
    target.txtGoodName = null;
    target.txtNowPrice = null;
    target.btnUpLift = null;
    target.btnDownLift = null;
  }
}
