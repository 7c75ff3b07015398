/*
 * Places the person-center fragment inside the fl_personal_container frame. initView checks
 * whether that child is already present, for example after state restoration. It loads a new one
 * with an empty bundle only when the child is missing, so recreation does not stack duplicates.
 * The string given to newInstance is stored under the "arguments" key.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseMainFragment;
import demo.mall.com.myapplication.base.DataSynEvent;

public class FragmentPersonalContainer extends BaseMainFragment {

    public static FragmentPersonalContainer newInstance(String arguments) {
        Bundle bundle = new Bundle();
        bundle.putString("arguments", arguments);
        FragmentPersonalContainer fragment = new FragmentPersonalContainer();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_personal_container;
    }

    @Override
    public void initView() {
        // Looked up by class, so any existing FragmentPersonCenter child counts as present.
        FragmentPersonCenter fragment = findChildFragment(FragmentPersonCenter.class);
        if (fragment == null) {
            loadRootFragment(R.id.fl_personal_container, FragmentPersonCenter.newInstance(new Bundle()));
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
        super.onLazyInitView(savedInstanceState);
    }
}
