/*
 * Connects a FragmentUpgradeProducts to its list, scroll, refresh, empty and container views under
 * one root, writing them into the fragment's fields, and sets those fields back to null on unbind.
 * Construction must come before the one allowed unbind.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import demo.mall.com.myapplication.widgets.NestedListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds each @BindView field of FragmentUpgradeProducts to its view in the layout and clears them again on
 * unbind.
 */
public class FragmentUpgradeProducts_ViewBinding implements Unbinder {
    private FragmentUpgradeProducts target;

    @UiThread
    public FragmentUpgradeProducts_ViewBinding(FragmentUpgradeProducts target, View source) {
        this.target = target;

        // The layout must hold a NestedListView, a NestedScrollView, a SwipeRefreshLayout, a
        // LinearLayout and a FrameLayout under these five ids. A missing id or a view of another
        // type throws here.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestedListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentUpgradeProducts target = this.target;
        // Once target is null, any further unbind fails here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.scrollView = null;
        target.refresh_layout = null;
        target.ll_empty = null;
        target.fl_container = null;
    }
}
