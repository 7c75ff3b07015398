/*
 * Reads the display size in pixels through the presenter's view. It returns {width, height} while
 * a view is attached, or an empty array when getView returns null.
 */
package demo.mall.com.myapplication.test;

public class TestModelImp implements TestModel {
    private TestPresent testPresent;

    public TestModelImp(TestPresent basePresenter) {
        this.testPresent = basePresenter;
    }

    @Override
    public int[] getSize() {
        int w = 0, h = 0;
        int[] res;
        if (testPresent.getView() != null) {
            w = testPresent.getView().getResources().getDisplayMetrics().widthPixels;
            h = testPresent.getView().getResources().getDisplayMetrics().heightPixels;

            res = new int[]{w, h};
        } else {
            res = new int[]{};
        }
        return res;
    }



    @Override
    public void destory() {

    }
}
