/*
 * Binds ten view fields of UpgradeNotesActivity by resource id and clears them on unbind: the
 * content views plus the header views. Construction with only the activity searches from its
 * window's decor view, so the layout must be set first. unbind may be called once, after which the
 * fields are null.
 */
package demo.mall.com.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Keeps only the target activity; that reference is the sole state and doubles as the
 * already-unbound flag.
 */
public class UpgradeNotesActivity_ViewBinding implements Unbinder {
  private UpgradeNotesActivity target;

  @UiThread
  public UpgradeNotesActivity_ViewBinding(UpgradeNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeNotesActivity_ViewBinding(UpgradeNotesActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class stops binding with an
    // exception that names the field.
    target.txtNoInfo = Utils.findRequiredViewAsType(source, R.id.txt_no_info, "field 'txtNoInfo'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The header views from btnLeft to panelHead use the same ids as in RegisterActivity's
    // binding.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeNotesActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNoInfo = null;
    target.webView = null;
    target.scrollView = null;
    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
  }
}
