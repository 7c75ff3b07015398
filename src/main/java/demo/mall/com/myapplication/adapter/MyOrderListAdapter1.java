/*
 * Renders a list of order items into RecyclerView rows and turns taps on each row's action buttons
 * into EventBus messages. onCreateViewHolder inflates the same row layout for every view type, and
 * ItemViewHolder binds its views through ButterKnife. onBindViewHolder then fills the row from the
 * item at that position in the caller's list. Each click handler serializes the bound item to JSON
 * with Gson, puts it in a Bundle inside a DataSynEvent, and tags it with a command string from
 * resources, so a subscriber elsewhere decides what to do. Button visibility comes from the
 * order's buy state and, for state 1, its upgrade state.
 */
package demo.mall.com.myapplication.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.priletec.utils.SpannableUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.util.CommonUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyOrderListAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, resource strings and colors.
     */
    private Context mContext;

    /**
     * Stored by reference from the constructor, so every bind and item count reads the caller's
     * live list. Changes to it must be followed by a notify call on the adapter before
     * RecyclerView shows them.
     */
    private ArrayList<MyOrderListResultContentItem> DataList;

    private int mType;

    /**
     * Glide request manager supplied by the caller and used for every thumbnail load.
     */
    private RequestManager requestManager;

    public MyOrderListAdapter1(Context context, ArrayList<MyOrderListResultContentItem> DataList, RequestManager requestManager) {
        this.mContext = context;
        this.DataList = DataList;
        this.requestManager = requestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply. viewType is ignored, so every row uses this one
        // layout.
        View itemView = LayoutInflater.from(this.mContext).inflate(R.layout.list_item_my_order_list, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // position indexes DataList directly, so it must be within the list's current size.
        final MyOrderListResultContentItem data = DataList.get(position);
        viewHolder.txtOrderTime.setText(CommonUtils.getCommonDate(data.getOrderTime()));
        // Status shows the buy-state name alone, or with the upgrade type in parentheses; names
        // "Paid" and "Gold" would give "Paid(Gold)".
        if (TextUtils.isEmpty(data.getUpgradeTypeName())) {
            viewHolder.txtGoodStatus.setText("" + data.getOrderBuyStateName());
        } else {
            viewHolder.txtGoodStatus.setText(data.getOrderBuyStateName() + "(" + data.getUpgradeTypeName() + ")");
        }

        // A non-empty URL loads through Glide, showing the no-picture icon both while loading and
        // if the load fails.
        if (!TextUtils.isEmpty(data.getGoodsThumbnailUrl())) {
            requestManager
                    .load(data.getGoodsThumbnailUrl())
                    .placeholder(R.drawable.ic_no_pic)
                    .error(R.drawable.ic_no_pic)
                    .into(viewHolder.imgPic);
        } else {
            // Clearing cancels any Glide request still pending on this recycled ImageView, so an
            // earlier row's image cannot arrive after the placeholder is set.
            Glide.clear(viewHolder.imgPic);
            viewHolder.imgPic.setImageResource(R.drawable.ic_no_pic);
        }

        // Goods type 3 rows show points instead of money. The name gets a red "[积分]" prefix, and
        // because that prefix is four characters, the span from 0 to 4 colors exactly the prefix.
        // Price and total then show point counts without the ¥ sign.
        if (data.getGoodsType() == 3) {
            viewHolder.txtGoodName.setText(SpannableUtil.getForegroundColorSpan(
                    mContext,
                    "[积分]" + data.getGoodsName(),
                    0,
                    4,
                    mContext.getResources().getColor(R.color.red)));
            viewHolder.txtPrice.setText("" + data.getGoodsPoints());
            viewHolder.txt_total.setText("合计：" + data.getTotalPoints());
        } else {
            viewHolder.txtGoodName.setText(data.getGoodsName());
            viewHolder.txtPrice.setText("¥ " + data.getGoodsPrice());
            viewHolder.txt_total.setText("合计：¥" + data.getTotalAmount());
        }

        viewHolder.txtNumber.setText("×" + data.getGoodsNumber());
        viewHolder.txtOrderNum.setText("" + data.getOrderNo());
        // The logistics panel is hidden only when both the express number and the company name are
        // empty. If either is present, both go through CommonUtils.checkNull and the panel is
        // shown.
        if (TextUtils.isEmpty(data.getExpressNumber()) && TextUtils.isEmpty(data.getDeliveryExpressName())) {
            viewHolder.panel_logistics.setVisibility(View.GONE);
        } else {
            viewHolder.txtDeliveryNum.setText("" + CommonUtils.checkNull(data.getExpressNumber()));
            viewHolder.txtDeliveryCompany.setText("" + CommonUtils.checkNull(data.getDeliveryExpressName()));
            viewHolder.panel_logistics.setVisibility(View.VISIBLE);
        }
        // Listeners are reattached on every bind and capture this position's data, so a recycled
        // holder posts the item it currently shows. Each one posts a DataSynEvent whose Bundle
        // carries the item as JSON under "content", and whose command string tells the subscriber
        // which action to run.
        viewHolder.btnDeliveryGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSynEvent event = new DataSynEvent();
                Bundle bundle = new Bundle();
                bundle.putString("content", new Gson().toJson(data));
                event.setContent(bundle);
                event.setCommand(mContext.getString(R.string.fragment_my_order_list_do_delivery_good));
                EventBus.getDefault().post(event);
            }
        });
        viewHolder.btnBackGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSynEvent event = new DataSynEvent();
                Bundle bundle = new Bundle();
                bundle.putString("content", new Gson().toJson(data));
                event.setContent(bundle);
                event.setCommand(mContext.getString(R.string.fragment_my_order_list_do_back_good));
                EventBus.getDefault().post(event);
            }
        });
        // Here the item JSON goes under the key "orderNo", so the subscriber for this command must
        // read that key rather than "content".
        viewHolder.btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSynEvent event = new DataSynEvent();
                event.setCommand(mContext.getResources().getString(R.string
                        .fragment_my_order_list_show_upgrade_two));
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", new Gson().toJson(data));
                event.setContent(bundle);
                EventBus.getDefault().post(event);
            }
        });
        // The item JSON goes under "OrderID" for the receive-goods command.
        viewHolder.btnReceiveGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSynEvent event = new DataSynEvent();
                Bundle bundle = new Bundle();
                bundle.putString("OrderID", new Gson().toJson(data));
                event.setContent(bundle);
                event.setCommand(mContext.getString(R.string.fragment_my_order_list_do_receive_goods));
                EventBus.getDefault().post(event);
            }
        });
        viewHolder.btn_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSynEvent event = new DataSynEvent();
                Bundle bundle = new Bundle();
                bundle.putString("content", new Gson().toJson(data));
                event.setContent(bundle);
                event.setCommand(mContext.getString(R.string.fragment_my_order_list_do_exchange));
                EventBus.getDefault().post(event);
            }
        });

        // Tapping the detail panel posts the item with the go_to_upgrade_detail_page command.
        viewHolder.panel_go_to_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSynEvent event = new DataSynEvent();
                Bundle bundle = new Bundle();
                bundle.putString("content", new Gson().toJson(data));
                event.setContent(bundle);
                event.setCommand(mContext.getString(R.string.go_to_upgrade_detail_page));
                EventBus.getDefault().post(event);
            }
        });

        // The merge button shows only for buy states 1, 16 and 32. INVISIBLE rather than GONE
        // keeps its space in the layout, and removing the listener stops a recycled holder from
        // posting a previous item.
        if ((Integer.valueOf(data.getOrderBuyState()) == 1 ||
                Integer.valueOf(data.getOrderBuyState()) == 16 ||
                Integer.valueOf(data.getOrderBuyState()) == 32)) {
            viewHolder.btn_merge_order.setVisibility(View.VISIBLE);
            viewHolder.btn_merge_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataSynEvent event = new DataSynEvent();
                    Bundle bundle = new Bundle();
                    bundle.putString("content", new Gson().toJson(data));
                    event.setContent(bundle);
                    event.setCommand(mContext.getString(R.string.merger_order));
                    EventBus.getDefault().post(event);
                }
            });
        } else {
            viewHolder.btn_merge_order.setVisibility(View.INVISIBLE);
            viewHolder.btn_merge_order.setOnClickListener(null);
        }

        // Each listed buy state sets all five action buttons explicitly. For example, state 32
        // shows delivery and back, and hides upgrade, receive and exchange. A state not listed
        // here changes none of them.
        switch (Integer.valueOf(data.getOrderBuyState())) {
            case 1:
                viewHolder.btnDeliveryGoods.setVisibility(View.VISIBLE);
                viewHolder.btnBackGoods.setVisibility(View.VISIBLE);
                viewHolder.btnUpgrade.setVisibility(View.VISIBLE);
                viewHolder.btnReceiveGoods.setVisibility(View.GONE);
                viewHolder.btn_exchange.setVisibility(View.GONE);
                break;
            case 16:
                viewHolder.btnDeliveryGoods.setVisibility(View.VISIBLE);
                viewHolder.btnBackGoods.setVisibility(View.GONE);
                viewHolder.btnUpgrade.setVisibility(View.GONE);
                viewHolder.btnReceiveGoods.setVisibility(View.GONE);
                viewHolder.btn_exchange.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 4:
            case 8:
            case 64:
            case 128:
            case 256:
            case 512:
            case 1024:
            case 4096:
                viewHolder.btnDeliveryGoods.setVisibility(View.GONE);
                viewHolder.btnBackGoods.setVisibility(View.GONE);
                viewHolder.btnUpgrade.setVisibility(View.GONE);
                viewHolder.btnReceiveGoods.setVisibility(View.GONE);
                viewHolder.btn_exchange.setVisibility(View.GONE);
                break;
            case 2048:
                viewHolder.btnDeliveryGoods.setVisibility(View.GONE);
                viewHolder.btnBackGoods.setVisibility(View.GONE);
                viewHolder.btnUpgrade.setVisibility(View.GONE);
                viewHolder.btnReceiveGoods.setVisibility(View.VISIBLE);
                viewHolder.btn_exchange.setVisibility(View.GONE);
                break;
            case 32:
                viewHolder.btnDeliveryGoods.setVisibility(View.VISIBLE);
                viewHolder.btnBackGoods.setVisibility(View.VISIBLE);
                viewHolder.btnUpgrade.setVisibility(View.GONE);
                viewHolder.btnReceiveGoods.setVisibility(View.GONE);
                viewHolder.btn_exchange.setVisibility(View.GONE);
                break;
        }
        //订单状态为 1 时，按升级状态决定是否显示升级按钮
        if (Integer.valueOf(data.getOrderBuyState()) == 1) {
            // This runs after the switch above, so it can override the VISIBLE that case 1 set.
            // Upgrade state 1 keeps the button, states 2 through 64 hide it, and any other value
            // leaves it visible.
            switch (Integer.valueOf(data.getUpgradeState())) {
                case 1:
                    viewHolder.btnUpgrade.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 4:
                case 8:
                case 16:
                case 32:
                case 64:
                    viewHolder.btnUpgrade.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Follows the shared list's current size.
        return DataList.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_order_time)
        TextView txtOrderTime;
        @BindView(R.id.txt_good_status)
        TextView txtGoodStatus;
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.txt_good_name)
        TextView txtGoodName;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_number)
        TextView txtNumber;
        @BindView(R.id.btn_receive_goods)
        TextView btnReceiveGoods;
        @BindView(R.id.btn_delivery_goods)
        TextView btnDeliveryGoods;
        @BindView(R.id.btn_back_goods)
        TextView btnBackGoods;
        @BindView(R.id.btn_upgrade)
        TextView btnUpgrade;
        @BindView(R.id.txt_order_num)
        TextView txtOrderNum;
        @BindView(R.id.txt_delivery_num)
        TextView txtDeliveryNum;
        @BindView(R.id.txt_delivery_company)
        TextView txtDeliveryCompany;
        @BindView(R.id.btn_exchange)
        TextView btn_exchange;
        @BindView(R.id.panel_detail)
        LinearLayout panelDetail;
        @BindView(R.id.panel_go_to_detail)
        LinearLayout panel_go_to_detail;
        @BindView(R.id.btn_merge_order)
        TextView btn_merge_order;
        @BindView(R.id.panel_logistics)
        RelativeLayout panel_logistics;
        @BindView(R.id.txt_total)
        TextView txt_total;

        public ItemViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // MyOrderListAdapter1$ItemViewHolder_ViewBinding, which throws if any listed id is
            // missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
