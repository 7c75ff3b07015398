/*
 * Draws the ImageView's normal content into an offscreen layer. It then erases, with a DST_OUT
 * paint, every pixel outside a rounded rectangle fitted to the padded content area, so the picture
 * keeps rounded corners and a transparent surround. The path, rectangle and paint are fields,
 * reused on every draw.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to its content area with rounded corners (8dp).
 */
public class XCRoundRectImageView extends ImageView {

    /**
     * Converted to pixels at draw time by display density; for example, 8 dp at density 3 gives a
     * 24 px radius.
     */
    private static final float CORNER_DP = 8f;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mOutside = new Path();
    private final RectF mRect = new RectF();

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // With no room inside the padding, the view draws as a plain ImageView with no mask.
        if (mRect.width() <= 0 || mRect.height() <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The separate layer keeps DST_OUT to this view's own pixels; drawn straight onto the
        // canvas, it would also clear whatever lies behind the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // Everything outside the rounded rectangle is erased from the layer.
        float radius = CORNER_DP * getResources().getDisplayMetrics().density;
        mOutside.reset();
        mOutside.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        mOutside.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mOutside, mMaskPaint);
        canvas.restoreToCount(layer);
    }
}
