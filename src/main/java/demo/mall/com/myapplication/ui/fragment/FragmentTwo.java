/*
 * A simple page with one button that opens `FragmentFive` through the hosting `IndexActivity`. The
 * base fragment inflates `fragment_two`, and `initView()` binds `btnEnter` and then attaches the
 * click listener. Its flow matches `FragmentThree` and differs only in the layout and the fragment
 * it opens.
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

public class FragmentTwo extends BaseFragment {
    @BindView(R.id.btn_enter)
    Button btnEnter;

    @Override
    public int setLayout() {
        return R.layout.fragment_two;
    }

    @Override
    public void initView() {
        // This binds `btnEnter` before it is used on the next line; if the order were swapped,
        // that line would fail on a null field.
        ButterKnife.bind(this,root);
        btnEnter.setOnClickListener(onClickListener);
    }

    /**
     * The hosting activity must be an `IndexActivity`, or this cast fails when the button is
     * tapped.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((IndexActivity) getActivity()).showFragment(FragmentFive.newInstance(new Bundle()));
        }
    };

        @Override
    public void initData() {
    }

    /**
     * Keeps the caller's bundle as the arguments, which survive recreation of the fragment.
     */
    public static FragmentTwo newInstance(Bundle bundle){//用于传值
        FragmentTwo fragmentTwo = new FragmentTwo();
        fragmentTwo.setArguments(bundle);
        return fragmentTwo;
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }
}
