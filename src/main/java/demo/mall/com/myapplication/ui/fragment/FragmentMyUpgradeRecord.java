/*
 * Shows a paged list of upgrade (exchange) records fetched by MyUpgradeRecordPresenter, using
 * MyRedPacketResultEntity to parse each reply. Page 1 is requested 200 ms after setup and on
 * pull-to-refresh, and the next page is requested when the NestedScrollView reaches its bottom.
 * Results come back through showResult, which replaces or appends to DataList and finishes in
 * refresh or loadMore to clear the busy flag and choose between the list and the empty panel.
 * isRefresh and isLoadMore together allow one request at a time.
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

import com.google.gson.Gson;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.adapter.MyUpgradeRecordAdapter;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.Iview.IMyUpgradeRecordFragment;
import demo.mall.com.myapplication.mvp.entity.MyRedPacketResultContentItem;
import demo.mall.com.myapplication.mvp.entity.MyRedPacketResultEntity;
import demo.mall.com.myapplication.mvp.presenter.MyUpgradeRecordPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.widgets.FooterView;
import demo.mall.com.myapplication.widgets.NestedListView;

import java.util.ArrayList;

/**
 * Implements IMyUpgradeRecordFragment so the presenter can report results through showResult.
 */
public class FragmentMyUpgradeRecord extends BaseFragment implements IMyUpgradeRecordFragment {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.listView)
    NestedListView listView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.fl_refresh)
    SwipeRefreshLayout fl_refresh;
    private MyUpgradeRecordPresenter presenter;
    private MyUpgradeRecordAdapter adapter;
    private FooterView footerView;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    /**
     * Set while a page-1 request is pending and cleared by refresh().
     */
    private boolean isRefresh = false;
    /**
     * Set while a later-page request is pending and cleared by loadMore().
     */
    private boolean isLoadMore = false;
    /**
     * Items shown by the adapter; page 1 replaces them and later pages append.
     */
    private ArrayList<MyRedPacketResultContentItem> DataList = new ArrayList();
    /**
     * Last page number requested; showResult steps it back by one when a later page fails.
     */
    private int page = 1;

    /**
     * Stores the bundle as the fragment's arguments so it is kept if Android recreates the
     * fragment.
     */
    public static FragmentMyUpgradeRecord newInstance(Bundle args) {
        FragmentMyUpgradeRecord fragmentFive = new FragmentMyUpgradeRecord();
        fragmentFive.setArguments(args);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_my_upgrade_record;
    }

    @Override
    public void initView() {
        // Fills the @BindView fields; nothing below may touch a view before this.
        ButterKnife.bind(this, root);
        txtTitle.setText("我的当天换购记录");
        btnLeft.setOnClickListener(ExitClickListener);
    }

    @Override
    public void initData() {
        // Built before the listeners that call presenter.getListData.
        presenter = new MyUpgradeRecordPresenter(this);
        addLifeCircle(presenter);
        // The adapter receives DataList, which showResult later changes in place before notifying
        // the adapter.
        adapter = new MyUpgradeRecordAdapter(mContext, DataList);
        listView.setAdapter(adapter);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // For Scroll Down
                if (scrollY > oldScrollY) {
                    Log.e("ll_rr", "Scroll DOWN");
                }
                // For Scroll Up
                if (scrollY < oldScrollY) {
                    Log.e("ll_rr", "Scroll UP");
                }
                // For TOP Scroll
                if (scrollY == 0) {
                    Log.e("ll_rr", "TOP SCROLL");
                }
                // For BOTTOM Scroll
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    Log.e("ll_rr", "BOTTOM SCROLL");
                    // Only one request at a time; a bottom reached while busy gives a toast and
                    // does not change page.
                    if (!isRefresh && !isLoadMore) {
                        isLoadMore = true;
                        // The page is advanced before the request, so the presenter receives the
                        // new number.
                        page++;
                        presenter.getListData(page);
                    } else {
                        CommonUtils.ToastS(mContext, "正在加载......");
                    }
                }
            }
        });

        fl_refresh.setColorSchemeResources(R.color.normol_blue,
                R.color.normol_green, R.color.normol_yellow,
                R.color.normol_red);
        fl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refused while any request is pending; setRefreshing(false) then stops the
                // gesture's spinner, which refresh() would otherwise stop.
                if (!isRefresh && !isLoadMore) {
                    isRefresh = true;
                    page = 1;
                    presenter.getListData(page);
                } else {
                    CommonUtils.ToastS(_mActivity, "正在获取数据...");
                    fl_refresh.setRefreshing(false);
                }
            }
        });
        // Starts the first page-1 load 200 ms after setup, without checking the busy flags.
        fl_refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = true;
                page = 1;
                presenter.getListData(page);
            }
        }, 200);
    }

    /**
     * Finishes a page-1 request: clears isRefresh, stops the spinner and shows the empty panel
     * when the adapter has no rows.
     */
    private void refresh() {
        isRefresh = false;
        fl_refresh.setRefreshing(false);
        adapter.notifyDataSetChanged();
        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes a later-page request with the same list-or-empty choice, clearing only isLoadMore.
     */
    private void loadMore() {
        isLoadMore = false;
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
    public void doMainCallBack(DataSynEvent msg) {
    }

    @Override
    public void showResult(boolean flag, String msg, int page) {
        if (flag) {
            // msg is the JSON reply; its content rows are the records to show.
            MyRedPacketResultEntity entity = new Gson().fromJson(msg, MyRedPacketResultEntity.class);
            if (page == 1) {
                DataList.clear();
                DataList.addAll(entity.getContent().getRows());
                adapter.notifyDataSetChanged();
                refresh();
            } else {
                DataList.addAll(entity.getContent().getRows());
                adapter.notifyDataSetChanged();
                loadMore();
            }
        } else {
            CommonUtils.ToastS(mContext, msg);
            // A failed page 1 clears the list, so the empty panel appears.
            if (page == 1) {
                DataList.clear();
                refresh();
            } else {
                // Rolls the field back after a failed later page: a failed page 2 puts it back to
                // 1, so the next bottom scroll asks for 2 again.
                this.page = page - 1;
                loadMore();
            }
        }
    }

    @Override
    public void onSupportVisible() {
        // Backs out through the activity whenever the fragment becomes visible with no user info
        // in Config.
        if (Config.UserInfo == null) {
            _mActivity.onBackPressed();
        }
        super.onSupportVisible();
    }
}
