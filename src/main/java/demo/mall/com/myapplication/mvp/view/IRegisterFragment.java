/*
 * Fragment view that receives flag-and-message outcomes of registering and of requesting a code.
 */
package demo.mall.com.myapplication.mvp.view;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface IRegisterFragment extends BaseFragmentView {

    void showRegisterResult(boolean flag,String msg);

    void showCodeResult(boolean flag,String msg);
}
