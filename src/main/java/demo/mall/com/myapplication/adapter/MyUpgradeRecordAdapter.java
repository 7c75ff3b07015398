/*
 * Binds each upgrade record to a recycled row. getView inflates a row only when no view is offered
 * for reuse, keeps its TextViews in a ViewHolder stored as the view's tag, then writes every field
 * from the item at that position. Because rows are reused, every view, including the result colour
 * and the draw line's visibility, is set on each bind, so a recycled row shows nothing from its
 * earlier record. The position doubles as the item id, since records carry no key of their own
 * here.
 */
package demo.mall.com.myapplication.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.config.EnumUpgradeResult;
import demo.mall.com.myapplication.mvp.entity.MyRedPacketResultContentItem;
import demo.mall.com.myapplication.util.CommonUtils;

import java.util.ArrayList;

/**
 * Rows of today's upgrade records (FragmentMyUpgradeRecord): goods, result, order number, game
 * type and choice, the draw (issue and lottery number) and time. The server's rows arrive as
 * MyRedPacketResultContentItem, the same type as the egg records. Display only.
 */
public class MyUpgradeRecordAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<MyRedPacketResultContentItem> DataList;

    /**
     * The list is kept by reference: the fragment refills it in place, then calls
     * notifyDataSetChanged.
     */
    public MyUpgradeRecordAdapter(Context context, ArrayList<MyRedPacketResultContentItem> list) {
        this.mContext = context;
        this.DataList = list;
    }

    @Override
    public int getCount() {
        return DataList.size();
    }

    @Override
    public Object getItem(int position) {
        return DataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is refilled in a new order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with false applies the list's layout params to the row's root
            // without adding the row to the list, which the list does itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_upgrade_record, parent, false);
            holder = new ViewHolder(convertView);
            // Later binds read the holder back from the tag instead of searching the view tree
            // again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyRedPacketResultContentItem data = DataList.get(position);

        holder.txtGoodsName.setText(CommonUtils.checkNull(data.getGoodsName()));
        holder.txtResult.setText(CommonUtils.checkNull(data.getUpgradeResultName()));
        // The colour is set in both branches, because a reused row may still carry the win colour
        // of an earlier record.
        holder.txtResult.setTextColor(mContext.getResources().getColor(
                data.getUpgradeResult() == EnumUpgradeResult.SUCCESS.value()
                        ? R.color.adapters_text_win : R.color.adapters_text_plain));
        holder.txtOrderNo.setText("订单编号：" + CommonUtils.checkNull(data.getOrderNo()));
        holder.txtType.setText("玩法：" + CommonUtils.checkNull(data.getUpgradeTypeName()));
        holder.txtChoice.setText("选择：" + CommonUtils.checkNull(data.getChioceName()));

        // The draw line exists only for games drawn by issue (odd/even); the others hide it.
        if (TextUtils.isEmpty(data.getIssue()) && TextUtils.isEmpty(data.getLotteryNumber())) {
            // GONE also frees the line's space, so rows of games without a draw are shorter.
            holder.txtLottery.setVisibility(View.GONE);
        } else {
            holder.txtLottery.setVisibility(View.VISIBLE);
            // An issue with no number yet reads as waiting: issue "20" with an empty number gives
            // "第20期  开奖号码：等待开奖".
            String number = TextUtils.isEmpty(data.getLotteryNumber()) ? "等待开奖" : data.getLotteryNumber();
            holder.txtLottery.setText("第" + CommonUtils.checkNull(data.getIssue()) + "期  开奖号码：" + number);
        }

        // The time falls back to the order time when the upgrade time is empty; when both are
        // empty the field is cleared instead of being passed to getCommonDate.
        String time = TextUtils.isEmpty(data.getUpgradeTime()) ? data.getOrderTime() : data.getUpgradeTime();
        holder.txtTime.setText(TextUtils.isEmpty(time) ? "" : CommonUtils.getCommonDate(time));

        return convertView;
    }

    static class ViewHolder {
        TextView txtGoodsName;
        TextView txtResult;
        TextView txtOrderNo;
        TextView txtType;
        TextView txtChoice;
        TextView txtLottery;
        TextView txtTime;

        /**
         * Every id must exist in item_my_upgrade_record, because getView sets text or visibility
         * on each field with no null check.
         */
        ViewHolder(View view) {
            txtGoodsName = (TextView) view.findViewById(R.id.txt_upgrade_record_goods_name);
            txtResult = (TextView) view.findViewById(R.id.txt_upgrade_record_result);
            txtOrderNo = (TextView) view.findViewById(R.id.txt_upgrade_record_order_no);
            txtType = (TextView) view.findViewById(R.id.txt_upgrade_record_type);
            txtChoice = (TextView) view.findViewById(R.id.txt_upgrade_record_choice);
            txtLottery = (TextView) view.findViewById(R.id.txt_upgrade_record_lottery);
            txtTime = (TextView) view.findViewById(R.id.txt_upgrade_record_time);
        }
    }
}
