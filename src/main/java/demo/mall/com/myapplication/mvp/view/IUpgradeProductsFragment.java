/*
 * Fragment view for a page of upgrade products; UpgradeProductPresenter forwards the flag, message
 * and list here while the view is active.
 */
package demo.mall.com.myapplication.mvp.view;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;
import demo.mall.com.myapplication.mvp.entity.UpgradeProductEntity;

import java.util.List;

public interface IUpgradeProductsFragment extends BaseFragmentView {
    void showData(boolean flag, String result, List<UpgradeProductEntity> datas);
}
