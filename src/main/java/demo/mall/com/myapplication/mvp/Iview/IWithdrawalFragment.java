/*
 * View contract with flag-and-reason callbacks for a withdrawal submission and for withdrawal
 * info.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface IWithdrawalFragment extends BaseFragmentView {
    void showResult(boolean isSuccess, String reason);
    void showWithdrawInfo(boolean isSuccess, String reason);

}
