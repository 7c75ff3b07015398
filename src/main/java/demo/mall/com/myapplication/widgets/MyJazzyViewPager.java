package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager with a zoom transition between pages. The adapter hands each page's view to
 * setObjectForPosition from instantiateItem; while a swipe is in progress the page leaving
 * shrinks and fades and the page arriving grows back to full size.
 */
public class MyJazzyViewPager extends ViewPager {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    private final Map<Integer, Object> mObjects = new HashMap<>();

    public MyJazzyViewPager(Context context) {
        super(context);
    }

    public MyJazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Records the page object (the page view here) shown at position.
     */
    public void setObjectForPosition(Object object, int position) {
        mObjects.put(position, object);
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        View left = findPage(position);
        View right = findPage(position + 1);
        if (left != null) applyZoom(left, 1f - offset);
        if (right != null) applyZoom(right, offset);
        super.onPageScrolled(position, offset, offsetPixels);
    }

    /**
     * fraction 1 is the page fully in view, 0 fully out.
     */
    private void applyZoom(View page, float fraction) {
        float scale = MIN_SCALE + (1f - MIN_SCALE) * fraction;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (1f - MIN_ALPHA) * fraction);
    }

    /**
     * The recorded view for position, if it is still one of this pager's pages.
     */
    private View findPage(int position) {
        Object object = mObjects.get(position);
        if (object instanceof View && ((View) object).getParent() == this) {
            return (View) object;
        }
        return null;
    }
}
