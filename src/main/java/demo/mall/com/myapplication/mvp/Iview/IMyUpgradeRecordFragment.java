/*
 * View contract that shows an upgrade record outcome with a flag, a reason and a page number.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface IMyUpgradeRecordFragment extends BaseFragmentView {
    void showResult(boolean isSuccess, String reason, int page);
}
