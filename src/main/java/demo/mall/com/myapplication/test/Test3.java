/*
 * Screen that only shows the test3 layout; it sets up nothing and ignores events.
 */
package demo.mall.com.myapplication.test;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseActivity;
import demo.mall.com.myapplication.base.DataSynEvent;

public class Test3 extends BaseActivity {
    @Override
    public int setLayoutID() {
        return R.layout.test3_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent dataSynEvent) {

    }
}
