/*
 * Recharge screen with seven preset amounts, split four and three across two radio groups, plus a
 * free-entry amount field. Listeners keep the two groups and the field visually exclusive. Payment
 * channels come from Config.PayList and appear in a three-column grid, where one is marked
 * selected and kept in SelectedWay. The recharge button reads the amount, pairs it with the
 * selected channel and sends a RechargePostContentEntity through
 * RechargePresenter.makeRechargeOrder. showResult reports failures, and the screen backs out when
 * Config.UserInfo is null.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.adapter.PayWayRecyclerViewAdapter;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.Iview.IRechargeFragment;
import demo.mall.com.myapplication.mvp.entity.PayListResultContentItemEntity;
import demo.mall.com.myapplication.mvp.entity.RechargePostContentEntity;
import demo.mall.com.myapplication.mvp.presenter.RechargePresenter;
import demo.mall.com.myapplication.util.CommonUtils;

import java.util.ArrayList;

public class FragmentRecharge extends BaseFragment implements IRechargeFragment {
    @BindView(R.id.rb01)
    RadioButton rb01;
    @BindView(R.id.rb02)
    RadioButton rb02;
    @BindView(R.id.rb03)
    RadioButton rb03;
    @BindView(R.id.rb04)
    RadioButton rb04;
    @BindView(R.id.rg1)
    RadioGroup rg1;
    @BindView(R.id.rb05)
    RadioButton rb05;
    @BindView(R.id.rb06)
    RadioButton rb06;
    @BindView(R.id.rb07)
    RadioButton rb07;
    @BindView(R.id.rg2)
    RadioGroup rg2;
    @BindView(R.id.btn_do_recharge)
    Button btnDoRecharge;
    @BindView(R.id.edt_other)
    EditText edtOther;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.btn_right)
    TextView btnRight;


    /**
     * Touching the amount field clears both groups and restyles the field as active. Returning
     * false lets the EditText still handle the touch, so it gains focus and its cursor.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getId() == R.id.edt_other) {
                rg1.clearCheck();
                rg2.clearCheck();
                edtOther.setCursorVisible(true);
                edtOther.setTextColor(getResources().getColor(R.color.white));
                edtOther.setBackground(getResources().getDrawable(R.drawable.shape_corner_bg_red));
            }
            return false;
        }
    };
    /**
     * Runs whenever a button of the first group changes state, whatever b says. It clears the
     * second group and returns the amount field to its inactive look, without clearing its text.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener1 = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            rg2.clearCheck();
            edtOther.setCursorVisible(false);
            edtOther.clearFocus();
            edtOther.setTextColor(getResources().getColor(R.color.black));
            edtOther.setBackground(getResources().getDrawable(R.drawable.shape_small_corner_line_black_bg_white));
        }
    };

    /**
     * Mirror of the first listener for the second group: it clears the first group and returns the
     * amount field to its inactive look.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener2 = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            rg1.clearCheck();
            edtOther.setCursorVisible(false);
            edtOther.clearFocus();
            edtOther.setTextColor(getResources().getColor(R.color.black));
            edtOther.setBackground(getResources().getDrawable(R.drawable.shape_small_corner_line_black_bg_white));
        }
    };

    ArrayList<RadioButton> RBList = new ArrayList<>();
    private RechargePresenter presenter;
    private PayWayRecyclerViewAdapter adapter;
    private ArrayList<PayListResultContentItemEntity> PayWayList = new ArrayList<>();

    /**
     * The channel sent with an order. It stays null when Config.PayList offers no channels, and
     * the recharge button reports that case with a toast.
     */
    private PayListResultContentItemEntity SelectedWay;

    /**
     * Preset amounts held as strings, used both as button labels and, parsed back with
     * Float.valueOf, as the amount sent. Indexes 0 to 3 and 0 to 2 are read, so getFloatList must
     * return at least four and three entries or get throws IndexOutOfBoundsException.
     */
    private ArrayList<String> OneList;
    private ArrayList<String> TwoList;


    /**
     * The bundle becomes the arguments unchanged; nothing in this class reads them.
     */
    public static FragmentRecharge newInstance(Bundle bundle) {
        FragmentRecharge fragmentFive = new FragmentRecharge();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        txtTitle.setText("充值");
        btnLeft.setOnClickListener(ExitClickListener);
        edtOther.setOnTouchListener(onTouchListener);
        rb01.setOnCheckedChangeListener(onCheckedChangeListener1);
        rb02.setOnCheckedChangeListener(onCheckedChangeListener1);
        rb03.setOnCheckedChangeListener(onCheckedChangeListener1);
        rb04.setOnCheckedChangeListener(onCheckedChangeListener1);

        rb05.setOnCheckedChangeListener(onCheckedChangeListener2);
        rb06.setOnCheckedChangeListener(onCheckedChangeListener2);
        rb07.setOnCheckedChangeListener(onCheckedChangeListener2);

        btnDoRecharge.setOnClickListener(onClickListener);


        presenter = new RechargePresenter(this);
        addLifeCircle(presenter);
        RBList.add(rb01);
        RBList.add(rb02);
        RBList.add(rb03);
        RBList.add(rb04);

        RBList.add(rb05);
        RBList.add(rb06);
        RBList.add(rb07);

        OneList = CommonUtils.getFloatList(4, true, (float) 0.01, 2000);
        TwoList = CommonUtils.getFloatList(3, true, 2000, 5000);

        rb01.setText(OneList.get(0));
        rb02.setText(OneList.get(1));
        rb03.setText(OneList.get(2));
        rb04.setText(OneList.get(3));

        rb05.setText(TwoList.get(0));
        rb06.setText(TwoList.get(1));
        rb07.setText(TwoList.get(2));

        //支付方式
        if (Config.PayList != null && Config.PayList.getPaymentChannels() != null && Config.PayList.getPaymentChannels().size() > 0) {
            PayWayList.addAll(Config.PayList.getPaymentChannels());
            boolean isHasDefault = false;
            // Every channel is first deselected. Each channel flagged default is then selected and
            // any earlier choice dropped, so with several defaults the last one wins: defaults at
            // 1 and 3 leave only 3 selected.
            for (int i = 0; i < PayWayList.size(); i++) {
                PayWayList.get(i).setSelected(false);
                if (PayWayList.get(i).isDefault()) {
                    if (SelectedWay != null) SelectedWay.setSelected(false);
                    PayWayList.get(i).setSelected(true);
                    SelectedWay = PayWayList.get(i);
                    isHasDefault = true;
                }
            }


            // With no default the first channel is used; the size check above ensures index 0
            // exists.
            if (!isHasDefault) {
                PayWayList.get(0).setSelected(true);
                SelectedWay = PayWayList.get(0);
            }

            adapter = new PayWayRecyclerViewAdapter(mContext, PayWayList, Glide.with(mContext), new PayWayRecyclerViewAdapter.Action() {
                @Override
                public void doAction(int pos) {
                    // A tap selects channel pos alone, and notifyDataSetChanged redraws the whole
                    // grid so earlier highlights disappear.
                    for (PayListResultContentItemEntity item : PayWayList) {
                        item.setSelected(false);
                    }
                    PayWayList.get(pos).setSelected(true);
                    SelectedWay = PayWayList.get(pos);
                    adapter.notifyDataSetChanged();
                }
            });
            // The grid has three columns. setHasFixedSize tells RecyclerView its own size does not
            // depend on the adapter contents.
            recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_do_recharge:
                    RechargePostContentEntity entity = new RechargePostContentEntity();
                    try {
                        // Order sets precedence: the typed amount is read first, and any checked
                        // preset then overwrites it. Text 50 with rb02 checked sends
                        // OneList.get(1), and among presets a later checked one would win.
                        if (!TextUtils.isEmpty(edtOther.getText().toString().trim()))
                            entity.setDepositAmount(Float.valueOf(edtOther.getText().toString().trim()));
                        if (rb01.isChecked()) entity.setDepositAmount(Float.valueOf(OneList.get(0)));
                        if (rb02.isChecked()) entity.setDepositAmount(Float.valueOf(OneList.get(1)));
                        if (rb03.isChecked()) entity.setDepositAmount(Float.valueOf(OneList.get(2)));
                        if (rb04.isChecked()) entity.setDepositAmount(Float.valueOf(OneList.get(3)));

                        if (rb05.isChecked()) entity.setDepositAmount(Float.valueOf(TwoList.get(0)));
                        if (rb06.isChecked()) entity.setDepositAmount(Float.valueOf(TwoList.get(1)));
                        if (rb07.isChecked()) entity.setDepositAmount(Float.valueOf(TwoList.get(2)));
                        // An amount of zero is refused: typed "0" parses to 0 and shows the amount
                        // error. Non-numeric text such as "abc" throws NumberFormatException and
                        // ends in the same toast.
                        if (entity.getDepositAmount() == 0) {
                            CommonUtils.ToastS(mContext, "金额出错");
                        } else {
                            // The order goes out only with a channel, whose id is copied onto the
                            // entity first.
                            if (SelectedWay != null) {
                                entity.setChannelId(SelectedWay.getChannelId());
                                presenter.makeRechargeOrder(entity);
                            } else CommonUtils.ToastS(mContext, "没有充值方式，无法充值");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        CommonUtils.ToastS(mContext, "金额出错");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initData() {
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    @Override
    public void showResult(boolean flag, String msg) {
        // Only failures reach the user here; on success msg is not shown.
        if (!flag)
            CommonUtils.ToastS(mContext, msg);
    }

    @Override
    public void onSupportVisible() {
        // When Config.UserInfo is null, the screen leaves through the activity's back handling
        // before the base visibility work runs.
        if (Config.UserInfo == null) {
            _mActivity.onBackPressed();
        }
        super.onSupportVisible();
    }
}
