package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.entity.CheckGuessContentResultEntity;
import demo.mall.com.myapplication.util.CommonUtils;

/**
 * 描述：等待开奖
 * Opened by the odd/even games when the server has no issue open for guessing (Interval not above
 * 0). The bundle holds "content", the NEXT_LOTTERY content as JSON (CheckGuessContentResultEntity),
 * and, from the guessing pages, "OrderID", the order being upgraded. The page shows the order, the
 * issue and its draw time; the header's back button leaves it.
 */
public class FragmentWaitPrize extends BaseFragment {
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
    @BindView(R.id.txt_wait_tip)
    TextView txtWaitTip;
    @BindView(R.id.panel_order_id)
    RelativeLayout panelOrderId;
    @BindView(R.id.txt_order_id)
    TextView txtOrderId;
    @BindView(R.id.txt_issue)
    TextView txtIssue;
    @BindView(R.id.txt_open_time)
    TextView txtOpenTime;

    public static FragmentWaitPrize newInstance(Bundle bundle) {
        FragmentWaitPrize fragment = new FragmentWaitPrize();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_wait_prize;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        txtTitle.setText("等待开奖");
        btnLeft.setOnClickListener(ExitClickListener);
    }

    @Override
    public void initData() {
        CheckGuessContentResultEntity content = null;
        String orderId = null;
        if (bundle != null) {
            orderId = bundle.getString("OrderID");
            String json = bundle.getString("content");
            if (!TextUtils.isEmpty(json)) {
                try {
                    content = new Gson().fromJson(json, CheckGuessContentResultEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // FragmentGuessParityResult sends no order id, so the row is shown only when there is one.
        if (TextUtils.isEmpty(orderId)) {
            panelOrderId.setVisibility(View.GONE);
        } else {
            panelOrderId.setVisibility(View.VISIBLE);
            txtOrderId.setText(orderId);
        }
        if (content != null && !TextUtils.isEmpty(content.getNo())) {
            txtIssue.setText("第" + content.getNo() + "期");
        } else {
            txtIssue.setText("--");
        }
        String openTime = content != null ? CommonUtils.getCommonDate(content.getTime()) : "";
        txtOpenTime.setText(TextUtils.isEmpty(openTime) ? "--" : openTime);
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }
}
