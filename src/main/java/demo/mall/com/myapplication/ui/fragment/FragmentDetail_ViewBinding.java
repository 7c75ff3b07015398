/*
 * Connects a detail screen's web view and its no-info text to the fragment. The constructor
 * resolves both ids inside the inflated root, and unbind() drops them; it can do so only once.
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
 * Binds each @BindView field of FragmentDetail to its view in the layout and clears them again on
 * unbind.
 */
public class FragmentDetail_ViewBinding implements Unbinder {
    private FragmentDetail target;

    @UiThread
    public FragmentDetail_ViewBinding(FragmentDetail target, View source) {
        this.target = target;

        // If either id is absent or names a view of another class, ButterKnife throws, quoting
        // this field description.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.txtNoInfo = Utils.findRequiredViewAsType(source, R.id.txt_no_info, "field 'txtNoInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind() fails at the null check.
        this.target = null;

        target.webView = null;
        target.txtNoInfo = null;
    }
}
