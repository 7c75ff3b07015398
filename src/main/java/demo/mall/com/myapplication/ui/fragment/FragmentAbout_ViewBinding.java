/*
 * Binds the about fragment's header, app-info and two panel fields to views in its layout, then
 * clears them on request. The constructor resolves each id within source and assigns the view to
 * the matching field of target. unbind nulls the same set of fields. It may run only once, because
 * it empties the stored target first, and a later call sees that and throws.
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

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.widgets.XCRoundRectImageView;

public class FragmentAbout_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the only record that unbinding
   * already happened.
   */
  private FragmentAbout target;

  @UiThread
  public FragmentAbout_ViewBinding(FragmentAbout target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    // The app icon is looked up as the project's XCRoundRectImageView rather than a plain
    // ImageView, so the layout must declare that widget under this id or the typed lookup fails.
    target.icApp = Utils.findRequiredViewAsType(source, R.id.ic_app, "field 'icApp'", XCRoundRectImageView.class);
    target.txtAppName = Utils.findRequiredViewAsType(source, R.id.txt_app_name, "field 'txtAppName'", TextView.class);
    target.txtAppVersion = Utils.findRequiredViewAsType(source, R.id.txt_app_version, "field 'txtAppVersion'", TextView.class);
    target.panelAppIntroduction = Utils.findRequiredViewAsType(source, R.id.panel_app_introduction, "field 'panelAppIntroduction'", RelativeLayout.class);
    target.panelUserAgreement = Utils.findRequiredViewAsType(source, R.id.panel_user_agreement, "field 'panelUserAgreement'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local before clearing the field lets the rest of the method null
    // the views after this.target is already gone.
    FragmentAbout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.icApp = null;
    target.txtAppName = null;
    target.txtAppVersion = null;
    target.panelAppIntroduction = null;
    target.panelUserAgreement = null;
  }
}
