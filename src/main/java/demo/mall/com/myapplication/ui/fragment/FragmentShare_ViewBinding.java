/*
 * Binds the views of FragmentShare and releases them. The constructor finds each view by id under
 * the given root, checks its type and assigns it to the fragment's field of the same name.
 * findRequiredViewAsType throws when a view is absent or of another type, quoting the field name.
 * unbind nulls all eleven fields once and throws IllegalStateException if called again.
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

public class FragmentShare_ViewBinding implements Unbinder {
  private FragmentShare target;

  @UiThread
  public FragmentShare_ViewBinding(FragmentShare target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.txtQr = Utils.findRequiredViewAsType(source, R.id.txt_qr, "field 'txtQr'", TextView.class);
    target.txt_recommendation_code = Utils.findRequiredViewAsType(source, R.id.txt_recommendation_code, "field 'txt_recommendation_code'", TextView.class);
    target.txt_nick_name = Utils.findRequiredViewAsType(source, R.id.txt_nick_name, "field 'txt_nick_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShare target = this.target;
    // The target is dropped before the fields are cleared, so a repeated unbind fails here instead
    // of writing into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.imgQr = null;
    target.txtQr = null;
    target.txt_recommendation_code = null;
    target.txt_nick_name = null;
  }
}
