/*
 * View contract that shows a recharge outcome as a flag and a reason.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface IRechargeFragment extends BaseFragmentView {
    void showResult(boolean isSuccess, String reason);

}
