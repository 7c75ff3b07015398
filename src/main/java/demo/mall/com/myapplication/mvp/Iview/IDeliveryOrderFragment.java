/*
 * View contract that shows a delivery order outcome as a success flag plus a reason string.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface IDeliveryOrderFragment extends BaseFragmentView {
    void showResult(boolean isSuccess, String reason);

}
