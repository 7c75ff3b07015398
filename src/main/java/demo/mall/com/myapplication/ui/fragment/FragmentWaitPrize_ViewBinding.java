/*
 * Connects a FragmentWaitPrize to its inflated layout. The constructor looks up each view by id in
 * source and stores it in the matching field of the fragment. unbind undoes this by nulling every
 * one of those fields, so the fragment keeps no views once its layout is gone. A binding can be
 * unbound only once.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds FragmentWaitPrize's header and its order, issue and draw-time views, and clears them again
 * on unbind.
 */
public class FragmentWaitPrize_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; null once unbind has run, which is how a second unbind is
     * detected.
     */
    private FragmentWaitPrize target;

    @UiThread
    public FragmentWaitPrize_ViewBinding(FragmentWaitPrize target, View source) {
        this.target = target;

        // The quoted field name goes into the error thrown when source has no view with this id or
        // the view has another type.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
        target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
        target.txtWaitTip = Utils.findRequiredViewAsType(source, R.id.txt_wait_tip, "field 'txtWaitTip'", TextView.class);
        target.panelOrderId = Utils.findRequiredViewAsType(source, R.id.panel_order_id, "field 'panelOrderId'", RelativeLayout.class);
        target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
        target.txtIssue = Utils.findRequiredViewAsType(source, R.id.txt_issue, "field 'txtIssue'", TextView.class);
        target.txtOpenTime = Utils.findRequiredViewAsType(source, R.id.txt_open_time, "field 'txtOpenTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentWaitPrize target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so that the binding no longer refers to the fragment.
        this.target = null;

        // Each field set in the constructor is nulled here, so a view added to the constructor
        // needs a matching line below.
        target.btnLeft = null;
        target.txtLeft = null;
        target.imgLeft = null;
        target.txtTitle = null;
        target.btnRight = null;
        target.txtRight = null;
        target.panelHead = null;
        target.txtWaitTip = null;
        target.panelOrderId = null;
        target.txtOrderId = null;
        target.txtIssue = null;
        target.txtOpenTime = null;
    }
}
