/*
 * Endless banner carousel. initData stores a Glide RequestManager, the image URL list and a click
 * callback, then inflates the layout, builds one indicator dot per image and sets up a ViewPager.
 * The adapter reports Integer.MAX_VALUE pages and maps each page onto the image list by modulo. A
 * null or empty list, or one whose first entry is "0", switches to three bundled drawables
 * instead. startPlay schedules a background task every TIME_INTERVAL seconds that posts message 1
 * to the handler, and the handler advances the pager on the thread it was created on; stopPlay
 * shuts the executor down. The page listener keeps currentItem and the highlighted dot in step
 * with the selected page.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.ResourceIDUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 制作顶部的轮播图
 */

public class SlideShowView extends FrameLayout {

    //轮播图图片数量
    public static int IMAGE_COUNT = 0;
    //自动轮播的时间间隔
    private final static int TIME_INTERVAL = 4;
    //自动轮播启用开关
    public static boolean isAutoPlay = true;
    // 图片滚动速度
    public static int SPEED = 500;
    private static int TIMES = 100;
    /**
     * A shut-down executor cannot be reused, so every start creates a fresh one and replaces this
     * reference.
     */
    private ScheduledExecutorService scheduledExecutorService;

    private List<View> dotViewsList;
    private ViewPager viewPager;
    private RequestManager glide;
    //当前轮播页
    private int currentItem = 0;
    //当前的播放状态
    private boolean isPlaying = false;
    private MyPagerAdapter mAdapter;
    private ArrayList<String> picList;
    /**
     * Holds drawable resource ids rather than URLs; it is filled only in local-picture mode.
     */
    private ArrayList<Integer> urlList;
    private doOnClick doOnClickAction;
    private Context context;

    private int LOCAL_PIC = 1, REMOTE_PIC = 2;
    private int type = 0;  // 1: local,  2: remote.


