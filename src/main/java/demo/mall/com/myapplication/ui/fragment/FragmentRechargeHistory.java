/*
 * Shows a paged list of recharge history records, with pull-to-refresh and load-more when the
 * scroll view reaches its bottom. initView binds views and builds the adapter and
 * RechargeHistoryPresenter. initData wires the scroll and refresh listeners and asks for page 1
 * after 200 ms. Each trigger calls presenter.loadMore, and the presenter answers through
 * loadSuccess or loadFailure. These update DataList and finish through refresh() or loadMore(),
 * which clear the busy flag and toggle the empty view. The isRefresh and isLoadMore flags block a
 * new pull or scroll request while one is running, because both paths share the page counter.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.adapter.RechargeHistoryAdapter;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.Iview.IRechargeHistoryFragment;
import demo.mall.com.myapplication.mvp.entity.RechargeHistoryResultContentItem;
import demo.mall.com.myapplication.mvp.presenter.RechargeHistoryPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.widgets.FooterView;
import demo.mall.com.myapplication.widgets.NestedListView;

import java.util.ArrayList;

public class FragmentRechargeHistory extends BaseFragment implements IRechargeHistoryFragment {


    /**
     * Header bar views; only txtTitle and btnLeft are used in this class.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.fl_refresh)
    SwipeRefreshLayout fl_refresh;

    /**
     * Empty-state panel, shown in place of listView whenever the adapter reports zero rows.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.listView)
    NestedListView listView;

    /**
     * Handed to the adapter once in initView. Later updates change this list in place and then
     * call notifyDataSetChanged.
     */
    private ArrayList<RechargeHistoryResultContentItem> DataList = new ArrayList<>();
    private RechargeHistoryAdapter adapter;
    private FooterView footerView;
    private RechargeHistoryPresenter presenter;


    private boolean isRefresh = false;//是否正在刷新数据
    private boolean isLoadMore = false;//是否正在加载更多
    /**
     * Numbering starts at 1. Load-more increments it before each request, and a failed load-more
     * steps it back, so the failed page is asked for again; refresh resets it to 1.
     */
    private int page = 1;//加载第几页

    /**
     * Only stores args as the fragment arguments; no other state is set up here.
     */
    public static FragmentRechargeHistory newInstance(Bundle args) {
        FragmentRechargeHistory fragmentSix = new FragmentRechargeHistory();
        fragmentSix.setArguments(args);
        return fragmentSix;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_recharge_history;
    }

    @Override
    public void initView() {

        ButterKnife.bind(this, root);
        txtTitle.setText("我的出入金流水记录");
        btnLeft.setOnClickListener(ExitClickListener);

        adapter = new RechargeHistoryAdapter(mContext, DataList);
        listView.setAdapter(adapter);

        // The listeners set in initData call this presenter, so it must be assigned before any of
        // them fire.
        presenter = new RechargeHistoryPresenter(this);
        addLifeCircle(presenter);
    }

    @Override
    public void initData() {

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY > oldScrollY) {
                    Log.e("ll_rr", "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    Log.e("ll_rr", "Scroll UP");
                }

                if (scrollY == 0) {
                    Log.e("ll_rr", "TOP SCROLL");
                }

                // The bottom is reached when the scroll offset equals the content height minus the
                // viewport height. For example, 2400 px of content in an 1800 px viewport is at
                // the bottom when scrollY is 600. The test is an exact equality.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.e("ll_rr", "BOTTOM SCROLL");

                    // While any request is running, reaching the bottom only shows a toast; no
                    // second request is queued.
                    if (isRefresh || isLoadMore) {
                        CommonUtils.ToastS(mContext, "正在加载......");
                    } else {
                        // The flag and page are set before the call, so a quick second bottom
                        // event is rejected. For example, page 2 becomes 3 and page 3 is
                        // requested.
                        isLoadMore = true;
                        page++;
                        presenter.loadMore(page);
                    }
                }

            }
        });



        //下拉刷新
        fl_refresh.setColorSchemeResources(R.color.normol_blue, R.color.normol_green, R.color.normol_yellow, R.color.normol_red);
        fl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isRefresh || isLoadMore) {
                    CommonUtils.ToastS(_mActivity, "正在获取数据...");
                    // No request is made in this branch, so the spinner started by the pull must
                    // be stopped here; refresh() will not run to stop it.
                    fl_refresh.setRefreshing(false);
                } else {
                    // A pull restarts from page 1, so loadSuccess replaces DataList instead of
                    // appending to it.
                    isRefresh = true;
                    page = 1;
                    presenter.loadMore(page);
                }
            }
        });

        //获取网络数据
        fl_refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // First load, run 200 ms after setup. It sets isRefresh like a pull does but skips
                // the busy check.
                isRefresh = true;
                page = 1;
                presenter.loadMore(page);
            }
        }, 200);


    }

    @Override
    public void doMainCallBack(DataSynEvent dataSynEvent) {
    }

    /**
     * Ends a page-1 request: clears isRefresh, stops the spinner and redraws the list.
     */
    private void refresh() {

        isRefresh = false;//完成刷新
        fl_refresh.setRefreshing(false);//停止刷新动作
        adapter.notifyDataSetChanged();
        // Shows the empty panel in place of the list when no rows are loaded, and the list
        // otherwise.
        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Ends a load-more request the same way refresh() does, but leaves the refresh spinner alone,
     * since none was started for it.
     */
    private void loadMore() {
        isLoadMore = false;//加载更多完毕
        adapter.notifyDataSetChanged();
        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadSuccess(ArrayList<RechargeHistoryResultContentItem> content, int page) {

        // Branches on the page number the presenter passes back, not on the field. Page 1 replaces
        // the list and any other page appends. An empty page beyond 1 appends nothing and leaves
        // the field advanced.
        if (page == 1) {
            DataList.clear();
            DataList.addAll(content);
            refresh();
        } else {
            DataList.addAll(content);
            loadMore();
        }
    }

    @Override
    public void loadFailure(String msg) {

        CommonUtils.ToastS(mContext, msg);
        // Unlike loadSuccess, this reads the field page. A failed page 1 wipes the old rows, so
        // the empty panel shows.
        if (page == 1) {
            DataList.clear();
            refresh();
        } else {
            loadMore();
            // Runs after loadMore() has cleared the busy flag. For example, a failure at page 3
            // leaves page at 2, and the next bottom event asks for 3 again.
            page--;
        }
    }

    @Override
    public void onSupportVisible() {

        // With no user info set, the fragment leaves through a back press; super.onSupportVisible
        // still runs afterwards.
        if (Config.UserInfo == null) {
            _mActivity.onBackPressed();
        }
        super.onSupportVisible();
    }
}
