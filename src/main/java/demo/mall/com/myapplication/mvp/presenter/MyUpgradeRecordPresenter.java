/*
 * Connects an upgrade-record list screen to its model: getListData asks the model for a page, and
 * the model answers through showResult, which passes the flag, message and page back to the
 * screen.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IMyUpgradeRecordModel;
import demo.mall.com.myapplication.mvp.Iview.IMyUpgradeRecordFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.model.MyUpgradeRecordModelImp;

public class MyUpgradeRecordPresenter extends BasePresenter{
    private IMyUpgradeRecordModel iModel;
    private IMyUpgradeRecordFragment iFragment;

    public MyUpgradeRecordPresenter(IMyUpgradeRecordFragment mvpView) {
        super(mvpView);
        iFragment=mvpView;
        iModel=new MyUpgradeRecordModelImp(this);
    }

    public void getListData(int page){
        // Requests go out only while the presenter is neither stopped nor destroyed and the screen
        // reports itself active.
        if(iModel!=null&&!isStop&&!isDestory&&iFragment!=null&&iFragment.isActive()){
            iModel.getListData(iFragment.getmContext(),page);
        }
    }

    public void showResult(boolean flag,String msg,int page){
        if(iFragment!=null&&iFragment.isActive()){
            iFragment.showResult(flag,msg,page);
        }
    }

    @Override
    public void onDestroy() {
        iModel.destory();
        super.onDestroy();
        // Once both fields are nulled, a model callback arriving late fails the null check in
        // showResult and is dropped.
        iModel=null;
        iFragment=null;
    }
}
