/*
 * A quantity picker that receives a product as JSON in the "content" extra and a mode in the
 * "type" extra, and lets the user choose how many to buy. The count can change through the plus
 * and minus buttons, through a number typed into ed_count and confirmed via
 * MyEditText.OnTextChange, or through up to four preset buttons. Each of these paths updates the
 * shared fields count, total and, unless the shipping description is 包邮, deliveryPrice, and
 * refreshes their labels. Confirming returns result code 9 with "count" and "delivery" extras.
 * Closing, tapping rl_main or pressing back returns result code 10 with no data. initView must
 * fill entity, price and type before any handler runs, because every handler reads them.
 */
package demo.mall.com.myapplication.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseActivity;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.widgets.MyEditText;
import demo.mall.com.myapplication.widgets.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every field annotated with BindView is assigned by DialogActivity_ViewBinding when
 * ButterKnife.bind runs, and stays null before that.
 */
public class DialogActivity extends BaseActivity {
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_cut)
    TextView tv_cut;
    @BindView(R.id.ed_count)
    MyEditText ed_count;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.iv_pic)
    RoundImageView iv_pic;
    @BindView(R.id.tv_market_price)
    TextView tv_market_price;
    @BindView(R.id.tv_delivery)
    TextView tv_delivery;
    @BindView(R.id.tv_delivery_detail)
    TextView tv_delivery_detail;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.panel_count)
    RelativeLayout panelCount;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.label_num)
    TextView labelNum;
    @BindView(R.id.btn_num01)
    TextView btnNum01;
    @BindView(R.id.btn_num02)
    TextView btnNum02;
    @BindView(R.id.btn_num03)
    TextView btnNum03;
    @BindView(R.id.btn_num04)
    TextView btnNum04;
    @BindView(R.id.grid_count)
    LinearLayout gridCount;

    /**
     * Current quantity, starting at one unit. It is sent back as the "count" extra.
     */
    private int count = 1;
    /**
     * Unit cost, taken from getPoints in "point" mode and from getPrice otherwise.
     */
    private float price = 0.0f;
    private String pic = "";
    private String name = "";
    /**
     * Always recomputed as count * price, an int times a float, so it is a float shown in
     * tv_price.
     */
    private float total = 0.0f;
    private float marketPrice = 0.0f;
    /**
     * Shipping cost for the current count. It is sent back as the "delivery" extra and is only
     * recomputed when the description is not 包邮.
     */
    private float deliveryPrice = 0.0f;
    private String delivery = "";
    /**
     * "point" switches both the unit source and the tv_price prefix. Any other value uses currency
     * pricing.
     */
    private String type = "";
    private ProductDetailEntity entity;
    /**
     * Preset quantity strings from the config. Indices 0 to 3 map to btnNum01 to btnNum04 in
     * doChooseCount.
     */
    private ArrayList<String> ListCount = new ArrayList<>();

    @Override
    public int setLayoutID() {
        return R.layout.pop_choose_product;
    }

    @Override
    public void initView() {
        // Binding has to happen first, since every later line writes to the bound views.
        ButterKnife.bind(this);
        String content = getIntent().getStringExtra("content");
        type = getIntent().getStringExtra("type");
        // Without product data the screen cannot price anything, so it shows a toast and returns
        // result 10, the same result as a cancel.
        if (TextUtils.isEmpty(content)) {
            CommonUtils.ToastS(DialogActivity.this, "异常错误");
            setResult(10, null);
            finish();
            return;
        }
        // Gson may yield null, which is handled by the same early exit as missing content.
        entity = new Gson().fromJson(content, ProductDetailEntity.class);
        if (entity == null) {
            CommonUtils.ToastS(DialogActivity.this, "异常错误");
            setResult(10, null);
            finish();
            return;
        }

        if (!type.equals("point")) {
            price = entity.getPrice();
        } else {
            price = entity.getPoints();
        }
        pic = entity.getThumbnailUrl();
        name = entity.getGoodsName();
        // Matches count's starting value of 1, so the first label shows exactly one unit.
        total = price;
        marketPrice = entity.getMarketPrice();
        delivery = "运费：￥" + entity.getShippingTemplatePrice()
                + "(" + entity.getShippingDescription() + ")";
        tv_delivery.setText(delivery);

        // Spells out the shipping rule that the handlers apply. The first ShippingTemplateNumber
        // items cost ShippingTemplatePrice, and each further block of ShippingTemplateAddNumber
        // items adds ShippingTemplateAddPrice.
        String deliveryDetail = "运费说明：" + "运费前" + entity.getShippingTemplateNumber()
                + "件" + entity.getShippingTemplatePrice() + "元(包括" + entity.getShippingTemplateNumber() + "件);"
                + "超出" + entity.getShippingTemplateNumber() + "件后每"
                + entity.getShippingTemplateAddNumber() + "件增加运费"
                + entity.getShippingTemplateAddPrice() + "元";
        deliveryPrice = entity.getShippingTemplatePrice();
        tv_delivery_detail.setText(deliveryDetail);
        tv_delivery.setText(delivery);
        tv_market_price.setText("市场价：￥" + marketPrice);
        if (!type.equals("point")) {
            tv_price.setText("￥" + total);
        } else {
            tv_price.setText("积分：" + total);
        }
        tvGood.setText(name);
        iv_pic.setType(1);
        iv_pic.setBorderRadius(10);
        Glide.with(this).load(pic).into(iv_pic);

        // rl_container and ed_count get the listener but have no case in onClick, so clicks on
        // them do nothing.
        tv_ok.setOnClickListener(onClickListener);
        rl_main.setOnClickListener(onClickListener);
        tv_close.setOnClickListener(onClickListener);
        rl_container.setOnClickListener(onClickListener);
        tv_add.setOnClickListener(onClickListener);
        tv_cut.setOnClickListener(onClickListener);
        ed_count.setOnClickListener(onClickListener);
        btnNum01.setOnClickListener(onClickListener);
        btnNum02.setOnClickListener(onClickListener);
        btnNum03.setOnClickListener(onClickListener);
        btnNum04.setOnClickListener(onClickListener);

        ed_count.setOnTextChange(new MyEditText.OnTextChange() {
            @Override
            public void onConfirm(String content) {
                // Turns the confirmed text into the candidate quantity. It is applied only if it
                // is positive.
                int count0 = Integer.parseInt(content);
                if (count0 > 0) {
                    count = count0;
                    ed_count.setText(count + "");
                    total = count * price;
                    if (!type.equals("point")) {
                        tv_price.setText("￥" + total);
                    } else {
                        tv_price.setText("积分：" + total);
                    }

                    // For a 包邮 product deliveryPrice keeps the base price set in initView,
                    // whatever the count.
                    if (!"包邮".equals(entity.getShippingDescription())) {
                        if (count > entity.getShippingTemplateNumber()
                                && entity.getShippingTemplateAddPrice() > 0
                                && entity.getShippingTemplateAddNumber() > 0) {
                            // Worked example: with template number 3, price 10, add number 2 and
                            // add price 5, a count of 6 gives cc=3, n=1 and r=1. The remainder
                            // rounds n up to 2, so the cost is 10 + 2*5 = 20.
                            int cc = count - entity.getShippingTemplateNumber();
                            int n = (int) (cc / entity.getShippingTemplateAddNumber());
                            int r = cc % entity.getShippingTemplateAddNumber();
                            if (r > 0) {
                                n += 1;
                            }
                            deliveryPrice = entity.getShippingTemplatePrice() + n * entity.getShippingTemplateAddPrice();
                            delivery = "运费：￥" + deliveryPrice
                                    + "(" + entity.getShippingDescription() + ")";
                            tv_delivery.setText(delivery);
                        } else {
                            deliveryPrice = entity.getShippingTemplatePrice();
                            delivery = "运费：￥" + deliveryPrice
                                    + "(" + entity.getShippingDescription() + ")";
                            tv_delivery.setText(delivery);
                        }
                    }

                } else {
                    // A non-positive entry is rejected. The field and the total are reset from the
                    // previous count, and deliveryPrice is left as it was because count did not
                    // change.
                    CommonUtils.ToastS(DialogActivity.this, "商品数量不能为空哦n(*≧▽≦*)n");
                    ed_count.setText(count + "");
                    total = count * price;
                    if (!type.equals("point")) {
                        tv_price.setText("￥" + total);
                    } else {
                        tv_price.setText("积分：" + total);
                    }
                }

                // Styles the minus button with one colour while decrementing is possible (count >
                // 1) and with the other at 1.
                if (count > 1) {
                    tv_cut.setTextColor(Color.parseColor("#e92d2d"));
                } else {
                    tv_cut.setTextColor(Color.parseColor("#777777"));
                }
            }
        });

        // The config holds a comma-separated list, and each piece becomes one preset quantity
        // string.
        String str = Config.HqSetting.getBUY_NUMBER();
        String[] buyNumbers = str.split(",");
        ListCount.clear();
        ListCount.addAll(Arrays.asList(buyNumbers));
        // All preset buttons are hidden first, so only the ones the switch reveals remain visible.
        btnNum01.setVisibility(View.GONE);
        btnNum02.setVisibility(View.GONE);
        btnNum03.setVisibility(View.GONE);
        btnNum04.setVisibility(View.GONE);
        // Reveals one button per entry, in order. With more than four entries, default shows the
        // first four and ignores the rest.
        switch (ListCount.size()) {
            case 0:
                break;
            case 1:
                btnNum01.setVisibility(View.VISIBLE);
                btnNum01.setText(ListCount.get(0));
                break;
            case 2:
                btnNum01.setVisibility(View.VISIBLE);
                btnNum01.setText(ListCount.get(0));
                btnNum02.setVisibility(View.VISIBLE);
                btnNum02.setText(ListCount.get(1));
                break;
            case 3:
                btnNum01.setVisibility(View.VISIBLE);
                btnNum01.setText(ListCount.get(0));
                btnNum02.setVisibility(View.VISIBLE);
                btnNum02.setText(ListCount.get(1));
                btnNum03.setVisibility(View.VISIBLE);
                btnNum03.setText(ListCount.get(2));
                break;
            default:
                btnNum01.setVisibility(View.VISIBLE);
                btnNum01.setText(ListCount.get(0));
                btnNum02.setVisibility(View.VISIBLE);
                btnNum02.setText(ListCount.get(1));
                btnNum03.setVisibility(View.VISIBLE);
                btnNum03.setText(ListCount.get(2));
                btnNum04.setVisibility(View.VISIBLE);
                btnNum04.setText(ListCount.get(3));
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {
        if (event.getCommand().equals(getResources().getString(R.string.do_choose_count))) {

        }
    }

    /**
     * One listener serves every clickable view and dispatches on the view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // A tap on the root layout cancels exactly like tv_close does.
                case R.id.rl_main:
                    setResult(10, null);
                    finish();
                    break;
                case R.id.tv_close:
                    setResult(10, null);
                    finish();
                    break;
                // Each preset button passes its own ListCount index.
                case R.id.btn_num01:
                    doChooseCount(0);
                    break;
                case R.id.btn_num02:
                    doChooseCount(1);
                    break;
                case R.id.btn_num03:
                    doChooseCount(2);
                    break;
                case R.id.btn_num04:
                    doChooseCount(3);
                    break;
                case R.id.tv_cut:
                    // Decrementing stops at 1, so the minus button never takes count below one.
                    if (count > 1) {
                        count = count - 1;
                        ed_count.setText(count + "");
                        total = count * price;
                        if (!type.equals("point")) {
                            tv_price.setText("￥" + total);
                        } else {
                            tv_price.setText("积分：" + total);
                        }
                        if (count > 1) {
                            tv_cut.setTextColor(Color.parseColor("#e92d2d"));
                        } else {
                            tv_cut.setTextColor(Color.parseColor("#777777"));
                        }
                        // Recomputes shipping with the same tiered rule as onConfirm, so the fee
                        // can drop back to the base price.
                        if (!"包邮".equals(entity.getShippingDescription())) {
                            if (count > entity.getShippingTemplateNumber()
                                    && entity.getShippingTemplateAddPrice() > 0
                                    && entity.getShippingTemplateAddNumber() > 0) {
                                int cc = count - entity.getShippingTemplateNumber();
                                int n = (int) (cc / entity.getShippingTemplateAddNumber());
                                int r = cc % entity.getShippingTemplateAddNumber();
                                if (r > 0) {
                                    n += 1;
                                }
                                deliveryPrice = entity.getShippingTemplatePrice() + n * entity.getShippingTemplateAddPrice();
                                delivery = "运费：￥" + deliveryPrice
                                        + "(" + entity.getShippingDescription() + ")";
                                tv_delivery.setText(delivery);
                            } else {
                                deliveryPrice = entity.getShippingTemplatePrice();
                                delivery = "运费：￥" + deliveryPrice
                                        + "(" + entity.getShippingDescription() + ")";
                                tv_delivery.setText(delivery);
                            }
                        }
                    }
                    break;
                case R.id.tv_add:
                    // There is no upper bound on the increment.
                    count = count + 1;
                    ed_count.setText(count + "");
                    total = count * price;
                    if (!type.equals("point")) {
                        tv_price.setText("￥" + total);
                    } else {
                        tv_price.setText("积分：" + total);
                    }
                    // After an increment the minus button gets the active colour, the same one
                    // used when count > 1.
                    tv_cut.setTextColor(Color.parseColor("#e92d2d"));
                    if (!"包邮".equals(entity.getShippingDescription())) {
                        if (count > entity.getShippingTemplateNumber()
                                && entity.getShippingTemplateAddPrice() > 0
                                && entity.getShippingTemplateAddNumber() > 0) {
                            int cc = count - entity.getShippingTemplateNumber();
                            int n = (int) (cc / entity.getShippingTemplateAddNumber());
                            int r = cc % entity.getShippingTemplateAddNumber();
                            if (r > 0) {
                                n += 1;
                            }
                            deliveryPrice = entity.getShippingTemplatePrice() + n * entity.getShippingTemplateAddPrice();
                            delivery = "运费：￥" + deliveryPrice
                                    + "(" + entity.getShippingDescription() + ")";
                            tv_delivery.setText(delivery);
                        } else {
                            deliveryPrice = entity.getShippingTemplatePrice();
                            delivery = "运费：￥" + deliveryPrice
                                    + "(" + entity.getShippingDescription() + ")";
                            tv_delivery.setText(delivery);
                        }
                    }
                    break;
                case R.id.tv_ok:
                    Intent i = new Intent();
                    // The caller receives the final count and the shipping cost computed for it.
                    // This is the only path that returns data.
                    i.putExtra("count", count);
                    i.putExtra("delivery", deliveryPrice);
                    setResult(9, i);
                    finish();
                    break;
            }
        }
    };

    /**
     * Applies the preset at index as the new count, then updates the total, the minus button
     * colour and the shipping cost the same way tv_add does.
     */
    private void doChooseCount(int index) {
        String str = ListCount.get(index);
        // An empty preset entry is ignored and all state is left untouched.
        if (!TextUtils.isEmpty(str)) {
            // The preset is parsed with Integer.valueOf, and the value is not checked for being
            // positive.
            count = Integer.valueOf(str);
            ed_count.setText(count + "");
            total = count * price;
            if (!type.equals("point")) {
                tv_price.setText("￥" + total);
            } else {
                tv_price.setText("积分：" + total);
            }
            tv_cut.setTextColor(Color.parseColor("#e92d2d"));
            if (!"包邮".equals(entity.getShippingDescription())) {
                if (count > entity.getShippingTemplateNumber()
                        && entity.getShippingTemplateAddPrice() > 0
                        && entity.getShippingTemplateAddNumber() > 0) {
                    // Extra fee for every started block of AddNumber items beyond the base amount
                    int cc = count - entity.getShippingTemplateNumber();
                    int n = (int) (cc / entity.getShippingTemplateAddNumber());
                    int r = cc % entity.getShippingTemplateAddNumber();
                    if (r > 0) {
                        n += 1;
                    }
                    deliveryPrice = entity.getShippingTemplatePrice() + n * entity.getShippingTemplateAddPrice();
                    delivery = "运费：￥" + deliveryPrice
                            + "(" + entity.getShippingDescription() + ")";
                    tv_delivery.setText(delivery);
                } else {
                    deliveryPrice = entity.getShippingTemplatePrice();
                    delivery = "运费：￥" + deliveryPrice
                            + "(" + entity.getShippingDescription() + ")";
                    tv_delivery.setText(delivery);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and returns result 10 like a close. Every other key goes
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10, null);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
