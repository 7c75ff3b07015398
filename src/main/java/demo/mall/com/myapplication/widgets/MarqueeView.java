package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice that cycles through texts, each scrolling up into view every few seconds. A
 * line too long for the width also scrolls sideways.
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Shows the texts in turn, starting again from the first. The list is copied, so later
     * changes to it need another call.
     */
    public void startWithList(List<String> texts) {
        List<String> copy = texts == null ? new ArrayList<String>() : new ArrayList<>(texts);
        stopFlipping();
        removeAllViews();
        for (String text : copy) {
            addView(createLine(text));
        }
        if (copy.size() > 1) startFlipping();
    }

    /**
     * Shows one text without cycling.
     */
    public void startWithText(String text) {
        List<String> texts = new ArrayList<>();
        texts.add(text == null ? "" : text);
        startWithList(texts);
    }

    private TextView createLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setSingleLine(true);
        line.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        line.setMarqueeRepeatLimit(-1);
        line.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // A TextView's own marquee runs only while it is selected.
        line.setSelected(true);
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return line;
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_MS);
        return animation;
    }
}
