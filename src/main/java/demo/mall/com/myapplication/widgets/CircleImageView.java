/*
 * Clips the ImageView's picture to a circle. The normal picture is painted into an offscreen
 * layer, then a DST_OUT paint erases everything outside the circle, and restoring the layer puts
 * only the circle on screen. The circle's diameter is the shorter content side, and it is centred
 * in the area inside the padding.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to the largest circle centred in its content area.
 */
public class CircleImageView extends ImageView {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mOutside = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_OUT keeps the layer's pixels only where the mask draws nothing, so drawing the
        // inverse of the circle erases everything outside it.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        // When the padding leaves no content area, the picture is drawn unclipped.
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The separate layer confines the erasing to the image's own pixels and keeps whatever the
        // parent drew underneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // Everything outside the circle is erased from the layer.
        mOutside.reset();
        // For example, content of 100 by 60 with a padding of 10 gives a centre of (60, 40) and a
        // radius of 30.
        mOutside.addCircle(left + width / 2f, top + height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        mOutside.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mOutside, mMaskPaint);
        canvas.restoreToCount(layer);
    }
}
