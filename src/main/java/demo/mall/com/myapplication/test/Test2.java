/*
 * Screen that shows the test2 layout and opens Test3 when its text view is tapped.
 */
package demo.mall.com.myapplication.test;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseActivity;
import demo.mall.com.myapplication.base.DataSynEvent;

public class Test2 extends BaseActivity {
    @BindView(R.id.tv)
    TextView tv;

    @Override
    public int setLayoutID() {
        return R.layout.test2_layout;
    }

    @Override
    public void initView() {
        // Binding has to come before the listener is set, because tv is filled in only by this
        // call.
        ButterKnife.bind(this);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is passed to BaseActivity.intent as it stands.
                intent(Test3.class,true);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent dataSynEvent) {

    }

}
