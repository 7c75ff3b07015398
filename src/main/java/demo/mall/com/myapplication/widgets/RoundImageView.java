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
 * ImageView whose picture is clipped either to a circle (TYPE_CIRCLE) or to a rectangle with
 * rounded corners (TYPE_ROUND, the default, radius set by setBorderRadius in dp, 10 at first).
 */
public class RoundImageView extends ImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mOutside = new Path();
    private final RectF mRect = new RectF();
    private int mType = TYPE_ROUND;
    private int mBorderRadiusDp = 10;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * TYPE_CIRCLE (0) or TYPE_ROUND (1); other values are ignored.
     */
    public void setType(int type) {
        if (type != TYPE_CIRCLE && type != TYPE_ROUND) return;
        if (mType != type) {
            mType = type;
            invalidate();
        }
    }

    /**
     * Corner radius for TYPE_ROUND, in dp.
     */
    public void setBorderRadius(int radiusDp) {
        if (mBorderRadiusDp != radiusDp) {
            mBorderRadiusDp = radiusDp;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (mRect.width() <= 0 || mRect.height() <= 0) {
            super.onDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // Everything outside the shape is erased from the layer.
        mOutside.reset();
        if (mType == TYPE_CIRCLE) {
            mOutside.addCircle(mRect.centerX(), mRect.centerY(),
                    Math.min(mRect.width(), mRect.height()) / 2f, Path.Direction.CW);
        } else {
            float radius = mBorderRadiusDp * getResources().getDisplayMetrics().density;
            mOutside.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        }
        mOutside.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mOutside, mMaskPaint);
        canvas.restoreToCount(layer);
    }
}
