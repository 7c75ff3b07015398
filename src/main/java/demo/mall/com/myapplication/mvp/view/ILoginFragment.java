/*
 * Fragment view that receives the login, categories and banner-list outcomes as a flag plus a
 * message, and also an hq setting string.
 */
package demo.mall.com.myapplication.mvp.view;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface ILoginFragment extends BaseFragmentView{
    void showLoginResult(boolean flag,String msg);
    void showCategoriesResult(boolean flag,String msg);
    void showHqSetting(String hq);
    void showBannerList(boolean flag,String msg);
}
