/*
 * View contract with flag-and-reason callbacks for the sit elevator and upgrade results, plus the
 * service time as a string.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface ISitElevatorDetailFragment extends BaseFragmentView {
    void showSitElevatorResult(boolean isSuccess, String reason);
    void showUpgradeResult( boolean isSuccess,String reason);

    void showServiceTime(String reason);
}
