/*
 * Hosts the mall product list as a child fragment inside the fl_mall_container frame. Both
 * initView and onLazyInitView load a FragmentMallProducts as the root child. Each first looks for
 * an existing child of that class and loads only when none is found.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseMainFragment;
import demo.mall.com.myapplication.base.DataSynEvent;

public class FragmentMallContainer extends BaseMainFragment {

    /**
     * Stores the given text under the key "arguments", which differs from the "argument" key used
     * by FragmentLogin.
     */
    public static FragmentMallContainer newInstance(String arguments) {

        Bundle args = new Bundle();
        args.putString("arguments" , arguments);
        FragmentMallContainer mallContainer = new FragmentMallContainer();
        mallContainer.setArguments(args);
        return mallContainer;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_mall_container;
    }

    @Override
    public void initView() {
        // The products root is loaded only when no FragmentMallProducts child is found. This
        // keeps a restored child from being loaded twice.
        if(findChildFragment(FragmentMallProducts.class)==null){
            new Bundle();
            loadRootFragment(R.id.fl_mall_container, FragmentMallProducts.newInstance("商城产品"));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The base lazy setup runs first. Then the same child lookup as in initView guards the
        // load, so a container that already holds the products child does not get a second one.
        super.onLazyInitView(savedInstanceState);
        if(findChildFragment(FragmentMallProducts.class)==null){
            loadRootFragment(R.id.fl_mall_container, FragmentMallProducts.newInstance("商城产品"));
        }
    }

}
