/*
 * Builds the home page. On initView it binds views and asks the presenter for the home banner and
 * a setting. It then either logs in again with saved credentials or loads goods categories
 * directly, showing a loading dialog meanwhile. Every login result leads on to a categories
 * request. A successful categories result fills a ViewPager with one FragmentUpgradeProducts page
 * per entry in Config.UpgradeGoodsCategory, plus a matching row of radio-button tabs. Tab clicks
 * and page swipes both go through onPageChange, and an AppBar listener records the header's state
 * in the static BAR_STATUS.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.priletec.utils.SPUtil;
import com.priletec.utils.ScreenUtil;
import com.priletec.utils.SpannableUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumBanner;
import demo.mall.com.myapplication.mvp.Iview.INoticeContentFragment;
import demo.mall.com.myapplication.mvp.entity.BannerResultContentEntity;
import demo.mall.com.myapplication.mvp.entity.BannerResultContentItem;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsCategoryResultItem;
import demo.mall.com.myapplication.mvp.presenter.LoginPresenter;
import demo.mall.com.myapplication.mvp.view.ILoginFragment;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.ui.adapter.ViewPagerFragmentAdapter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentIndex extends BaseFragment implements ILoginFragment, INoticeContentFragment {

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.ll_main)
    CoordinatorLayout llMain;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    //AppBar状态：1 展开，0 折叠，2 滑动中
    public static int BAR_STATUS = 1;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout mainCollapsing;
    @BindView(R.id.ll_title)
    RelativeLayout ll_title;

    /**
     * Tabs are kept in the same order as listTitle and the pager's pages, so one position indexes
     * all three; onPageChange relies on this.
     */
    private List<RadioButton> rbList = new ArrayList<>();
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private List<CharSequence> listTitle;
    private List<Fragment> listData;

    /**
     * Swipes reach onPageChange too, which keeps the tab highlight in step with the page shown.
     * There, setCurrentItem is called for the page that is already current.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            onPageChange(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public static FragmentIndex newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString("argument", argument);
        FragmentIndex fragment = new FragmentIndex();
        fragment.setArguments(args);
        return fragment;
    }

    private LoginPresenter loginPresenter;

    @Override
    public int setLayout() {
        return R.layout.fragment_index;
    }

    @Override
    public void initView() {
        // Must come first: every @BindView field stays null until this call, and the later
        // callbacks use those fields.
        ButterKnife.bind(this, root);
        listTitle = new ArrayList<>();
        listData = new ArrayList<>();
        loginPresenter = new LoginPresenter(this);
        // Ties the presenter to this fragment's lifecycle through the base class, so the
        // presenter's callbacks arrive only while that link lasts.
        addLifeCircle(loginPresenter);      //绑定生命周期

        loginPresenter.getBanner(EnumBanner.HOME.value());
        loginPresenter.getHqSetting();

        //如果用户没有登陆成功则登录后在获取分类列表
        if (Config.UserInfo == null && SPUtil.getString(_mActivity, "username") != null && !SPUtil.getString(_mActivity, "username").isEmpty()
                && SPUtil.getString(_mActivity, "password") != null && !SPUtil.getString(_mActivity, "password").isEmpty()) {
            // Saved credentials are used only when no user is held in Config and both stored
            // strings are non-null and non-empty. showLoginResult then requests the categories, so
            // both branches end in the same load.
            loginPresenter.doLogin(SPUtil.getString(_mActivity, "username"), SPUtil.getString(_mActivity, "password"));
            DialogManager.getInstance().showLoadingDialog(_mActivity, "正在登录...");
        } else {    //获取商品分类列表
            // Also taken when a user is already logged in or a credential is missing or empty;
            // categories are then requested without logging in.
            DialogManager.getInstance().showLoadingDialog(_mActivity, "正在加载...");
            loginPresenter.getGoodsCategories();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    /**
     * Hands the back press to the host, so the host must be a MainActivity or the cast throws.
     * Returning true marks the event as handled.
     */
    @Override
    public boolean onBackPressedSupport() {
        ((MainActivity) mContext).onBackPressedSupport();
        return true;
    }

    /**
     * Runs after each successful categories result. It appends to listTitle, listData, rbList and
     * rg without clearing them, so it expects one call per view. A null or empty category list
     * gives an adapter with no pages and no tabs.
     */
    private void setupFragment() {
        ll_title.setVisibility(View.VISIBLE);
        if (Config.UpgradeGoodsCategory != null && Config.UpgradeGoodsCategory.size() > 0) {
            for (UpgradeGoodsCategoryResultItem item : Config.UpgradeGoodsCategory) {
                listTitle.add(item.getName());
                Bundle bundle = new Bundle();
                bundle.putString("name", item.getName());
                bundle.putInt("id", item.getId());
                listData.add(FragmentUpgradeProducts.newInstance(bundle));
            }
        }
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), listData, listTitle);
        viewPager.setAdapter(viewPagerFragmentAdapter);
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on swipe.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(onPageChangeListener);

        initRbt();

        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully open and grows negative as it
                // collapses. With a total scroll range of 400, an offset of -400 gives 0
                // (collapsed) and -150 gives 2 (moving).
                if (verticalOffset == 0) {
                    BAR_STATUS = 1;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    BAR_STATUS = 0;
                } else {
                    BAR_STATUS = 2;
                }
            }
        });
    }

    //初始化切换标签
    private void initRbt() {
        // Equal share of the screen, e.g. 1080 / 3 = 360 px. With no titles no tab is made.
        int width_rbt = ScreenUtil.getScreenWidth(_mActivity) / Math.max(listTitle.size(), 1);
        for (int i = 0; i < listTitle.size(); i++) {
            RadioButton radioButton = new RadioButton(_mActivity);
            LinearLayout.LayoutParams layoutParams;
            layoutParams = new LinearLayout.LayoutParams(width_rbt, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            // Weight 1 lets each tab also take an equal part of any width left over beyond
            // width_rbt.
            layoutParams.weight = 1;
            // Initial look: a lone tab gets the middle drawable. Otherwise only the first tab is
            // highlighted with the left drawable, matching page 0 being shown first.
            if (listTitle.size() == 1) {
                radioButton.setBackground(getResources().getDrawable(R.drawable.ic_type_middle));
            } else if (i == 0) {
                radioButton.setBackground(getResources().getDrawable(R.drawable.ic_type_left));
            } else {
                radioButton.setBackground(null);
            }
            radioButton.setButtonDrawable(null);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setTextColor(getResources().getColor(R.color.white));
            // Each tab shows its title and a line break, then the fixed label appended as a span
            // from SpannableUtil with size argument 10, giving two lines per tab.
            radioButton.setText(listTitle.get(i) + "\n");
            String countStr = "秒杀进行中";
            radioButton.append(SpannableUtil.getSizeSpanSpToPx(mContext, countStr, 0, countStr.length(), 10));
            // Copies the loop index into a variable the click listener can capture, so each tab
            // reports its own position.
            int finalI1 = i;
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPageChange(finalI1);
                }
            });
            rg.addView(radioButton);
            rbList.add(radioButton);
        }
    }

    /**
     * Clears every tab, then highlights one by position: left drawable for the first, right for
     * the last, middle otherwise. For example, with 4 tabs position 3 gets right and position 1
     * gets middle. With exactly 2 tabs only positions 0 and 1 are handled. With one tab the pager
     * is not moved. Position must be below rbList.size(), or get throws.
     */
    private void onPageChange(int position) {
        resetRb();
        if (listTitle.size() > 0) {
            if (listTitle.size() == 1) {
                rbList.get(position).setBackground(getResources().getDrawable(R.drawable.ic_type_middle));
            } else if (listTitle.size() == 2) {
                switch (position) {
                    case 0:
                        rbList.get(position).setBackground(getResources().getDrawable(R.drawable.ic_type_left));
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        rbList.get(position).setBackground(getResources().getDrawable(R.drawable.ic_type_right));
                        viewPager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            } else {
                if (position == 0) {
                    rbList.get(position).setBackground(getResources().getDrawable(R.drawable.ic_type_left));
                } else if (position == listTitle.size() - 1) {
                    rbList.get(position).setBackground(getResources().getDrawable(R.drawable.ic_type_right));
                } else {
                    rbList.get(position).setBackground(getResources().getDrawable(R.drawable.ic_type_middle));
                }
                viewPager.setCurrentItem(position);
            }
        }
    }

    private void resetRb() {
        for (RadioButton radioButton : rbList) {
            radioButton.setBackground(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Both outcomes show msg and go on to load categories, so a failed login still leads to the
     * category pages. The loading dialog from initView stays up until showCategoriesResult clears
     * it.
     */
    @Override
    public void showLoginResult(boolean success, String msg) {
        if (success) {
            CommonUtils.ToastS(_mActivity, msg);
        } else {
            CommonUtils.ToastS(_mActivity, msg);
        }
        loginPresenter.getGoodsCategories();
    }

    @Override
    public void showHqSetting(String result) {

    }

    @Override
    public void showCategoriesResult(boolean success, String msg) {
        // The dialog is closed before checking success, so it goes away in both outcomes.
        DialogManager.getInstance().clearLoadDialog();
        if (success) { //成功获取到分类列表
            setupFragment();
        } else {
            CommonUtils.ToastS(mContext, msg);
        }
    }

    /**
     * On success, parses msg as JSON into a BannerResultContentEntity and collects each row's
     * image into a local list; null rows skip this. On failure, msg is only shown as a toast.
     */
    @Override
    public void showBannerList(boolean success, String msg) {
        if (success) {
            BannerResultContentEntity result = new Gson().fromJson(msg, BannerResultContentEntity.class);
            if (result.getRows() != null) {
                ArrayList<String> list = new ArrayList<>();
                for (BannerResultContentItem item : result.getRows()) {
                    list.add(item.getImage());
                }
                Glide.with(mContext);
            }
        } else {
            CommonUtils.ToastS(mContext,msg);
        }
    }

    @Override
    public void showResult(boolean success, String msg) {

    }

    @Override
    public void showPopResult(boolean success, String msg) {

    }
}
