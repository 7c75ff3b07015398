/*
 * Binds the recharge screen's views to FragmentRecharge fields: header views, a Button, seven
 * radio buttons with two radio groups, an EditText and a RecyclerView. The constructor needs every
 * id in the source layout. unbind releases all of them and throws if the binding was already
 * cleared.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class FragmentRecharge_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as the already-cleared marker.
   */
  private FragmentRecharge target;

  /**
   * Each lookup throws IllegalStateException when its id is absent from source or the view is not
   * of the given class. A single layout change can therefore stop the whole constructor.
   */
  @UiThread
  public FragmentRecharge_ViewBinding(FragmentRecharge target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    target.btnDoRecharge = Utils.findRequiredViewAsType(source, R.id.btn_do_recharge, "field 'btnDoRecharge'", Button.class);
    // Lookups are independent of each other, so binding the radio buttons before their groups has
    // no effect on the result.
    target.rb01 = Utils.findRequiredViewAsType(source, R.id.rb01, "field 'rb01'", RadioButton.class);
    target.rb02 = Utils.findRequiredViewAsType(source, R.id.rb02, "field 'rb02'", RadioButton.class);
    target.rb03 = Utils.findRequiredViewAsType(source, R.id.rb03, "field 'rb03'", RadioButton.class);
    target.rb04 = Utils.findRequiredViewAsType(source, R.id.rb04, "field 'rb04'", RadioButton.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    target.rb05 = Utils.findRequiredViewAsType(source, R.id.rb05, "field 'rb05'", RadioButton.class);
    target.rb06 = Utils.findRequiredViewAsType(source, R.id.rb06, "field 'rb06'", RadioButton.class);
    target.rb07 = Utils.findRequiredViewAsType(source, R.id.rb07, "field 'rb07'", RadioButton.class);
    // edtOther is the only text-input view bound here; it is typed as EditText.
    target.edtOther = Utils.findRequiredViewAsType(source, R.id.edt_other, "field 'edtOther'", EditText.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
    // Typed as the v7 support RecyclerView, so the layout must use that class or a subclass of it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Releases all nineteen bound fields; calling it a second time throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentRecharge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of nulling the fields
    // twice.
    this.target = null;

    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.btnDoRecharge = null;
    target.rb01 = null;
    target.rb02 = null;
    target.rb03 = null;
    target.rb04 = null;
    target.rg1 = null;
    target.rb05 = null;
    target.rb06 = null;
    target.rb07 = null;
    target.edtOther = null;
    target.rg2 = null;
    target.recyclerView = null;
  }
}
