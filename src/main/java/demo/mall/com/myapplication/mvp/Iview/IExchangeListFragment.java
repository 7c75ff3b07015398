/*
 * View contract that shows an exchange list outcome with a flag, a reason and the page it
 * concerns.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface IExchangeListFragment extends BaseFragmentView{
    void showResult(boolean isSuccess, String reason, int page);
}
