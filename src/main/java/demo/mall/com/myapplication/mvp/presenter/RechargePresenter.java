/*
 * Places recharge orders: makeRechargeOrder sends the caller-built RechargePostContentEntity to
 * the model, which reports through showResult; that method forwards the flag and message to the
 * screen while it is active.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IRechargeModel;
import demo.mall.com.myapplication.mvp.Iview.IRechargeFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.RechargePostContentEntity;
import demo.mall.com.myapplication.mvp.model.RechargeModelImp;

public class RechargePresenter extends BasePresenter{
    private IRechargeModel iModel;
    private IRechargeFragment iFragment;

    public RechargePresenter(IRechargeFragment mvpView) {
        super(mvpView);
        iFragment=mvpView;
        iModel=new RechargeModelImp(this);
    }

    public void makeRechargeOrder(RechargePostContentEntity entity){
        // If any one of the five conditions fails, the order is dropped silently and the screen
        // gets no message.
        if(iModel!=null&&iFragment!=null&&!isDestory&&!isStop&&iFragment.isActive()){
            iModel.makeRechargeOrder(iFragment.getmContext(),entity);
        }
    }

    public void showResult(boolean filag,String msg){
        if(iFragment!=null&&iFragment.isActive()){
            iFragment.showResult(filag,msg);
        }
    }

    @Override
    public void onDestroy() {
        // The model is torn down before the base cleanup; once the view is nulled, late results
        // stop at showResult's null check.
        iModel.destory();
        super.onDestroy();
        iModel=null;
        iFragment=null;
    }
}
