/*
 * Pages a recharge history: loadMore asks the model for a page, and showResult turns the answer
 * into either a list for loadSuccess or a message for loadFailure.
 */
package demo.mall.com.myapplication.mvp.presenter;

import com.google.gson.Gson;

import demo.mall.com.myapplication.mvp.Imodel.IRechargeHistoryModel;
import demo.mall.com.myapplication.mvp.Iview.IRechargeHistoryFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.RechargeHistoryResultEntity;
import demo.mall.com.myapplication.mvp.model.RechargeHistoryModelImp;

public class RechargeHistoryPresenter extends BasePresenter{
    private IRechargeHistoryModel iModel;
    private IRechargeHistoryFragment iFragment;

    public RechargeHistoryPresenter(IRechargeHistoryFragment mvpView) {
        super(mvpView);
        iFragment=mvpView;
        iModel=new RechargeHistoryModelImp(this);
    }

    public void loadMore(int page){
        if(iModel!=null&&iFragment!=null&&!isStop&&!isDestory&&iFragment.isActive()){
            iModel.postnData(iFragment.getmContext(),page);
        }
    }

    public void showResult(boolean flag, String msg, int page){
        if(iFragment!=null&&iFragment.isActive()){
            // msg carries two meanings. On success it is the raw JSON reply, parsed here with Gson
            // into RechargeHistoryResultEntity and reduced to its content rows. On failure it is
            // passed on as the error text. Text that is not valid JSON when flag is true makes
            // Gson throw.
            if(flag){
                RechargeHistoryResultEntity resultEntity=new Gson().fromJson(msg,RechargeHistoryResultEntity.class);
                iFragment.loadSuccess(resultEntity.getContent().getRows(),page);
            }else {
                iFragment.loadFailure(msg);
            }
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
