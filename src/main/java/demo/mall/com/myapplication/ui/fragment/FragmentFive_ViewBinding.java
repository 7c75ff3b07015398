/*
 * Supplies FragmentFive with its back and enter buttons from the inflated layout, written straight
 * into the fragment's fields, which therefore cannot be private. unbind() may run only once.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds each @BindView field of FragmentFive to its view in the layout and clears them again on
 * unbind.
 */
public class FragmentFive_ViewBinding implements Unbinder {
    private FragmentFive target;

    @UiThread
    public FragmentFive_ViewBinding(FragmentFive target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a Button, and uses the quoted
        // text in the message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
        target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentFive target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeat unbind() hit the exception above.
        this.target = null;

        target.btnBack = null;
        target.btnEnter = null;
    }
}
