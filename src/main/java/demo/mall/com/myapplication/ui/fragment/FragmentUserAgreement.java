/*
 * Shows the user agreement text from Config.HqSetting under a header titled "用户协议" with a back
 * button. initView binds the views and sets up the header; initData fills the text view.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;

/**
 * 描述：用户协议
 */
public class FragmentUserAgreement  extends BaseFragment  {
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
	@BindView(R.id.txt_agreement)
	TextView txtAgreement;

	
	
	public static FragmentUserAgreement newInstance(Bundle bundle) {
		FragmentUserAgreement fragmentFive = new FragmentUserAgreement();
		fragmentFive.setArguments(bundle);
		return fragmentFive;
	}
	
	@Override
	public int setLayout() {
		return R.layout.fragment_user_agreement;
	}
	
	@Override
	public void initView() {
		ButterKnife.bind(this, root);
		txtTitle.setText("用户协议");
		btnLeft.setOnClickListener(ExitClickListener);
	}
	
	@Override
	public void initData() {
		// Both Config.HqSetting and its agreement value are checked, so the text view keeps its
		// layout text when either is null.
		if (Config.HqSetting != null && Config.HqSetting.getUSER_AGREEMENT() != null) {
			// Concatenating with an empty string turns the value into its string form for setText.
			txtAgreement.setText(""+ Config.HqSetting.getUSER_AGREEMENT());
		}
	}
	
	@Override
	public void doMainCallBack(DataSynEvent event) {
		
	}
}
