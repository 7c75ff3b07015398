/*
 * Shows lottery draws in a list with recycled rows. getView reuses a given row with its tagged
 * ViewHolder, or inflates and tags a new one, then fills issue, number and time from the entry at
 * that position. A null entry gets a placeholder row holding only the waiting text, so the list
 * can show the coming draw before its data exists.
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
import demo.mall.com.myapplication.mvp.entity.PrizeRankResultContentItem;
import demo.mall.com.myapplication.util.CommonUtils;

import java.util.ArrayList;

/**
 * Rows of the lottery draws (FragmentPrizeRankList, FragmentGuessParity, FragmentGuessParityResult):
 * issue, drawn number and draw time. The first row is the coming draw, which has no number yet and
 * may even be null; it reads "等待开奖". Display only.
 */
public class PrizeRankListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<PrizeRankResultContentItem> DataList;

    /**
     * The list is kept by reference: the caller refills it in place, then calls
     * notifyDataSetChanged.
     */
    public PrizeRankListAdapter(Context context, ArrayList<PrizeRankResultContentItem> list) {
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
            // The parent is passed with false so the row gets the list's layout params while the
            // list itself adds the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_prize_rank_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PrizeRankResultContentItem data = DataList.get(position);

        // The early return still sets all three fields, so a reused row keeps no issue or time
        // from its earlier entry.
        if (data == null) {
            holder.txtIssue.setText("");
            holder.txtNumber.setText("等待开奖");
            holder.txtTime.setText("");
            return convertView;
        }

        // An issue such as "25" shows as "第25期"; an empty issue leaves the field blank instead of
        // showing the frame text without a number.
        holder.txtIssue.setText(TextUtils.isEmpty(data.getNo()) ? "" : "第" + data.getNo() + "期");
        // A draw whose number is not out yet shows the same waiting text as the null entry.
        holder.txtNumber.setText(TextUtils.isEmpty(data.getLotteryNumber()) ? "等待开奖" : data.getLotteryNumber());
        holder.txtTime.setText(CommonUtils.getCommonDate(data.getTime()));

        return convertView;
    }

    static class ViewHolder {
        TextView txtIssue;
        TextView txtNumber;
        TextView txtTime;

        ViewHolder(View view) {
            txtIssue = (TextView) view.findViewById(R.id.txt_prize_rank_issue);
            txtNumber = (TextView) view.findViewById(R.id.txt_prize_rank_number);
            txtTime = (TextView) view.findViewById(R.id.txt_prize_rank_time);
        }
    }
}
