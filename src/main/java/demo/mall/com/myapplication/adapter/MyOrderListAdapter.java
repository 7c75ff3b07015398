/*
 * Supplies order rows to an AdapterView, one row per element of the given list, and reuses
 * inflated rows through a ViewHolder stored as the view's tag. Each getView call fills the date,
 * status, name, price and thumbnail from the order item. It then wires every action button to post
 * a DataSynEvent on the default EventBus; the event's command is a string resource, and its Bundle
 * usually carries the whole item as Gson JSON. Which action buttons show is decided by the order's
 * buy state, and for one buy state it is then adjusted by the upgrade state.
 */
package demo.mall.com.myapplication.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.priletec.utils.SpannableUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.util.CommonUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyOrderListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's own list, not a copy. getCount, getItem and getView read whatever it holds when
     * they are called, and a null list fails on the first getCount.
     */
    private ArrayList<MyOrderListResultContentItem> DataList;
    /**
     * Glide request manager from the caller, used for each row's thumbnail so that loads follow
     * that manager's lifecycle.
     */
    private RequestManager requestManager;

    public MyOrderListAdapter(Context mContext,
                              ArrayList<MyOrderListResultContentItem> mlist,
                              RequestManager requestManager) {
        this.mContext = mContext;
        DataList = mlist;
        this.requestManager = requestManager;
    }

    @Override
    public int getCount() {
        return DataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return DataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder helper;

        // Inflates only when no recycled view is offered. The holder is kept as the view's tag so
        // that recycled calls skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_order_list, null);
            helper = new ViewHolder(convertView);
            convertView.setTag(helper);
        } else {
            helper = (ViewHolder) convertView.getTag();
        }
        // Final so the listeners below capture this row's item. Because every listener is
        // reassigned on each call, a recycled row does not keep the previous item's handlers.
        final MyOrderListResultContentItem data = DataList.get(position);

        helper.txtOrderTime.setText(CommonUtils.getCommonDate(data.getOrderTime()));
        // With no upgrade-type name, only the buy-state name is shown, e.g. state name A gives
        // "A". Otherwise the upgrade name is added in parentheses, so A with B gives "A(B)".
        if (TextUtils.isEmpty(data.getUpgradeTypeName()))
            helper.txtGoodStatus.setText("" + data.getOrderBuyStateName());
        else
            helper.txtGoodStatus.setText(data.getOrderBuyStateName() + "(" + data.getUpgradeTypeName() + ")");

        // The same placeholder shows while loading and when loading fails. Calling into() on a
        // recycled ImageView replaces any earlier Glide request for it.
        requestManager.load(data.getGoodsThumbnailUrl()).placeholder(R.drawable.ic_no_pic).error(R.drawable.ic_no_pic).into(helper.imgPic);

        // Goods type 3 puts a bracketed prefix before the name and colours its first four
        // characters red. Span 0 to 4 covers exactly '[', the two characters inside and ']'. The
        // price then shows the goods points with no currency sign.
        if (data.getGoodsType() == 3) {
            helper.txtGoodName.setText(SpannableUtil.getForegroundColorSpan(mContext, "[积分]" + data.getGoodsName(), 0, 4, mContext.getResources().getColor(R.color.red)));
            helper.txtPrice.setText(data.getGoodsPoints() + "");
        } else {
            helper.txtGoodName.setText(data.getGoodsName());
            helper.txtPrice.setText("¥ " + data.getGoodsPrice());
        }
        helper.txtNumber.setText("×" + data.getGoodsNumber());
        helper.txtOrderNum.setText("订单编号：" + data.getOrderNo());
        // The express number and company go through CommonUtils.checkNull before they are
        // labelled, while the order number is joined as it is.
        helper.txtDeliveryNum.setText("运单号码：" + CommonUtils.checkNull(data.getExpressNumber()));
        helper.txtDeliveryCompany.setText("承运公司：" + CommonUtils.checkNull(data.getDeliveryExpressName()));

        // Each bind collapses the detail panel, so a recycled row starts closed whatever its
        // previous row did.
        helper.panelDetail.setVisibility(View.GONE);
        final ViewHolder detailHolder = helper;
        // Toggles the detail panel, then posts a command-only event with no content set, so the
        // receiver can reset the list height after this row's height has changed.
        helper.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailHolder.panelDetail.getVisibility() == View.GONE)
                    detailHolder.panelDetail.setVisibility(View.VISIBLE);
                else
                    detailHolder.panelDetail.setVisibility(View.GONE);
                DataSynEvent event = new DataSynEvent();
                Bundle bundle = new Bundle();
                event.setCommand(mContext.getString(R.string.reset_listview_height));
                EventBus.getDefault().post(event);
            }
        });

        // Delivery, back-goods and exchange all send the whole item as JSON under key "content";
        // the receiver tells the actions apart only by the command string.
        helper.btnDeliveryGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DataSynEvent event = new DataSynEvent();
                Bundle bundle = new Bundle();
                bundle.putString("content", new Gson().toJson(data));
                event.setContent(bundle);
                event.setCommand(mContext.getString(R.string.fragment_my_order_list_do_delivery_good));
                EventBus.getDefault().post(event);
            }
        });

        helper.btnBackGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSynEvent event = new DataSynEvent();
                Bundle bundle = new Bundle();
                bundle.putString("content", new Gson().toJson(data));
                event.setContent(bundle);
                event.setCommand(mContext.getString(R.string.fragment_my_order_list_do_back_good));
                EventBus.getDefault().post(event);
            }
        });

        // The key here is "orderNo", but its value is the whole item as JSON, the same payload the
        // other buttons send, so receivers must parse it as an order object.
        helper.btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSynEvent mEvent = new DataSynEvent();
                mEvent.setCommand(mContext.getResources().getString(R.string.fragment_my_order_list_show_upgrade_two));
                Bundle mBundle = new Bundle();
                mBundle.putString("orderNo", new Gson().toJson(data));
                mEvent.setContent(mBundle);
                EventBus.getDefault().post(mEvent);
            }
        });

        // Red-packet and receive-goods use key "OrderID", again holding the whole item as JSON
        // rather than an id.
        helper.btnRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSynEvent event = new DataSynEvent();
                Bundle bundle = new Bundle();
                bundle.putString("OrderID", new Gson().toJson(data));
                event.setContent(bundle);
                event.setCommand(mContext.getString(R.string.fragment_my_order_list_go_to_red_packet));
                EventBus.getDefault().post(event);
            }
        });

        // Same key and payload as the red-packet button; only the command differs.
        helper.btnReceiveGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSynEvent event = new DataSynEvent();
                Bundle bundle = new Bundle();
                bundle.putString("OrderID", new Gson().toJson(data));
                event.setContent(bundle);
                event.setCommand(mContext.getString(R.string.fragment_my_order_list_do_receive_goods));
                EventBus.getDefault().post(event);
            }
        });

        // Same "content" payload as delivery and back-goods, sent with the exchange command.
        helper.btn_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSynEvent event = new DataSynEvent();
                Bundle bundle = new Bundle();
                bundle.putString("content", new Gson().toJson(data));
                event.setContent(bundle);
                event.setCommand(mContext.getString(R.string.fragment_my_order_list_do_exchange));
                EventBus.getDefault().post(event);
            }
        });

        // Action buttons shown depend on the order state flag
        switch (Integer.valueOf(data.getOrderBuyState())) {
            // Every case sets all six action buttons, so no state inherits visibility from a
            // recycled row. For state 0x0001, the upgrade and red-packet buttons are
            // refined again after this switch.
            case 0x0001: {
                helper.btnDeliveryGoods.setVisibility(View.VISIBLE);
                helper.btnBackGoods.setVisibility(View.VISIBLE);
                helper.btnUpgrade.setVisibility(View.VISIBLE);
                helper.btnRedPacket.setVisibility(View.VISIBLE);
                helper.btnReceiveGoods.setVisibility(View.GONE);
                helper.btn_exchange.setVisibility(View.GONE);
                break;
            }

            // In these states, and in any state not listed, every action button is hidden.
            case 4:
            case 0x0008:
            case 0x0040:
            case 0x0080:
            case 0x0100:
            case 0x0200:
            case 0x0400:
            case 0x1000:
            default: {
                helper.btnDeliveryGoods.setVisibility(View.GONE);
                helper.btnBackGoods.setVisibility(View.GONE);
                helper.btnUpgrade.setVisibility(View.GONE);
                helper.btnRedPacket.setVisibility(View.GONE);
                helper.btnReceiveGoods.setVisibility(View.GONE);
                helper.btn_exchange.setVisibility(View.GONE);
                break;
            }

            // Exchange is visible only in this buy state.
            case 0x0010: {
                helper.btnDeliveryGoods.setVisibility(View.VISIBLE);
                helper.btnBackGoods.setVisibility(View.GONE);
                helper.btnUpgrade.setVisibility(View.GONE);
                helper.btnRedPacket.setVisibility(View.GONE);
                helper.btnReceiveGoods.setVisibility(View.GONE);
                helper.btn_exchange.setVisibility(View.VISIBLE);
                break;
            }
            // Example: buy state 0x0020 shows delivery and back-goods only. The upgrade-state
            // check below does not run for it, so upgrade and red packet stay hidden.
            case 0x0020: {
                helper.btnDeliveryGoods.setVisibility(View.VISIBLE);
                helper.btnBackGoods.setVisibility(View.VISIBLE);
                helper.btnUpgrade.setVisibility(View.GONE);
                helper.btnRedPacket.setVisibility(View.GONE);
                helper.btnReceiveGoods.setVisibility(View.GONE);
                helper.btn_exchange.setVisibility(View.GONE);
                break;
            }

            // The only buy state that shows receive-goods. The check below never touches that
            // button.
            case 0x0800: {
                helper.btnDeliveryGoods.setVisibility(View.GONE);
                helper.btnBackGoods.setVisibility(View.GONE);
                helper.btnUpgrade.setVisibility(View.GONE);
                helper.btnRedPacket.setVisibility(View.GONE);
                helper.btnReceiveGoods.setVisibility(View.VISIBLE);
                helper.btn_exchange.setVisibility(View.GONE);
                break;
            }
        }
        // Only buy state 0x0001 is adjusted by upgrade state. Upgrade state 0x0001 keeps upgrade
        // and red packet visible, the listed states 0x0002 to 0x0040 hide both, and any other
        // value leaves them as the switch above set them, which is visible. Example: buy state
        // 0x0001 with upgrade state 0x0004 shows delivery and back-goods only.
        if (Integer.valueOf(data.getOrderBuyState()) == 0x0001) {
            switch (Integer.valueOf(data.getUpgradeState())) {
                case 0x0001:
                    helper.btnUpgrade.setVisibility(View.VISIBLE);
                    helper.btnRedPacket.setVisibility(View.VISIBLE);
                    break;
                case 0x0002:

                case 0x0004:
                case 0x0008:
                case 0x0010:
                case 0x0020:
                case 0x0040:
                    helper.btnUpgrade.setVisibility(View.GONE);
                    helper.btnRedPacket.setVisibility(View.GONE);
                    break;
            }
        }
        // Returns the reused or newly inflated view, with the holder still attached as its tag for
        // the next recycle.
        return convertView;
    }

    /**
     * Holds one row's views. The fields are package-private so the Butter Knife binding class can
     * assign and clear them directly.
     */
    static class ViewHolder {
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
        @BindView(R.id.btn_red_packet)
        TextView btnRedPacket;
        @BindView(R.id.btn_detail)
        TextView btnDetail;

        @BindView(R.id.txt_order_num)
        TextView txtOrderNum;
        @BindView(R.id.txt_delivery_num)
        TextView txtDeliveryNum;
        @BindView(R.id.txt_delivery_company)
        TextView txtDeliveryCompany;
        @BindView(R.id.btn_exchange)
        TextView btn_exchange;
        /**
         * Toggled by the detail button and collapsed again on every bind.
         */
        @BindView(R.id.panel_detail)
        LinearLayout panelDetail;

        ViewHolder(View view) {
            // Runs once per inflated row. Recycled rows get these fields back through the view tag
            // instead of binding again.
            ButterKnife.bind(this, view);
        }
    }
}
