/*
 * Connects FragmentLogin's view fields to the views in a given layout and later disconnects them.
 * The constructor looks up each field by its id in source and assigns the result on the target.
 * unbind drops the target reference and sets every field back to null, so the fragment no longer
 * holds those views. An instance can be unbound only once; a second call throws.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class FragmentLogin_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings have been cleared.
     */
    private FragmentLogin target;

    @UiThread
    public FragmentLogin_ViewBinding(FragmentLogin target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with the id, or if the view is not
        // of the given class. The quoted field name appears in that error message.
        target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", TextView.class);
        target.txt_left = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txt_left'", TextView.class);
        target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
        target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
        target.panel_head = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panel_head'", RelativeLayout.class);
        target.edt_tel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edt_tel'", EditText.class);
        target.ic_del_tel = Utils.findRequiredViewAsType(source, R.id.ic_del_tel, "field 'ic_del_tel'", ImageView.class);
        target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
        target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
        target.rl_psw = Utils.findRequiredViewAsType(source, R.id.rl_psw, "field 'rl_psw'", RelativeLayout.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
        target.txt_register = Utils.findRequiredViewAsType(source, R.id.txt_register, "field 'txt_register'", TextView.class);
        target.txt_forget_pwd = Utils.findRequiredViewAsType(source, R.id.txt_forget_pwd, "field 'txt_forget_pwd'", TextView.class);
        target.rl_login = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rl_login'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field nulled before clearing, so a repeat call
        // reaches the IllegalStateException instead of clearing twice.
        FragmentLogin target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here, so a field added to one list must
        // also be added to the other.
        target.btn_left = null;
        target.txt_left = null;
        target.img_left = null;
        target.txt_title = null;
        target.btn_right = null;
        target.txt_right = null;
        target.panel_head = null;
        target.edt_tel = null;
        target.ic_del_tel = null;
        target.rl_phone = null;
        target.edt_pwd = null;
        target.rl_psw = null;
        target.btn_login = null;
        target.txt_register = null;
        target.txt_forget_pwd = null;
        target.rl_login = null;
    }
}
