/*
 * Binds one order item into a list row showing a thumbnail, a shortened name, the quantity, either
 * a price or a points figure, and a checkbox. createView inflates the row once and sets its sizes
 * in code. showData runs on each bind and refreshes the text, image, check state and click
 * listener. Checkbox taps are not handled here: they go out on the default EventBus as a
 * DataSynEvent carrying the row position, so a subscriber elsewhere keeps the selection state.
 */
package demo.mall.com.myapplication.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.priletec.utils.SpannableUtil;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.util.CommonUtils;

import in.srain.cube.views.list.ViewHolderBase;

import org.greenrobot.eventbus.EventBus;

public class MergeOrderHolder extends ViewHolderBase<MyOrderListResultContentItem> {

    private static String Tag = "ll_rr_MergeOrderHolder";
    private LinearLayout ll_order;
    private ImageView img_profile;
    private TextView txt_good_name;
    private TextView txt_num;
    private TextView txt_price;
    private RequestManager requestManager;
    private Context context;
    private CheckBox chb_goods;
    private OnCheck onCheck;


    public interface OnCheck{
        void checked(int position);
        void cancel(int position);
    }

    public MergeOrderHolder(Context context, RequestManager requestManager) {
        this.requestManager = requestManager;
        this.context = context;
    }


    @Override
    public View createView(LayoutInflater layoutInflater) {
        // The passed inflater is not used. Inflating from the context with a null root drops the
        // XML root's layout params, which is why the row and image sizes are set in code below.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_merge_order, null);
        ll_order = (LinearLayout) view.findViewById(R.id.ll_order);
        img_profile = (ImageView) view.findViewById(R.id.img_profile);
        txt_good_name = (TextView) view.findViewById(R.id.txt_good_name);
        txt_num = (TextView) view.findViewById(R.id.txt_num);
        txt_price = (TextView) view.findViewById(R.id.txt_price);
        chb_goods = (CheckBox) view.findViewById(R.id.chb_goods);
        // -1 is MATCH_PARENT, so the row spans the full width at a fixed 56dp height. These params
        // assume ll_order sits inside a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, CommonUtils.dpToPx(56));
        ll_order.setLayoutParams(params);
        // A 40dp square centred in its parent. addRule only has effect when img_profile's parent
        // is a RelativeLayout.
        RelativeLayout.LayoutParams imgP = new RelativeLayout.LayoutParams(CommonUtils.dpToPx(40), CommonUtils.dpToPx(40));
        imgP.addRule(RelativeLayout.CENTER_IN_PARENT);
        img_profile.setLayoutParams(imgP);
        return view;
    }

    @Override
    public void showData(int position, final MyOrderListResultContentItem data) {
        // The quantity is prefixed with an asterisk, so a goods number of 2 shows as *2.
        txt_num.setText("*" + data.getGoodsNumber());
        // Goods type 3 replaces the price with the points value, shown without a currency sign,
        // and puts a four-character tag before the name. The range 0 to 4 of the combined text,
        // exactly that tag, is coloured red.
        if(data.getGoodsType() != 3) {
            txt_good_name.setText(CommonUtils.makeEllipsis(data.getGoodsName(), 10));
            txt_price.setText("￥" + data.getTotalAmount());
        }else{
            txt_good_name.setText(SpannableUtil.getForegroundColorSpan(context, "[积分]"+CommonUtils.makeEllipsis(data.getGoodsName(), 10),0,4, context.getResources().getColor(R.color.red)));
            txt_price.setText(""+data.getGoodsPoints());
        }
        // Loading into the reused ImageView through the same RequestManager lets Glide replace any
        // earlier request made for this view.
        requestManager.load(data.getGoodsThumbnailUrl()).into(img_profile);

        // The check state is reset from the item on every bind because rows are recycled.
        // setChecked does not trigger an OnClickListener, so restoring the state posts no event.
        if(data.isSelected()){
            chb_goods.setChecked(true);
        }
        else{
            chb_goods.setChecked(false);
        }
        // A new listener is attached on each bind, so the posted position matches the item now
        // shown. When onClick runs the checkbox has already toggled, so isChecked gives the new
        // state: unchecked posts "unselect" and checked posts "select".
        chb_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!chb_goods.isChecked()){
                    DataSynEvent event = new DataSynEvent();
                    event.setCommand("unselect");
                    Bundle b = new Bundle();
                    b.putInt("position", position);
                    event.setContent(b);
                    EventBus.getDefault().post(event);
                }
                else {
                    DataSynEvent event = new DataSynEvent();
                    event.setCommand("select");
                    Bundle b = new Bundle();
                    b.putInt("position", position);
                    event.setContent(b);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    public void setOnCheck(OnCheck onCheck){
        this.onCheck = onCheck;
    }
}
