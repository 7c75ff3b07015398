/*
 * A full-screen PopupWindow digit pad that builds a numeric string in content and reports each
 * step to one of two sinks. If an OnKeyBoardListener is set, it receives onChanged, onConfirm and
 * onCancel. Otherwise a Handler, if given, receives message codes: 56 for a change and 55 for
 * confirm (both with obj = content), -55 for the cancel button and -5 for a tap above the pad.
 * Confirm, cancel and a tap above the pad all dismiss the popup. Digit keys append to content;
 * delete drops the last character.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import demo.mall.com.myapplication.R;

public class MyKeyboard extends PopupWindow implements View.OnClickListener{
	private Context context;
	private View mainView;
	private LinearLayout ll_1,ll_2,ll_3,ll_4,ll_5,ll_6,ll_7,ll_8,ll_9;

	private TextView tv_cancel,tv_confirm,tv_0;
	private RelativeLayout rl_delete;
	private LinearLayout ll_keyboard;
	private OnKeyBoardListener onKeyBoardListener;
	private Handler handler;

	/**
	 * Current digits, seeded by the constructor; it is null when built through the one-argument
	 * constructor, which the key handlers treat like empty.
	 */
	private String content = "";

	public MyKeyboard(Context context) {
		this(context,null,null);
	}
	public MyKeyboard(Context context, String content) {
		this(context,null,content);
	}

	/**
	 * handler and content may both be null; content is the starting string that digits are
	 * appended to.
	 */
	public MyKeyboard(Context context, Handler handler, String content){
		super(context);
		this.content = content;
		this.handler = handler;
		this.content = content;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mainView = inflater.inflate(R.layout.keyboard_layout, null);
		initView();
		// 设置宽度
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置高度
		this.setHeight(LayoutParams.MATCH_PARENT);
		// The popup fills the screen with the pad at the bottom, so touches above it land on
		// mainView and reach the listener below.
		this.setContentView(mainView);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.showByDown);
		this.setOutsideTouchable(true);

		// 点击键盘上方区域时取消并关闭
		mainView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// The pad's top edge in mainView coordinates; for example, with the top at 1200
				// px, a release at y=300 cancels and dismisses, while one at y=1500 does nothing
				// here.
				int height = ll_keyboard.getTop();
				int y=(int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						if(onKeyBoardListener != null){
							onKeyBoardListener.onCancel();
						}else{
							if(handler != null){
								handler.sendEmptyMessage(-5);
							}
						}
						dismiss();
					}
				}
				// Consuming every touch keeps taps from reaching anything behind the full-screen
				// popup.
				return true;
			}
		});
	}

	/**
	 * Binds the ten digit keys, delete, cancel and confirm to this one click listener; each id
	 * must exist in keyboard_layout, or findViewById returns null and the setOnClickListener call
	 * throws.
	 */
	private void initView(){
		ll_keyboard = (LinearLayout) mainView.findViewById(R.id.ll_keyboard);
		tv_cancel = (TextView)mainView.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		tv_confirm = (TextView) mainView.findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(this);

		ll_1 = (LinearLayout) mainView.findViewById(R.id.ll_1);
		ll_1.setOnClickListener(this);
		ll_2 = (LinearLayout) mainView.findViewById(R.id.ll_2);
		ll_2.setOnClickListener(this);
		ll_3 = (LinearLayout) mainView.findViewById(R.id.ll_3);
		ll_3.setOnClickListener(this);
		ll_4 = (LinearLayout) mainView.findViewById(R.id.ll_4);
		ll_4.setOnClickListener(this);
		ll_5 = (LinearLayout) mainView.findViewById(R.id.ll_5);
		ll_5.setOnClickListener(this);
		ll_6 = (LinearLayout) mainView.findViewById(R.id.ll_6);
		ll_6.setOnClickListener(this);
		ll_7 = (LinearLayout) mainView.findViewById(R.id.ll_7);
		ll_7.setOnClickListener(this);
		ll_8 = (LinearLayout) mainView.findViewById(R.id.ll_8);
		ll_8.setOnClickListener(this);
		ll_9 = (LinearLayout) mainView.findViewById(R.id.ll_9);
		ll_9.setOnClickListener(this);
		tv_0 = (TextView) mainView.findViewById(R.id.tv_0);
		tv_0.setOnClickListener(this);
		rl_delete = (RelativeLayout) mainView.findViewById(R.id.rl_delete);
		rl_delete.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()){
			// The listener takes precedence; the handler is used only when no listener is set, and
			// with neither set the click only dismisses.
			case R.id.tv_cancel:
				if(onKeyBoardListener != null){
					onKeyBoardListener.onCancel();
				}else{
					if(handler != null){
						handler.sendEmptyMessage(-55);
					}
				}

				this.dismiss();
				break;
			case R.id.tv_confirm:
				if(onKeyBoardListener != null){
					// Content is passed as it stands, possibly empty or null; the receiver decides
					// whether it is valid.
					onKeyBoardListener.onConfirm(content);
				}else {
					if(handler != null) {
						// Message.obtain takes a message from the global pool instead of
						// allocating one.
						Message msg = Message.obtain();
						msg.what = 55;
						msg.obj = content;
						handler.sendMessage(msg);
					}
				}
				this.dismiss();
				break;
			case R.id.ll_1:
				// A null or empty content starts fresh; otherwise the digit is appended, for
				// example "12" becomes "123". Leading zeros are kept, so "0" followed by 5 gives
				// "05".
				if(content != null && !"".equals(content) && content.length() >= 1){
					content = content+"1";
				}else{
					content = "1";
				}
				if(onKeyBoardListener != null){
					onKeyBoardListener.onChanged(content);
				}else {
					if(handler != null) {
						Message msg = Message.obtain();
						msg.what = 56;
						msg.obj = content;
						handler.sendMessage(msg);
					}
				}
				break;
			case R.id.ll_2:
				if(content != null && !"".equals(content) && content.length() >= 1){
					content = content+"2";
				}else{
					content = "2";
				}
				if(onKeyBoardListener != null){
					onKeyBoardListener.onChanged(content);
				}else {
					if(handler != null) {
						Message msg = Message.obtain();
						msg.what = 56;
						msg.obj = content;
						handler.sendMessage(msg);
					}
				}
				break;
			case R.id.ll_3:
				if(content != null && !"".equals(content) && content.length() >= 1){
					content = content+"3";
				}else{
					content = "3";
				}
				if(onKeyBoardListener != null){
					onKeyBoardListener.onChanged(content);
				}else {
					if(handler != null) {
						Message msg = Message.obtain();
						msg.what = 56;
						msg.obj = content;
						handler.sendMessage(msg);
					}
				}
				break;
			case R.id.ll_4:
				if(content != null && !"".equals(content) && content.length() >= 1){
					content = content+"4";
				}else{
					content = "4";
				}
				if(onKeyBoardListener != null){
					onKeyBoardListener.onChanged(content);
				}else {
					if(handler != null) {
						Message msg = Message.obtain();
						msg.what = 56;
						msg.obj = content;
						handler.sendMessage(msg);
					}
				}
				break;
			case R.id.ll_5:
				if(content != null && !"".equals(content) && content.length() >= 1){
					content = content+"5";
				}else{
					content = "5";
				}
				if(onKeyBoardListener != null){
					onKeyBoardListener.onChanged(content);
				}else {
					if(handler != null) {
						Message msg = Message.obtain();
						msg.what = 56;
						msg.obj = content;
						handler.sendMessage(msg);
					}
				}
				break;
			case R.id.ll_6:
				if(content != null && !"".equals(content) && content.length() >= 1){
					content = content+"6";
				}else{
					content = "6";
				}
				if(onKeyBoardListener != null){
					onKeyBoardListener.onChanged(content);
				}else {
					if(handler != null) {
						Message msg = Message.obtain();
						msg.what = 56;
						msg.obj = content;
						handler.sendMessage(msg);
					}
				}
				break;
			case R.id.ll_7:
				if(content != null && !"".equals(content) && content.length() >= 1){
					content = content+"7";
				}else{
					content = "7";
				}
				if(onKeyBoardListener != null){
					onKeyBoardListener.onChanged(content);
				}else {
					if(handler != null) {
						Message msg = Message.obtain();
						msg.what = 56;
						msg.obj = content;
						handler.sendMessage(msg);
					}
				}
				break;
			case R.id.ll_8:
				if(content != null && !"".equals(content) && content.length() >= 1){
					content = content+"8";
				}else{
					content = "8";
				}
				if(onKeyBoardListener != null){
					onKeyBoardListener.onChanged(content);
				}else {
					if(handler != null) {
						Message msg = Message.obtain();
						msg.what = 56;
						msg.obj = content;
						handler.sendMessage(msg);
					}
				}
				break;
			case R.id.ll_9:
				if(content != null && !"".equals(content) && content.length() >= 1){
					content = content+"9";
				}else{
					content = "9";
				}
				if(onKeyBoardListener != null){
					onKeyBoardListener.onChanged(content);
				}else {
					if(handler != null) {
						Message msg = Message.obtain();
						msg.what = 56;
						msg.obj = content;
						handler.sendMessage(msg);
					}
				}
				break;
			// On empty content this yields "0"; MyEditText rejects that on confirm.
			case R.id.tv_0:
				if(content != null && !"".equals(content) && content.length() >= 1){
					content = content+"0";
				}else{
					content = "0";
				}
				if(onKeyBoardListener != null){
					onKeyBoardListener.onChanged(content);
				}else {
					if(handler != null) {
						Message msg = Message.obtain();
						msg.what = 56;
						msg.obj = content;
						handler.sendMessage(msg);
					}
				}
				break;
			// "123" becomes "12", and "1" becomes ""; on empty or null content nothing changes and
			// nothing is reported.
			case R.id.rl_delete:
				if(content != null && !"".equals(content) && content.length() >= 1){
					if(content.length() == 1){
						content = "";
					}else {
						content = content.substring(0, content.length() - 1);
					}
					if(onKeyBoardListener != null){
						onKeyBoardListener.onChanged(content);
					}else {
						if(handler != null) {
							Message msg = Message.obtain();
							msg.what = 56;
							msg.obj = content;
							handler.sendMessage(msg);
						}
					}
				}
				break;
		}
	}

	public void setOnKeyBoardListener(OnKeyBoardListener onKeyBoardListener){
		this.onKeyBoardListener = onKeyBoardListener;
	}
	/**
	 * onChanged fires after every digit or delete with the whole current string, not just the key
	 * pressed.
	 */
	public interface OnKeyBoardListener{
		void onCancel();
		void onConfirm(String content);
		void onChanged(String content);
	}
}
