/*
 * View binding for TestActivity in the ButterKnife style: the constructor looks up each annotated
 * field by id and assigns it, and unbind sets them back to null. The one-argument constructor
 * searches the window's decor view. findRequiredViewAsType fails when an id is missing or has the
 * wrong view type. target is cleared at the start of unbind, so a second unbind throws instead of
 * clearing twice.
 */
package demo.mall.com.myapplication.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.btn_size = Utils.findRequiredViewAsType(source, R.id.btn_size, "field 'btn_size'", Button.class);
    target.btn_dia = Utils.findRequiredViewAsType(source, R.id.btn_dia, "field 'btn_dia'", Button.class);
    target.btn_dia2 = Utils.findRequiredViewAsType(source, R.id.btn_dia2, "field 'btn_dia2'", Button.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_dia = Utils.findRequiredViewAsType(source, R.id.tv_dia, "field 'tv_dia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_size = null;
    target.btn_dia = null;
    target.btn_dia2 = null;
    target.tv_size = null;
    target.tv_dia = null;
  }
}
