/*
 * Fills seven view fields of PopupChooseUpgrade from a source view, and unbind later clears them.
 * Four of the fields are RelativeLayout option rows, plus a close ImageView, an outer
 * RelativeLayout and a LinearLayout panel. Each lookup is by id and fails fast when the view is
 * missing or of the wrong type. unbind nulls the fields once and throws if it is called again.
 */
package demo.mall.com.myapplication.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class PopupChooseUpgrade_ViewBinding implements Unbinder {
    private PopupChooseUpgrade target;

    @UiThread
    public PopupChooseUpgrade_ViewBinding(PopupChooseUpgrade target, View source) {
        this.target = target;

        // Every lookup throws at construction when its id is absent from source, so the layout
        // must contain all seven ids.
        target.rl_sit_elevator = Utils.findRequiredViewAsType(source, R.id.rl_sit_elevator, "field 'rl_sit_elevator'", RelativeLayout.class);
        target.rl_guess_parity = Utils.findRequiredViewAsType(source, R.id.rl_guess_parity, "field 'rl_guess_parity'", RelativeLayout.class);
        target.rl_redpacket = Utils.findRequiredViewAsType(source, R.id.rl_redpacket, "field 'rl_redpacket'", RelativeLayout.class);
        target.rl_delivery = Utils.findRequiredViewAsType(source, R.id.rl_delivery, "field 'rl_delivery'", RelativeLayout.class);
        // btn_close must be an ImageView. Here the panel is a LinearLayout, while the outer area
        // and the rows are RelativeLayouts.
        target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", ImageView.class);
        target.llOutside = Utils.findRequiredViewAsType(source, R.id.ll_outside, "field 'llOutside'", RelativeLayout.class);
        target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupChooseUpgrade target = this.target;
        // A binding can be cleared only once, so a repeated unbind fails with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled in the same order they were assigned, which drops the popup's
        // references to its views.
        target.rl_sit_elevator = null;
        target.rl_guess_parity = null;
        target.rl_redpacket = null;
        target.rl_delivery = null;
        target.btn_close = null;
        target.llOutside = null;
        target.panelMain = null;
    }
}
