/*
 * Wraps a platform Dialog that shows a centred loading view with a spinning "mouse" view. The
 * constructor builds the dialog, three endless linear rotations and the view lookup. show()
 * attaches the rotation to that view, and dismiss() resets the animations and clears it. A cancel
 * of the dialog is routed through dismiss(), so the flag and the animation state stay in step with
 * the dialog. setText() reveals the label only for non-empty text.
 */
package demo.mall.com.myapplication.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import demo.mall.com.myapplication.R;

public class LoadingDialog {
	
	private TextView tv_tag;

	/**
	 * Tracks calls to show() and dismiss(), not the Dialog's own state.
	 */
	private boolean isShowing = false;
	private boolean callEnable = false;
	Dialog mDialog;

	Animation operatingAnim;
	Animation eye_left_Anim;
	Animation eye_right_Anim;
	View mouse;
	String text;
	public LoadingDialog(Context activity) {
		if (mDialog == null) {
			mDialog = new Dialog(activity, R.style.cart_dialog);
			mDialog.setContentView(R.layout.loading_dalog);

			mDialog.setCanceledOnTouchOutside(false);
			// Without this, cancelling would close the window but leave isShowing true and the
			// spinner attached.
			mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					LoadingDialog.this.dismiss();
				}
			});
			mDialog.getWindow().setGravity(Gravity.CENTER);

			// Turning from 360 to 0 degrees about the view's own centre (0.5 relative on both
			// axes) spins counter-clockwise, one turn per 2000 ms, repeating indefinitely.
			operatingAnim = new RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f) ;
			operatingAnim.setRepeatCount(Animation.INFINITE);
			operatingAnim.setDuration(2000);

			eye_left_Anim = new RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f) ;
			eye_left_Anim.setRepeatCount(Animation.INFINITE);
			eye_left_Anim.setDuration(1500);

			eye_right_Anim = new RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f) ;
			eye_right_Anim.setRepeatCount(Animation.INFINITE);
			eye_right_Anim.setDuration(1500);
			
			// A linear interpolator keeps the angular speed constant, so each repeat joins the
			// next without easing at the turn boundary.
			LinearInterpolator lin = new LinearInterpolator(); 
			operatingAnim.setInterpolator(lin); 
			eye_left_Anim.setInterpolator(lin); 
			eye_right_Anim.setInterpolator(lin);
			
			// The lookup through the decor view works because setContentView above has already
			// inflated the layout.
			mouse = mDialog.getWindow().getDecorView().findViewById(R.id.mouse);
		}
	}
	public void setText(String content){
		text = content;
		// Null or empty text is stored, but the label keeps whatever visibility the layout gives
		// it.
		if(!TextUtils.isEmpty(text)) {
			tv_tag = (TextView) mDialog.getWindow().getDecorView().findViewById(R.id.tv_tag);
			tv_tag.setText(text);
			tv_tag.setVisibility(View.VISIBLE);
		}
	}

	public void show() {
		isShowing = true;
		mDialog.show();

		mouse.setAnimation(operatingAnim) ;
	}

	public void dismiss() {
		isShowing = false;
		mDialog.dismiss();

		// Resetting returns each animation to its start, so the next show() spins again from 360
		// degrees.
		operatingAnim.reset();
		eye_left_Anim.reset();
		eye_right_Anim.reset();
		mouse.clearAnimation();
		System.gc();
	}
	public boolean isShowing() {
		return isShowing;
	}
}
