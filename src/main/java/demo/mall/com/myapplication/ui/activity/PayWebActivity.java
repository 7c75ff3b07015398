package demo.mall.com.myapplication.ui.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseActivity;
import demo.mall.com.myapplication.base.DataSynEvent;

/**
 * 支付页面
 * Shows the payment page handed over in the extra "PayWebUrl" (RechargeModelImp). The server sends
 * either an address (http/https), which is loaded, or the page's HTML itself, which is shown as is.
 */
public class PayWebActivity extends BaseActivity {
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
    @BindView(R.id.main_webview)
    WebView mainWebview;

    @Override
    public int setLayoutID() {
        return R.layout.activity_pay_web;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        txtTitle.setText("支付");
        btnLeft.setOnClickListener(ExitListener);
        WebSettings settings = mainWebview.getSettings();
        // Payment pages submit forms and redirect with script.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Redirects and links stay in this view instead of opening a browser.
        mainWebview.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String payWebUrl = getIntent().getStringExtra("PayWebUrl");
        if (TextUtils.isEmpty(payWebUrl)) {
            return;
        }
        String lower = payWebUrl.trim().toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            mainWebview.loadUrl(payWebUrl.trim());
        } else {
            mainWebview.loadDataWithBaseURL(null, payWebUrl, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    @Override
    protected void onDestroy() {
        if (mainWebview != null) {
            mainWebview.stopLoading();
            mainWebview.destroy();
        }
        super.onDestroy();
    }
}
