/*
 * Lists the user's merged order records in an expandable list inside a NestedScrollView. Pages are
 * loaded through MergeOrderRecordPresenter by pull-to-refresh, a delayed first load, a reload on
 * becoming visible and load-more at the scroll bottom. DataList holds the group rows and
 * DetailList maps each record id to its detail rows; both objects are handed to
 * MergeOrderRecordAdapter, so changing them and calling notifyDataSetChanged updates the list. Row
 * actions arrive as DataSynEvent commands in doMainCallBack, which expand or collapse groups,
 * fetch details, open the delivery fragment, confirm receipt or cancel a merge. Presenter
 * callbacks close the loading dialog and reset the flags and page.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.adapter.MergeOrderRecordAdapter;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.Iview.IMergeOrderRecordFragment;
import demo.mall.com.myapplication.mvp.entity.MergeOrderRecordDetailResultContentItem;
import demo.mall.com.myapplication.mvp.entity.MergeOrderRecordResultContentItem;
import demo.mall.com.myapplication.mvp.presenter.MergeOrderRecordPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.widgets.FooterView;
import demo.mall.com.myapplication.widgets.NestedExpandaleListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FragmentMergeOrderRecord extends BaseFragment implements IMergeOrderRecordFragment{
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.listView)
    NestedExpandaleListView listView;
    @BindView(R.id.fl_refresh)
    SwipeRefreshLayout flRefresh;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    //控制是否在刷新
    private boolean isRefresh=false;
    /**
     * Set after the scroll listener asks for the next page and cleared in loadMore(); together
     * with isRefresh it stops requests from overlapping.
     */
    private boolean isLoadMore=false;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    private MergeOrderRecordPresenter presenter;
    /**
     * Holds the page last requested, not the last one loaded. The scroll listener raises it before
     * the call and loadFailure lowers it again, so a failed page 3 leaves it at 2.
     */
    private int page=1;
    /**
     * Group index of the detail request in flight, saved in doMainCallBack so returnDetailSuccess
     * can expand that group.
     */
    private int position;
    private long id;
    private MergeOrderRecordAdapter adapter;
    /**
     * The adapter was handed this very list object, so the code clears and appends to it instead
     * of assigning a new list.
     */
    private ArrayList<MergeOrderRecordResultContentItem> DataList=new ArrayList<>();
    /**
     * Detail rows keyed by record id. An entry appears only after returnDetailSuccess, with a
     * title row inserted at index 0.
     */
    private Map<Long,ArrayList<MergeOrderRecordDetailResultContentItem>> DetailList = new HashMap<>();
    private FooterView footerView;

    /**
     * Returning false does not consume the child click, so the list's default handling still runs.
     */
    ExpandableListView.OnChildClickListener onChildClickListener =
            new ExpandableListView.OnChildClickListener() {
                @Override
                // 点击子类中的某个item触发的事件
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int
                        childPosition, long id) {

                    return false;
                }
            };
    // 点击列表中的父类元素的监听
    ExpandableListView.OnGroupClickListener onGroupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return false;
        }
    };

    ExpandableListView.OnGroupCollapseListener onGroupCollapseListener =
            new ExpandableListView.OnGroupCollapseListener() {
                // 合并列表时触发的事件
                @Override
                public void onGroupCollapse(int groupPosition) {
                }
            };
    // 展开列表时触发的事件
    ExpandableListView.OnGroupExpandListener onGroupExpandListener=
            new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    if(DetailList.get(DataList.get(groupPosition).getId())!=null&&DetailList.get(DataList.get(groupPosition).getId()).size()!=0){
                    }


                }
            };
    //点击事件
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id1 = v.getId();
        }
    };
    /**
     * The given bundle becomes the fragment's arguments as it is.
     */
    public static FragmentMergeOrderRecord newInstance(Bundle bundle) {

        FragmentMergeOrderRecord fragmentFive = new FragmentMergeOrderRecord();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_merge_order_record;
    }

    @Override
    public void initView() {
        // Must run before any view is used, because the @BindView fields are null until then.
        ButterKnife.bind(this, root);
        txtTitle.setText("我的合并订单记录");
        btnLeft.setOnClickListener(ExitClickListener);
        presenter = new MergeOrderRecordPresenter(this);
        addLifeCircle(presenter);
                            // The adapter receives DataList and DetailList themselves, so later
                            // changes to them appear after notifyDataSetChanged.
                            adapter = new MergeOrderRecordAdapter(
                                    mContext, DataList, DetailList,
                                    Picasso.with(mContext));
                            listView.setAdapter(adapter);
                            listView.setChildDivider(mContext.getResources()
                                    .getDrawable(R.drawable.shape_expandlistview_divider_grey));
    }

    /**
     * Relies on initView having already bound the views and created the presenter and adapter.
     */
    @Override
    public void initData() {
        //初始化刷新
        flRefresh.setColorSchemeResources(R.color.normol_blue,R.color.normol_green,
                R.color.normol_yellow,R.color.normol_red);
        // As in the product list, a pull during a pending load only hides the spinner.
        flRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if(!isRefresh&&!isLoadMore){
                            isRefresh=true;
                            page=1;
                            // The presenter's loadMore serves both refresh and load-more;
                            // loadSuccess tells them apart by the page number it gets back, and
                            // page 1 means refresh.
                            presenter.loadMore(page);
                        }else{
                            CommonUtils.ToastS(_mActivity,"正在获取数据...");
                            flRefresh.setRefreshing(false);
                        }
                    }
                }
        );
        //自动刷新一次
        flRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh=true;
                page=1;
                presenter.loadMore(page);
            }
        },200);
        //监听滚动视图事件
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY)
                {
                    Log.e("ll_rr","Scroll DOWN");
                }
                if (scrollY < oldScrollY)
                {
                    Log.e("ll_rr","Scroll UP");
                }
                if (scrollY == 0)
                {
                    Log.e("ll_rr","TOP SCROLL");

                }
                // Same bottom test as in the product list: scrollY equals the content height minus
                // the viewport height.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()){
                    Log.e("ll_rr","BOTTOM SCROLL");
                    // No minimum row count is checked: each arrival at the bottom with nothing
                    // pending asks for page+1, and page is raised before the call.
                    if(!isRefresh&&!isLoadMore){
                        page++;
                        presenter.loadMore(page);
                        isLoadMore=true;
                    }
                }
            }
        });
        listView.setOnChildClickListener(onChildClickListener);//点击子类中的元素触发的事件
        listView.setOnGroupClickListener(onGroupClickListener);//点击列表父类中的元素触发的事件
        listView.setOnGroupCollapseListener(onGroupCollapseListener);//合并列表中的元素触发的事件
        listView.setOnGroupExpandListener(onGroupExpandListener);//展示列表中的元素触发的事件
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {
        // Commands are matched against string resources, and each branch reads the position, id or
        // JSON it needs from the event's Bundle content.
        if (event.getCommand().equals(getResources().getString(R.string.merge_order_record_expandgroup))) {
            Bundle bundle = event.getContent();
            listView.expandGroup(bundle.getInt("position"));
        }
        if (event.getCommand().equals(getResources().getString(R.string.merge_order_record_collapse))) {
            Bundle bundle = event.getContent();
            listView.collapseGroup(bundle.getInt("position"));
        }
        // Shows a loading dialog, saves the position and id for the reply, then asks for the
        // details; returnDetailSuccess or returnDetailError closes the dialog.
        if (event.getCommand().equals(getResources().getString(R.string.merge_order_record_load_detail))) {
            DialogManager.getInstance().showLoadingDialog(mContext,"正在加载中......");
            Bundle bundle = event.getContent();
            position=bundle.getInt("position");
            id=bundle.getLong("id");
            presenter.loadDetail(id);
        }
        //跳转到运单
        if (event.getCommand().equals(getResources().getString(R.string.into_delivery))) {
            // Any exception from building or starting the delivery fragment is printed and
            // otherwise ignored.
            try {
                Bundle bundle = event.getContent();
                start(FragmentDeliveryOrder.newInstance(bundle));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        //确认收货
        if (event.getCommand().equals(getResources().getString(R.string.merge_order_receive))) {
            DialogManager.getInstance().showLoadingDialog(mContext,"正在加载中......");
            Bundle bundle = event.getContent();
            // The row arrives as JSON under "content" and is parsed back only to get its id for
            // the receive call.
            MergeOrderRecordResultContentItem entity=new Gson().fromJson(bundle.getString("content"),MergeOrderRecordResultContentItem.class);
            presenter.doReceive(entity.getId());
        }
        //取消合并订单
        if (event.getCommand().equals(getResources().getString(R.string.cancel_merge))) {
            DialogManager.getInstance().showLoadingDialog(mContext,"正在加载中......");
            Bundle bundle = event.getContent();
            presenter.cancelMerge(bundle.getLong("id"));
        }
    }
    /**
     * Ends a refresh: clears the flag and spinner, redraws, and shows either the list or the empty
     * view depending on the size of DataList.
     */
    private  void refresh(){
        isRefresh=false;
        flRefresh.setRefreshing(false);
        adapter.notifyDataSetChanged();
        if(DataList.size()==0){
            listView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }else{
            listView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }
    /**
     * Ends a load-more the same way, except for the spinner, which a scroll-started load does not
     * show.
     */
    private  void loadMore(){
        isLoadMore=false;
        //刷新ui
        adapter.notifyDataSetChanged();
        if(DataList.size()==0){
            listView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }else{
            listView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }
    /**
     * Chooses by the page number reported back, not by the flags: page 1 replaces DataList and any
     * other page appends, so 10 rows already shown plus 10 rows for page 2 give 20.
     */
    @Override
    public void loadSuccess(ArrayList<MergeOrderRecordResultContentItem> content, int page) {
        if(page==1){
            DataList.clear();
            DataList.addAll(content);
            refresh();
        }else{
            DataList.addAll(content);
            loadMore();
        }
    }
    /**
     * Uses the page field. On page 1 the list is emptied so the empty view shows; on later pages
     * page is stepped back, so the next bottom scroll retries the same page.
     */
    @Override
    public void loadFailure(String msg) {
        CommonUtils.ToastS(mContext,msg);
        if(page==1){
            DataList.clear();
            refresh();
        }else{
            page--;
            loadMore();
        }
    }

    @Override
    public void returnDetailSuccess(ArrayList<MergeOrderRecordDetailResultContentItem> list, long id) {
        // Puts a placeholder row with zero number, price and amount first in the presenter's list,
        // which is changed in place, so the adapter's child 0 is that title row. The list is
        // stored under the id passed back, and the group at the saved position is expanded.
        DialogManager.getInstance().clearLoadDialog();
        MergeOrderRecordDetailResultContentItem title=new MergeOrderRecordDetailResultContentItem();
        title.setGoodsName("自定义添加title");
        title.setGoodsNumber(0);
        title.setGoodsPrice(0f);
        title.setTotalAmount(0f);
        list.add(0,title);
        DetailList.put(id,list);
        adapter.notifyDataSetChanged();
        listView.expandGroup(position);
    }

    @Override
    public void returnDetailError(String msg) {
        DialogManager.getInstance().clearLoadDialog();
        CommonUtils.ToastS(mContext,msg);
    }

    /**
     * Toasts the message in every case; on success a page-1 reload is posted 200 ms later without
     * checking whether a load is pending.
     */
    @Override
    public void showReceive(boolean flag, String msg) {
        DialogManager.getInstance().clearLoadDialog();
        CommonUtils.ToastS(mContext,msg);
        if(flag){
            flRefresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefresh=true;
                    page=1;
                    presenter.loadMore(page);
                }
            },200);
        }
    }

    /**
     * On success page 1 is reloaded after 200 ms; the message is shown only on failure.
     */
    @Override
    public void refreshList(boolean flag, String msg) {
        DialogManager.getInstance().clearLoadDialog();
        if(flag){
            flRefresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefresh=true;
                    page=1;
                    presenter.loadMore(page);
                }
            },200);
        }else{
            CommonUtils.ToastS(mContext,msg);
        }
    }
    /**
     * Runs each time the fragment becomes visible. Without Config.UserInfo it leaves through a
     * back press; otherwise it posts a page-1 reload if nothing is pending.
     */
    @Override
    public void onSupportVisible() {
        if (Config.UserInfo==null){
            _mActivity.onBackPressed();
        }else{
            if(!isRefresh&&!isLoadMore){
                flRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh=true;
                        page=1;
                        presenter.loadMore(page);
                    }
                },200);
            }
        }
        super.onSupportVisible();
    }
}
