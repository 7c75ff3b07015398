/*
 * Attaches FragmentMyOrderList to its layout: a head bar with left and right controls, a recycler
 * view in a refresh layout, a main panel and nested scroll view, and an empty-state group. The
 * constructor resolves fourteen fields, and unbind() clears the same fourteen, once.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds each @BindView field of FragmentMyOrderList to its view in the layout and clears them again on
 * unbind.
 */
public class FragmentMyOrderList_ViewBinding implements Unbinder {
    /**
     * Non-null while the fragment's fields point at live views.
     */
    private FragmentMyOrderList target;

    /**
     * Must run after the layout is inflated; each lookup searches the source view tree.
     */
    @UiThread
    public FragmentMyOrderList_ViewBinding(FragmentMyOrderList target, View source) {
        this.target = target;

        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
        target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
        // listView is typed RecyclerView here, so the field name does not mean a ListView. The
        // layout must place a RecyclerView under this id.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.flRefresh = Utils.findRequiredViewAsType(source, R.id.fl_refresh, "field 'flRefresh'", SwipeRefreshLayout.class);
        target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The empty-state trio is bound like the rest, so the layout has to include it even when
        // the list has items.
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    /**
     * CallSuper makes lint flag any override that skips calling this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        FragmentMyOrderList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this reset, any further unbind() throws at the check above.
        this.target = null;

        // Each field goes back to null so that the fragment keeps no reference to the released
        // views.
        target.btnLeft = null;
        target.txtLeft = null;
        target.imgLeft = null;
        target.txtTitle = null;
        target.btnRight = null;
        target.txtRight = null;
        target.panelHead = null;
        target.listView = null;
        target.flRefresh = null;
        target.panelMain = null;
        target.scrollView = null;
        target.llEmpty = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
    }
}
