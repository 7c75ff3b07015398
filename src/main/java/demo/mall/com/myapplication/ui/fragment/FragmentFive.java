/*
 * Screen with a back button and an enter button that share one click listener. Enter shows
 * FragmentSix through the hosting IndexActivity, and back removes this fragment from it.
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

public class FragmentFive extends BaseFragment {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_enter)
    Button btnEnter;

    public static FragmentFive newInstance(Bundle bundle) {
        FragmentFive fragmentFive = new FragmentFive();
        fragmentFive.setArguments(bundle);
        return fragmentFive;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_five;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, root);

        btnBack.setOnClickListener(onClickListener);
        btnEnter.setOnClickListener(onClickListener);

    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }

    /**
     * Chooses the action by view id. The host is cast to IndexActivity, so a tap throws
     * ClassCastException if the fragment sits in any other activity.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Each tap builds a new FragmentSix with an empty bundle.
                case R.id.btn_enter:
                    ((IndexActivity) getActivity()).showFragment(FragmentSix.newInstance(new Bundle()));
                    break;
                // FragmentFive.this passes the fragment itself, not the listener, to
                // removeFragment.
                case R.id.btn_back:
                    ((IndexActivity) getActivity()).removeFragment(FragmentFive.this);
                    break;
            }

        }
    };

}
