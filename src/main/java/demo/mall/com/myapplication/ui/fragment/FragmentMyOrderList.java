/*
 * Shows the signed-in user's orders in a pull-to-refresh list inside a NestedScrollView, loading
 * them a page at a time through MyOrderListPresenter and acting on per-order commands that arrive
 * as DataSynEvent. A load of page 1 starts from a swipe, from the view becoming visible, or after
 * a successful action, and a later page starts when the scroll view reaches its bottom. The
 * presenter answers through loadSuccess or loadFailure, which fill DataList (the adapter's list)
 * and then clear the busy flags in refresh() or loadMore(). The flags isRefresh, isLoadMore,
 * isMergeOrder and isGetCanMergeOrder keep requests from overlapping, and most order commands are
 * dropped while the first three show work in progress. Merging runs checkCanMergeAllOrder, then
 * showMergeOrderView opens a popup, whose confirm calls doMergeOrder, and showMergeResult then
 * opens the delivery page.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.priletec.utils.SizeUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.adapter.MyOrderListAdapter1;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUpgradeType;
import demo.mall.com.myapplication.mvp.Iview.IMyOrderListFragment;
import demo.mall.com.myapplication.mvp.entity.MergeOrderResultEntity;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.mvp.presenter.MyOrderListPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.DialogManager;
import demo.mall.com.myapplication.util.MyDialog;
import demo.mall.com.myapplication.widgets.FooterView;
import demo.mall.com.myapplication.widgets.PopupChooseUpgradeThree;
import demo.mall.com.myapplication.widgets.PopupMergeOrder;
import demo.mall.com.myapplication.widgets.recyclerview.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 我的订单
 */

public class FragmentMyOrderList extends BaseFragment implements IMyOrderListFragment {
    /**
     * Of the header views, this class only sets the title text and the left button's click
     * listener.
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
    /**
     * The list does not scroll itself; nested scrolling is turned off in initData, so scrollView
     * does the scrolling and the bottom-of-page detection.
     */
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * Apart from the pull-to-refresh spinner, its postDelayed is used to schedule the delayed
     * page-1 reloads.
     */
    @BindView(R.id.fl_refresh)
    SwipeRefreshLayout flRefresh;
    @BindView(R.id.panel_main)
    LinearLayout panelMain;
    /**
     * Created in initView and registered with addLifeCircle; every request goes through it, and
     * its answers return through the IMyOrderListFragment callbacks below.
     */
    private MyOrderListPresenter presenter;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * isRefresh is set when a page-1 request goes out and cleared in refresh(); isLoadMore is set
     * for later pages and cleared in loadMore(). Together they block a second list request and
     * most order commands.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * True from the call to doMergeOrder until showMergeResult arrives, so a second confirm only
     * shows a toast.
     */
    private boolean isMergeOrder = false;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<MyOrderListResultContentItem> DataList = new ArrayList<>();
    private MyOrderListAdapter1 adapter;
    private PopupChooseUpgradeThree popupChooseUpgradeThree;
    /**
     * A new instance is made on each successful mergeable-order fetch. The select and unselect
     * commands call it directly, so they only work once showMergeOrderView has created it.
     */
    private PopupMergeOrder popupMergeOrder;
    //合并订单时，需要取的订单页码
    private int mergePage = 1;
    //合并订单中的商品Id
    private long mergeGoodID = 0;
    private FooterView footerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private Subscription subscription;
    /**
     * Total from the last loadSuccess; it is read only by the merge paging rule in
     * showMergeOrderView.
     */
    private int totalOrder = 0;
    /**
     * True while a checkCanMergeAllOrder request is pending; cleared in showMergeOrderView,
     * whether that request succeeded or failed.
     */
    private boolean isGetCanMergeOrder = false;

