/*
 * Hosts the prize rank list as a child fragment. On lazy init it loads a FragmentPrizeRankList
 * built from an empty Bundle into fl_list_container, but only when no such child already exists,
 * so repeated lazy init never stacks a second copy. The other lifecycle hooks do nothing.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseMainFragment;
import demo.mall.com.myapplication.base.DataSynEvent;

public class FragmentListContainer extends BaseMainFragment {

    public static FragmentListContainer newInstance(String arguments) {
        Bundle args = new Bundle();
        args.putString("arguments", arguments);
        FragmentListContainer fragment = new FragmentListContainer();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int setLayout() {
        return R.layout.fragment_list_container;
    }

    @Override
    public void initView() {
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
        // 在栈内没有Fragment的时候，loadRootFragment
        if (findChildFragment(FragmentPrizeRankList.class) == null) {
            loadRootFragment(R.id.fl_list_container, FragmentPrizeRankList.newInstance(new Bundle()));
        }
    }
}
