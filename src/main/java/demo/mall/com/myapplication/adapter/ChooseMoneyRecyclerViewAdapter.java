/*
 * Shows money amounts as tappable chips in a RecyclerView, red when the item's selected flag is
 * set and grey otherwise. A tap clears the flag on every item in the shared list, sets it on the
 * tapped one and sends message 2 to the caller's handler. The adapter itself never calls a notify
 * method, so the new colours appear only once rows are rebound.
 */
package demo.mall.com.myapplication.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.mvp.entity.PayListResultContentMoney;

import java.util.ArrayList;

public class ChooseMoneyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @BindView(R.id.txt_count)
    TextView txtCount;

    private Context mContext;
    /**
     * Held by reference, so selection flags written here are seen by whoever passed the list in.
     */
    private ArrayList<PayListResultContentMoney> DataList;
    private Handler mHandler;

    public ChooseMoneyRecyclerViewAdapter(Context context, ArrayList<PayListResultContentMoney> data, Handler handler) {
        this.mContext = context;
        this.DataList = data;
        this.mHandler = handler;
    }

    public interface Action {
        void doAction(int position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_choose_money, parent, false);
        ViewHolder itemViewHolder = new ViewHolder(view);
        return itemViewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final PayListResultContentMoney data = DataList.get(position);

        // Concatenating with an empty string turns the amount into text; if the amount is an int,
        // this also keeps setText from reading it as a resource id.
        viewHolder.txtCount.setText(data.getMoney() + "");

        if (data.isSelected()) {
            viewHolder.txtCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_line_red_new_bg_white));
            viewHolder.txtCount.setTextColor(mContext.getResources().getColor(R.color.new_red));

        } else {
            viewHolder.txtCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_small_corner_line_grey_bg_white));
            viewHolder.txtCount.setTextColor(mContext.getResources().getColor(R.color.black));

        }

        viewHolder.txtCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (PayListResultContentMoney money : DataList) {
                    money.setSelected(false);
                }
                // Uses the position captured when this row was bound, so it points at the right
                // item only while the list has not changed since then.
                DataList.get(position).setSelected(true);

                mHandler.sendEmptyMessage(2);
            }
        });

    }

    @Override
    public int getItemCount() {
        return DataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_count)
        TextView txtCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
