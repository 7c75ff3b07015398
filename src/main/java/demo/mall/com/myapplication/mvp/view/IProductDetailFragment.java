/*
 * Fragment view that renders a product entity and, separately, a detail result given as a success
 * flag, a message and a detail entity.
 */
package demo.mall.com.myapplication.mvp.view;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;

public interface IProductDetailFragment extends BaseFragmentView {
     void showView(ProductEntity entity);
     void showDetail( boolean flag,String result, ProductDetailEntity detail);
}
