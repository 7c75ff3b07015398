/*
 * Loads pages of red packet records through a model and forwards each result, with its page
 * number, to a fragment view. The model is created with this presenter as its callback. Requests
 * need an active view and clear flags, while results need only an active view. onDestroy destroys
 * the model and nulls both fields.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IMyRedPacketRecordModel;
import demo.mall.com.myapplication.mvp.Iview.IMyRedPacketRecordFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.model.MyRedPacketRecordModelImp;

public class MyRedPacketRecordPresenter extends BasePresenter{
    private IMyRedPacketRecordFragment iFragment;
    private IMyRedPacketRecordModel iModel;

    public MyRedPacketRecordPresenter(IMyRedPacketRecordFragment mvpView){
        super(mvpView);
        this.iFragment = mvpView;
        iModel = new MyRedPacketRecordModelImp(this);
    }

    public void getListData(int page){
        if(iModel != null && !isStop && !isDestory && iFragment != null && iFragment.isActive()){
            // The page number is passed through so that showResult can tell the view which page
            // the result is for.
            iModel.getListData(iFragment.getmContext(),page);
        }
    }

    public void showResult(boolean result,String msg,int page){
        // Results skip the stop and destroy flags and check only that the view is present and
        // active.
        if(iFragment != null && iFragment.isActive()){
            iFragment.showResult(result,msg,page);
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
