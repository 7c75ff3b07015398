/*
 * Inflates a product card and sizes the card and its image in code, based on a width given at
 * construction. The sizes are computed once in createView and stored in w and h. showData leaves
 * the views as they are.
 */
package demo.mall.com.myapplication.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.util.CommonUtils;

import in.srain.cube.views.list.ViewHolderBase;

public class ProductHolder extends ViewHolderBase<ProductEntity> {
    private static String Tag = "ll_rr_ProductHolder";
    private TextView tv_buy;
    private CardView card_product;
    private ImageView iv_product;
    private TextView tv_product_name;
    private TextView tv_product_price;
    private int width = 0;
    private int w = 0;
    private int h = 0;
    private Context context;
    private Handler handler;

    /**
     * width is in pixels, since createView combines it with dpToPx results.
     */
    public ProductHolder(Context context, Handler handler, int width){
        this.context = context;
        this.handler = handler;
        this.width = width;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // Inflated with a null root, so the XML root's layout params are dropped and the params
        // set below are the ones that apply.
        View view = LayoutInflater.from(context).inflate(R.layout.product_item, null);
        card_product = (CardView) view.findViewById(R.id.card_product);
        iv_product = (ImageView) view.findViewById(R.id.iv_product);
        tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
        tv_product_price = (TextView) view.findViewById(R.id.tv_product_price);
        tv_buy = (TextView) view.findViewById(R.id.tv_buy);
        // Card width is half of what remains after 30dp. Card height is half the full width plus
        // 45dp. Integer division drops an odd pixel. For example, width 1080 with dpToPx(30)=90
        // and dpToPx(45)=135 gives w=495 and h=675.
        w = (width-CommonUtils.dpToPx(30))/2;
        h = (width/2)+ CommonUtils.dpToPx(45);
        // The image is a square 10dp narrower than the card. With 5dp margins on each side it
        // fills the card's width exactly: 465 plus twice 15 equals 495.
        int imgW = w - CommonUtils.dpToPx(10);
        LinearLayout.LayoutParams cardP = new LinearLayout.LayoutParams(w,h);
        card_product.setLayoutParams(cardP);
        LinearLayout.LayoutParams imgP = new LinearLayout.LayoutParams(imgW,imgW);
        imgP.gravity = Gravity.CENTER_HORIZONTAL;
        imgP.setMargins(CommonUtils.dpToPx(5),CommonUtils.dpToPx(5),CommonUtils.dpToPx(5),CommonUtils.dpToPx(5));
        iv_product.setLayoutParams(imgP);
        return view;
    }

    @Override
    public void showData(int position, final ProductEntity itemData) {

    }
}
