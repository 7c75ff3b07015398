/*
 * Wires seven views of ProductDetailActivity. The one-argument constructor passes the window's
 * decor view to the two-argument one, which looks up each id under that root and stores the view
 * in the matching activity field; unbind nulls the same seven fields. The binding must be built
 * after the activity's layout is set, because a view that cannot be found makes the lookup fail.
 */
package demo.mall.com.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.CardView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds each @BindView field of ProductDetailActivity to its view in the layout and clears them again on
 * unbind.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats null as the mark that it
     * already ran.
     */
    private ProductDetailActivity target;

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // With no root view given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
        // Stored before the lookups so that unbind can reach the same activity later.
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is absent under source or
        // the view is not of the given type, so a layout change must keep these seven ids and
        // types.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.rl_product = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rl_product'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", TextView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", FrameLayout.class);
        target.card_buy = Utils.findRequiredViewAsType(source, R.id.card_buy, "field 'card_buy'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first; a second call then finds null and
        // throws.
        ProductDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the activity's references to the views.
        target.iv_back = null;
        target.rl_product = null;
        target.tv_title = null;
        target.btn_buy = null;
        target.tv_account = null;
        target.rl_container = null;
        target.card_buy = null;
    }
}
