/*
 * View contract that shows a notice list outcome with a flag, a reason and an int type.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface INoticeListFragment extends BaseFragmentView{
    void showResult(boolean isSuccess, String reason, int type);
}
