/*
 * Fills the rows of the fund history. getView reuses a given row with its tagged ViewHolder, or
 * inflates and tags a new one, then writes the change type, the time, the formatted amount with
 * its colour, and the state from the item at that position. The amount's sign alone decides both
 * its prefix and its colour, and each bind sets every field, so a reused row keeps nothing from
 * its earlier record.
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
import demo.mall.com.myapplication.mvp.entity.RechargeHistoryResultContentItem;
import demo.mall.com.myapplication.util.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of the fund history (FragmentRechargeHistory): change type and time on the left, the signed
 * amount and whether it succeeded on the right. Display only.
 */
public class RechargeHistoryAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<RechargeHistoryResultContentItem> DataList;

    /**
     * The list is kept by reference: the fragment refills it in place, then calls
     * notifyDataSetChanged.
     */
    public RechargeHistoryAdapter(Context context, ArrayList<RechargeHistoryResultContentItem> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_history, parent, false);
            holder = new ViewHolder(convertView);
            // Later binds take the cached TextViews from the tag instead of looking them up again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RechargeHistoryResultContentItem data = DataList.get(position);

        holder.txtType.setText(CommonUtils.checkNull(data.getAmountChangeTypeName()));
        // An empty create time leaves the field blank rather than passing it to getCommonDate.
        holder.txtTime.setText(TextUtils.isEmpty(data.getCreateTime()) ? "" : CommonUtils.getCommonDate(data.getCreateTime()));

        // Money in shows "+" and red, money out keeps its "-" and shows green; two decimals.
        float amount = data.getChangeAmount();
        // Locale.US keeps a dot as the decimal mark on any device; 12.5 gives "12.50" and -3 gives
        // "-3.00", the minus coming from the format itself.
        String text = String.format(Locale.US, "%.2f", amount);
        // Only a strictly positive amount gets "+", and it is tested before rounding, so 0.004
        // shows "+0.00" while 0 shows "0.00" with no sign.
        if (amount > 0) text = "+" + text;
        holder.txtAmount.setText(text);
        // The test is >= 0, so a zero amount is drawn in the win colour although it has no "+".
        holder.txtAmount.setTextColor(mContext.getResources().getColor(
                amount >= 0 ? R.color.adapters_text_win : R.color.adapters_text_lose));

        // The state text comes from the success flag alone, so any record not marked successful
        // reads as failed.
        holder.txtState.setText(data.isSuccess() ? "成功" : "失败");

        return convertView;
    }

    static class ViewHolder {
        TextView txtType;
        TextView txtTime;
        TextView txtAmount;
        TextView txtState;

        ViewHolder(View view) {
            txtType = (TextView) view.findViewById(R.id.txt_recharge_history_type);
            txtTime = (TextView) view.findViewById(R.id.txt_recharge_history_time);
            txtAmount = (TextView) view.findViewById(R.id.txt_recharge_history_amount);
            txtState = (TextView) view.findViewById(R.id.txt_recharge_history_state);
        }
    }
}
