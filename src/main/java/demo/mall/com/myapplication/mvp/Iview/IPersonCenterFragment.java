/*
 * View contract that shows person info and pay way outcomes as a flag and a reason, plus a logout
 * callback with no arguments.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface IPersonCenterFragment extends BaseFragmentView{
    void showPersonInfo(boolean isSuccess, String reason);

    void showLogOut();

    void showPayWayResult(boolean isSuccess, String reason);
}
