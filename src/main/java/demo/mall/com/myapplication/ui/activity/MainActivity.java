/*
 * Runs the main three-tab screen. A bottom bar switches among home, mall and personal container
 * fragments held in mFragments, each with its own child back stack. initView either loads new
 * containers or looks up the ones the fragment manager already holds. The tab listener then shows
 * and hides them by index, pops a left or reselected tab back to its root child, and, when a tab
 * is reselected at its root, posts a DataSynEvent. onResume handles a pending request to open the
 * order list. A show-pops event asks the presenter for notices, which arrive in showPopResult.
 */
package demo.mall.com.myapplication.ui.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.BaseFragmentActivity;
import demo.mall.com.myapplication.base.BaseMainFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.Iview.INoticeContentFragment;
import demo.mall.com.myapplication.mvp.entity.NoticePopsResultEntity;
import demo.mall.com.myapplication.mvp.presenter.NoticeContentPresenter;
import demo.mall.com.myapplication.ui.fragment.FragmentIndex;
import demo.mall.com.myapplication.ui.fragment.FragmentIndexContainer;
import demo.mall.com.myapplication.ui.fragment.FragmentListContainer;
import demo.mall.com.myapplication.ui.fragment.FragmentMallContainer;
import demo.mall.com.myapplication.ui.fragment.FragmentMallProducts;
import demo.mall.com.myapplication.ui.fragment.FragmentMyOrderList;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonCenter;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonalContainer;
import demo.mall.com.myapplication.ui.fragment.FragmentPrizeRankList;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.widgets.BottomBar;
import demo.mall.com.myapplication.widgets.BottomBarTab;
import demo.mall.com.myapplication.widgets.PopupNotice;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseFragmentActivity implements BaseMainFragment.OnBackToFirstListener, INoticeContentFragment {
    /**
     * These are indices into mFragments and match the order tabs are added to bottomBar, because
     * the tab listener indexes mFragments by tab position.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 2;
    @BindView(R.id.bottomBar)
    BottomBar bottomBar;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    /**
     * Screen size in pixels, set by getDisplayInfomation during initView; both stay 0 before that.
     */
    public int pwidth = 0;
    public int pheight = 0;
    /**
     * initView fills only the first three slots.
     */
    private BaseFragment[] mFragments = new BaseFragment[4];
    private NoticeContentPresenter noticeContentPresenter;
    private PopupNotice popupNotice;
    @Override
    public int setLayoutID() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);  //软件内部不显示打开键盘
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        getDisplayInfomation();

        noticeContentPresenter = new NoticeContentPresenter(this);
        addLifeCircle(noticeContentPresenter);



        // After the activity is recreated, the fragment manager still holds the containers, so
        // they are looked up rather than loaded a second time. A null result means this is a fresh
        // start.
        BaseFragment indexFragment = findFragment(FragmentIndexContainer.class);
        if (indexFragment == null) {
            mFragments[FIRST] = FragmentIndexContainer.newInstance("首页容器");
            mFragments[SECOND] = FragmentMallContainer.newInstance("商城容器");
            mFragments[THIRD] = FragmentPersonalContainer.newInstance("个人容器");
            // All three containers are added to fl_container at once, and the one at FIRST is left
            // visible.
            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]);
        } else {
            mFragments[FIRST] = indexFragment;
            mFragments[SECOND] = findFragment(FragmentMallContainer.class);
            mFragments[THIRD] = findFragment(FragmentPersonalContainer.class);
        }

        bottomBar.addItem(new BottomBarTab(this, R.drawable.ic_index_pressed, R.drawable.ic_index_unpress, "首页"))
                .addItem(new BottomBarTab(this, R.drawable.ic_mall_pressed, R.drawable.ic_mall_unpress, "商城"))
                .addItem(new BottomBarTab(this, R.drawable.ic_person_pressed, R.drawable.ic_person_unpress, "个人"));

        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {
                // The tab being left is popped back to its root child, so returning to it later
                // shows that root rather than the page last opened.
                BaseFragment currentFragment = mFragments[position];
                if (currentFragment != null) {
                    if (currentFragment instanceof FragmentIndexContainer) {
                        currentFragment.popToChild(FragmentIndex.class, false);
                    } else if (currentFragment instanceof FragmentMallContainer) {
                        currentFragment.popToChild(FragmentMallProducts.class, false);
                    } else if (currentFragment instanceof FragmentListContainer) {
                        currentFragment.popToChild(FragmentPrizeRankList.class, false);
                    } else if (currentFragment instanceof FragmentPersonalContainer) {
                        currentFragment.popToChild(FragmentPersonCenter.class, false);
                    }
                }
            }

            @Override
            public void onTabReselected(int position) {
                BaseFragment currentFragment = mFragments[position];
                // This counts the container's own child back stack: 1 means only the root child is
                // on it, and more means pages were opened above it.
                int count = currentFragment.getChildFragmentManager().getBackStackEntryCount();

                // 如果不在该类别Fragment的主页,则回到主页;
                if (count > 1) {
                    if (currentFragment instanceof FragmentIndexContainer) {
                        currentFragment.popToChild(FragmentIndex.class, false);
                    } else if (currentFragment instanceof FragmentMallContainer) {
                        currentFragment.popToChild(FragmentMallProducts.class, false);
                    } else if (currentFragment instanceof FragmentListContainer) {
                        currentFragment.popToChild(FragmentPrizeRankList.class, false);
                    } else if (currentFragment instanceof FragmentPersonalContainer) {
                        currentFragment.popToChild(FragmentPersonCenter.class, false);
                    }

                    return;
                }
                //如果在首页了, 点击底部的tab bar 就刷新数据
                if (count == 1) {
                    DataSynEvent dataSynEvent = new DataSynEvent();
                    // The command is the tab index as text; for example, reselecting the mall tab
                    // at its root posts "1" to EventBus subscribers.
                    dataSynEvent.setCommand(position + "");
                    EventBus.getDefault().post(dataSynEvent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // The static flag requests the order list. The bar switches to index 2 first. The flag is
        // cleared only once FragmentPersonCenter is found, so if that fragment is not yet in place
        // the request stays set and is tried again on the next resume.
        if (Config.IS_GO_TO_MY_ORDER_LIST) {
            bottomBar.setCurrentItem(2);
            FragmentPersonCenter fragmentPersonCenter = findFragment(FragmentPersonCenter.class);
            if (fragmentPersonCenter != null) {
                Config.IS_GO_TO_MY_ORDER_LIST = false;
                fragmentPersonCenter.start(FragmentMyOrderList.newInstance(new Bundle()));
            }

        }
        super.onResume();
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {
        //获取每次进去首页的弹框
        if (event.getCommand().equals(getResources().getString(R.string.show_pops))) {
            if (Config.UserInfo != null)
            noticeContentPresenter.getPopData();
        }
    }

    @Override
    public void showResult(boolean flag, String msg) {

    }

    @Override
    public void showPopResult(boolean flag, String msg) {
        if (flag) {
            // On success msg is a JSON body: it is parsed here only to check for content, then
            // passed unparsed to the popup.
            NoticePopsResultEntity bean = new Gson().fromJson(msg, NoticePopsResultEntity.class);
            if (bean.getContent().size() > 0) {
                // The popup is built once and reused. initView and setData run on every result,
                // and show is skipped while the popup is visible, so it is never opened twice at
                // once.
                if (popupNotice == null) {
                    popupNotice = new PopupNotice(this);
                }
                popupNotice.initView();
                popupNotice.setData(msg);
                if (!popupNotice.isShowing())
                popupNotice.show(findViewById(R.id.ll_main));
            }
        } else
            CommonUtils.ToastS(this, msg);
    }

    @Override
    public void onBackToFirstFragment() {
        bottomBar.setCurrentItem(0);
    }

    @Override
    public void onBackPressedSupport() {
        // While the activity's own fragment back stack holds more than one entry, back pops one;
        // at the last entry, exitBy2Click takes over.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            pop();
        else exitBy2Click();
    }

    private void getDisplayInfomation() {
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        Point point = new Point();
        // From API 17, getRealSize gives the full display including system bars. Older versions
        // use getSize, which leaves out system decorations, so the stored values can be smaller
        // there.
        if (sdkVersion >= 17) {
            getWindowManager().getDefaultDisplay().getRealSize(point);
        } else {
            getWindowManager().getDefaultDisplay().getSize(point);
        }
        pwidth = point.x;
        pheight = point.y;
        Log.e("ll_rr", "获取屏幕宽高： " + pwidth + " " + pheight);
    }
}
