/*
 * Sends withdrawal requests and fetches withdrawal info for a fragment. Both request methods go
 * ahead only while the model and fragment are held, the presenter is neither stopped nor
 * destroyed, and the fragment is active. They pass the fragment's context to a model built around
 * this presenter. The model reports back through showResult and showWithdrawInfo. These forward
 * the flag and message to the fragment while it is active, whatever the presenter's own flags.
 * onDestroy releases the model, then clears both references.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IWithdrawalModel;
import demo.mall.com.myapplication.mvp.Iview.IWithdrawalFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.WithdrawalPostContentEntity;
import demo.mall.com.myapplication.mvp.model.WithdrawalModelImp;

public class WithdrawalPresenter extends BasePresenter {

    private IWithdrawalModel iModel;

    private IWithdrawalFragment iFragment;

    public WithdrawalPresenter(IWithdrawalFragment mvpView) {
        super(mvpView);
        iFragment=mvpView;
        iModel=new WithdrawalModelImp(this);
    }

    public void postDrawwlData(WithdrawalPostContentEntity entity){
        if(iModel==null||iFragment==null||isDestory||isStop||!iFragment.isActive()){
            return;
        }
        iModel.postWithdrawal(iFragment.getmContext(),entity);
    }

    public void showResult(boolean flag,String msg){
        if(iFragment==null||!iFragment.isActive()){
            return;
        }
        iFragment.showResult(flag,msg);
    }

    public void getWithdrawalInfo(){
        if(iModel==null||iFragment==null||isDestory||isStop||!iFragment.isActive()){
            return;
        }
        iModel.getWithdrawalInfo(iFragment.getmContext());
    }


    public void showWithdrawInfo(boolean flag,String msg){
        if(iFragment==null||!iFragment.isActive()){
            return;
        }
        iFragment.showWithdrawInfo(flag,msg);
    }

    @Override
    public void onDestroy() {
        iModel.destory();
        super.onDestroy();
        iModel=null;
        iFragment=null;
    }
}
