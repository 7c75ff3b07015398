/*
 * View contract built on BaseFragmentView that shows register, check code and login outcomes; the
 * check code callback passes a code string.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface IRegisterActivity extends BaseFragmentView {

    void showResult(boolean isSuccess, String reason);

    void showGetCheckCode(boolean isSuccess, String code);

    void showLogin(boolean isSuccess, String reason);

}
