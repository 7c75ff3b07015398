/*
 * Test screen wired in model–view–presenter style: the activity is the TestView, TestPresent holds
 * the logic, and TestModelImp reads the display size. Button clicks call the presenter, which
 * answers through showSize and showDia; those write into the bound text views.
 */
package demo.mall.com.myapplication.test;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.base.BaseActivity;
import demo.mall.com.myapplication.base.DataSynEvent;

public class TestActivity extends BaseActivity implements TestView {
    @BindView(R.id.btn_size)
    Button btn_size;
    @BindView(R.id.btn_dia)
    Button btn_dia;
    @BindView(R.id.btn_dia2)
    Button btn_dia2;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_dia)
    TextView tv_dia;

    private TestPresent testPresent;

    @Override
    public int setLayoutID() {
        return R.layout.test_layout;
    }

    @Override
    public void initView() {
        // Must run first, because the click listeners and the show methods use the bound fields.
        ButterKnife.bind(this);
        testPresent = new TestPresent(this);
        // The presenter is handed to the base activity's lifecycle handling, so it can decide
        // whether the screen counts as visible.
        addLifeCircle(testPresent);
        btn_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                testPresent.getSize();

            }
        });
        btn_dia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Test2 is opened before getDia runs, so the presenter reports on this screen
                // right after the start request.
                intent(Test2.class, false);
                testPresent.getDia();

            }
        });
        btn_dia2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                testPresent.getDia();

            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void doMainCallBack(DataSynEvent dataSynEvent) {

    }

    @Override
    public void showSize(int w, int h) {
        // Example: a 1080 by 1920 screen shows "w:1080;h:1920".
        tv_size.setText("w:" + w + ";h:" + h);

    }

    @Override
    public void showDia(String str) {
        tv_dia.setText(str);
    }
}
