/*
 * Assigns the five view fields of PopupChooseUpgradeTwo and later clears them. The constructor
 * looks up each view by id under the source view and checks its type. unbind nulls the same fields
 * and can succeed only once per binding.
 */
package demo.mall.com.myapplication.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class PopupChooseUpgradeTwo_ViewBinding implements Unbinder {
    private PopupChooseUpgradeTwo target;

    @UiThread
    public PopupChooseUpgradeTwo_ViewBinding(PopupChooseUpgradeTwo target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted field name appears in that error.
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
        target.btnGoToGuess = Utils.findRequiredViewAsType(source, R.id.btn_go_to_guess, "field 'btnGoToGuess'", TextView.class);
        target.btnGoToElevator = Utils.findRequiredViewAsType(source, R.id.btn_go_to_elevator, "field 'btnGoToElevator'", TextView.class);
        target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", LinearLayout.class);
        target.llOutside = Utils.findRequiredViewAsType(source, R.id.ll_outside, "field 'llOutside'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupChooseUpgradeTwo target = this.target;
        // A second unbind throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding no longer refers to the popup.
        this.target = null;

        target.btnClose = null;
        target.btnGoToGuess = null;
        target.btnGoToElevator = null;
        target.panelMain = null;
        target.llOutside = null;
    }
}
