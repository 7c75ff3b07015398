/*
 * Shows a paged list of red-packet records fetched by MyRedPacketRecordPresenter. It reloads page
 * 1 on pull-to-refresh and 200 ms after setup, and it asks for the next page when the
 * NestedScrollView reaches its bottom. The presenter answers through showResult, which parses the
 * JSON reply and then replaces or extends DataList. showResult ends in refresh or loadMore, which
 * clear the busy flag and pick between the list and the empty panel. The flags isRefresh and
 * isLoadMore keep at most one request running: each trigger checks both before it starts and then
 * sets its own.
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
import demo.mall.com.myapplication.adapter.MyRedPacketRecordAdapter;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.Iview.IMyRedPacketRecordFragment;
import demo.mall.com.myapplication.mvp.entity.MyRedPacketResultContentItem;
import demo.mall.com.myapplication.mvp.entity.MyRedPacketResultEntity;
import demo.mall.com.myapplication.mvp.presenter.MyRedPacketRecordPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.widgets.FooterView;
import demo.mall.com.myapplication.widgets.NestedListView;

import java.util.ArrayList;

/**
 * Implements IMyRedPacketRecordFragment so the presenter can deliver results through showResult.
 */
public class FragmentMyRedPacketRecord extends BaseFragment implements IMyRedPacketRecordFragment {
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
    SwipeRefreshLayout flRefresh;
    private MyRedPacketRecordPresenter presenter;
    private MyRedPacketRecordAdapter adapter;
    private FooterView footerView;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    /**
     * True from a page-1 request until refresh() runs; while set, bottom scrolls and further pulls
     * are refused.
     */
    private boolean isRefresh = false;
    /**
     * True from a later-page request until loadMore() runs; checked together with isRefresh by
     * every trigger except the initial delayed load.
     */
    private boolean isLoadMore = false;
    /**
     * Rows shown by the adapter; a page-1 result replaces the contents and a later page appends to
     * them.
     */
    private ArrayList<MyRedPacketResultContentItem> DataList = new ArrayList();
    /**
     * Starts at 1 and holds the last page number requested, or the one before it when a later
     * page fails to load.
     */
    private int page = 1;

    /**
     * Attaches the given bundle as the fragment's arguments, so Android can restore them if it
     * recreates the fragment.
     */
    public static FragmentMyRedPacketRecord newInstance(Bundle args) {
        FragmentMyRedPacketRecord fragmentFive = new FragmentMyRedPacketRecord();
        fragmentFive.setArguments(args);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_my_red_packet_record;
    }

    @Override
    public void initView() {
        // Must come first: every @BindView field stays null until this runs, and the rest of the
        // class reads them.
        ButterKnife.bind(this, root);
        txtTitle.setText("我的当天砸金蛋记录");
        btnLeft.setOnClickListener(ExitClickListener);
    }

    @Override
    public void initData() {
        // The presenter is created before the listeners below, because the scroll, refresh and
        // delayed callbacks all call presenter.getListData.
        presenter = new MyRedPacketRecordPresenter(this);
        addLifeCircle(presenter);
        // The adapter is given DataList; showResult later edits that same list in place and calls
        // notifyDataSetChanged rather than passing a new list.
        adapter = new MyRedPacketRecordAdapter(mContext, DataList);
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
                    // While a refresh or a load is pending, reaching the bottom only shows a toast
                    // and leaves page unchanged.
                    if (!isRefresh && !isLoadMore) {
                        // Advanced before the request so the presenter gets the new number: the
                        // first bottom scroll after a refresh turns 1 into 2.
                        page++;
                        isLoadMore = true;
                        presenter.getListData(page);
                    } else {
                        CommonUtils.ToastS(mContext, "正在加载......");
                    }
                }
            }
        });

        flRefresh.setColorSchemeResources(R.color.normol_blue,
                R.color.normol_green, R.color.normol_yellow,
                R.color.normol_red);
        flRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during any pending request is refused, and setRefreshing(false) stops the
                // spinner the gesture started, since refresh() will not run for this pull.
                if (!isRefresh && !isLoadMore) {
                    isRefresh = true;
                    page = 1;
                    presenter.getListData(page);
                } else {
                    CommonUtils.ToastS(_mActivity, "正在获取数据...");
                    flRefresh.setRefreshing(false);
                }
            }
        });
        // Initial load: after 200 ms it starts a page-1 request and sets isRefresh without
        // checking either flag.
        flRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = true;
                page = 1;
                presenter.getListData(page);
            }
        }, 200);
    }

    /**
     * Ends a page-1 request: clears isRefresh, stops the spinner and shows the empty panel in
     * place of the list when the adapter reports no rows.
     */
    private void refresh() {
        isRefresh = false;
        flRefresh.setRefreshing(false);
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
     * Ends a later-page request: clears isLoadMore and makes the same list-or-empty choice as
     * refresh(), leaving the spinner alone.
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
            // On success msg is JSON whose content rows are the new records.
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
            // On failure msg is the text shown in the toast.
            CommonUtils.ToastS(mContext, msg);
            if (page == 1) {
                // A failed page 1 leaves an empty list, so refresh() shows the empty panel.
                DataList.clear();
                refresh();
            } else {
                // A failed later page sets the field back to the page before it: if page 3 fails
                // the field becomes 2, and the next bottom scroll asks for 3 again.
                this.page = page - 1;
                loadMore();
            }
        }
    }

    @Override
    public void onSupportVisible() {
        // With no user info in Config the fragment leaves through the activity's back handling
        // each time it becomes visible; super is still called afterwards.
        if (Config.UserInfo == null) {
            _mActivity.onBackPressed();
        }
        super.onSupportVisible();
    }
}
