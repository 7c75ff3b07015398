/*
 * Fragment view that is told a reset outcome as a flag and a message.
 */
package demo.mall.com.myapplication.mvp.view;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface IResetPswFragment extends BaseFragmentView {

    void showResetResult(boolean flag,String msg);
}
