/*
 * Serves a login screen with four separate request and response pairs: login, a setting lookup,
 * banners by type, and goods categories. Each request checks that the view exists and is active,
 * the model is set and the inherited stop and destroy flags are clear, then calls the model with
 * the view's context. The model answers through the matching show or back method. Response methods
 * skip the view's activity check and test only that the view is present and the two flags are
 * clear.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.model.ILoginModel;
import demo.mall.com.myapplication.mvp.model.LoginModelImp;
import demo.mall.com.myapplication.mvp.view.ILoginFragment;

public class LoginPresenter extends BasePresenter {
    private ILoginModel loginModel;
    private ILoginFragment loginFragment;

    public LoginPresenter(ILoginFragment mvpView) {
        super(mvpView);
        this.loginFragment = mvpView;
        loginModel = new LoginModelImp(this);
    }

    public void doLogin(String tel, String pwd) {
        // If the guard fails, the credentials are not sent and the view gets no result.
        if (loginFragment != null && loginFragment.isActive() && loginModel != null && !isStop && !isDestory) {
            loginModel.doLogin(loginFragment.getmContext(), tel, pwd);
        }
    }

    public void showLoginResult(boolean result, String msg) {
        if (loginFragment != null && !isStop && !isDestory) {
            // Unlike the requests, results are delivered even when the view reports itself
            // inactive.
            loginFragment.showLoginResult(result, msg);
        }
    }


    /**
     * get Hq Setting
     */
    public void getHqSetting() {
        if (loginFragment != null && loginFragment.isActive() && loginModel != null && !isStop && !isDestory) {
            loginModel.getHqSetting(loginFragment.getmContext());
        }
    }

    /**
     * show hq setting
     */
    public void backHqSetting(String msg) {
        // The setting arrives as a single message string, without the success flag the other
        // responses carry.
        if (loginFragment != null && !isStop && !isDestory) {
            loginFragment.showHqSetting(msg);
        }
    }


    public void getBanner(int type) {
        if (loginFragment != null && loginFragment.isActive() && loginModel != null && !isStop && !isDestory) {
            // The banner type is passed to the model unchanged.
            loginModel.getBanner(loginFragment.getmContext(), type);
        }
    }

    public void backBanner(boolean result, String msg) {
        if (loginFragment != null && !isStop && !isDestory) {
            loginFragment.showBannerList(result, msg);
        }
    }


    /**
     * load goods categories
     */
    public void getGoodsCategories() {
        if (loginFragment != null && loginFragment.isActive() && loginModel != null && !isStop && !isDestory) {
            // Categories are requested with the view's context only; no parameters are sent.
            loginModel.getGoodsCategories(loginFragment.getmContext());
        }
    }

    /**
     * show categories result
     */
    public void showCategoriesResult(boolean result, String msg) {
        if (loginFragment != null && !isStop && !isDestory) {
            loginFragment.showCategoriesResult(result, msg);
        }
    }


    @Override
    public void onDestroy() {
        // The model is torn down first, then the base presenter, and then both references are
        // cleared.
        loginModel.destory();
        super.onDestroy();
        loginModel = null;
        loginFragment = null;
    }
}
