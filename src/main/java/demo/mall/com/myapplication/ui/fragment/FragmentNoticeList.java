/*
 * Shows the notice list as a paged RecyclerView with pull-to-refresh and load-more, and opens a
 * notice's detail when a row is tapped. initData wires the adapter and the swipe layout, then
 * posts a first page-1 request 200 ms later. Every request goes through the presenter's
 * getListData with the page field, and the answer comes back in showResult as a JSON string that
 * Gson turns into rows, a total and a page size. Both gestures share the isRefresh and isLoadMore
 * flags, so only one request runs at a time; showResult clears them and decides whether more pages
 * remain.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.priletec.utils.SizeUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.adapter.NoticeListAdapter;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.Iview.INoticeListFragment;
import demo.mall.com.myapplication.mvp.entity.NoticeListResultContentEntity;
import demo.mall.com.myapplication.mvp.entity.NoticeListResultContentItemEntity;
import demo.mall.com.myapplication.mvp.presenter.NoticeListPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.widgets.recyclerview.RecycleViewDivider;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 公告列表
 */
public class FragmentNoticeList extends BaseFragment implements INoticeListFragment {
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;//标题
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.fl_refresh)
    SwipeRefreshLayout flRefresh;
    @BindView(R.id.panel_main)
    LinearLayout panelMain;
    private Subscription subscription;
    private NoticeListPresenter presenter;
    private NoticeListAdapter adapter;
    /**
     * Set before a page-1 request and cleared in showResult; while either flag is true, new
     * refresh or load-more gestures are refused with a toast.
     */
    private boolean isRefresh = false;//是否刷新数据
    private boolean isLoadMore = false;//是否加载数据
    /**
     * Rows in display order; the item click handler reads the tapped position from this list, so
     * it must stay aligned with what the adapter shows.
     */
    private ArrayList<NoticeListResultContentItemEntity> DataList = new ArrayList<NoticeListResultContentItemEntity>();
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    };

    public static FragmentNoticeList newInstance(Bundle bundle) {
        FragmentNoticeList fragmentFive = new FragmentNoticeList();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_notice_list;
    }

    @Override
    public void initView() {
        // Views must be bound here before any of the fields below are touched.
        ButterKnife.bind(this, root);
        txtTitle.setText("公告");
        btnRight.setVisibility(View.INVISIBLE);
        btnLeft.setOnClickListener(ExitClickListener);
        presenter = new NoticeListPresenter(this);
        addLifeCircle(presenter);
    }

    @Override
    public void initData() {
        adapter = new NoticeListAdapter(mContext, DataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Only the notice id is passed on, under the key "id", for the detail fragment to
                // load its own content.
                bundle.putLong("id", DataList.get(position).getId());
                start(FragmentNoticeContent.newInstance(bundle));
            }
        });
        //上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //全局设定一个标志 不在刷新或者加载状态下才去请求数据
                if (!isRefresh && !isLoadMore) {
                    isLoadMore = true;
                    // The page is advanced before the request; if it fails, showResult steps it
                    // back so the next attempt asks for the same page.
                    page++;
                    presenter.getListData(page);
                } else {
                    CommonUtils.ToastS(_mActivity, "正在获取数据...");
                }
            }
        });

        adapter.bindToRecyclerView(listView);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(mContext));//这里用线性显示 类似于listview
        listView.addItemDecoration(new RecycleViewDivider(
                mContext, 0, SizeUtil.dip2px(mContext, 1), mContext.getResources().getColor(R.color.android_bg)));
        flRefresh.setColorSchemeResources(R.color.normol_blue,
                R.color.normol_green, R.color.normol_yellow,
                R.color.normol_red);
        flRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //全局设定一个标志 不在刷新或者加载状态下才去请求数据
                if (!isRefresh && !isLoadMore) {
                    isRefresh = true;
                    page = 1;
                    presenter.getListData(page);
                } else {
                    CommonUtils.ToastS(_mActivity, "正在获取数据...");
                    // No request was started, so showResult will not run to stop the spinner the
                    // swipe just showed.
                    flRefresh.setRefreshing(false);
                }
            }
        });
        flRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sets the flag directly rather than through the guard, so gestures made during
                // the first load are refused until it returns.
                isRefresh = true;
                page = 1;
                presenter.getListData(page);
            }
        }, 200);

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };

    @Override
    public void onDestroyView() {
        unsubscribe(subscription);
        super.onDestroyView();
    }

    /**
     * One-based page number of the last page requested; refresh resets it to 1.
     */
    private int page = 1;//加载的位置
    private int TotalPage = 0;//总页数

    @Override
    public void showResult(boolean success, String result, int page) {
        // Spinner and flags are reset before the success check, so both outcomes re-enable refresh
        // and load-more. A failed load-more steps page back, so its retry asks for the same page.
        flRefresh.setRefreshing(false);
        if (!success && isLoadMore) this.page--;
        isRefresh = false;
        isLoadMore = false;
        if (success) {
            // Here page is the parameter, the page this answer is for, not the field; page 1
            // replaces the list, later pages append.
            if (page == 1) {
                DataList.clear();
            }
            NoticeListResultContentEntity entity = new Gson().fromJson(result, NoticeListResultContentEntity.class);
            DataList.addAll(entity.getRows());
            adapter.notifyDataSetChanged();
            // Ceiling division, e.g. total 25 and limit 10 gives 2, remainder 5 adds one, so 3
            // pages. The limit must be non-zero, since integer division by zero throws
            // ArithmeticException.
            TotalPage = entity.getTotal() / entity.getLimit();
            if (entity.getTotal() % entity.getLimit() > 0) {
                TotalPage++;
            }
            // Equality test only: with a total of 0, TotalPage is 0, so page 1 takes the
            // loadMoreComplete branch.
            if (page == TotalPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            // The empty view is chosen from the adapter's count after the new rows are added.
            if (adapter.getItemCount() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.loadMoreFail();
            // On failure, result carries the message text rather than JSON.
            CommonUtils.ToastS(mContext, result);
        }
    }
}
