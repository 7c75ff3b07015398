/*
 * Connects the four view fields of a PopupNotice to views looked up by id under a given root view,
 * and on unbind drops the target and nulls those fields. Utils.findRequiredViewAsType is given a
 * field description, so a missing or wrongly typed view fails while the binding is built, with
 * that field named. A binding can be unbound once: a second call throws.
 */
package demo.mall.com.myapplication.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds each @BindView field of PopupNotice to its view in the layout and clears them again on
 * unbind.
 */
public class PopupNotice_ViewBinding implements Unbinder {
    /**
     * Set only by the constructor and nulled by unbind; a null here is how unbind detects that it
     * has already run.
     */
    private PopupNotice target;

    @UiThread
    public PopupNotice_ViewBinding(PopupNotice target, View source) {
        this.target = target;

        target.llOutside = Utils.findRequiredViewAsType(source, R.id.ll_outside, "field 'llOutside'", RelativeLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupNotice target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llOutside = null;
        target.txtTitle = null;
        target.webView = null;
        target.btnClose = null;
    }
}
