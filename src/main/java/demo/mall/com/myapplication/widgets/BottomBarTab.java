package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One BottomBar tab: an icon above a title. setSelected switches the icon between the pressed and
 * the normal drawable and the title between the selected and the normal colour.
 */
public class BottomBarTab extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#E8332E");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private ImageView mIcon;
    private TextView mTitle;
    private int mPressedIcon;
    private int mNormalIcon;

    public BottomBarTab(Context context) {
        this(context, (AttributeSet) null);
    }

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, 0, 0, null);
    }

    /**
     * @param pressedIcon drawable shown while selected
     * @param normalIcon  drawable shown otherwise
     */
    public BottomBarTab(Context context, int pressedIcon, int normalIcon, String title) {
        super(context);
        init(context, pressedIcon, normalIcon, title);
    }

    private void init(Context context, int pressedIcon, int normalIcon, String title) {
        mPressedIcon = pressedIcon;
        mNormalIcon = normalIcon;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Making the tab clickable lets it take the touch itself, so a click listener set on the
        // tab, such as BottomBar's, fires.
        setClickable(true);

        mIcon = new ImageView(context);
        int iconSize = dp(24);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        addView(mIcon, iconParams);

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine(true);
        if (title != null) mTitle.setText(title);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        addView(mTitle, titleParams);

        // Every tab starts in the unselected look; BottomBar then calls setSelected for the tab
        // that should be selected.
        updateState(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateState(selected);
    }

    private void updateState(boolean selected) {
        // Returns early if setSelected arrives before init has created the child views.
        if (mIcon == null) return;
        int icon = selected ? mPressedIcon : mNormalIcon;
        // An id of 0 means no drawable, so the image is cleared instead of loading resource 0.
        if (icon != 0) mIcon.setImageResource(icon);
        else mIcon.setImageDrawable(null);
        mTitle.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    private int dp(float value) {
        // Adding 0.5 before the cast rounds to the nearest pixel; for example, 24dp at density 1.5
        // gives 36.5, which becomes 36.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
