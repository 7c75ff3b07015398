/*
 * Fragment view that receives flag-and-message outcomes of the forget action and of a code
 * request.
 */
package demo.mall.com.myapplication.mvp.view;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface IForgetFragment extends BaseFragmentView {
    void showDoForgetResult(boolean flag,String msg);
    void showGetCodeResult(boolean flag,String msg);
}