    /**
     * The bundle is stored as the fragment's arguments.
     */
    public static FragmentMyOrderList newInstance(Bundle bundle) {
        FragmentMyOrderList fragmentFive = new FragmentMyOrderList();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    public void initView() {
        // Views are bound against root before anything below uses them; the presenter is then
        // created and tied to the lifecycle.
        ButterKnife.bind(this, root);
        txtTitle.setText("我的订单");
        btnLeft.setOnClickListener(ExitClickListener);
        presenter = new MyOrderListPresenter(this);
        addLifeCircle(presenter);
        // This listener is the only load-more trigger, because the RecyclerView inside does not
        // scroll on its own.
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

                // The largest scrollY is the content height minus the viewport height. For
                // example, content of 2400 px in an 1800 px viewport fires only when scrollY is
                // exactly 600.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.e("ll_rr", "BOTTOM SCROLL");
                    if (!isRefresh && !isLoadMore) {
                        isLoadMore = true;
                        // page moves forward before the request; loadFailure steps it back, so the
                        // same page is asked for again next time.
                        page++;
                        presenter.loadMore(page);
                    } else {
                        CommonUtils.ToastS(mContext, "正在加载......");
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // The adapter gets the shared DataList and a Glide request manager for its images.
        adapter = new MyOrderListAdapter1(mContext, DataList, Glide.with(mContext));
        listView.setAdapter(adapter);
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 5 dp gap in the background colour between order cards.
        listView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, SizeUtil.dip2px(mContext, 5), mContext.getResources().getColor(R.color.android_bg)));
        flRefresh.setColorSchemeResources(R.color.normol_blue, R.color.normol_green, R.color.normol_yellow, R.color.normol_red);
        flRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe during any load shows a toast and stops the spinner at once; otherwise
                // it reloads from page 1.
                if (!isRefresh && !isLoadMore) {
                    isRefresh = true;
                    page = 1;
                    presenter.loadMore(page);
                } else {
                    CommonUtils.ToastS(_mActivity, "正在获取数据...");
                    flRefresh.setRefreshing(false);
                }
            }
        });
        // First load, 200 ms after setup; it sets isRefresh without checking the other flag.
        flRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = true;
                page = 1;
                presenter.loadMore(page);
            }
        }, 200);
    }

    /**
     * Created with no Looper, so it runs on the thread that builds the fragment. Message 1 shows
     * the exchange loading dialog, message 2 clears it and redraws the list, and any other value
     * does nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    DialogManager.getInstance().showLoadingDialog(mContext, "兑换中......");
                    break;
                case 2:
                    DialogManager.getInstance().clearLoadDialog();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Ends a page-1 load: resets merge paging, clears isRefresh, stops the spinner, then shows
     * either the empty view or the list.
     */
    private void refresh() {
        mergePage = 1;
        isRefresh = false;
        flRefresh.setRefreshing(false);
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // Posted so that the jump to the top happens after the list has laid out its new rows.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }

    /**
     * Ends a later-page load: clears isLoadMore and updates only the empty view and list
     * visibility, without scrolling.
     */
    private void loadMore() {
        isLoadMore = false;
        if (adapter.getItemCount() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {
        if (event.getCommand().equals("unselect")) {
            // select and unselect carry the item position in the content bundle, and it falls back
            // to 0 when missing.
            int position = (int) event.getContent().getInt("position", 0);
            popupMergeOrder.unselect(position);
        }
        if (event.getCommand().equals("select")) {
            int position = (int) event.getContent().getInt("position", 0);
            popupMergeOrder.select(position);
        }
        if (event.getCommand().equals(mContext.getResources().getString(R.string.fragment_my_order_list_go_to_merge_pay))) {
            if (popupMergeOrder.isShowing()) {
                popupMergeOrder.dismiss();
            }
        }

        if (event.getCommand().equals(mContext.getResources().getString(R.string.fragment_my_order_list_do_back_good)) && !isRefresh && !isLoadMore && !isMergeOrder) {
            Bundle bundle = event.getContent();
            // The "content" entry holds the order item as JSON, which Gson turns back into an
            // object for the confirm dialog.
            MyOrderListResultContentItem data = new Gson().fromJson(bundle.getString("content"), MyOrderListResultContentItem.class);
            MyDialog.getDialog(mContext, "温馨提示", "您是否确认退货？\n商品：" + data.getGoodsName() + "  " + data.getGoodsNumber() + "件\n退货金额：" + data.getTotalAmount(), "取消", "确定", new MyDialog.doAction() {
                @Override
                public void doLeft() {

                }

                @Override
                public void doRight() {
                    // The answer comes to showBackResult, which reloads page 1 on success.
                    presenter.doBackGood(data.getOrderID());
                }
            }).show();
        }

        if (event.getCommand().equals(mContext.getResources().getString(R.string.fragment_my_order_list_do_delivery_good)) && !isRefresh && !isLoadMore && !isMergeOrder) {
            Bundle bundle = event.getContent();
            // SINGLE_ORDER tells the delivery page that it handles one order, unlike MERGE_ORDER
            // in showMergeResult.
            bundle.putInt("type", FragmentDeliveryOrder.SINGLE_ORDER);
            start(FragmentDeliveryOrder.newInstance(bundle));
        }

        if (event.getCommand().equals(mContext.getResources().getString(R.string.fragment_my_order_list_go_to_guess)) && !isRefresh && !isLoadMore && !isMergeOrder) {
            Bundle bundle = event.getContent();
            bundle.putString("type", "fragment");
            start(FragmentGuessParityFive.newInstance(bundle));
        }
        if (event.getCommand().equals(mContext.getResources().getString(R.string.fragment_my_order_list_go_to_elevator)) && !isRefresh && !isLoadMore && !isMergeOrder) {
            Bundle bundle = event.getContent();
            bundle.putString("type", "fragment");
        }
        if (event.getCommand().equals(mContext.getResources().getString(R.string.fragment_my_order_list_go_to_red_packet)) && !isRefresh && !isLoadMore && !isMergeOrder) {
            Bundle bundle = event.getContent();
            bundle.putString("type", "fragment");
            start(FragmentSmashEgg.newInstance(bundle));
        }

        if (event.getCommand().equals(mContext.getResources().getString(R.string.fragment_my_order_list_do_receive_goods)) && !isRefresh && !isLoadMore && !isMergeOrder) {
            // The loading dialog opened here is cleared in showReceiveResult. The order JSON is
            // read from the "OrderID" key here, unlike the "content" key used by the other
            // commands.
            DialogManager.getInstance().showLoadingDialog(mContext, "正在加载中......");
            Bundle bundle = event.getContent();
            MyOrderListResultContentItem data = new Gson().fromJson(bundle.getString("OrderID"), MyOrderListResultContentItem.class);
            presenter.doReceiveOrder(data.getOrderID());
        }

        if (event.getCommand().equals(mContext.getResources().getString(R.string.fragment_my_order_list_show_upgrade_two)) && !isRefresh && !isLoadMore && !isMergeOrder) {
            String orderNo = event.getContent().getString("orderNo");
            // The upgrade popup is created once and reused; initView runs before every show to
            // reset it for the new order number.
            if (popupChooseUpgradeThree == null) {
                popupChooseUpgradeThree = new PopupChooseUpgradeThree(mContext);
            }
            popupChooseUpgradeThree.initView();
            popupChooseUpgradeThree.setOrderNo(orderNo);
            if (!popupChooseUpgradeThree.isShowing()) {
                popupChooseUpgradeThree.show(root);
            }
        }

        if (event.getCommand().equals(mContext.getResources().getString(R.string.fragment_my_order_list_do_exchange)) && !isRefresh && !isLoadMore && !isMergeOrder) {
            MyOrderListResultContentItem data = new Gson().fromJson(event.getContent().getString("content"), MyOrderListResultContentItem.class);
            // Points offered = points per item × quantity. For example, 150 × 2 gives 300.0 in the
            // dialog text.
            double point = data.getGoodsPoints() * data.getGoodsNumber();
            MyDialog.getDialog(mContext, "温馨提示", "是否确定兑换成" + point + "积分", "取消", "确定", new MyDialog.doAction() {
                @Override
                public void doLeft() {
                }

                @Override
                public void doRight() {
                    // Message 1 puts up the exchange loading dialog; showExchangeResult sends
                    // message 2 to take it down.
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                    presenter.doExchange(data.getOrderID());
                }
            }).show();
        }

        // A request to refresh the list reloads page 1 after 200 ms, but only once the views have
        // been bound.
        if (_mActivity.getResources().getString(R.string.refresh_order_list).equals(event.getCommand())) {
            if (flRefresh != null) {
                flRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        page = 1;
                        presenter.loadMore(page);
                    }
                }, 200);
            }
        }

        if (event.getCommand().equals(mContext.getResources().getString(R.string.reset_listview_height))) {
            Message msg = new Message();
            msg.what = 3;
            handler.sendMessage(msg);
        }
        if (event.getCommand().equals(mContext.getResources().getString(R.string.go_to_upgrade_detail_page))) {
            Bundle bundle = event.getContent();
            MyOrderListResultContentItem data = new Gson().fromJson(bundle.getString("content"), MyOrderListResultContentItem.class);
            // Detail pages use the related order id when there is one, parsed as a long (for
            // example "8812" becomes 8812), and the order's own id otherwise. A non-numeric
            // related id makes Long.valueOf throw.
            if (data.getUpgradeType() == EnumUpgradeType.UPDOWN.value()) {
                Bundle DetailBundle = new Bundle();
                DetailBundle.putBoolean("isUpgradeDetailPage", true);
                if (TextUtils.isEmpty(data.getRelationOrderId())) {
                    DetailBundle.putLong("orderId", data.getOrderID());
                } else {
                    DetailBundle.putLong("orderId", Long.valueOf(data.getRelationOrderId()));
                }
                DetailBundle.putString("type", "fragment");
            } else if (data.getUpgradeType() == EnumUpgradeType.REDPACKET.value()) {
                Bundle DetailBundle = new Bundle();
                DetailBundle.putBoolean("isUpgradeDetailPage", true);
                if (TextUtils.isEmpty(data.getRelationOrderId())) {
                    DetailBundle.putLong("orderId", data.getOrderID());
                } else {
                    DetailBundle.putLong("orderId", Long.valueOf(data.getRelationOrderId()));
                }
                // Red-packet upgrades open FragmentSmashEgg; the odd/even upgrades below open
                // FragmentGuessParityFive.
                start(FragmentSmashEgg.newInstance(DetailBundle));
            } else if (data.getUpgradeType() == EnumUpgradeType.ODDEVEN.value()) {
                Bundle DetailBundle = new Bundle();
                DetailBundle.putBoolean("isUpgradeDetailPage", true);
                if (TextUtils.isEmpty(data.getRelationOrderId())) {
                    DetailBundle.putLong("orderId", data.getOrderID());
                } else {
                    DetailBundle.putLong("orderId", Long.valueOf(data.getRelationOrderId()));
                }
                start(FragmentGuessParityFive.newInstance(DetailBundle));
            }
        }
        // Remembers the goods id, then asks for orders that can be merged with it on mergePage.
        // Only one such request may be pending at a time.
        if (event.getCommand().equals(mContext.getResources().getString(R.string.merger_order))) {
            Bundle DataBundle = event.getContent();
            MyOrderListResultContentItem data = new Gson().fromJson(DataBundle.getString("content"), MyOrderListResultContentItem.class);
            mergeGoodID = data.getGoodsID();
            if (presenter != null && !isGetCanMergeOrder) {
                isGetCanMergeOrder = true;
                DialogManager.getInstance().showLoadingDialog(_mActivity, "正在获取列表...");
                presenter.checkCanMergeAllOrder(mergeGoodID, mergePage);
            } else {
                CommonUtils.ToastS(_mActivity, "正在获取订单列表...");
            }
        }
    }

    @Override
    public void loadSuccess(ArrayList<MyOrderListResultContentItem> content, int page, int total) {
        totalOrder = total;
        if (page == 1) {
            DataList.clear();
            DataList.addAll(content);
            refresh();
        } else {
            DataList.addAll(content);
            if (content.size() != 0) {
                adapter.notifyDataSetChanged();
            }
            loadMore();
        }
    }

    /**
     * Current list page, set back to 1 by every refresh path and shared by the scroll listener and
     * the result callbacks.
     */
    private int page = 1;

    @Override
    public void loadFailure(String msg) {
        CommonUtils.ToastS(mContext, msg);
        if (page == 1) {
            DataList.clear();
            refresh();
        } else {
            page--;
            loadMore();
        }
    }

    @Override
    public void showBackResult(boolean flag, String msg) {
        CommonUtils.ToastS(mContext, msg);
        if (flag) {
            isRefresh = true;
            page = 1;
            presenter.loadMore(page);
        }
    }


    @Override
    public void showMergeOrderView(boolean flag, String result, List<MyOrderListResultContentItem> datas) {
        isGetCanMergeOrder = false;
        DialogManager.getInstance().clearLoadDialog();
        if (flag) {
            // Any popup already showing is closed before a new one is built with the fresh list.
            if (popupMergeOrder != null && popupMergeOrder.isShowing()) {
                popupMergeOrder.closePop();
            }
            popupMergeOrder = new PopupMergeOrder(mContext, Glide.with(_mActivity));
            popupMergeOrder.initView();
            popupMergeOrder.setData(datas);
            popupMergeOrder.setInterface(new PopupMergeOrder.DoAction() {
                @Override
                public void doCancel() {
                    popupMergeOrder.closePop();
                }

                @Override
                public void doConfirm(List<MyOrderListResultContentItem> content) {
                    // Confirm sends the merge only when no merge is in progress; the result
                    // arrives in showMergeResult.
                    if (presenter != null && !isMergeOrder) {
                        isMergeOrder = true;
                        presenter.doMergeOrder(content);
                    } else {
                        CommonUtils.ToastS(_mActivity, "正在合并订单...");
                    }
                }
            });
            if (!popupMergeOrder.isShowing()) {
                popupMergeOrder.show(root);
            }
        } else {
            /*
             * 合并订单结果返回值
             * “没有可以合并的订单”时
             * */
            if ("没有可以合并的订单".equals(result) && totalOrder > 100) {
                // With more than 100 orders, an empty result moves the next lookup to the
                // following page. For example, with 250 orders and nothing on page 1, the next
                // request asks for page 2; mergePage returns to 1 on the next page-1 refresh.
                mergePage++;
            }
            CommonUtils.ToastS(_mActivity, result);
        }
    }

    @Override
    public void showMergeResult(boolean flag, String result, MergeOrderResultEntity entity) {
        popupMergeOrder.closePop();
        isMergeOrder = false;
        if (flag) {
            page = 1;
            presenter.loadMore(page);
            Bundle bundle = new Bundle();
            bundle.putInt("type", FragmentDeliveryOrder.MERGE_ORDER);
            bundle.putString("content", new Gson().toJson(entity));
            start(FragmentDeliveryOrder.newInstance(bundle));
        } else {
            CommonUtils.ToastL(_mActivity, result);
        }
    }


    @Override
    public void showReceiveResult(boolean flag, String msg) {
        DialogManager.getInstance().clearLoadDialog();
        CommonUtils.ToastS(mContext, msg);
        if (flag) {
            flRefresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefresh = true;
                    page = 1;
                    presenter.loadMore(page);
                }
            }, 200);
        }
    }

    @Override
    public void showExchangeResult(boolean flag, String msg) {
        Message message = new Message();
        message.what = 2;
        handler.sendMessage(message);
        CommonUtils.ToastS(mContext, msg);
        if (flag) {
            if (!isRefresh && !isLoadMore) {
                flRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        page = 1;
                        presenter.loadMore(page);
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onDestroyView() {
        unsubscribe(subscription);
        if (popupChooseUpgradeThree != null && popupChooseUpgradeThree.isShowing()) {
            popupChooseUpgradeThree.dismiss();
        }
        if (popupMergeOrder != null && popupMergeOrder.isShowing()) {
            popupMergeOrder.dismiss();
        }
        DialogManager.getInstance().clearLoadDialog();
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        if (Config.UserInfo == null) {
            _mActivity.onBackPressed();
        } else {
            if (!isRefresh && !isLoadMore) {
                flRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        page = 1;
                        presenter.loadMore(page);
                    }
                }, 200);
            }
        }
        super.onSupportVisible();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            }
        }
    };
}
