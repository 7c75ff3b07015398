/*
 * Points Test2's tv field at the TextView with id tv once a constructor runs, and sets it back to
 * null on unbind.
 */
package demo.mall.com.myapplication.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds each @BindView field of Test2 to its view in the layout and clears them again on
 * unbind.
 */
public class Test2_ViewBinding implements Unbinder {
    private Test2 target;

    @UiThread
    public Test2_ViewBinding(Test2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Test2_ViewBinding(Test2 target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not a TextView.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Test2 target = this.target;
        // Target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
    }
}
