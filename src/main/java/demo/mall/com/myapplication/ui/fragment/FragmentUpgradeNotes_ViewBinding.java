/*
 * Connects a FragmentUpgradeNotes to a text view and a WebView under one root, and clears both
 * references on unbind, after which the binder holds no fragment.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds each @BindView field of FragmentUpgradeNotes to its view in the layout and clears them again on
 * unbind.
 */
public class FragmentUpgradeNotes_ViewBinding implements Unbinder {
    private FragmentUpgradeNotes target;

    /**
     * Run on the main thread; it touches views.
     */
    @UiThread
    public FragmentUpgradeNotes_ViewBinding(FragmentUpgradeNotes target, View source) {
        this.target = target;

        target.txtNoInfo = Utils.findRequiredViewAsType(source, R.id.txt_no_info, "field 'txtNoInfo'", TextView.class);
        // web_view must be a WebView (or a subclass) in the layout, otherwise this lookup throws.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentUpgradeNotes target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind throws.
        this.target = null;

        target.txtNoInfo = null;
        target.webView = null;
    }
}
