/*
 * Creates the tab fragments and lets three radio buttons choose which one the inherited
 * showFragment displays. initView attaches one shared check listener to every button. initData
 * creates the fragments and shows the first one. Each show method recreates its fragment if the
 * field is null. The back key is taken over to call exitBy2Click instead of the default back
 * handling.
 */
package demo.mall.com.myapplication.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseFragmentActivity;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.ui.fragment.FragmentOne;
import demo.mall.com.myapplication.ui.fragment.FragmentPersonCenter;
import demo.mall.com.myapplication.ui.fragment.FragmentThree;
import demo.mall.com.myapplication.ui.fragment.FragmentTwo;

import rx.Subscription;

public class IndexActivity extends BaseFragmentActivity {
    @BindView(R.id.rb_index)
    RadioButton rbIndex;
    @BindView(R.id.rb_rank)
    RadioButton rbRank;
    @BindView(R.id.rb_menu)
    RadioButton rbMenu;
    @BindView(R.id.panel_main)
    FrameLayout panelMain;
    /**
     * The listener also fires when a button is unchecked. The isChecked guard ignores those calls,
     * so only the newly selected button's fragment is shown.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked)
                switch (buttonView.getId()) {
                    case R.id.rb_index:
                        showFragmenOne();
                        break;
                    case R.id.rb_rank:
                        showFragmenTwo();
                        break;
                    case R.id.rb_menu:
                        showFragmenThree();
                        break;
                    default:
                }
        }
    };
    private Fragment fragmentOne;   //首页
    private Fragment fragmentTwo;   //排行榜
    private Fragment fragmentThree;  //菜单
    private Fragment fragmentPersonCenter; // 个人中心
    private Subscription checkSub;

    @Override
    public int setLayoutID() {
        return R.layout.activity_index;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        rbIndex.setOnCheckedChangeListener(onCheckedChangeListener);
        rbRank.setOnCheckedChangeListener(onCheckedChangeListener);
        rbMenu.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    public void initData() {
        // All four fragments are created up front with empty bundles, so on the normal path the
        // null checks in the show methods find them already set.
        fragmentOne = FragmentOne.newInstance(new Bundle());
        fragmentTwo = FragmentTwo.newInstance(new Bundle());
        fragmentThree = FragmentThree.newInstance(new Bundle());
        fragmentPersonCenter = FragmentPersonCenter.newInstance(new Bundle());
        // The first fragment is shown directly here, not through the radio listener.
        showFragmenOne();
    }

    @Override
    public void doMainCallBack(DataSynEvent event) {

    }



    public void showFragmenOne() {
        if (fragmentOne == null) {
            fragmentOne = FragmentOne.newInstance(new Bundle());
        }
        showFragment(fragmentOne);
    }

    public void showFragmenTwo() {
        if (fragmentTwo == null) {
            fragmentTwo = FragmentOne.newInstance(new Bundle());
        }
        showFragment(fragmentTwo);
    }

    /**
     * The menu button leads here, and this method shows fragmentPersonCenter.
     */
    public void showFragmenThree() {

        if (fragmentPersonCenter == null) {
            fragmentPersonCenter = FragmentPersonCenter.newInstance(new Bundle());
        }
        showFragment(fragmentPersonCenter);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so the superclass never runs its default
        // back behaviour of finishing the activity; exitBy2Click decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    private void onChecked(View view) {
        if (view instanceof RadioButton) {

        }
    }


}
