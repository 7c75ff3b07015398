package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal tab bar of BottomBarTab items with equal widths. The first tab added starts
 * selected. Tapping another tab selects it and reports onTabSelected then onTabUnselected for
 * the tab left; tapping the selected tab again reports onTabReselected.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Appends a tab at the next position and returns this bar, so calls can be chained.
     */
    public BottomBar addItem(final BottomBarTab tab) {
        final int position = mTabs.size();
        mTabs.add(tab);
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        addView(tab, params);
        tab.setSelected(position == mCurrentPosition);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position, true);
            }
        });
        return this;
    }

    /**
     * Selects the tab at position and reports it as a tap on another tab would. Does nothing when
     * that tab is already selected or the position is out of range.
     */
    public void setCurrentItem(int position) {
        if (position == mCurrentPosition) return;
        select(position, false);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    private void select(int position, boolean byTap) {
        if (position < 0 || position >= mTabs.size()) return;
        if (position == mCurrentPosition) {
            if (byTap && mListener != null) mListener.onTabReselected(position);
            return;
        }
        int prePosition = mCurrentPosition;
        mCurrentPosition = position;
        if (prePosition >= 0 && prePosition < mTabs.size()) mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    /**
     * Receives tab changes. Positions are the order in which tabs were added.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
