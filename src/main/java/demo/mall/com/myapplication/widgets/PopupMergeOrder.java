/*
 * A full-screen popup that lists orders for a merged pickup, lets the user tick up to 10 of them,
 * and passes the ticked list to a DoAction callback. Call the constructor, then initView, which
 * inflates and binds the views and creates the adapter, before setData, setInterface and show.
 * GoodsList, selectList, count and the two running totals are shared state: setData and selectAll
 * rebuild them from scratch, while select and unselect change them one position at a time. Item
 * selected flags are set on the same objects the adapter shows, so the rows follow them after a
 * notifyDataSetChanged.
 */
package demo.mall.com.myapplication.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.config.EnumUpgradeStatus;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.ui.adapter.MergeOrderHolder;
import demo.mall.com.myapplication.util.CommonUtils;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;
import in.srain.cube.views.list.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class PopupMergeOrder extends PopupWindow {
    private RequestManager requestManager;
    private DoAction doAction;
    private Context mContext;
    private View mRootView;

    @BindView(R.id.ll_outside)
    RelativeLayout llOutside;
    @BindView(R.id.panel_main)
    LinearLayout panelMain;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.txt_freight)
    TextView txtFreight;
    @BindView(R.id.txt_good_name)
    TextView txtGoodName;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.chb_all)
    CheckBox chbAll;
    @BindView(R.id.list_main)
    ListView listMain;
    @BindView(R.id.txt_total_money)
    TextView txtTotalMoney;
    @BindView(R.id.btn_do_delivery)
    Button btnDoDelivery;
    @BindView(R.id.btn_do_cancel)
    Button btnDoCancel;
    /**
     * Running sums of getTotalAmount and getFreight over selectList. setData and selectAll reset
     * them to 0 and rebuild them, and select and unselect add or subtract one item.
     */
    private float totalPrice = 0f;
    private float totalFreight = 0f;
    /**
     * Tracks the selection size for the 10-item cap in select; setData and selectAll set it from
     * selectList.size().
     */
    private int count = 0;
    /**
     * Cancelling does not dismiss the popup here; it only forwards to doCancel, so closing is left
     * to the DoAction implementation (for example through closePop). Without a DoAction a click
     * does nothing.
     */
    View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (doAction != null) {
                doAction.doCancel();
            }
        }
    };
    /**
     * The adapter's data list holds the same item objects as GoodsList, so setting a flag on an
     * item changes the row it renders.
     */
    private ListViewDataAdapter<MyOrderListResultContentItem> adapter;
    /**
     * Orders loaded by setData; select and unselect index into it by position.
     */
    private ArrayList<MyOrderListResultContentItem> GoodsList = new ArrayList<>();
    /**
     * Ticked orders. Delivery hands this same list object to doConfirm.
     */
    private List<MyOrderListResultContentItem> selectList = new ArrayList<>();
    /**
     * Shared by the check-all box, the delivery button and panelMain. A panelMain click matches no
     * case and does nothing.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.chb_all:
                    if (chbAll.isChecked()) {
                        selectAll(true);
                    } else {
                        selectAll(false);
                    }
                    break;
                case R.id.btn_do_delivery:
                    // A merge needs at least two orders. With 0 selected it toasts that nothing is
                    // chosen, with 1 it toasts that a single item can't be merged, and with 2 or
                    // more it calls doConfirm.
                    if (selectList.size() > 0) {
                        if (selectList.size() == 1) {
                            CommonUtils.ToastS(mContext, "只有一件商品，无法进行合并操作");
                        } else {
                            if (doAction != null) {
                                doAction.doConfirm(selectList);
                            }
                        }
                    } else {
                        CommonUtils.ToastS(mContext, "未选择要合并的订单");
                    }
                    break;
            }
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    };

    /**
     * No view setup happens in the constructors, so initView must be called before setData,
     * because adapter and the bound views are null until then.
     */
    public PopupMergeOrder(Context context, RequestManager requestManager) {
        this(context, requestManager, null);
    }

    public PopupMergeOrder(Context context, RequestManager requestManager, AttributeSet attrs) {
        this(context, requestManager, attrs, 0);
    }

    /**
     * requestManager is kept only so that each MergeOrderHolder row gets it.
     */
    public PopupMergeOrder(Context context, RequestManager requestManager, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        this.requestManager = requestManager;
    }

    /**
     * Builds the content view and wires the listeners. It must run once before setData or show.
     */
    public void initView() {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        mRootView = inflater.inflate(R.layout.bg_popup_merge_order, null);
        setContentView(mRootView);
        // Binding has to follow inflation, because it resolves every annotated field from
        // mRootView by id.
        ButterKnife.bind(this, mRootView);
        setTouchable(true);
        // Touches outside don't close the popup; only the outside area's own listener reacts, and
        // it routes to doCancel.
        setOutsideTouchable(false);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        getContentView().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        // The popup and content view take focus so that the key listener below receives the back
        // key.
        setFocusable(true);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // Back goes to doCancel and is reported as consumed. The listener does not check the key
        // action, so it reacts to each back event it receives.
        getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (doAction != null) {
                        doAction.doCancel();
                    }
                    flag = true;
                }
                return flag;
            }
        });

        // Start-up labels show zero freight and total until setData fills them.
        tv_title.setText("合并提货");

        txtFreight.setText("运费：0元");
        txtTotalMoney.setText("总费用：0元");

        llOutside.setOnClickListener(dismissListener);
        // Giving panelMain a listener makes it take clicks, so taps on the panel do not reach
        // llOutside and cancel.
        panelMain.setOnClickListener(onClickListener);
        btnDoDelivery.setOnClickListener(onClickListener);
        chbAll.setOnClickListener(onClickListener);
        btnDoCancel.setOnClickListener(dismissListener);

        // Each row is a new MergeOrderHolder built with this popup's context and requestManager.
        adapter = new ListViewDataAdapter<MyOrderListResultContentItem>(new ViewHolderCreator<MyOrderListResultContentItem>() {
            @Override
            public ViewHolderBase<MyOrderListResultContentItem> createViewHolder() {
                return new MergeOrderHolder(mContext, requestManager);
            }
        });
        listMain.setAdapter(adapter);

    }

    /**
     * Replaces the list contents with datas, which must not be null because addAll would throw.
     * Matching items are preselected and replace the previous contents of selectList.
     */
    public void setData(List<MyOrderListResultContentItem> datas) {
        // GoodsList keeps its own copy of the references, so later changes to the caller's list
        // don't touch it.
        if (GoodsList.size() > 0) {
            GoodsList.clear();
        }
        GoodsList.addAll(datas);
        // The adapter list is rebuilt from GoodsList rather than replaced, so the adapter keeps
        // its own list object.
        adapter.getDataList().clear();
        // Earlier selection and totals are dropped before the preselection loop rebuilds them.
        selectList.clear();
        totalPrice = 0f;
        totalFreight = 0f;
        for (int i = 0; i < GoodsList.size(); i++) {
            adapter.getDataList().add(GoodsList.get(i));
        }

        // Preselects orders whose goods type is 3 or 0, or whose upgrade state is FAIL. The flag
        // is set on the same objects the adapter holds, so those rows render as selected, and
        // they count in the totals as a ticked row does.
        for (MyOrderListResultContentItem i : datas) {
            // For example, a type 3 order with amount 20 and freight 5 and a type 0 order with
            // amount 10 and freight 0 give totals 30 and 5 and count 2.
            if (i.getGoodsType() == 3 || i.getUpgradeState() == EnumUpgradeStatus.FAIL.value() || i.getGoodsType() == 0) {
                i.setSelected(true);
                selectList.add(i);
                totalPrice += i.getTotalAmount();
                totalFreight += i.getFreight();
            }
        }
        // count must track selectList.size(), because select uses it to enforce the 10-item cap.
        count = selectList.size();
        txtFreight.setText("运费：" + totalFreight + "元");
        txtTotalMoney.setText("总费用：" + totalPrice);
        adapter.notifyDataSetChanged();
    }

    public void setInterface(DoAction doAction) {
        this.doAction = doAction;
    }


    /**
     * The view only supplies the window to attach to; the popup is centred with no offset.
     */
    public void show(View view) {
        initShow();
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Ticking rebuilds the whole selection from GoodsList when there are at most 10 orders.
     * Unticking clears every flag, the selection and both totals.
     */
    private void selectAll(boolean is) {
        if (is) {
            // With more than 10 orders the box is unticked again, a toast shows the cap, and the
            // current selection is left as it was; for example, 12 orders are refused.
            if (GoodsList != null && GoodsList.size() <= 10) {
                adapter.getDataList().clear();
                selectList.clear();
                totalPrice = 0f;
                totalFreight = 0f;
                for (MyOrderListResultContentItem item : GoodsList) {
                    totalPrice += item.getTotalAmount();
                    totalFreight += item.getFreight();
                    item.setGoodsPrice(1f);
                    item.setSelected(true);
                    adapter.getDataList().add(item);
                    selectList.add(item);
                }
                txtFreight.setText("运费：" + totalFreight + "元");
                txtTotalMoney.setText("总费用：" + totalPrice);
            } else {
                chbAll.setChecked(false);
                CommonUtils.ToastS(mContext, "合并数量不能超过10个！");
            }
        } else {
            adapter.getDataList().clear();
            selectList.clear();
            totalPrice = 0f;
            totalFreight = 0f;
            for (MyOrderListResultContentItem item : GoodsList) {
                item.setGoodsPrice(0f);
                item.setSelected(false);
                adapter.getDataList().add(item);
            }
            txtFreight.setText("运费：" + totalFreight + "元");
            txtTotalMoney.setText("总费用：" + totalPrice);
        }
        // This also runs after a refused tick, where it leaves count equal to the unchanged
        // selection size.
        count = selectList.size();

        adapter.notifyDataSetChanged();
    }

    public void initShow() {

    }


    public void closePop() {
        this.dismiss();
    }

    /**
     * Selects the order at position, which must be a valid index into GoodsList. Already selected
     * orders are ignored.
     */
    public void select(int position) {
        if (!selectList.contains(GoodsList.get(position))) {
            // Cap check: at count 9 the order is added and count becomes 10; at count 10 the next
            // order is refused.
            if (count < 10) {

                count++;
                selectList.add(GoodsList.get(position));
                GoodsList.get(position).setSelected(true);

                if (GoodsList.size() >= position) {
                    GoodsList.get(position).setGoodsPrice(0f);
                    totalPrice += GoodsList.get(position).getTotalAmount();
                    totalFreight += GoodsList.get(position).getFreight();
                    txtFreight.setText("运费：" + totalFreight + "元");
                    txtTotalMoney.setText("总费用：" + totalPrice);
                }

            } else {
                // On refusal the item's flag is cleared and the list is redrawn, so the row shows
                // unticked again.
                CommonUtils.ToastS(mContext, "合并数量不能超过10个！");
                GoodsList.get(position).setSelected(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reverses select for the order at position: it is removed from selectList, its flag is
     * cleared and its amount and freight are taken off the totals. Positions that aren't selected
     * are ignored.
     */
    public void unselect(int position) {
        if (selectList.contains(GoodsList.get(position))) {
            if (count > 0) {
                count--;
                selectList.remove(GoodsList.get(position));
                GoodsList.get(position).setSelected(false);
                if (GoodsList.size() >= position) {
                    GoodsList.get(position).setGoodsPrice(1f);
                    totalPrice -= GoodsList.get(position).getTotalAmount();
                    totalFreight -= GoodsList.get(position).getFreight();
                    txtFreight.setText("运费：" + totalFreight + "元");
                    txtTotalMoney.setText("总费用：" + totalPrice);
                }
            }
        }
    }

    /**
     * Callbacks to the host. doConfirm gets the live selectList once at least two orders are
     * chosen. doCancel comes from the outside area, the cancel button or the back key.
     */
    public interface DoAction {

        void doConfirm(List<MyOrderListResultContentItem> selectedGoods);

        void doCancel();
    }

}
