/*
 * Fragment view that renders an upgrade detail result; UpgradeDetailPresenter passes it the flag,
 * message and entity unchanged.
 */
package demo.mall.com.myapplication.mvp.view;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;

public interface IUpgradeDetailFragment extends BaseFragmentView {
    void showView(boolean flag, String result, ProductDetailEntity entity);
}
