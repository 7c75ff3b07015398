/*
 * Loads a prize ranking page by page: loadMore passes the page to the model's postData, and the
 * model reports either loadSuccess with the items and page or loadFailure with a message. Both
 * outcomes reach the screen only while it is still set and active.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IPrizeRankModel;
import demo.mall.com.myapplication.mvp.Iview.IPrizeRankFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.PrizeRankResultContentItem;
import demo.mall.com.myapplication.mvp.model.PrizeRankModelImp;

import java.util.ArrayList;

public class PrizeRankPresenter extends BasePresenter {

    private IPrizeRankFragment iFragment;
    private IPrizeRankModel iModel;

    public PrizeRankPresenter(IPrizeRankFragment mvpView) {
        super(mvpView);
        iFragment=mvpView;
        iModel=new PrizeRankModelImp(this);
    }

    public void loadMore(int page){
        if(iModel!=null&&iFragment!=null&&!isStop&&!isDestory&&iFragment.isActive()){
            // No page arithmetic happens here; whatever number the caller passes reaches postData
            // as is.
            iModel.postData(iFragment.getmContext(),page);
        }
    }

    public void loadSuccess(ArrayList<PrizeRankResultContentItem> list, int page){
        if(iFragment!=null&&iFragment.isActive()){
            iFragment.loadSuccess(list,page);
        }
    }

    public void loadFailure(String msg){
        if(iFragment!=null&&iFragment.isActive()){
            iFragment.loadFailure(msg);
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
