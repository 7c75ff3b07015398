/*
 * Connects a FragmentProductDetail to seven views found under one root view. The constructor looks
 * each id up and writes the result straight into the fragment's fields, and unbind later writes
 * null into the same fields. The binder keeps the fragment in target between the two calls, so
 * unbind must come after construction and only once.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import demo.mall.com.myapplication.widgets.SlideShowView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds each @BindView field of FragmentProductDetail to its view in the layout and clears them again on
 * unbind.
 */
public class FragmentProductDetail_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are gone.
     */
    private FragmentProductDetail target;

    @UiThread
    public FragmentProductDetail_ViewBinding(FragmentProductDetail target, View source) {
        this.target = target;

        // Each lookup stops with an exception if the id is missing under source or the view has
        // another type. The quoted text names the field in that message.
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SlideShowView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
        target.tv_buy_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tv_buy_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentProductDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.app_bar = null;
        target.banner = null;
        target.viewPager = null;
        target.tv_title = null;
        target.tv_price = null;
        target.tv_old_price = null;
        target.tv_buy_count = null;
    }
}
