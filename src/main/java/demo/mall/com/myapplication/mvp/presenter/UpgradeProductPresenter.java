/*
 * Requests one page of upgrade products of a given type and delivers it to a list fragment.
 * getData packs the page number, the page size and the type id, as a string, into a post-content
 * entity. It then asks the model to fetch, using the fragment's context, but only if the model is
 * held and the presenter is neither stopped nor destroyed. The model is built around this
 * presenter and answers through showData. showData saves a successful, non-empty list through the
 * model before passing the flag, message and list to the fragment. onDestroy releases the model
 * and drops both references.
 */
package demo.mall.com.myapplication.mvp.presenter;

import android.util.Log;

import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.UpgradePostContentEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeProductEntity;
import demo.mall.com.myapplication.mvp.model.IUpgradeProductModel;
import demo.mall.com.myapplication.mvp.model.UpgradeProductImp;
import demo.mall.com.myapplication.mvp.view.IUpgradeProductsFragment;

import java.util.List;

public class UpgradeProductPresenter extends BasePresenter {

    private IUpgradeProductModel iUpgradeProductModel;

    private IUpgradeProductsFragment iUpgradeProductsFragment;

    public UpgradeProductPresenter(IUpgradeProductsFragment mvpView) {
        super(mvpView);
        iUpgradeProductsFragment=mvpView;
        iUpgradeProductModel=new UpgradeProductImp(this);
    }

    public void getData(int page,int pageSize,int typeid){
        UpgradePostContentEntity upgradePostContentEntity=new UpgradePostContentEntity();
        // For example, a typeid of 3 is sent as "3".
        upgradePostContentEntity.setTypeid(typeid+"");
        upgradePostContentEntity.setPage(page);
        upgradePostContentEntity.setCount(pageSize);
        if(iUpgradeProductModel==null||isDestory||isStop){
            return;
        }
        Log.e("ll_rr","getData");
        iUpgradeProductModel.getData(iUpgradeProductsFragment.getmContext(),upgradePostContentEntity);
    }

    public void showData(boolean flag, String result, List<UpgradeProductEntity> datas){
        if(iUpgradeProductsFragment==null||!iUpgradeProductsFragment.isActive()){
            return;
        }
        // An empty list on success still goes to the fragment, but it is not saved.
        if(flag&&datas.size()>0){
            iUpgradeProductModel.savaData(datas);
        }
        iUpgradeProductsFragment.showData(flag,result,datas);
    }


    @Override
    public void onDestroy() {
        iUpgradeProductModel.destory();
        super.onDestroy();
        iUpgradeProductModel=null;
        iUpgradeProductsFragment=null;
    }
}
