/*
 * Shows merged orders as an expandable list. Each group row summarises one merged order from
 * DataList, and its children are that order's line items, looked up in DetailList by the order's
 * id. The adapter keeps no interaction state of its own. Every button on a group row posts a
 * DataSynEvent on the default EventBus with a command string and a Bundle, and subscribers decide
 * whether to load details, expand or collapse, deliver, cancel or confirm receipt. The order's
 * state code chooses which buttons are visible, and thumbnails load through the injected Picasso
 * instance.
 */
package demo.mall.com.myapplication.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.priletec.utils.CommonUtil;
import com.squareup.picasso.Picasso;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.entity.MergeOrderRecordDetailResultContentItem;
import demo.mall.com.myapplication.mvp.entity.MergeOrderRecordResultContentItem;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.MyDialog;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MergeOrderRecordAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Merged orders in display order; group position p maps to DataList.get(p).
     */
    private ArrayList<MergeOrderRecordResultContentItem> DataList;
    /**
     * Line items keyed by merged-order id. A group with no entry here, or with an empty list, is
     * treated as having no details loaded.
     */
    private Map<Long, ArrayList<MergeOrderRecordDetailResultContentItem>> DetailList;
    private Picasso requestManager;

    public MergeOrderRecordAdapter(Context context,
                                   ArrayList<MergeOrderRecordResultContentItem> list,
                                   Map<Long, ArrayList<MergeOrderRecordDetailResultContentItem>> DetailList,
                                   Picasso requestManager) {
        this.mContext = context;
        this.DataList = list;
        this.DetailList = DetailList;
        this.requestManager = requestManager;
    }

    @Override
    public int getGroupCount() {
        return DataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int size = 0;
        try {
            // A missing map entry makes get return null, so the size call throws. The catch turns
            // that into 0 children, and a group whose details are not loaded shows no children
            // instead of breaking the list.
            size = DetailList.get(DataList.get(groupPosition).getId()).size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }


    @Override
    public Object getGroup(int groupPosition) {
        return DataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this lookup is unguarded. It may only be called for groups
        // whose details are present, which holds when callers stay within the reported child
        // count.
        return DetailList.get(DataList.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The merged-order id serves both as the group id and as the DetailList key.
        return DataList.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The line item's order id is used as the child id. Because hasStableIds returns false,
        // the list does not rely on these ids across data changes.
        return DetailList.get(DataList.get(groupPosition).getId()).get(childPosition).getOrderID();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        if (convertView == null) {
            // Views are found once per inflated row and cached in the tag, and recycled rows reuse
            // that holder.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_merge_order_record, null);
            groupHolder = new GroupViewHolder();
            groupHolder.txtOrderNo = (TextView) convertView.findViewById(R.id.txt_order_no);
            groupHolder.imgProfile = (ImageView) convertView.findViewById(R.id.img_profile);
            groupHolder.txtOrderStatus = (TextView) convertView.findViewById(R.id.txt_order_status);
            groupHolder.txtOrderFreight = (TextView) convertView.findViewById(R.id.txt_order_freight);
            groupHolder.btnMergeDelivery = (Button) convertView.findViewById(R.id.btn_merge_delivery);
            groupHolder.btnCancelMerge = (Button) convertView.findViewById(R.id.btn_cancel_merge);
            groupHolder.btnMergeReceive = (Button) convertView.findViewById(R.id.btn_merge_receive);
            groupHolder.txtTotalMoeny = (TextView) convertView.findViewById(R.id.txt_total_money);
            groupHolder.btnDetail = (LinearLayout) convertView.findViewById(R.id.btn_detail);
            groupHolder.iconDetail = (ImageView) convertView.findViewById(R.id.img_icon);
            groupHolder.txtTotalPoint = (TextView) convertView.findViewById(R.id.txt_total_point);
            groupHolder.txtGoodsNum = (TextView) convertView.findViewById(R.id.txt_order_goods_num);
            groupHolder.txt_order_create_time = (TextView) convertView.findViewById(R.id.txt_order_create_time);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }

        // Kept final so the listeners created below act on the order bound at this call. Because
        // they are replaced on every bind, a recycled row never acts on its previous order.
        final MergeOrderRecordResultContentItem groupData = DataList.get(groupPosition);
        groupHolder.txtOrderNo.setText("合并单号：" + groupData.getOrderNO());
        groupHolder.txt_order_create_time.setText("创建时间：" + CommonUtils.getCommonDate(groupData.getCreateTime()));

        // Picasso shows the no-picture image while loading and on error. With no URL, any pending
        // request for this recycled ImageView is cancelled first, so a late result cannot replace
        // the placeholder.
        if (!TextUtils.isEmpty(groupData.getGoodsThumbnailUrl())) {
            requestManager.load(groupData.getGoodsThumbnailUrl())
                    .placeholder(R.drawable.ic_no_pic)
                    .error(R.drawable.ic_no_pic)
                    .into(groupHolder.imgProfile);
        } else {
            requestManager.cancelRequest(groupHolder.imgProfile);
            groupHolder.imgProfile.setImageResource(R.drawable.ic_no_pic);
        }

        groupHolder.txtOrderStatus.setText(groupData.getStateName());

        // A freight or point total of exactly 0 hides its line with GONE, freeing the space. Any
        // other value is formatted through CommonUtil.Float2String behind a fixed label.
        if (groupData.getFreight() == 0) {
            groupHolder.txtOrderFreight.setVisibility(View.GONE);
        } else {
            groupHolder.txtOrderFreight.setVisibility(View.VISIBLE);
            groupHolder.txtOrderFreight.setText("运费：" + CommonUtil.Float2String(groupData.getFreight()));
        }

        if (groupData.getTotalPoints() == 0) {
            groupHolder.txtTotalPoint.setVisibility(View.GONE);
        } else {
            groupHolder.txtTotalPoint.setVisibility(View.VISIBLE);
            groupHolder.txtTotalPoint.setText("总积分：" + CommonUtil.Float2String(groupData.getTotalPoints()));
        }
        groupHolder.txtGoodsNum.setText("共" + groupData.getGoodsNumber() + "件商品");

        // State 1 shows the deliver and cancel buttons, state 3 shows only the receive button, and
        // any other state shows none. Every branch sets all three buttons, so a recycled row never
        // keeps buttons from its previous order. The click handlers below check the same codes
        // again.
        if (groupData.getState() == 1) {
            groupHolder.btnMergeDelivery.setVisibility(View.VISIBLE);
            groupHolder.btnCancelMerge.setVisibility(View.VISIBLE);
            groupHolder.btnMergeReceive.setVisibility(View.GONE);
        } else if (groupData.getState() == 3) {
            groupHolder.btnMergeDelivery.setVisibility(View.GONE);
            groupHolder.btnCancelMerge.setVisibility(View.GONE);
            groupHolder.btnMergeReceive.setVisibility(View.VISIBLE);
        } else {
            groupHolder.btnMergeDelivery.setVisibility(View.GONE);
            groupHolder.btnCancelMerge.setVisibility(View.GONE);
            groupHolder.btnMergeReceive.setVisibility(View.GONE);
        }


        groupHolder.txtTotalMoeny.setText("总价：" + CommonUtil.Float2String(groupData.getTotalAmount()));

        // The arrow icon follows the expanded flag passed in for this bind.
        groupHolder.iconDetail.setImageDrawable(mContext.getResources().getDrawable(
                isExpanded ? R.drawable.ic_detail_more_collapse : R.drawable.ic_detail_more_expand));

        // Copied to a final local so the click listener can change this row's icon.
        final GroupViewHolder finalGroupHolder = groupHolder;
        groupHolder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When details are present, this posts either collapse or expand, chosen by the
                // expanded flag from bind time, and swaps the icon at once. When details are
                // absent, it posts the load-detail command and shows the collapse icon. In all
                // three cases the Bundle carries the group position and merged-order id, and the
                // adapter never expands or collapses the group itself.
                if (DetailList.get(DataList.get(groupPosition).getId()) != null && DetailList.get(DataList.get(groupPosition).getId()).size() != 0) {
                    if (isExpanded) {
                        finalGroupHolder.iconDetail.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_detail_more_expand));
                        DataSynEvent event = new DataSynEvent();
                        event.setCommand(mContext.getResources().getString(R.string.merge_order_record_collapse));
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", groupPosition);
                        bundle.putLong("id", groupData.getId());
                        event.setContent(bundle);
                        EventBus.getDefault().post(event);
                    } else {
                        finalGroupHolder.iconDetail.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_detail_more_collapse));
                        DataSynEvent event = new DataSynEvent();
                        event.setCommand(mContext.getResources().getString(R.string.merge_order_record_expandgroup));
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", groupPosition);
                        bundle.putLong("id", groupData.getId());
                        event.setContent(bundle);
                        EventBus.getDefault().post(event);
                    }
                } else {
                    finalGroupHolder.iconDetail.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_detail_more_collapse));
                    DataSynEvent event = new DataSynEvent();
                    event.setCommand(mContext.getResources().getString(R.string.merge_order_record_load_detail));
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", groupPosition);
                    bundle.putLong("id", groupData.getId());
                    event.setContent(bundle);
                    EventBus.getDefault().post(event);
                }

            }
        });

        // Only an order in state 1 posts the delivery command. The whole order goes out as Gson
        // JSON under content, together with type 2.
        groupHolder.btnMergeDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupData != null && groupData.getState() == 1) {
                    Gson gson = new Gson();
                    String content = gson.toJson(groupData);
                    DataSynEvent dataSynEvent = new DataSynEvent();
                    dataSynEvent.setCommand(mContext.getResources().getString(R.string.into_delivery));
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("content", content);
                    dataSynEvent.setContent(bundle);
                    EventBus.getDefault().post(dataSynEvent);
                }
            }
        });

        groupHolder.btnCancelMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first. The left button does nothing, and only the right
                // one posts the cancel command, still only for state 1 and carrying just the
                // merged-order id under id.
                MyDialog.getDialog(mContext, "温馨提示",
                        "确定取消该合并的订单",
                        "取消",
                        "确定",
                        new MyDialog.doAction() {
                            @Override
                            public void doLeft() {

                            }

                            @Override
                            public void doRight() {
                                if (groupData != null && groupData.getState() == 1) {
                                    Gson gson = new Gson();
                                    String content = gson.toJson(groupData);

                                    DataSynEvent dataSynEvent = new DataSynEvent();
                                    dataSynEvent.setCommand(mContext.getResources().getString(R.string.cancel_merge));
                                    Bundle mBundle = new Bundle();
                                    mBundle.putLong("id", groupData.getId());
                                    dataSynEvent.setContent(mBundle);
                                    EventBus.getDefault().post(dataSynEvent);
                                }
                            }
                        }).show();

            }
        });

        groupHolder.btnMergeReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming receipt works like delivery, but it requires state 3 and posts only
                // the JSON content with no type field.
                if (groupData != null && groupData.getState() ==3) {
                    Gson gson = new Gson();
                    String content = gson.toJson(groupData);

                    DataSynEvent dataSynEvent = new DataSynEvent();
                    dataSynEvent.setCommand(mContext.getResources().getString(R.string.merge_order_receive));
                    Bundle mBundle = new Bundle();
                    mBundle.putString("content", content);
                    dataSynEvent.setContent(mBundle);
                    EventBus.getDefault().post(dataSynEvent);
                }
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_merge_order_detail, null);
            childHolder = new ChildViewHolder();
            childHolder.txtGoodName = (TextView) convertView.findViewById(R.id.txt_good_name);
            childHolder.txtGoodCount = (TextView) convertView.findViewById(R.id.txt_good_count);
            childHolder.txtGoodSinglePrice = (TextView) convertView.findViewById(R.id.txt_good_single_price);
            childHolder.txtGoodTotalPrice = (TextView) convertView.findViewById(R.id.txt_good_total_price);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        // Every child row is forced to full width and 37 dp high each time it is bound, whatever
        // its layout declares.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(37));
        convertView.setLayoutParams(params);

        // If the group's details are missing or empty, all four texts are blanked, so a recycled
        // view shows nothing stale.
        if (DetailList.get(DataList.get(groupPosition).getId()) != null
                && DetailList.get(DataList.get(groupPosition).getId()).size() != 0) {
            ArrayList<MergeOrderRecordDetailResultContentItem> datalist = DetailList.get(DataList.get(groupPosition).getId());
            MergeOrderRecordDetailResultContentItem data = datalist.get(childPosition);

            // A line item whose goods name equals this marker string is a header row and shows the
            // four column titles instead of data. Other items show name, count, and unit and total
            // price, each price behind a currency sign.
            if (data.getGoodsName().equals("自定义添加title")) {
                childHolder.txtGoodName.setText("商品");
                childHolder.txtGoodCount.setText("数量");
                childHolder.txtGoodSinglePrice.setText("单价");
                childHolder.txtGoodTotalPrice.setText("总价");
            } else {
                childHolder.txtGoodName.setText(data.getGoodsName());
                childHolder.txtGoodCount.setText("" + data.getGoodsNumber());
                childHolder.txtGoodSinglePrice.setText("¥" + CommonUtil.Float2String(data.getGoodsPrice()));
                childHolder.txtGoodTotalPrice.setText("¥" + CommonUtil.Float2String(data.getTotalAmount()));
            }
        } else {
            childHolder.txtGoodName.setText("");
            childHolder.txtGoodCount.setText("");
            childHolder.txtGoodSinglePrice.setText("");
            childHolder.txtGoodTotalPrice.setText("");
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are for display only and cannot be selected.
        return false;
    }

    /**
     * Plain holder filled by findViewById in getGroupView and stored in the row's tag.
     */
    class GroupViewHolder {
        LinearLayout btnDetail;
        ImageView iconDetail;
        TextView txtOrderNo;
        ImageView imgProfile;
        TextView txtOrderStatus;
        TextView txtOrderFreight;
        Button btnCancelMerge;
        Button btnMergeDelivery;
        Button btnMergeReceive;
        TextView txt_order_create_time;
        TextView txtTotalMoeny;
        TextView txtTotalPoint;
        TextView txtGoodsNum;
    }

    /**
     * Holder for the four columns of a line-item row, filled in getChildView.
     */
    class ChildViewHolder {
        TextView txtGoodName;
        TextView txtGoodCount;
        TextView txtGoodSinglePrice;
        TextView txtGoodTotalPrice;
    }
}
