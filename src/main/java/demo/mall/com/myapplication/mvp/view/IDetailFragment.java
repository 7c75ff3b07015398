/*
 * Fragment view that shows a detail made up of a list of strings.
 */
package demo.mall.com.myapplication.mvp.view;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

import java.util.List;

public interface IDetailFragment extends BaseFragmentView {

public void showDetal(List<String> datas);
}
