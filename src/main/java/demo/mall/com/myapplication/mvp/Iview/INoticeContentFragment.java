/*
 * View contract with separate flag-and-reason callbacks for notice content and for pop data.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface INoticeContentFragment extends BaseFragmentView {
    void showResult(boolean isSuccess, String reason);

    void showPopResult(boolean isSuccess, String reason);

}
