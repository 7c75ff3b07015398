/*
 * Presenter that answers size and visibility requests only while it is neither paused, stopped nor
 * destroyed. getSize otherwise shows 0 by 0, and getDia only logs. The model is built with this
 * presenter, so it can reach the view.
 */
package demo.mall.com.myapplication.test;

import android.util.Log;

import demo.mall.com.myapplication.mvp.base.BasePresenter;

public class TestPresent extends BasePresenter  {
    private TestView testView;
    private TestModel testModel;

    public TestPresent(TestView mvpView) {
        super(mvpView);
        this.testView = mvpView;
        testModel = new TestModelImp(this);

    }

    public void getSize() {
        if (!isPause && !isStop && !isDestory) {
            int[] val = testModel.getSize();
            testView.showSize(val[0], val[1]);

        } else {
            testView.showSize(0, 0);
        }

    }

    public void getDia() {
        if (!isPause && !isStop && !isDestory) {
            testView.showDia("当前界面可见");
            testView.showLoadDialog("正在加载...");
            Log.e("ll_rr", "当前界面可见");

        } else {
            Log.e("ll_rr", "当前界面不可见");
        }

    }


}
