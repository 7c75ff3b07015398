/*
 * Connects the three view fields of a PopupRule to the views with those ids under the given root,
 * and nulls them again on unbind. Here btnClose is looked up as an ImageView, where PopupNotice
 * looks it up as a TextView.
 */
package demo.mall.com.myapplication.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds each @BindView field of PopupRule to its view in the layout and clears them again on
 * unbind.
 */
public class PopupRule_ViewBinding implements Unbinder {
    private PopupRule target;

    @UiThread
    public PopupRule_ViewBinding(PopupRule target, View source) {
        this.target = target;

        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.llOutside = Utils.findRequiredViewAsType(source, R.id.ll_outside, "field 'llOutside'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupRule target = this.target;
        // Clearing this.target before the fields makes the binding single-use: a second unbind
        // finds null and throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnClose = null;
        target.webView = null;
        target.llOutside = null;
    }
}
