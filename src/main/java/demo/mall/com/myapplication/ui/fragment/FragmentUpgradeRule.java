/*
 * Shows the exchange rules for one upgrade type in a WebView under a titled header. initView only
 * binds the views; initData sets the title and back button, configures the WebView, then compares
 * the "type" argument with three EnumUpgradeType values. It loads the matching remark from
 * Config.HqSetting, passed through getNewContent, as HTML. An empty remark or any exception while
 * reading it shows a "no rules yet" toast instead, and a type matching none of the three loads
 * nothing.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUpgradeType;
import demo.mall.com.myapplication.util.CommonUtils;

public class FragmentUpgradeRule  extends BaseFragment  {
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
	@BindView(R.id.web_view)
	WebView webView;

	
	
	public static FragmentUpgradeRule newInstance(Bundle bundle) {
		FragmentUpgradeRule fragmentSix = new FragmentUpgradeRule();
		fragmentSix.setArguments(bundle);
		return fragmentSix;
	}
	
	@Override
	public int setLayout() {
		return R.layout.fragment_upgrade_rule;
	}
	
	@Override
	public void initView() {
		ButterKnife.bind(this, root);
	}
	
	@Override
	public void initData() {
		txtTitle.setText("换购说明");
		btnLeft.setOnClickListener(ExitClickListener);
		// Settings are applied before any content loads, so the remark renders with JavaScript,
		// DOM storage and zoom already on; LOAD_NO_CACHE makes the view skip its cache.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setSupportZoom(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setDisplayZoomControls(true);
		webSettings.setDefaultFontSize(12);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccess(true);
		try {
			try{
				// Bundle.getInt returns 0 when "type" is missing, and the value is read again for
				// each branch.
				if (this.bundle.getInt("type")==EnumUpgradeType.ODDEVEN.value()){
					if (!TextUtils.isEmpty(Config.HqSetting.getODDEVEN_REMARK())){
						// An empty base URL with text/html and UTF-8 renders the remark string
						// directly rather than fetching a page.
						webView.loadDataWithBaseURL("",getNewContent(Config.HqSetting.getODDEVEN_REMARK()),"text/html", "UTF-8","");

					}else{
						CommonUtils.ToastS(mContext,"暂无说明规则，敬请等待");
					}
				}else if (this.bundle.getInt("type")==EnumUpgradeType.UPDOWN.value()){
					if (!TextUtils.isEmpty(Config.HqSetting.getUPDOWN_REMARK())){
						webView.loadDataWithBaseURL("",getNewContent(Config.HqSetting.getUPDOWN_REMARK()),"text/html", "UTF-8","");

					}else{
						CommonUtils.ToastS(mContext,"暂无说明规则，敬请等待");
					}

				}else if (this.bundle.getInt("type")==EnumUpgradeType.REDPACKET.value()){
					if (!TextUtils.isEmpty(Config.HqSetting.getREDPACKET_REMARK())){
						webView.loadDataWithBaseURL("",getNewContent(Config.HqSetting.getREDPACKET_REMARK()),"text/html", "UTF-8","");

					}else{
						CommonUtils.ToastS(mContext,"暂无说明规则，敬请等待");
					}
				}
			}catch (Exception e){
				e.printStackTrace();
				CommonUtils.ToastS(mContext,"暂无说明规则，敬请等待");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			}
		}
	};
	
	@Override
	public void doMainCallBack(DataSynEvent event) {}
	
}
