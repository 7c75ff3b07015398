/*
 * Resets a password: doReset sends the caller's ResetPostContentEntity with the fragment's context
 * to the model, and the outcome returns through showResetResult.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.ResetPostContentEntity;
import demo.mall.com.myapplication.mvp.model.IResetModel;
import demo.mall.com.myapplication.mvp.model.ResetModelImp;
import demo.mall.com.myapplication.mvp.view.IResetPswFragment;

public class ResetPresenter extends BasePresenter{
    private IResetModel resetModel;
    private IResetPswFragment resetPswFragment;

    public ResetPresenter(IResetPswFragment mvpView) {
        super(mvpView);
        resetPswFragment=mvpView;
        resetModel=new ResetModelImp(this);
    }

    public void doReset(ResetPostContentEntity entity){
        // The request needs the model and fragment set, the presenter neither stopped nor
        // destroyed, and the fragment active; the result side checks only the fragment and the two
        // flags.
        if(resetModel!=null&&!isStop&&!isDestory&&resetPswFragment!=null&&resetPswFragment.isActive()){
            resetModel.doResetPsw(resetPswFragment.getmContext(),entity);
        }
    }

    public void showResetResult(boolean isSuc,String msg){
        if(resetPswFragment!=null&&!isStop&&!isDestory){
            resetPswFragment.showResetResult(isSuc,msg);
        }
    }

    @Override
    public void onDestroy() {
        // The model is released first, and nulling the fragment afterwards makes late results fall
        // through showResetResult's null check.
        resetModel.destory();
        super.onDestroy();
        resetModel=null;
        resetPswFragment=null;
    }
}
