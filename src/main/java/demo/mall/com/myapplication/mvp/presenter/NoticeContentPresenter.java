/*
 * Drives a notice screen with two independent round trips through one model: getContentData loads
 * a notice's content by its numeric id and the result returns through showResult, while getPopData
 * loads separate pop data that returns through showPopResult. Both results reach the screen
 * whenever it is still set, without any check on whether it is active.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.INoticeContentModel;
import demo.mall.com.myapplication.mvp.Iview.INoticeContentFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.model.NoticeContentModelImp;

public class NoticeContentPresenter extends BasePresenter {
    private INoticeContentModel iModel;
    private INoticeContentFragment iFragment;

    public NoticeContentPresenter(INoticeContentFragment mvpView) {
        super(mvpView);
        iFragment=mvpView;
        iModel=new NoticeContentModelImp(this);
    }

    public void getContentData(long notice){
        if(iModel!=null&&iFragment!=null&&!isStop&&!isDestory&&iFragment.isActive()){
            iModel.getContentData(iFragment.getmContext(),notice);
        }
    }

    public void showResult(boolean flag,String msg){
        if(iFragment!=null){
            iFragment.showResult(flag,msg);
        }
    }

    public void getPopData() {
        // Unlike getContentData, only isDestory blocks this request; it still goes out while the
        // presenter is stopped.
        if(iModel!=null&&iFragment!=null&&!isDestory&&iFragment.isActive()){
            iModel.getPopData(iFragment.getmContext());
        }
    }

    public void showPopResult(boolean flag,String msg){
        if(iFragment!=null){
            iFragment.showPopResult(flag,msg);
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
