/*
 * Resolves FragmentIndex's collapsing header parts, radio group and view pager from the inflated
 * root and writes them into the fragment. Those fields hold live views only between construction
 * and unbind(). The binding keeps the fragment in target until unbind(), which nulls every field
 * and leaves the binding unusable.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds each @BindView field of FragmentIndex to its view in the layout and clears them again on
 * unbind.
 */
public class FragmentIndex_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null here means the views were already
     * released.
     */
    private FragmentIndex target;

    @UiThread
    public FragmentIndex_ViewBinding(FragmentIndex target, View source) {
        this.target = target;

        // The stated class is checked at lookup. ll_main must really be a CoordinatorLayout and
        // ll_title a RelativeLayout, or ButterKnife throws with the quoted field text.
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", CoordinatorLayout.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mainCollapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'mainCollapsing'", CollapsingToolbarLayout.class);
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentIndex target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view means the fragment no longer refers to the old view tree.
        target.app_bar = null;
        target.llMain = null;
        target.rg = null;
        target.viewPager = null;
        target.mainCollapsing = null;
        target.ll_title = null;
    }
}
