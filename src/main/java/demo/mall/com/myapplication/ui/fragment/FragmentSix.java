/*
 * Shows a simple two-button screen inside IndexActivity. After the layout is inflated, initView
 * binds the buttons and gives both of them one shared click listener. The back button asks the
 * activity to remove this fragment. The enter button asks it to show a new FragmentFour. The
 * fragment assumes IndexActivity as its host, because both actions cast getActivity() to that
 * class.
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

public class FragmentSix extends BaseFragment {

    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.btn_back)
    Button btnBack;

    @Override
    public int setLayout() {
        return R.layout.fragment_six;
    }

    /**
     * ButterKnife.bind must run before the listeners are set, because btnBack and btnEnter stay
     * null until then.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this, root);
        btnBack.setOnClickListener(onClickListener);
        btnEnter.setOnClickListener(onClickListener);
    }

    @Override
    public void doMainCallBack(DataSynEvent messageEvent) {

    }

    @Override
    public void initData() {


    }

    /**
     * The given Bundle becomes the fragment's arguments. The shown code reads no keys from it.
     */
    public static FragmentSix newInstance(Bundle args) {
        FragmentSix fragment = new FragmentSix();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One listener serves both buttons and dispatches on the clicked view's id. Any other id does
     * nothing.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Removing goes through the host activity, so a host other than IndexActivity
                // would throw ClassCastException here.
                case R.id.btn_back:
                    ((IndexActivity) getActivity()).removeFragment(FragmentSix.this);
                    break;
                // Each click makes a fresh FragmentFour with an empty Bundle, so repeated taps can
                // stack several instances.
                case R.id.btn_enter:
                    ((IndexActivity) getActivity()).showFragment(FragmentFour.newInstance(new Bundle()));
                    break;
            }
        }
    };
}
