/*
 * Links a fragment to its model for three requests: the service time, an upgrade result by id and
 * a profit-loss lookup by id. Each request method goes ahead only under four conditions: the model
 * and fragment are still held, the inherited stop flag is clear, the inherited destroy flag is
 * clear, and the fragment reports itself active. It then passes the fragment's context to the
 * model. The model is built around this presenter and reports back through the show methods, which
 * forward to the fragment only while it is active. onDestroy releases the model and then drops
 * both references, so any later request returns early.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.ISitElevatorDetailModel;
import demo.mall.com.myapplication.mvp.Iview.ISitElevatorDetailFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.model.SitElevatorDetailModelImp;

public class SitElevatorDetailPresenter extends BasePresenter {

    private ISitElevatorDetailModel iModel;

    private ISitElevatorDetailFragment iFragment;

    public SitElevatorDetailPresenter(ISitElevatorDetailFragment mvpView) {
        super(mvpView);
        iFragment=mvpView;
        iModel=new SitElevatorDetailModelImp(this);
    }

    public void getServiceTime(){
        if(iModel==null||iFragment==null||isStop||isDestory||!iFragment.isActive()){
            return;
        }
        iModel.getServiceTime(iFragment.getmContext());
    }

    public void getUpgradeResult(long id){
        if(iModel==null||iFragment==null||isStop||isDestory||!iFragment.isActive()){
            return;
        }
        iModel.getUpgradeResult(iFragment.getmContext(),id);
    }

    public void getProfitLoss(long id){
        if(iModel==null||iFragment==null||isStop||isDestory||!iFragment.isActive()){
            return;
        }
        iModel.getProfitLoss(iFragment.getmContext(),id);
    }

    /**
     * The flag is not passed on, so the fragment gets only the message.
     */
    public void showResult(boolean flag,String msg){
        if(iFragment!=null&&iFragment.isActive()){
            iFragment.showServiceTime(msg);
        }
    }

    public void showUpgradeResult(boolean flag,String msg){
        if(iFragment!=null&&iFragment.isActive()){
            if(flag){
                iFragment.showUpgradeResult(true,msg);
            }else{
                iFragment.showUpgradeResult(false,msg);
            }
        }
    }

    public void showSitElevatorResult(boolean flag,String msg){
        if(iFragment!=null&&iFragment.isActive()){
            iFragment.showSitElevatorResult(flag,msg);
        }
    }

    @Override
    public void onDestroy() {
        iModel.destory();
        super.onDestroy();
        iModel=null;
        iFragment=null;
    }
}
