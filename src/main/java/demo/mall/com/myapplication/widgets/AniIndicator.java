/*
 * Draws a track with one highlighted segment whose left edge sits mPosition segments from the
 * start. setInit resets the count and the position. move animates mPosition with a ValueAnimator,
 * and each frame invalidates so onDraw repaints at the new offset. Any running animator is
 * cancelled before a new one starts, in setInit and on detach, so only one animator writes
 * mPosition at a time.
 */
package demo.mall.com.myapplication.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar split into setInit(count) equal segments, one of which is highlighted. move(index) slides
 * the highlight to that segment.
 */
public class AniIndicator extends View {

    private static final int COLOR_TRACK = Color.parseColor("#EEEEEE");
    private static final int COLOR_HIGHLIGHT = Color.parseColor("#E8332E");
    private static final int DURATION_MS = 250;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount = 1;
    /** Left edge of the highlight, in segments. */
    private float mPosition = 0f;
    private ValueAnimator mAnimator;

    public AniIndicator(Context context) {
        super(context);
    }

    public AniIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the number of segments and puts the highlight on the first.
     */
    public void setInit(int count) {
        cancelAnimation();
        // A count below 1 becomes 1, which keeps the width / mCount division in onDraw off zero.
        mCount = Math.max(1, count);
        mPosition = 0f;
        invalidate();
    }

    /**
     * Slides the highlight to segment index (0-based); out-of-range indexes are ignored.
     */
    public void move(int index) {
        if (index < 0 || index >= mCount) return;
        cancelAnimation();
        // Before layout, when the width is 0, or when the highlight is already there, the
        // highlight jumps to the segment without animating.
        if (getWidth() == 0 || mPosition == index) {
            mPosition = index;
            invalidate();
            return;
        }
        // The animation starts from the current position, which can be fractional when an earlier
        // slide was cut short; for example, it may run from 0.6 to 2.
        mAnimator = ValueAnimator.ofFloat(mPosition, index);
        mAnimator.setDuration(DURATION_MS);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPosition = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 3dp. resolveSize uses an EXACTLY spec as given and caps this
        // default at an AT_MOST limit.
        int defaultHeight = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        mPaint.setColor(COLOR_TRACK);
        canvas.drawRect(0, 0, width, height, mPaint);
        float segment = width / mCount;
        // For example, a width of 300 with 3 segments gives segments of 100; an mPosition of 1.5
        // highlights 150 to 250.
        float left = mPosition * segment;
        mPaint.setColor(COLOR_HIGHLIGHT);
        canvas.drawRect(left, 0, left + segment, height, mPaint);
    }
}
