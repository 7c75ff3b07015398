/*
 * Hands FragmentMallProducts the views of its product list screen: the collapsing app bar, a
 * pull-to-refresh layout, the recycler view inside a nested scroll view, and an empty-state group
 * of image, text and container. The constructor fills them from the inflated root, and unbind()
 * empties them once.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds each @BindView field of FragmentMallProducts to its view in the layout and clears them again on
 * unbind.
 */
public class FragmentMallProducts_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only while bound; unbind() swaps it for null.
     */
    private FragmentMallProducts target;

    @UiThread
    public FragmentMallProducts_ViewBinding(FragmentMallProducts target, View source) {
        this.target = target;

        // All eight lookups must succeed. One missing id or wrong class raises ButterKnife's
        // exception and aborts the constructor, leaving the fields assigned before it already set.
        target.mainCollapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'mainCollapsing'", CollapsingToolbarLayout.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    /**
     * CallSuper obliges any override to call this method so that the fields still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        FragmentMallProducts target = this.target;
        // A second call lands here because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainCollapsing = null;
        target.refresh_layout = null;
        target.app_bar = null;
        target.recyclerView = null;
        target.scrollView = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.ll_empty = null;
    }
}
