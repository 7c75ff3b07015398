/*
 * Binds the views of FragmentUpgradeRule for ButterKnife. The constructor looks up each view by id
 * in source and stores it, cast to its type, in the matching field, and unbind clears those fields
 * again. An instance can be unbound only once; a second unbind throws.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class FragmentUpgradeRule_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
	 */
	private FragmentUpgradeRule target;
	
	@UiThread
	public FragmentUpgradeRule_ViewBinding(FragmentUpgradeRule target, View source) {
		this.target = target;
		
		// findRequiredViewAsType throws an exception naming the field if source lacks the id or
		// the view found has another type.
		target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
		target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
		target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
		target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
		target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
		target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		FragmentUpgradeRule target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields, so a repeated call reaches the exception above.
		this.target = null;
		
		target.btnLeft = null;
		target.txtLeft = null;
		target.imgLeft = null;
		target.txtTitle = null;
		target.btnRight = null;
		target.txtRight = null;
		target.panelHead = null;
		target.webView = null;
	}
}
