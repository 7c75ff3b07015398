/*
 * Binds FragmentMyUpgradeRecord's head bar, empty-state views, and a NestedListView within a
 * nested scroll view and refresh layout. The set matches the red packet record binding, except
 * that the refresh layout lands in a field named fl_refresh. Construction fills thirteen fields,
 * and unbind() clears them once.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import demo.mall.com.myapplication.widgets.NestedListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds each @BindView field of FragmentMyUpgradeRecord to its view in the layout and clears them again on
 * unbind.
 */
public class FragmentMyUpgradeRecord_ViewBinding implements Unbinder {
    /**
     * The bound fragment; cleared on unbind() so that later calls can detect it.
     */
    private FragmentMyUpgradeRecord target;

    /**
     * Must run on the main thread after inflation. All thirteen ids are required, and the first
     * missing one throws.
     */
    @UiThread
    public FragmentMyUpgradeRecord_ViewBinding(FragmentMyUpgradeRecord target, View source) {
        this.target = target;

        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
        target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // The typed lookup casts to NestedListView, so the view under listView must be that class
        // or extend it.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestedListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // Id fl_refresh goes into the underscored field fl_refresh, and the fragment's field must
        // keep this exact name for this assignment to compile.
        target.fl_refresh = Utils.findRequiredViewAsType(source, R.id.fl_refresh, "field 'fl_refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be reset before the views are released.
        FragmentMyUpgradeRecord target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.imgLeft = null;
        target.txtLeft = null;
        target.txtTitle = null;
        target.btnRight = null;
        target.txtRight = null;
        target.panelHead = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.llEmpty = null;
        target.listView = null;
        target.scrollView = null;
        // The last field cleared; after this the fragment holds none of the thirteen views.
        target.fl_refresh = null;
    }
}
