/*
 * Binds the smash-egg fragment's header, egg-choice panels, web view and main panel to its view
 * fields, and clears them again on unbind. The constructor looks up each view under the given
 * source view and stores it on the target fragment. The binding keeps the target until `unbind()`,
 * which takes it back and nulls every field it set. So the binding may be unbound only once, after
 * which the fragment must not touch these views.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class FragmentSmashEgg_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled in; it is set to null by `unbind()` and marks
   * whether the binding is still live.
   */
  private FragmentSmashEgg target;

  @UiThread
  public FragmentSmashEgg_ViewBinding(FragmentSmashEgg target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the stated class, and the quoted
    // field name appears in that error message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    target.titleEgg = Utils.findRequiredViewAsType(source, R.id.title_egg, "field 'titleEgg'", ImageView.class);
    target.txtChoose = Utils.findRequiredViewAsType(source, R.id.txt_choose, "field 'txtChoose'", TextView.class);
    target.imgEggLeft = Utils.findRequiredViewAsType(source, R.id.img_egg_left, "field 'imgEggLeft'", ImageView.class);
    target.panelLeft = Utils.findRequiredViewAsType(source, R.id.panel_left, "field 'panelLeft'", RelativeLayout.class);
    target.imgEggRight = Utils.findRequiredViewAsType(source, R.id.img_egg_right, "field 'imgEggRight'", ImageView.class);
    target.panelRight = Utils.findRequiredViewAsType(source, R.id.panel_right, "field 'panelRight'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSmashEgg target = this.target;
    // A second call finds `target` already null and fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is cleared before the fields so that the binding counts as released even if a later
    // line fails.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, so that tree can be
    // collected once the view is destroyed.
    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.titleEgg = null;
    target.txtChoose = null;
    target.imgEggLeft = null;
    target.panelLeft = null;
    target.imgEggRight = null;
    target.panelRight = null;
    target.webView = null;
    target.panelMain = null;
  }
}
