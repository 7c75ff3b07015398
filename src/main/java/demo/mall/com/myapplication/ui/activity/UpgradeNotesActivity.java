/*
 * Shows a product's upgrade description as HTML, or a no-info message when no description is
 * available. It reads an id from the launching intent and looks up a ProductDetailEntity cached
 * under that id. It then shows either the web view or txtNoInfo, depending on whether the lookup
 * found anything. Content appears only if the entity was placed in the cache before this activity
 * starts.
 */
package demo.mall.com.myapplication.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseActivity;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.util.GenericCache;

/**
 * 换购说明
 * @Class:UpgradeNotesActivity
 **/
public class UpgradeNotesActivity extends BaseActivity {
    @BindView(R.id.txt_no_info)
    TextView txtNoInfo;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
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
    /**
     * Cache key taken from the intent's "id" extra in initView; the empty default is replaced by
     * whatever the extra holds, including null when the extra is absent.
     */
    private String id = "";

    @Override
    public int setLayoutID() {
        return R.layout.activity_upgrade_notes;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        txtTitle.setText("换购说明");
        btnLeft.setOnClickListener(ExitListener);
        id = getIntent().getStringExtra("id");
        // The cached value is cast, so an entry of another type stored under this id would throw
        // ClassCastException.
        ProductDetailEntity productDetailEntity = (ProductDetailEntity) GenericCache.getInstance().getProductDetailEntityLruCache().get(id);
        if (productDetailEntity != null) {
            txtNoInfo.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // The description is rewritten by getNewContent and loaded as an HTML string in UTF-8
            // with an empty base URL, so the WebView renders the string itself rather than
            // fetching a page.
            webView.loadDataWithBaseURL("", getNewContent(productDetailEntity.getUpgradeDescription()), "text/html", "UTF-8", "");
        } else {
            // 没数据情况
            txtNoInfo.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
