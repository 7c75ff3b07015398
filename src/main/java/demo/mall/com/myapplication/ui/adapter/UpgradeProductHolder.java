/*
 * Binds a pair of products, an original and an upgrade, showing each one's name, price and image,
 * with two fixed hint lines below. createView inflates the layout and caches its views. showData
 * fills every field on each bind and uses a failure drawable when an image URL is empty or fails
 * to load. Tapping the row sends a message with what 2 and the original product's goods id to the
 * handler passed in at construction. Nothing is sent when that handler is null.
 */
package demo.mall.com.myapplication.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.priletec.utils.SpannableUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.mvp.entity.UpgradeProductEntity;

import in.srain.cube.views.list.ViewHolderBase;

public class UpgradeProductHolder extends ViewHolderBase<UpgradeProductEntity> {
    private static String Tag = "ll_rr_UpgradeProductHolder";
    private RelativeLayout iv_buy;
    private TextView tv_old_price;
    private TextView tv_old_name;
    private ImageView iv_old_product;
    private LinearLayout ll_upgrade_product;
    private int width = 0;
    private int w = 0;
    private int h = 0;
    private Context context;
    private Handler handler;
    private RequestManager requestManager;
    private ImageView iv_upgrade_product;
    private TextView tv_upgrade_price;
    private TextView tv_upgrade_name;
    private TextView txt_before_hint;
    private TextView txt_after_hint;

    public UpgradeProductHolder(Context context, Handler handler, int width, RequestManager requestManager){
        this.context = context;
        this.handler = handler;
        this.width = width;
        this.requestManager = requestManager;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // Inflated from the context with a null root, so the passed inflater and the XML root's
        // layout params are not used.
        View view = LayoutInflater.from(context).inflate(R.layout.upgrade_product_item, null);
        ll_upgrade_product = (LinearLayout) view.findViewById(R.id.ll_upgrade_product);
        iv_old_product = (ImageView) view.findViewById(R.id.iv_old_product);
        tv_old_name = (TextView) view.findViewById(R.id.tv_old_name);
        tv_old_price = (TextView) view.findViewById(R.id.tv_old_price);
        iv_buy = (RelativeLayout) view.findViewById(R.id.iv_buy);
        iv_upgrade_product = (ImageView) view.findViewById(R.id.iv_upgrade_product);
        tv_upgrade_name = (TextView) view.findViewById(R.id.tv_upgrade_name);
        tv_upgrade_price = (TextView) view.findViewById(R.id.tv_upgrade_price);
        txt_before_hint = (TextView) view.findViewById(R.id.txt_before_hint);
        txt_after_hint = (TextView) view.findViewById(R.id.txt_after_hint);
        return view;
    }

    @Override
    public void showData(int position, final UpgradeProductEntity itemData) {
        // Both prices get a currency sign and are written on every bind, so a recycled row never
        // shows stale prices.
        tv_old_price.setText("￥"+itemData.getPrice());
        tv_upgrade_price.setText("￥"+itemData.getUpgradePrice());
        // An empty or null name becomes an empty string, for the same reason.
        if(!TextUtils.isEmpty(itemData.getGoodsName())) tv_old_name.setText(itemData.getGoodsName());
        else tv_old_name.setText("");
        if(!TextUtils.isEmpty(itemData.getUpgradeGoodsName())) tv_upgrade_name.setText(itemData.getUpgradeGoodsName());
        else tv_upgrade_name.setText("");
        // An empty URL cancels a load still running for the reused view and shows the failure
        // image directly. error() covers a URL that fails to load.
        if(!TextUtils.isEmpty(itemData.getImageUrl1())) requestManager.load(itemData.getImageUrl1()).error(context.getResources().getDrawable(R.drawable.download_image_fail)).into(iv_old_product);
        else {
            Glide.clear(iv_old_product);
            iv_old_product.setImageResource(R.drawable.download_image_fail);
        }
        // The upgrade image follows the same rule on its own, so one side can show its picture
        // while the other shows the fallback.
        if(!TextUtils.isEmpty(itemData.getUpgradeImageUrl1())) requestManager.load(itemData.getUpgradeImageUrl1()).error(context.getResources().getDrawable(R.drawable.download_image_fail)).into(iv_upgrade_product);
        else {
            Glide.clear(iv_upgrade_product);
            iv_upgrade_product.setImageResource(R.drawable.download_image_fail);
        }

        // The message carries the original product's id from getGoodsId, not the upgrade's. The
        // listener is replaced on each bind, so it always matches the item now shown.
        ll_upgrade_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handler != null) {
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = itemData.getGoodsId();
                    handler.sendMessage(message);
                }
            }
        });

        // Clearing before append stops recycled rows from collecting copies of the hint. The
        // numbers passed with the fixed text give the range SpannableUtil colours red, here 3 and
        // 5.
        txt_before_hint.setText("");
        txt_before_hint.append(SpannableUtil.getForegroundColorSpan(context, "有概率免费换购成右侧商品", 3, 5,
                context.getResources().getColor(R.color.red)));

        // The second hint uses the same clear-then-append pattern, with its red range given as 9
        // to 11.
        txt_after_hint.setText("");
        txt_after_hint.append(SpannableUtil.getForegroundColorSpan(context, "换购成功可进行退款赚取差价", 9, 11,
                context.getResources().getColor(R.color.red)));
    }
}
