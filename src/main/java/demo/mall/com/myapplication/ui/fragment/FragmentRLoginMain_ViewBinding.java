/*
 * Connects a FragmentRLoginMain to its logo image and two text views under a given root, and later
 * drops those references. Construction must come before the single unbind call.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import demo.mall.com.myapplication.widgets.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

/**
 * Binds each @BindView field of FragmentRLoginMain to its view in the layout and clears them again on
 * unbind.
 */
public class FragmentRLoginMain_ViewBinding implements Unbinder {
    private FragmentRLoginMain target;

    @UiThread
    public FragmentRLoginMain_ViewBinding(FragmentRLoginMain target, View source) {
        this.target = target;

        // iv_logo must be a CircleImageView (or a subclass) in the layout, not a plain ImageView,
        // or this lookup fails.
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", CircleImageView.class);
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
        target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentRLoginMain target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind hit the check above and throw instead of
        // clearing twice.
        this.target = null;

        target.iv_logo = null;
        target.tv_login = null;
        target.tv_register = null;
    }
}
