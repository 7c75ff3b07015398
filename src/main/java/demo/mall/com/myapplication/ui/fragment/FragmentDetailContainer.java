/*
 * Hosts the product detail screen. initView keeps the id found under the "arguments" key, and
 * onLazyInitView uses it to load FragmentProductDetail into fl_product_container.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseMainFragment;
import demo.mall.com.myapplication.base.DataSynEvent;

/**
 * 商品详情框架
 */
public class FragmentDetailContainer extends BaseMainFragment {
    /**
     * The key here is "arguments", plural. initView must read this same key.
     */
    public static FragmentDetailContainer newInstance(String arguments) {
        Bundle args = new Bundle();
        args.putString("arguments",arguments);
        FragmentDetailContainer fragment = new FragmentDetailContainer();
        fragment.setArguments(args);
        return fragment;
    }
    private String id="";
    @Override
    public int setLayout() {
        return R.layout.fragment_detail_container;
    }

    @Override
    public void initView() {
        id = getArguments().getString("arguments");
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Skips loading when a FragmentProductDetail child already exists, for example one
        // restored with saved state, so only one copy is placed.
        if (findChildFragment(FragmentProductDetail.class) == null) {
            loadRootFragment(R.id.fl_product_container, FragmentProductDetail.newInstance(id));
        }
    }
}
