/*
 * Binds FragmentUserAgreement's header views and agreement text view for ButterKnife. The
 * constructor resolves each id in source into the matching field of target, and unbind nulls those
 * fields. Unbinding works once per instance; a second call throws.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class FragmentUserAgreement_ViewBinding implements Unbinder {
	/**
	 * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
	 */
	private FragmentUserAgreement target;
	
	@UiThread
	public FragmentUserAgreement_ViewBinding(FragmentUserAgreement target, View source) {
		this.target = target;
		
		// Each lookup throws an exception naming the field if the id is absent from source or the
		// view has the wrong type.
		target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
		target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
		target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
		target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
		target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
		target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
		target.txtAgreement = Utils.findRequiredViewAsType(source, R.id.txt_agreement, "field 'txtAgreement'", TextView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		FragmentUserAgreement target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Dropped before the fields are nulled, so a repeated unbind fails at the check above.
		this.target = null;
		
		target.btnLeft = null;
		target.txtLeft = null;
		target.imgLeft = null;
		target.txtTitle = null;
		target.btnRight = null;
		target.txtRight = null;
		target.panelHead = null;
		target.txtAgreement = null;
	}
}
