/*
 * Fetches detail data for an id through a model and hands the resulting list of strings to a
 * fragment view. The model receives this presenter and calls showData back; onDestroy destroys the
 * model and clears both references.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.model.DetailModelImp;
import demo.mall.com.myapplication.mvp.model.IDetailModel;
import demo.mall.com.myapplication.mvp.view.IDetailFragment;

import java.util.List;

public class DetailPresenter extends BasePresenter {

    private IDetailFragment iDetailFragment;
    private IDetailModel iDetailModel;

    public DetailPresenter(IDetailFragment mvpView) {
        super(mvpView);
        iDetailFragment = mvpView;
        iDetailModel = new DetailModelImp(this);
    }

    public void getData(String id) {
        // No state or lifecycle check is made here; the id goes straight to the model.
        iDetailModel.getData(id);
    }

    public void showData(List<String> datas) {
        // The list is dropped if the view is gone or if the inherited stop or destroy flag is set.
        if (iDetailFragment != null && !isStop && !isDestory) {
            iDetailFragment.showDetal(datas);
        }
    }


    @Override
    public void onDestroy() {
        iDetailModel.destory();
        super.onDestroy();
        iDetailModel = null;
        iDetailFragment = null;
    }
}
