/*
 * Fills FragmentExchangeList's seventeen view fields from a source view and clears them again. The
 * constructor sets each field by id through findRequiredViewAsType. unbind drops the target and
 * nulls every field, and it may run only once per binding. The fragment's @BindView fields must
 * keep the names and types used here.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.widgets.NestedListView;

public class FragmentExchangeList_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null marks the bindings as cleared.
   */
  private FragmentExchangeList target;

  /**
   * Must run on the UI thread. source is the root view, and it must contain all seventeen ids.
   */
  @UiThread
  public FragmentExchangeList_ViewBinding(FragmentExchangeList target, View source) {
    this.target = target;

    // Each lookup needs the id to be present in source with a view of the given class; otherwise
    // it fails with an error that names the field.
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", TextView.class);
    target.txt_left = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txt_left'", TextView.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
    target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
    target.panel_head = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panel_head'", RelativeLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.mainCollapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'mainCollapsing'", CollapsingToolbarLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.list_main = Utils.findRequiredViewAsType(source, R.id.list_main, "field 'list_main'", NestedListView.class);
    target.txt_exchange_list = Utils.findRequiredViewAsType(source, R.id.txt_exchange_list, "field 'txt_exchange_list'", TextView.class);
    target.txt_point = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txt_point'", TextView.class);
  }

  /**
   * Called once, when the views are no longer used.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentExchangeList target = this.target;
    // A second call finds target null and throws, so a repeated unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the old views be freed while the fragment lives on. Any later use of
    // these fields then fails with a null pointer.
    target.btn_left = null;
    target.txt_left = null;
    target.img_left = null;
    target.txt_title = null;
    target.btn_right = null;
    target.txt_right = null;
    target.panel_head = null;
    target.refresh_layout = null;
    target.mainCollapsing = null;
    target.app_bar = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.ll_empty = null;
    target.scrollView = null;
    target.list_main = null;
    target.txt_exchange_list = null;
    target.txt_point = null;
  }
}
