/*
 * Shows the upgrade notes for one product as HTML in a web view. It looks up a cached
 * `ProductDetailEntity` by the id passed in. If nothing is cached, it shows a no-info text
 * instead. Everything happens in `initView()`; nothing is loaded over the network here.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.util.GenericCache;

public class FragmentUpgradeNotes extends BaseFragment {

    @BindView(R.id.txt_no_info)
    TextView txtNoInfo;
    @BindView(R.id.web_view)
    WebView webView;

    private String id = "";
    private boolean isRefresh = false;

    public static FragmentUpgradeNotes newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString("argument", argument);
        FragmentUpgradeNotes fragment = new FragmentUpgradeNotes();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_upgrade_notes;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        // The key "argument" must match the one written in `newInstance`.
        id = getArguments().getString("argument");

        // The entry must already be in the LRU cache; an evicted or never-loaded id falls through
        // to the no-info state.
        ProductDetailEntity productDetailEntity = (ProductDetailEntity) GenericCache.getInstance().getProductDetailEntityLruCache().get(id);
        if (productDetailEntity != null) {
            txtNoInfo.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // The upgrade description passes through `getNewContent` before it is loaded; with an
            // empty base URL and no history URL, the content is loaded as inline HTML.
            webView.loadDataWithBaseURL("", getNewContent(productDetailEntity.getUpgradeDescription()), "text/html", "UTF-8", "");
        } else {
            // The two views are made to swap visibility, so exactly one of them is shown.
            txtNoInfo.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound as soon as the base class returns the view, so they are ready before
        // any later use in this method's callers.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }
}
