/*
 * Binds QRActivity's scanner viewfinder and four header text views from a view tree, and clears
 * them again on unbind; a second unbind throws IllegalStateException.
 */
package demo.mall.com.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletec.zxing.view.ViewfinderView;

import demo.mall.com.myapplication.R;

public class QRActivity_ViewBinding implements Unbinder {
  private QRActivity target;

  @UiThread
  public QRActivity_ViewBinding(QRActivity target) {
    // With no view given, the search runs over the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRActivity_ViewBinding(QRActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if an id is missing or its view has
    // another type.
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRActivity target = this.target;
    // target is nulled after the first call, which marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewfinderView = null;
    target.btnLeft = null;
    target.txtLeft = null;
    target.txtTitle = null;
    target.txtRight = null;
  }
}
