/*
 * Feeds a two-column product grid to a list view by packing the product list into rows of two,
 * where row p shows the items at indexes 2p and 2p+1. Row views are reused through a ViewHolder
 * kept in the view's tag, and pictures load through the injected Glide RequestManager. Tapping a
 * filled cell does not navigate here; it posts a DataSynEvent on the default EventBus carrying
 * that product's goods id, and subscribers act on it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ExchangeGridAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Products in display order. A null entry leaves its cell invisible. getDataList hands out
     * this same list.
     */
    private ArrayList<ProductEntity> DataList;
    private RequestManager requestManager;

    public ExchangeGridAdapter(Context context, ArrayList<ProductEntity> list, RequestManager requestManager) {
        this.mContext = context;
        this.DataList = list;
        this.requestManager = requestManager;
    }

    @Override
    public int getCount() {
        int count;
        // Row count is the item count halved and rounded up: 5 products give 5/2+1 = 3 rows, 4
        // give 2, and an empty list gives 0.
        if (DataList.size() % 2 != 0) {
            count = DataList.size() / 2 + 1;
        } else {
            count = DataList.size() / 2;
        }
        return count;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A row is inflated only when there is no view to recycle. The holder rides on the view's
        // tag, so later binds skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_exchange, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The left cell holds index 2p, which exists when 2p+1 <= size. With 5 products, row 2
        // checks 5 <= 5 and shows item 4.
        if (position * 2 + 1 <= DataList.size()) {
            if (DataList.get(position * 2) != null) {
                holder.panel_01.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(DataList.get(position * 2).getImageUrl1())) {
                    // A failed download ends on the same failure image used when there is no URL.
                    requestManager
                            .load(DataList.get(position * 2).getImageUrl1())
                            .error(mContext.getResources().getDrawable(R.drawable.download_image_fail))
                            .into(holder.ivPic1);
                } else {
                    // With no URL a load still running for the recycled view is cancelled and the
                    // failure image is set directly, replacing whatever picture the view last held.
                    Glide.clear(holder.ivPic1);
                    holder.ivPic1.setImageResource(R.drawable.download_image_fail);
                }
                holder.tvGoodName01.setText(DataList.get(position * 2).getGoodsName());
                // The points value is shown with a fixed suffix appended.
                holder.tvPoint01.setText(DataList.get(position * 2).getPoints() + "积分");

                // The listener is set again on every bind, so a recycled row never opens the
                // product it showed before. The final position captured here picks index 2p at
                // click time.
                holder.panel_01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataSynEvent event = new DataSynEvent();
                        event.setCommand(mContext.getResources().getString(R.string.go_to_exchange_list_detail));
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + DataList.get(position * 2).getGoodsId());
                        event.setContent(bundle);
                        EventBus.getDefault().post(event);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the cell's space in the row layout. A null
                // entry and a missing index are handled the same way.
                holder.panel_01.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.panel_01.setVisibility(View.INVISIBLE);
        }

        // The right cell holds index 2p+1 and needs 2p+2 <= size. For row 2 of 5 products that
        // check is 6 > 5, so the cell is hidden.
        if (position * 2 + 2 <= DataList.size()) {
            if (DataList.get(position * 2 + 1) != null) {
                holder.panel_02.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(DataList.get(position * 2 + 1).getImageUrl1())) {
                    requestManager
                            .load(DataList.get(position * 2 + 1).getImageUrl1())
                            .error(mContext.getResources().getDrawable(R.drawable.download_image_fail))
                            .into(holder.ivPic2);
                } else {
                    Glide.clear(holder.ivPic2);
                    holder.ivPic2.setImageResource(R.drawable.download_image_fail);
                }
                holder.tvGoodName02.setText(DataList.get(position * 2 + 1).getGoodsName());
                holder.tvPoint02.setText(DataList.get(position * 2 + 1).getPoints() + "积分");

                // Posts the same command as the left cell, with the goods id of index 2p+1
                // converted to a string under key id.
                holder.panel_02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataSynEvent event = new DataSynEvent();
                        event.setCommand(mContext.getResources().getString(R.string.go_to_exchange_list_detail));
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + DataList.get(position * 2 + 1).getGoodsId());
                        event.setContent(bundle);
                        EventBus.getDefault().post(event);
                    }
                });
            } else {
                holder.panel_02.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.panel_02.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Returns the list backing the grid itself, so changes made through it affect what the grid
     * shows on its next refresh.
     */
    public ArrayList<ProductEntity> getDataList() {
        return DataList;
    }

    /**
     * Holds the views of one two-cell row. ButterKnife.bind fills it in the constructor, and its
     * field names and ids match ExchangeGridAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.iv_pic1)
        ImageView ivPic1;
        @BindView(R.id.tv_good_name_01)
        TextView tvGoodName01;
        @BindView(R.id.iv_buy_01)
        RelativeLayout ivBuy01;
        @BindView(R.id.tv_point_01)
        TextView tvPoint01;

        @BindView(R.id.iv_pic2)
        ImageView ivPic2;
        @BindView(R.id.tv_good_name_02)
        TextView tvGoodName02;
        @BindView(R.id.tv_point_02)
        TextView tvPoint02;
        @BindView(R.id.iv_buy_02)
        RelativeLayout ivBuy02;

        @BindView(R.id.ll_upgrade_product)
        LinearLayout llUpgradeProduct;

        @BindView(R.id.panel_01)
        LinearLayout panel_01;
        @BindView(R.id.panel_02)
        LinearLayout panel_02;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
