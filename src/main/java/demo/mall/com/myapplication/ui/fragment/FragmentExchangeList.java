/*
 * Shows the points-exchange product list with pull-to-refresh and paging. ExchangeListPresenter
 * fetches a page with getData(page), and showResult parses the JSON reply into DataList, which
 * backs ExchangeGridAdapter, then toggles the empty view. The isRefresh and isLoadMore flags stop
 * a second request while one is pending, and page holds the last page asked for. LoginPresenter
 * loads the banner, and PersonCenterPresenter loads the user's points again each time the fragment
 * becomes visible. A go_to_exchange_list_detail event opens ProductDetailActivity.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.priletec.utils.SpannableUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.adapter.ExchangeGridAdapter;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumBanner;
import demo.mall.com.myapplication.mvp.Iview.IExchangeListFragment;
import demo.mall.com.myapplication.mvp.Iview.IPersonCenterFragment;
import demo.mall.com.myapplication.mvp.entity.BannerResultContentEntity;
import demo.mall.com.myapplication.mvp.entity.BannerResultContentItem;
import demo.mall.com.myapplication.mvp.entity.PointListResultContentEntity;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.mvp.presenter.ExchangeListPresenter;
import demo.mall.com.myapplication.mvp.presenter.LoginPresenter;
import demo.mall.com.myapplication.mvp.presenter.PersonCenterPresenter;
import demo.mall.com.myapplication.mvp.view.ILoginFragment;
import demo.mall.com.myapplication.ui.activity.ProductDetailActivity;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.widgets.NestedListView;

import java.util.ArrayList;

/**
 * 礼品兑换列表
 */

public class FragmentExchangeList extends BaseFragment implements IExchangeListFragment, ILoginFragment, IPersonCenterFragment {
    //标题栏状态：1 展开，0 折叠，2 中间
    public static int BAR_STATUS = 1;

    public static FragmentExchangeList newInstance(Bundle bundle) {
        FragmentExchangeList fragmentSix = new FragmentExchangeList();
        fragmentSix.setArguments(bundle);
        return fragmentSix;
    }

