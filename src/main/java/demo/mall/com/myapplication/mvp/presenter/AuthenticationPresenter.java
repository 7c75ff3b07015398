/*
 * Relays authentication submissions from a fragment view to a model and sends the model's outcome
 * back to that view. The model is built with this presenter as its callback, so it answers through
 * showResult; onDestroy tears the model down and drops both references.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IAuthenticationModel;
import demo.mall.com.myapplication.mvp.Iview.IAuthenticationFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.AuthenPostContentEntity;
import demo.mall.com.myapplication.mvp.model.AuthenticationModelImp;

public class AuthenticationPresenter extends BasePresenter {
    private IAuthenticationFragment iFragment;
    private IAuthenticationModel iModel;

    public AuthenticationPresenter(IAuthenticationFragment mvpView) {
        super(mvpView);
        this.iFragment = mvpView;
        // The model gets this presenter so it can report back through showResult.
        iModel = new AuthenticationModelImp(this);
    }

    /**
     * post authen data
     */
    public void postAuthenData(AuthenPostContentEntity content) {
        // The request is dropped silently unless both references are set, the inherited stop and
        // destroy flags are clear and the view says it is active.
        if (iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()) {
            iModel.postAuthenData(iFragment.getmContext(), content);
        }
    }

    public void showResult(boolean result, String msg) {
        // Results only need a present, active view; the stop and destroy flags are not checked
        // here.
        if (iFragment != null && iFragment.isActive()) {
            iFragment.showResult(result, msg);
        }
    }


    @Override
    public void onDestroy() {
        iModel.destory();
        super.onDestroy();
        iModel = null;
        iFragment = null;
    }
}
