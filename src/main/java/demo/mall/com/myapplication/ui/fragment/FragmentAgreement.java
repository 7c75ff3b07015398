package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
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

/**
 * 描述：用户协议
 * Shows the user agreement from the app settings (Config.HqSetting) as HTML. Opened from the
 * register page and the about pages.
 */
public class FragmentAgreement extends BaseFragment {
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

    public static FragmentAgreement newInstance(Bundle bundle) {
        FragmentAgreement fragment = new FragmentAgreement();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_agreement;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        txtTitle.setText("用户协议");
        btnLeft.setOnClickListener(ExitClickListener);
    }

    @Override
    public void initData() {
        // The settings arrive with the login page's APP_SETTING call, so they (or the agreement
        // in them) may still be missing.
        String agreement = null;
        if (Config.HqSetting != null) {
            agreement = Config.HqSetting.getUSER_AGREEMENT();
        }
        String html = agreement != null ? getNewContent(agreement) : "<p style=\"text-align:center;color:#999999\">暂无用户协议</p>";
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }
}
