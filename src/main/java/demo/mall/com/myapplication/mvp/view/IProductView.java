/*
 * Fragment view that receives a product list result as a success flag, a message and the list.
 */
package demo.mall.com.myapplication.mvp.view;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;

import java.util.List;

public interface IProductView extends BaseFragmentView {
    void showData(boolean flag, String result, List<ProductEntity> datas);
}
