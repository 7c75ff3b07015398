/*
 * Shows a single button; tapping it asks the hosting IndexActivity to show FragmentFour.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragment;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.ui.activity.IndexActivity;

public class FragmentOne extends BaseFragment {
    @BindView(R.id.btn_enter)
    Button btnEnter;

    @Override
    public int setLayout() {
        return R.layout.fragment_one;
    }

    @Override
    public void initView() {
        // Binding must happen before the listener is attached to btnEnter.
        ButterKnife.bind(this, root);
        btnEnter.setOnClickListener(onClickListener);
    }

    @Override
    public void initData() {

    }
    @Override
    public void doMainCallBack(DataSynEvent event) {

    }
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast requires the host to be an IndexActivity; any other host throws
            // ClassCastException here.
            IndexActivity indexActivity = (IndexActivity)getActivity();
            indexActivity.showFragment(FragmentFour.newInstance(new Bundle()));
        }
    };
    public static FragmentOne newInstance(Bundle bundle) {
        FragmentOne fragmentOne = new FragmentOne();
        fragmentOne.setArguments(bundle);
        return fragmentOne;
    }

}
