/*
 * A container fragment for an upgrade-zone item. It takes an id string and loads one
 * `FragmentUpgradeDetail` for that id into `fl_upgrade_container`. `initView()` reads the id from
 * the arguments, and the lazy-init hook passes it on to the child fragment.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseMainFragment;
import demo.mall.com.myapplication.base.DataSynEvent;

/**
 * Fragment升级专区详情容器
 */

public class FragmentUpgradeContainer extends BaseMainFragment{

    /**
     * Starts as an empty string, so the child fragment gets "" if `initView()` has not yet filled
     * it in.
     */
    private String id = "";
    public static FragmentUpgradeContainer newInstance(String arguments) {
        Bundle args = new Bundle();
        args.putString("arguments", arguments);
        FragmentUpgradeContainer fragment = new FragmentUpgradeContainer();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_upgrade_container;
    }

    @Override
    public void initView() {
        // The key "arguments" must match the one written in `newInstance`; the detail fragment
        // itself uses a different key, "argument".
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
        // The child is added only when none exists, so a restored container does not stack a
        // second detail fragment on the one the fragment manager brought back.
        if (findChildFragment(FragmentUpgradeDetail.class) == null) {
            loadRootFragment(R.id.fl_upgrade_container, FragmentUpgradeDetail.newInstance(id));
        }
    }
}
