/*
 * Draws a rounded grey track and a red fill whose length is mProgress out of MAX. setProgress
 * clamps the value and redraws only on a change. onMeasure supplies an 8dp default height. onDraw
 * draws both shapes inside the padding with a corner radius of half the height, which gives
 * pill-shaped ends.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar for the elevator run: a rounded grey track filled from the left in
 * red up to setProgress(0..100).
 */
public class ElevatorProgress extends View {

    private static final int MAX = 100;
    private static final int COLOR_TRACK = Color.parseColor("#DDDDDD");
    private static final int COLOR_PROGRESS = Color.parseColor("#E8332E");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress = 0;

    public ElevatorProgress(Context context) {
        super(context);
    }

    public ElevatorProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the filled part, clamped to 0..100.
     */
    public void setProgress(int progress) {
        int clamped = Math.max(0, Math.min(MAX, progress));
        // An unchanged value skips the redraw.
        if (clamped != mProgress) {
            mProgress = clamped;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses an EXACTLY height as given and caps this 8dp default at an AT_MOST
        // limit.
        int defaultHeight = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Padding that leaves no room means nothing is drawn.
        if (right <= left || bottom <= top) return;
        float radius = (bottom - top) / 2f;

        mPaint.setColor(COLOR_TRACK);
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // At 0 the fill is skipped entirely, so no zero-width shape is drawn.
        if (mProgress > 0) {
            mPaint.setColor(COLOR_PROGRESS);
            // (right - left) is a float, so the division is a float division; for example, a width
            // of 200 at progress 30 ends the fill 60 px from the left.
            mRect.set(left, top, left + (right - left) * mProgress / MAX, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
