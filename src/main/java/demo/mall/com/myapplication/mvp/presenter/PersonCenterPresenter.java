/*
 * Backs a personal-centre screen with three model requests sharing one gate: logout, payment-way
 * lookup and personal-info refresh. Each is answered by its own show method, which forwards to the
 * screen only while it is active. Requests also require the presenter to be neither stopped nor
 * destroyed.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IPersonCenterModel;
import demo.mall.com.myapplication.mvp.Iview.IPersonCenterFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.model.PersonCenterModelImp;

public class PersonCenterPresenter extends BasePresenter{
    private IPersonCenterModel iModel;
    private IPersonCenterFragment iFragment;

    public PersonCenterPresenter(IPersonCenterFragment mvpView) {
        super(mvpView);
        iFragment=mvpView;
        iModel=new PersonCenterModelImp(this);
    }

    public void doLogOut(){
        if(iModel!=null&&!isDestory&&!isStop&&iFragment!=null&&iFragment.isActive()){
            iModel.doLogOut(iFragment.getmContext());
        }
    }

    public void showLogout(){
        if(iFragment!=null&&iFragment.isActive()){
            iFragment.showLogOut();
        }
    }

    public void getPayWay() {
        if(iModel!=null&&iFragment!=null&&iFragment.isActive()&&!isDestory&&!isStop){
            iModel.getPayWay(iFragment.getmContext());
        }
    }

    public void getPersonInfo(){
        if(iModel!=null&&iFragment!=null&&iFragment.isActive()&&!isDestory&&!isStop){
            iModel.getPersonInfo(iFragment.getmContext());
        }
    }

    public void showPersonInfo(boolean isSuc,String msg){
        if(iFragment!=null&&iFragment.isActive()){
            // The fixed prefix text is joined to msg before the screen sees it, so with msg
            // "timeout" the screen receives the prefix followed directly by "timeout" with no
            // separator; this happens whatever isSuc is.
            iFragment.showPersonInfo(isSuc,"个人信息刷新失败"+msg);
        }
    }

    public void showPayWayResult(boolean isSuc,String msg){
        if(iFragment!=null&&iFragment.isActive()){
            iFragment.showPayWayResult(isSuc,msg);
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
