/*
 * A full-screen popup, centred in the window, that follows the same setup as the other popups in
 * the package. initView sets the content view, binds it with ButterKnife, and sets touch, focus
 * and size. show runs the empty initShow hook, then centres the popup on the window that holds the
 * given view. initView must run before show, because show does not set any content itself.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

public class PopupFollow  extends PopupWindow {
    public interface DoAction{
        void doConfirm(String content);
        void doCancel();
    }

    /**
     * A callback stored by setInterface. No code shown here calls it.
     */
    private DoAction doAction;

    private View mRootView;
    private Context mContext;

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };

    /**
     * Closes the popup. initView does not attach it to any view.
     */
    View.OnClickListener dismissListener =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };


    public PopupFollow(Context context){
        this(context, null);
    }

    public PopupFollow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupFollow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The context is kept so initView can inflate with it.
        mContext = context;
    }

    public void initView() {
        mRootView = LayoutInflater.from(mContext).inflate(0, null);
        setContentView(mRootView);
        ButterKnife.bind(this, mRootView);

        setTouchable(true);
        // Touches outside do not close the popup, and because it is full-screen no outside area
        // remains visible.
        setOutsideTouchable(false);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);

        // Focus lets the popup receive key events such as back.
        setFocusable(true);
        // FILL_PARENT equals MATCH_PARENT, so the popup fills the window.
        setHeight(WindowManager.LayoutParams.FILL_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setInterface(DoAction doAction) {
        this.doAction = doAction;
    }

    public void show(View view) {
        initShow();
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void initShow() {
    }
}
