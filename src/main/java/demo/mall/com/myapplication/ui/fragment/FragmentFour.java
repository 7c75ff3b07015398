/*
 * Shows a screen with two buttons that share one click listener. btn_back asks the hosting
 * IndexActivity to remove this fragment, and btn_enter asks it to show a new FragmentFive built
 * from an empty Bundle. Both casts require the host to be an IndexActivity; with any other host a
 * click throws ClassCastException.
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

public class FragmentFour  extends BaseFragment {


    @BindView(R.id.btn_enter)
    Button btnEnter;

    @BindView(R.id.btn_back)
    Button btnBack;

    /**
     * Branches on the view id so a single listener instance serves both buttons; other ids do
     * nothing.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_back:
                    ((IndexActivity)getActivity()).removeFragment(FragmentFour.this);
                    break;
                case R.id.btn_enter:

                    ((IndexActivity)getActivity()).showFragment(FragmentFive.newInstance(new Bundle()));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int setLayout() {
        return R.layout.fragment_four;
    }

    @Override
    public void initView() {
        // The buttons must be bound before the listener can be attached to them.
        ButterKnife.bind(this, root);
        btnBack.setOnClickListener(onClickListener);
        btnEnter.setOnClickListener(onClickListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent dataSynEvent) {

    }
    /**
     * The given Bundle becomes the fragment's arguments; nothing in this class reads them.
     */
    public static FragmentFour newInstance(Bundle bundle) {
        FragmentFour fragmentFour = new FragmentFour();
        fragmentFour.setArguments(bundle);
        return fragmentFour;
    }
}
