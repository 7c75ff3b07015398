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
 * Rows of today's golden-egg records (FragmentMyRedPacketRecord): goods, result, order number, the
 * egg chosen, price and time. Display only; a row does nothing when tapped.
 */
public class MyRedPacketRecordAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<MyRedPacketResultContentItem> DataList;

    /**
     * The list is kept by reference: the fragment refills it in place, then calls
     * notifyDataSetChanged.
     */
    public MyRedPacketRecordAdapter(Context context, ArrayList<MyRedPacketResultContentItem> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_red_packet_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyRedPacketResultContentItem data = DataList.get(position);

        holder.txtGoodsName.setText(CommonUtils.checkNull(data.getGoodsName()));
        holder.txtResult.setText(CommonUtils.checkNull(data.getUpgradeResultName()));
        // A won egg reads in red; any other result keeps the plain colour of a recycled row.
        holder.txtResult.setTextColor(mContext.getResources().getColor(
                data.getUpgradeResult() == EnumUpgradeResult.SUCCESS.value()
                        ? R.color.adapters_text_win : R.color.adapters_text_plain));
        holder.txtOrderNo.setText("订单编号：" + CommonUtils.checkNull(data.getOrderNo()));
        holder.txtChoice.setText("选择：" + CommonUtils.checkNull(data.getChioceName()));
        holder.txtPrice.setText("¥ " + data.getGoodsPrice());
        // The egg was smashed at UpgradeTime; a record without it shows its order time.
        String time = TextUtils.isEmpty(data.getUpgradeTime()) ? data.getOrderTime() : data.getUpgradeTime();
        holder.txtTime.setText(TextUtils.isEmpty(time) ? "" : CommonUtils.getCommonDate(time));

        return convertView;
    }

    static class ViewHolder {
        TextView txtGoodsName;
        TextView txtResult;
        TextView txtOrderNo;
        TextView txtChoice;
        TextView txtPrice;
        TextView txtTime;

        ViewHolder(View view) {
            txtGoodsName = (TextView) view.findViewById(R.id.txt_red_packet_goods_name);
            txtResult = (TextView) view.findViewById(R.id.txt_red_packet_result);
            txtOrderNo = (TextView) view.findViewById(R.id.txt_red_packet_order_no);
            txtChoice = (TextView) view.findViewById(R.id.txt_red_packet_choice);
            txtPrice = (TextView) view.findViewById(R.id.txt_red_packet_price);
            txtTime = (TextView) view.findViewById(R.id.txt_red_packet_time);
        }
    }
}
