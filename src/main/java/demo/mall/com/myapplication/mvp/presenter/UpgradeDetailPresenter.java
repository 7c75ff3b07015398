/*
 * Loads the detail of an upgrade goods item for a fragment. getDetail wraps the goods id in a
 * post-content entity and hands it, with the fragment's context, to a model built around this
 * presenter. The model answers through showDetailResult. A successful, non-null result is saved
 * through the model before the fragment renders it. Failures still reach the fragment with their
 * message. onDestroy releases the model and clears both references.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.GetUpgradeDetailPostContent;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.mvp.model.GetUpgradeDetailModelImp;
import demo.mall.com.myapplication.mvp.model.IUpgradeDetailModel;
import demo.mall.com.myapplication.mvp.view.IUpgradeDetailFragment;

public class UpgradeDetailPresenter extends BasePresenter {

    private IUpgradeDetailModel upgradeDetailModel;

    private IUpgradeDetailFragment upgradeDetailFragment;

    public UpgradeDetailPresenter(IUpgradeDetailFragment mvpView) {
        super(mvpView);
        upgradeDetailFragment=mvpView;
        upgradeDetailModel=new GetUpgradeDetailModelImp(this);
    }

    public void getDetail(long goodsId){
        if(upgradeDetailModel==null||isStop||isDestory){
            return;
        }
        GetUpgradeDetailPostContent entity=new GetUpgradeDetailPostContent();
        entity.setGoodsId((goodsId));
        upgradeDetailModel.getUpgradeDetail(upgradeDetailFragment.getmContext(),entity);
    }

    public void showDetailResult(boolean flag, String result, ProductDetailEntity entity){
        // Results that arrive after stop or destroy are dropped, reaching neither the model nor
        // the fragment.
        if(upgradeDetailFragment==null||isStop||isDestory){
            return;
        }
        if(flag&&entity!=null){
            upgradeDetailModel.saveData(entity);
        }
        upgradeDetailFragment.showView(flag,result,entity);
    }


    @Override
    public void onDestroy() {
        upgradeDetailModel.destory();
        super.onDestroy();
        upgradeDetailModel=null;
        upgradeDetailFragment=null;
    }
}
