/*
 * Shows a rank list titled "榜单" by passing rows (30) to presenter.loadMore. A load starts
 * automatically 200 ms after initView, and again on each pull-to-refresh. The isRefresh flag keeps
 * a second request from starting while one is pending. Both result callbacks reset that flag and
 * close the loading dialog and the refresh spinner. A successful load replaces the list contents
 * and switches between the list and the empty placeholder. Back presses are handed to the main
 * activity.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.adapter.PrizeRankListAdapter;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.Iview.IPrizeRankFragment;
import demo.mall.com.myapplication.mvp.entity.PrizeRankResultContentItem;
import demo.mall.com.myapplication.mvp.presenter.PrizeRankPresenter;
import demo.mall.com.myapplication.ui.activity.MainActivity;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.widgets.FooterView;
import demo.mall.com.myapplication.widgets.NestedListView;

import java.util.ArrayList;

public class FragmentPrizeRankList extends BaseFragment implements IPrizeRankFragment {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.flRefresh)
    SwipeRefreshLayout flRefresh;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.listView)
    NestedListView listView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    private PrizeRankListAdapter adapter;
    private FooterView footerView;
    private PrizeRankPresenter presenter;
    /**
     * The adapter is built over this same list, so loads change it in place and then notify the
     * adapter.
     */
    private ArrayList<PrizeRankResultContentItem> DataList = new ArrayList<>();
    /**
     * True from the moment a request is sent until loadSuccess or loadFailure runs.
     */
    private boolean isRefresh = false;
    private int rows = 30;

    public static FragmentPrizeRankList newInstance(Bundle bundle) {
        FragmentPrizeRankList fragment = new FragmentPrizeRankList();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_prize_rank_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        flRefresh.setColorSchemeResources(R.color.normol_blue, R.color.normol_green, R.color.normol_yellow, R.color.normol_red);
        flRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If a request is already pending, the gesture is refused and the spinner is
                // stopped at once so it does not keep spinning.
                if (!isRefresh) {
                    isRefresh = true;
                    DialogManager.getInstance().showLoadingDialog(mContext, "正在加载......");
                    presenter.loadMore(rows);
                } else {
                    CommonUtils.ToastS(_mActivity, "正在获取数据...");
                    flRefresh.setRefreshing(false);
                }
            }
        });
        //首次进入延时自动加载
        flRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = true;
                DialogManager.getInstance().showLoadingDialog(mContext, "正在加载......");
                presenter.loadMore(rows);
            }
        }, 200L);
        adapter = new PrizeRankListAdapter(mContext, DataList);
        presenter = new PrizeRankPresenter(this);
        addLifeCircle(presenter);
        txtTitle.setText("榜单");
        btnLeft.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Attaching the adapter here requires initView to have created it first.
        listView.setAdapter(adapter);
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {
    }

    /**
     * Consumes every back press by forwarding it to MainActivity, so mContext must be a
     * MainActivity.
     */
    @Override
    public boolean onBackPressedSupport() {
        ((MainActivity) mContext).onBackPressedSupport();
        return true;
    }

    @Override
    public void loadSuccess(ArrayList<PrizeRankResultContentItem> content, int page) {
        isRefresh = false;
        DialogManager.getInstance().clearLoadDialog();
        // Clearing before addAll means each success replaces the entries rather than appending to
        // them. An empty content list leaves a count of 0, which shows llEmpty and hides the list.
        DataList.clear();
        DataList.addAll(content);
        adapter.notifyDataSetChanged();
        flRefresh.setRefreshing(false);
        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadFailure(String msg) {
        // A failure leaves the entries already shown and the list and empty-view visibility
        // unchanged.
        isRefresh = false;
        DialogManager.getInstance().clearLoadDialog();
        CommonUtils.ToastS(mContext, msg);
        flRefresh.setRefreshing(false);
    }
}
