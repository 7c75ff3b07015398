/*
 * An EditText that blocks the system keyboard and opens a MyKeyboard popup on each touch release
 * to enter a positive quantity. oldContent holds the last accepted value and newContent the text
 * currently shown. Keypad edits are echoed into the field with isKeyBoard set, so the watcher
 * updates newContent but leaves oldContent. Cancel or rejected input restores oldContent. Only a
 * confirmed value that is non-empty, at most four characters, above zero and different from
 * oldContent becomes oldContent and reaches OnTextChange.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import demo.mall.com.myapplication.util.CommonUtils;

public class MyEditText extends EditText implements View.OnFocusChangeListener {

	private String newContent = "";
	private String oldContent = "";
	private OnTextChange onTextChange;
	/**
	 * One-shot flag: it is set just before a setText from the keypad path and cleared by the next
	 * onTextChanged, so that change is not taken as accepted.
	 */
	private boolean isKeyBoard = false;
	private Context context;

	public MyEditText(Context context) {
		this(context,null);
	}

	public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	/**
	 * Puts back the last accepted value, discarding any keypad preview left in the field.
	 */
	public void refresh(){
		if(oldContent != null){
			setText(oldContent);
			newContent = oldContent;
		}
	}
	private void init() {
		// TYPE_NULL keeps the system soft keyboard from opening, leaving input to the popup.
		setInputType(InputType.TYPE_NULL);
		setOnFocusChangeListener(this);
		// The layout's text was set before the watcher below existed; it is the first accepted value.
		oldContent = getText().toString();
		addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Text set outside the keypad path, such as by callers of setText, counts as
				// accepted.
				if (!isKeyBoard) {
					oldContent = s.toString();
				}else{
					isKeyBoard = false;
				}
				newContent = s.toString();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Log.e("ll_rr", "显示输入框");
			// A new popup with empty content is built on every release, so keypad entry starts
			// from scratch rather than from the current value.
			MyKeyboard myKeyboard = new MyKeyboard(context,"");
			myKeyboard.showAtLocation(this, Gravity.BOTTOM, 0, 0);
			myKeyboard
					.setOnKeyBoardListener(new MyKeyboard.OnKeyBoardListener() {

						@Override
						public void onCancel() {
							isKeyBoard = true;
							setText(oldContent);
						}

						@Override
						public void onConfirm(String content) {
							if(content != null && !"".equals(content)) {
								// Over four characters means above 9999; for example "12345" shows
								// a toast and restores oldContent.
								if(content.toString().trim().length() > 4){
									isKeyBoard = true;
									CommonUtils.ToastS(context,"输入的个数不能超过9999个哦~n(*≧▽≦*)n");
									setText(oldContent);
								}else{
									// Content comes from digit keys only, and four digits cannot
									// overflow int; "0" or "0000" parse to 0 and take the
									// rejection branch.
									int num = Integer.parseInt(content);
									if (num > 0) {
										// The field already shows content from onChanged, so no
										// setText is needed; this assignment is what marks the
										// value accepted.
										if (!content.equals(oldContent)) {
											oldContent = content;
											if (onTextChange != null) {
												onTextChange.onConfirm(content);
											}
										}
									} else {
										isKeyBoard = true;
										CommonUtils.ToastS(context,"输入不能为0哦~n(*≧▽≦*)n");
										setText(oldContent);
									}
								}
							}else {
								isKeyBoard = true;
								CommonUtils.ToastS(context,"输入不能为空哦~n(*≧▽≦*)n");
								setText(oldContent);
							}

						}

						@Override
						public void onChanged(String content) {
							// Each keypad step previews in the field without replacing oldContent.
							isKeyBoard = true;
							setText(content);

						}
					});
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// 此处为得到焦点时的处理内容
			this.setCursorVisible(true);
			// Puts the cursor at the end of the shown text when focus arrives.
			if (newContent != null) {
				setSelection(newContent.length());
			} else {
				setSelection(0);
			}
		} else {
			// 此处为失去焦点时的处理内容
			this.setCursorVisible(false);
		}
	}

	public void setOnTextChange(OnTextChange onTextChange) {
		this.onTextChange = onTextChange;
	}

	/**
	 * Notified only with accepted values that differ from the previous one.
	 */
	public interface OnTextChange {
		void onConfirm(String content);
	}
}