    public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //开始轮播图切换
    public void startPlay() {

        // The isPlaying guard stops repeated calls from scheduling a second executor while one is
        // running.
        if (!getPlayingStatus()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            // Initial delay and period are both TIME_INTERVAL, so the first advance comes 4 s
            // after the start and then every 4 s.
            scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), TIME_INTERVAL, TIME_INTERVAL, TimeUnit.SECONDS);
            isPlaying = true;
        }

    }

    public void restartPlay() {
        // Unlike startPlay it skips the isPlaying check, so each call creates and schedules a new
        // executor and overwrites the reference to any earlier one.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), TIME_INTERVAL, TIME_INTERVAL, TimeUnit.SECONDS);
        isPlaying = true;
    }

    //停止轮播切换
    public void stopPlay() {
        // isPlaying is cleared only when a live executor is actually shut down; a queued tick is
        // still dropped by the handler's isShutdown check.
        if (null != scheduledExecutorService && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
            isPlaying = false;
        }
    }

    public boolean getPlayingStatus() {
        return isPlaying;
    }

    /**
     * Each call resets the dot list and local id list and then inflates the layout into this view
     * again.
     */
    public void initData(RequestManager requestManager, ArrayList<String> picList, doOnClick doOnClickAction) {
        this.glide = requestManager;
        this.picList = picList;
        urlList = new ArrayList<>();
        this.doOnClickAction = doOnClickAction;
        dotViewsList = new ArrayList<>();

        initUI(context);
    }

    private void initUI(Context context) {
        LayoutInflater.from(context).inflate(R.layout.roll_img_view, this, true);

        LinearLayout dotLayout = (LinearLayout) findViewById(R.id.panel_points);

        // A first entry of "0" acts as a placeholder marker, so this list falls back to three
        // drawables looked up by name through ResourceIDUtil.
        if (picList == null || picList.size() == 0 || picList.get(0).equals("0")) {
            type = LOCAL_PIC;
            urlList = new ArrayList<>();
            urlList.add(ResourceIDUtil.getDrawableId(context, "test_product10"));
            urlList.add(ResourceIDUtil.getDrawableId(context, "test_product11"));
            urlList.add(ResourceIDUtil.getDrawableId(context, "test_product12"));
        } else {
            type = REMOTE_PIC;
        }

        dotLayout.removeAllViews();

        // length is never 0 here: local mode has three ids, and remote mode is chosen only for a
        // non-empty list.
        int length = 0;
        if (type == LOCAL_PIC) {
            length = urlList.size();
        } else if (type == REMOTE_PIC) {
            length = picList.size();
        }

        for (int i = 0; i < length; i++) {
            View dotView = LayoutInflater.from(context).inflate(R.layout.roll_img_view_item, null);
            // Each dot is 20 by 20 pixels with 8-pixel side margins; only the first starts
            // selected.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 8;
            params.rightMargin = 8;
            dotLayout.addView(dotView, params);
            dotViewsList.add(dotView);

            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.shape_oval_selected);
            } else {
                dotView.setBackgroundResource(R.drawable.shape_oval_unselected);
            }
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager_main);

        //设置图片滚动速度
        initViewPagerScroll();
        viewPager.setFocusable(true);
        mAdapter = new MyPagerAdapter();
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        // Starting far from page 0 lets the user swipe backwards at once. With 3 images the start
        // page is 60, and 60 % 3 = 0, so the first image lines up with the first dot.
        viewPager.setCurrentItem(length * 20);
    }

    //轮播图更换
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // This drops a tick that was queued before stopPlay. currentItem is updated by
                    // onPageSelected, so the advance starts from the page shown, including after a
                    // manual swipe.
                    if (!scheduledExecutorService.isShutdown()) {
                        viewPager.setCurrentItem(++currentItem);
                    }
                    break;
                // Falls through to default, which only breaks.
                case 2:
                    mAdapter.notifyDataSetChanged();
                default:
                    break;
            }
        }
    };

    /**
     * Replaces the pager's private mScroller field by reflection with a ViewPagerScroller set to
     * SPEED, so page changes animate at that speed. If the field is missing or not accessible the
     * exception is swallowed and the default scroller stays.
     */
    private void initViewPagerScroll() {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext());
            scroller.setSpeed(SPEED);
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            // ignore ...
        }
    }

    /**
     * 轮播切换任务
     */
    private class SlideShowTask implements Runnable {

        @Override
        public void run() {
            // This runs on the executor thread and only posts a message, so the pager itself is
            // changed on the handler's thread.
            synchronized (viewPager) {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    }

    public interface doOnClick {
        /**
         * Receives the wrapped image index, from 0 to list size minus 1, not the pager position.
         */
        void doOnClickItem(int id);
    }

    /**
     * 当ViewPager中页面的状态发生改变时调用
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * This shadows the static isAutoPlay. It is false after a drag (state 1) and true once the
         * pager settles (state 2).
         */
        boolean isAutoPlay = false;

        @Override
        public void onPageScrollStateChanged(int state) {
            // The states are ViewPager's idle (0), dragging (1) and settling (2).
            switch (state) {
                case 1://手势滑动
                    this.isAutoPlay = false;
                    break;
                case 2://界面切换
                    this.isAutoPlay = true;
                    break;
                case 0://滑动结束

                    // 当前为最后一张，此时从右向左滑，则切换到第一张
                    if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !isAutoPlay) {
                        viewPager.setCurrentItem(0);
                    }
                    // 当前为第一张，此时从左向右滑，则切换到最后一张
                    else if (viewPager.getCurrentItem() == 0 && !isAutoPlay) {
                        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
                    }
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            currentItem = pos;
            for (int i = 0; i < dotViewsList.size(); i++) {
                // The dot is chosen by modulo: with 3 dots, page 61 gives 61 % 3 = 1, so the
                // second dot is highlighted.
                if (pos % dotViewsList.size() == i) {
                    dotViewsList.get(i).setBackgroundResource(R.drawable.shape_oval_selected);
                } else {
                    dotViewsList.get(i).setBackgroundResource(R.drawable.shape_oval_unselected);
                }
            }
        }

    }

    /**
     * 触摸时暂停自动轮播，抬起后重新开始
     */
    private class MyTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Down and move events stop the timer and lift-up restarts it. Returning false leaves
            // the event for the view's own handling.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 停止图片滚动
                stopPlay();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // 重新开始图片滚动
                restartPlay();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // 停止图片滚动
                stopPlay();
            }
            return false;
        }

    }

    /**
     * 填充ViewPager的页面适配器
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(View container, int position, Object object) {
            //移除不再显示的页面
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            if (type == LOCAL_PIC) {
                // Maps the virtual page onto the real list; with 3 images, page 61 becomes index
                // 1. The negative check turns a negative remainder back into a valid index.
                position %= urlList.size();
                if (position < 0) {
                    position = urlList.size() + position;
                }
            } else if (type == REMOTE_PIC) {
                position %= picList.size();
                if (position < 0) {
                    position = picList.size() + position;
                }
            }
            View view = LayoutInflater.from(context).inflate(R.layout.pager_item_banner, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_item);
            if (type == LOCAL_PIC) {
                CommonUtils.GlideLoadImage(glide, urlList.get(position), imageView);
            } else if (type == REMOTE_PIC) {
                CommonUtils.GlideLoadImage(glide, picList.get(position), imageView);
            }
            ((ViewPager) container).addView(view);

            // finalPosition holds the wrapped index, so the callback never sees a pager position.
            final int finalPosition = position;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == LOCAL_PIC) {
                        // urlList holds Integer ids, and Integer.equals with a String is false, so
                        // this check passes whenever the list is non-empty.
                        if (urlList != null && !urlList.isEmpty() &&
                                !urlList.get(0).equals("0")) {
                            doOnClickAction.doOnClickItem(finalPosition);
                        }
                    } else if (type == REMOTE_PIC) {
                        if (picList != null && !picList.isEmpty() &&
                                !picList.get(0).equals("0")) {
                            doOnClickAction.doOnClickItem(finalPosition);
                        }
                    }
                }
            });
            return view;
        }

        @Override
        public int getCount() {
            // This near-unbounded count is what gives endless scrolling; instantiateItem folds
            // each page back into the image list.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page object is the inflated view itself, as returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // The adapter keeps no state of its own across save and restore.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

    }

}
