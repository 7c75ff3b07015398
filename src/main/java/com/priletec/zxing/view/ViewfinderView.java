package com.priletec.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Overlay drawn over the camera preview of the QR scanner: the area outside a centred square
 * frame is darkened, the frame has green corner marks, a green scan line sweeps down through it,
 * and a hint is written below it.
 */
public class ViewfinderView extends View {

    private static final int COLOR_MASK = 0x60000000;
    private static final int COLOR_FRAME = Color.parseColor("#00E000");
    private static final String HINT = "将二维码放入框内，即可自动扫描";
    private static final long FRAME_DELAY_MS = 16L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    private final float mDensity;
    /** Offset of the scan line below the frame's top, in px. */
    private int mScanOffset = 0;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) return;

        // A square of 65% of the shorter side, centred and lifted a little above the middle.
        int side = Math.min(width, height) * 65 / 100;
        int left = (width - side) / 2;
        int top = Math.max(0, (height - side) / 2 - (int) (40 * mDensity));
        mFrame.set(left, top, left + side, top + side);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(COLOR_MASK);
        canvas.drawRect(0, 0, width, mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mPaint);

        drawCorners(canvas);

        // Scan line, moving 2% of the frame per step and starting again at the top.
        int lineHeight = Math.max(1, (int) (2 * mDensity));
        int inset = (int) (6 * mDensity);
        mScanOffset += Math.max(1, side / 50);
        if (mScanOffset > side - lineHeight) mScanOffset = 0;
        mPaint.setColor(COLOR_FRAME);
        int lineTop = mFrame.top + mScanOffset;
        canvas.drawRect(mFrame.left + inset, lineTop, mFrame.right - inset, lineTop + lineHeight, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(HINT, width / 2f, mFrame.bottom + 30 * mDensity, mPaint);

        postInvalidateDelayed(FRAME_DELAY_MS, mFrame.left, mFrame.top, mFrame.right, mFrame.bottom);
    }

    private void drawCorners(Canvas canvas) {
        int length = (int) (20 * mDensity);
        int thick = (int) (4 * mDensity);
        Rect f = mFrame;
        mPaint.setColor(COLOR_FRAME);
        canvas.drawRect(f.left, f.top, f.left + length, f.top + thick, mPaint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + length, mPaint);
        canvas.drawRect(f.right - length, f.top, f.right, f.top + thick, mPaint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + length, mPaint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + length, f.bottom, mPaint);
        canvas.drawRect(f.left, f.bottom - length, f.left + thick, f.bottom, mPaint);
        canvas.drawRect(f.right - length, f.bottom - thick, f.right, f.bottom, mPaint);
        canvas.drawRect(f.right - thick, f.bottom - length, f.right, f.bottom, mPaint);
    }
}
