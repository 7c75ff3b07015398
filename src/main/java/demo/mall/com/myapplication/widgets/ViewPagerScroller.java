package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller with a fixed page-change duration. SlideShowView puts one into ViewPager's private
 * mScroller field by reflection, so every page change takes setSpeed milliseconds.
 */
public class ViewPagerScroller extends Scroller {

    /** Ease-out curve for page changes. */
    private static final Interpolator EASE_OUT = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            float f = t - 1f;
            return f * f * f * f * f + 1f;
        }
    };

    private int mSpeed = 1000;

    public ViewPagerScroller(Context context) {
        super(context, EASE_OUT);
    }

    /**
     * Duration of every scroll, in milliseconds.
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mSpeed);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mSpeed);
    }
}
