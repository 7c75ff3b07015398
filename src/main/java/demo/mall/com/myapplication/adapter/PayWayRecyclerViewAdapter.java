package demo.mall.com.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.mvp.entity.PayListResultContentItemEntity;

import java.util.ArrayList;

/**
 * Payment channels as grid cells (RechargeActivity, FragmentRecharge, FragmentRecharge1). A cell
 * shows the channel name, outlined in red while the channel is selected. A tap only reports the
 * position through Action; the caller re-marks `selected` and calls notifyDataSetChanged.
 */
public class PayWayRecyclerViewAdapter extends RecyclerView.Adapter<PayWayRecyclerViewAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<PayListResultContentItemEntity> DataList;
    /**
     * Kept for channel pictures; the channel entity carries no picture address, so nothing is
     * loaded with it.
     */
    private RequestManager requestManager;
    private Action mAction;

    /**
     * Told which channel was tapped.
     */
    public interface Action {
        void doAction(int position);
    }

    /**
     * The list is kept by reference, so the selection flags the caller sets show on the next bind.
     */
    public PayWayRecyclerViewAdapter(Context context, ArrayList<PayListResultContentItemEntity> list,
                                     RequestManager requestManager, Action action) {
        this.mContext = context;
        this.DataList = list;
        this.requestManager = requestManager;
        this.mAction = action;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_way, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PayListResultContentItemEntity data = DataList.get(position);

        holder.txtName.setText(data.getChannelName() == null ? "" : data.getChannelName());

        if (data.isSelected()) {
            holder.txtName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_line_red_new_bg_white));
            holder.txtName.setTextColor(mContext.getResources().getColor(R.color.new_red));
        } else {
            holder.txtName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_small_corner_line_grey_bg_white));
            holder.txtName.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        holder.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it is right even if rows moved since binding.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && mAction != null) {
                    mAction.doAction(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return DataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txt_pay_way_name);
        }
    }
}
