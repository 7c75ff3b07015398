/*
 * Hosts the points-product detail screen. It takes a product id as its string argument and places
 * a FragmentPointDetail for that id into fl_product_container. initView copies the argument into
 * id, and onLazyInitView passes it on, so initView must run first. If id is still the empty
 * default, the detail fragment shows an error toast and finishes the activity.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseMainFragment;
import demo.mall.com.myapplication.base.DataSynEvent;

public class FragmentPointContainer extends BaseMainFragment {
    private String id = "";

    public static FragmentPointContainer newInstance(String arguments) {
        Bundle bundle = new Bundle();
        bundle.putString("arguments", arguments);
        FragmentPointContainer fragment = new FragmentPointContainer();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_point_container;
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
        // A new detail fragment is loaded only when none is attached yet, so a restored child
        // keeps its state.
        FragmentPointDetail fragment = findChildFragment(FragmentPointDetail.class);
        if (fragment == null) {
            loadRootFragment(R.id.fl_product_container, FragmentPointDetail.newInstance(id));
        }
    }
}
