/*
 * Shows a recharge confirmation screen with a header and fields for order number, creation time,
 * product name, remark and amount. initView binds them and makes both the header back button and
 * the cancel button leave through the base class's ExitClickListener. initData and doMainCallBack
 * have no work.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;

public class FragmentRechargeConfirm extends BaseFragment{
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.panel_head)
    RelativeLayout panelHead;
    @BindView(R.id.txt_good_order_no)
    TextView txtGoodOrderNo;
    @BindView(R.id.txt_create_time)
    TextView txtCreateTime;
    @BindView(R.id.txt_good_name)
    TextView txtGoodName;
    @BindView(R.id.txt_good_remark)
    TextView txtGoodRemark;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.btn_do_recharge)
    Button btnDoRecharge;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Creates the fragment with the given bundle as its arguments, so callers pass any data
     * through the bundle rather than a constructor.
     */
    public static FragmentRechargeConfirm newInstance(Bundle bundle) {
        FragmentRechargeConfirm fragmentFive = new FragmentRechargeConfirm();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }


    @Override
    public int setLayout() {
        return R.layout.fragment_recharge_confirm;
    }

    @Override
    public void initView() {
        // Binding must come before the listener setup, which uses the bound buttons.
        ButterKnife.bind(this, root);
        btnLeft.setOnClickListener(ExitClickListener);
        btnCancel.setOnClickListener(ExitClickListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_do_recharge:

                    break;
                default:break;
            }
        }
    };

}