    @BindView(R.id.btn_left)
    TextView btn_left;
    @BindView(R.id.txt_left)
    TextView txt_left;
    @BindView(R.id.img_left)
    ImageView img_left;

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.txt_right)
    TextView txt_right;
    @BindView(R.id.panel_head)
    RelativeLayout panel_head;//标题栏
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;//下拉刷新
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout mainCollapsing;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.list_main)
    NestedListView list_main;
    @BindView(R.id.txt_exchange_list)
    TextView txt_exchange_list;
    @BindView(R.id.txt_point)
    TextView txt_point;


    /**
     * Given to the adapter in initView. showResult changes it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<ProductEntity> DataList = new ArrayList<>();//兑换商品集合
    private ExchangeGridAdapter adapter;//数据适配类
    /**
     * True from the start of a page-1 request until its reply arrives. While it is set, swipes
     * only show a toast and reaching the bottom loads nothing.
     */
    private boolean isRefresh;//下拉刷新标志位
    /**
     * True from the start of a later-page request until its reply arrives, so reaching the bottom
     * again does not ask twice.
     */
    private boolean isLoadMore;//加载更多标志位
    private ExchangeListPresenter presenter;//兑换列表presenter
    private LoginPresenter loginPresenter;//登录Presenter
    private PersonCenterPresenter personCenterPresenter;
    /**
     * Last page requested, counting from 1. showResult receives the answered page as its own
     * argument.
     */
    private int page =1;
    @Override
    public int setLayout() {
        return R.layout.fragment_exchage_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        adapter = new ExchangeGridAdapter(mContext,DataList, Glide.with(mContext));
        list_main.setAdapter(adapter);
        txt_title.setText("礼品兑换");
        btn_left.setOnClickListener(ExitClickListener);
        loginPresenter = new LoginPresenter(this);
        addLifeCircle(loginPresenter);
        // Asks for the exchange screen's banner; the reply arrives in showBannerList.
        loginPresenter.getBanner(EnumBanner.EXCHANGE.value());
        personCenterPresenter = new PersonCenterPresenter(this);
        addLifeCircle(personCenterPresenter);
        refresh_layout.setColorSchemeResources(R.color.normol_blue,
                R.color.normol_green, R.color.normol_yellow,
                R.color.normol_red);
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe while a refresh is pending shows a toast and stops the spinner instead
                // of asking again.
                if (!isRefresh) {
                    isRefresh = true;
                    refresh();
                } else {
                    CommonUtils.ToastS(_mActivity, "正在获取数据...");
                    refresh_layout.setRefreshing(false);
                }
            }
        });
        // The first load is posted 200 ms later. refresh() calls presenter, which is created in
        // initData, not here.
        refresh_layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = true;
                refresh();
            }
        }, 200);
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Maps the app bar offset to BAR_STATUS. An offset of 0 means expanded (1), an
                // offset at least the full scroll range means collapsed (0), and anything between
                // is 2. Example: with a range of 300, an offset of -150 gives 2.
                if (verticalOffset == 0) {
                    BAR_STATUS = 1;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    BAR_STATUS = 0;
                } else {
                    BAR_STATUS = 2;
                }
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 此时代表滑动到底
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The bottom is reached when scrollY exactly equals the content height minus
                    // the view height, e.g. 2000 - 800 = 1200. Only then, and only with no request
                    // pending, is the next page asked for.
                    if (adapter != null && !isRefresh && !isLoadMore) {
                        isLoadMore = true;
                        loadmore();
                    }
                }
            }
        });

        txt_exchange_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(FragmentMyOrderList.newInstance(new Bundle()));
            }
        });

    }


    @Override
    public void initData() {
        presenter = new ExchangeListPresenter(this);
        addLifeCircle(presenter);
    }

    /**
     * Resets to page 1, so the reply replaces DataList instead of appending to it.
     */
    private void refresh() {
        page =1;
        presenter.getData(page);
    }
    /**
     * Moves to the next page before asking. A failed reply for that page moves it back.
     */
    private void loadmore() {
        page+=1;
        presenter.getData(page);
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {
        // Compares the command with the text of the go_to_exchange_list_detail string resource;
        // other events are ignored.
        if(event.getCommand().equals(mContext.getResources().getString(R.string.go_to_exchange_list_detail)))
        {
            Intent intent = new Intent(_mActivity, ProductDetailActivity.class);
            String id = event.getContent().getString("id");
            intent.putExtra("id",id);
            // The detail screen receives the product id from the event plus the type "point".
            intent.putExtra("type", "point");
            _mActivity.startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showLoginResult(boolean flag, String result) {

    }

    @Override
    public void showHqSetting(String result) {

    }

    @Override
    public void showResult(boolean flag, String result,int page) {
        if(flag)
        {
            // Page 1 clears and refills the list and ends the refresh. Later pages append and end
            // the load-more.
            PointListResultContentEntity content = new Gson().fromJson(result,PointListResultContentEntity.class);
            if(page==1)
            {
                DataList.clear();
                DataList.addAll(content.getRows());
                isRefresh = false;
                refresh_layout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
            else
            {
                DataList.addAll(content.getRows());
                isLoadMore = false;
                adapter.notifyDataSetChanged();
            }

            // The empty view shows when the adapter's list is empty after this reply, for example
            // when page 1 has no rows.
            if (adapter.getDataList().size() > 0) {
                list_main.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            } else {
                list_main.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // A failed request ends the refresh or load-more too, so the list can be pulled again.
            if (page > 1 && page == this.page) {
                // A failed page above 1 that is still the latest request is given back, so the
                // next load-more asks for it again. Example: the field is 3, page 3 fails, the
                // field becomes 2, and the next scroll requests 3. A failed page 1 leaves the
                // field at 1.
                this.page = page - 1;
            }
            isRefresh = false;
            isLoadMore = false;
            refresh_layout.setRefreshing(false);
            CommonUtils.ToastS(mContext,result);
        }
    }

    @Override
    public void showCategoriesResult(boolean flag, String result) {

    }

    @Override
    public void showBannerList(boolean flag, String result) {
        if (flag) {
            // Each row's image is collected only when rows is not null.
            BannerResultContentEntity result1 = new Gson().fromJson(result, BannerResultContentEntity.class);
            if (result1.getRows() != null) {
                ArrayList<String> list = new ArrayList<String>();
                for (BannerResultContentItem item : result1.getRows()) {
                    list.add(item.getImage());
                }
                Glide.with(mContext);
            }
        } else {
            // On failure the reply text itself is the toast message.
            CommonUtils.ToastS(mContext, result);
        }
    }

    @Override
    public void onSupportVisible() {
        // With no logged-in user the screen backs out. Otherwise the user info is fetched again
        // each time the fragment becomes visible, and showPersonInfo updates the points.
        if(Config.UserInfo==null){
            _mActivity.onBackPressed();
        }
        else
        {
            personCenterPresenter.getPersonInfo();
        }
        super.onSupportVisible();
    }

    @Override
    public void showLogOut() {

    }

    @Override
    public void showPersonInfo(boolean flag, String result) {
        if(flag){
            txt_point.setText("积分剩余：");
            // The number comes from Config.UserInfo, not from result, and the whole number is
            // coloured new_red. Example: 120 points shows "积分剩余：" followed by a red "120".
            String str = ""+ Config.UserInfo.getPoints();
            txt_point.append(SpannableUtil.getForegroundColorSpan(mContext,str,0,str.length(),mContext.getResources().getColor(R.color.new_red)));
        }
    }

    @Override
    public void showPayWayResult(boolean flag, String result) {

    }

}
