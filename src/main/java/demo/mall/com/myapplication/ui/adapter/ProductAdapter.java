/*
 * Feeds a RecyclerView with product cards showing a name, a price and the first image, and turns
 * taps into Handler messages. setDatas fills a private list that getItemCount and onBindViewHolder
 * read. onCreateViewHolder inflates a card, MyViewHolder caches its views, and onBindViewHolder
 * rebinds them for each position. The buy area and the whole card both send the same message, what
 * 3 with the goods id, to the handler given at construction.
 */
package demo.mall.com.myapplication.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter  extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {
    private static String Tag = "ll_rr_ProductHolder";
    private Handler handler;
    private int width = 0;
    private int w = 0;
    private int h = 0;
    private int imgW = 0;
    /**
     * The adapter's own list. setDatas copies item references into it, so later additions to or
     * removals from the caller's list do not reach the adapter.
     */
    private List<ProductEntity> datas = new ArrayList<>();
    private Context context;
    private RequestManager requestManager;

    public ProductAdapter(Context context, Handler handler, int width, RequestManager requestManager){
        this.context = context;
        this.handler = handler;
        this.width = width;
        this.requestManager = requestManager;
    }

    /**
     * Replaces the contents in place without notifying the RecyclerView, so the caller must call a
     * notify method afterwards. A null list makes addAll throw.
     */
    public void setDatas(List<ProductEntity> items){
        datas.clear();
        datas.addAll(items);
    }

    @Override
    public ProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the root's layout params
        // sized for the RecyclerView and leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.product_item1, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProductEntity itemData = datas.get(position);
        // An empty or null name is written as an empty string, so a recycled card never keeps the
        // previous product's name.
        if(!TextUtils.isEmpty(itemData.getGoodsName())) holder.tv_product_name.setText(itemData.getGoodsName());
        else holder.tv_product_name.setText("");
        // The price is shown after a currency sign; a price of 12.5 shows as ￥12.5.
        holder.tv_product_price.setText("￥"+itemData.getPrice());
        // error() covers a failed load. An empty URL cancels a load still running for the reused
        // view and shows the same fallback image directly.
        if(!TextUtils.isEmpty(itemData.getImageUrl1())) requestManager.load(itemData.getImageUrl1()).error(context.getResources().getDrawable(R.drawable.download_image_fail)).into(holder.iv_product);
        else {
            Glide.clear(holder.iv_product);
            holder.iv_product.setImageResource(R.drawable.download_image_fail);
        }
        // Listeners are replaced on each bind and capture the final itemData, so a tap reports the
        // goods now shown rather than one from an earlier bind. With no handler the tap is
        // ignored.
        holder.iv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handler != null) {
                    // Message.obtain takes a message from the system pool instead of allocating
                    // one, and the handler processes it on its looper's thread.
                    Message message = Message.obtain();
                    message.what = 3;
                    message.obj = itemData.getGoodsId();
                    handler.sendMessage(message);
                }
            }
        });
        // The whole card sends the same message as the buy area, so both lead to the same
        // handling.
        holder.ll_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handler != null) {
                    Message message = Message.obtain();
                    message.what = 3;
                    message.obj = itemData.getGoodsId();
                    handler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the card's views once per inflated card, so binding makes no findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_product;
        private TextView tv_product_name;
        private TextView tv_product_price;
        private RelativeLayout iv_buy;
        private LinearLayout ll_product;
        public MyViewHolder(View itemView) {
            super(itemView);
            ll_product = (LinearLayout) itemView.findViewById(R.id.ll_product);
            iv_product = (ImageView) itemView.findViewById(R.id.iv_product);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_product_price = (TextView) itemView.findViewById(R.id.tv_product_price);
            iv_buy = (RelativeLayout) itemView.findViewById(R.id.iv_buy);
        }
    }
}
