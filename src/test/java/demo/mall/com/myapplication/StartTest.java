/*
 * Follows a first start. The guide's last page shows an enter button that opens the main screen,
 * whose bottom bar has three tabs. A guide started again later forwards to the main screen at once
 * and finishes. The second guide skips itself only because the first one was passed earlier in the
 * same test.
 */
package demo.mall.com.myapplication;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.ui.activity.GuideActivity;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.widgets.BottomBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a user meets it: the guide on a first start, the main screen after it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        MallTestSupport.server();
        Config.UserInfo = null;
    }

    @Test
    public void guideLeadsToMainScreenAndIsSkippedLater() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View enter = guide.findViewById(R.id.tv_enter);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        // The enter button stays hidden until the pager reaches its last page.
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, enter.getVisibility());

        enter.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The guide finishes as it opens the main screen, so back does not return to it.
        assertTrue(guide.isFinishing());

        // Built from the guide's intent, as the system would start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomBar bar = (BottomBar) main.findViewById(R.id.bottomBar);
        List<String> tabs = new ArrayList<>();
        collectTexts(bar, tabs);
        assertEquals("[首页, 商城, 个人]", tabs.toString());

        // Started again in the same test, after the first guide was passed.
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /**
     * Collects texts depth first, in child order. A TextView's text is taken, and its subtree is
     * not searched. Views that are neither TextViews nor groups are skipped, so the bar yields its
     * tab labels in order.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
