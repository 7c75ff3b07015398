package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Verification-code button. start() disables it and counts down from 60, showing the seconds
 * left ("59s"); at zero, or on reset, it is enabled again and shows its own text again.
 */
public class TimeButton extends Button {

    private static final int TOTAL_SECONDS = 60;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CharSequence mOriginalText;
    private int mSecondsLeft;
    private boolean mStarted;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecondsLeft--;
            if (mSecondsLeft <= 0) {
                reset("");
                return;
            }
            setText(mSecondsLeft + "s");
            mHandler.postDelayed(this, 1000);
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the countdown from the beginning.
     */
    public void start() {
        mHandler.removeCallbacks(mTick);
        if (!mStarted) mOriginalText = getText();
        mStarted = true;
        mSecondsLeft = TOTAL_SECONDS;
        setEnabled(false);
        setText(mSecondsLeft + "s");
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * Whether the countdown is running.
     */
    public boolean isStart() {
        return mStarted;
    }

    /**
     * Stops the countdown and enables the button. It then shows text, or, when text is empty,
     * the text it had before start().
     */
    public void reset(String text) {
        mHandler.removeCallbacks(mTick);
        boolean wasStarted = mStarted;
        mStarted = false;
        setEnabled(true);
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        } else if (wasStarted && mOriginalText != null) {
            setText(mOriginalText);
        }
    }
}
