/*
 * Pages a notice list: getListData sends a page number to the model, whose answer comes back
 * through showResult carrying that page number along with the flag and message.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.INoticeListModel;
import demo.mall.com.myapplication.mvp.Iview.INoticeListFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.model.NoticeListModelImp;

public class NoticeListPresenter extends BasePresenter{
    private INoticeListModel iModel;
    private INoticeListFragment iFragment;

    public NoticeListPresenter(INoticeListFragment mvpView) {
        super(mvpView);
        iFragment=mvpView;
        iModel=new NoticeListModelImp(this);
    }

    public void getListData(int page){
        if(iModel!=null&&iFragment!=null&&!isStop&&!isDestory&&iFragment.isActive()){
            iModel.getListData(iFragment.getmContext(),page);
        }
    }

    public void showResult(boolean flag,String msg,int page){
        if(iFragment!=null){
            iFragment.showResult(flag,msg,page);
        }
    }

    @Override
    public void onDestroy() {
        // The model is released before the base cleanup; the nulled view then stops showResult
        // from forwarding late answers.
        iModel.destory();
        super.onDestroy();
        iModel=null;
        iFragment=null;
    }
}
