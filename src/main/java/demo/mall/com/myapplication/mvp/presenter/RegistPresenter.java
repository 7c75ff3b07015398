/*
 * Drives a registration fragment through two requests: registering with a filled-in entity, and
 * fetching an SMS verification code for a phone number and type. Each is answered by its own show
 * method. Results reach the fragment only while it is set and the presenter is neither stopped nor
 * destroyed. No call here checks whether the fragment is active, and neither request passes a
 * context to the model.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.RegisterPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.SmsPostContentEntity;
import demo.mall.com.myapplication.mvp.model.IRegisterModel;
import demo.mall.com.myapplication.mvp.model.RegisterImp;
import demo.mall.com.myapplication.mvp.view.IRegisterFragment;

public class RegistPresenter extends BasePresenter{

    private IRegisterFragment registerFragment;
    private IRegisterModel registerModel;

    public RegistPresenter(IRegisterFragment mvpView) {
        super(mvpView);
        registerFragment=mvpView;
        registerModel=new RegisterImp(this);
    }

    public void doRegister(RegisterPostContentEntity entity){
        // Only a missing model blocks registration; unlike doGetCode, the stop and destroy flags
        // are not consulted here.
        if(registerModel!=null){
            registerModel.doRegister(entity);
        }
    }

    public void doGetCode(String tel,String type){
        SmsPostContentEntity entity=new SmsPostContentEntity();
        entity.setCellphone(tel);
        entity.setType(type);
        if(registerModel!=null&&!isStop&&!isDestory){
            registerModel.getCheckCode(entity);
        }
    }

    public void showRegisterResult(boolean isSuc,String msg){
        if(registerFragment!=null&&!isStop&&!isDestory){
            registerFragment.showRegisterResult(isSuc,msg);
        }
    }

    public void showGetCodeResult(boolean isSuc,String msg){
        if(registerFragment!=null&&!isStop&&!isDestory){
            registerFragment.showCodeResult(isSuc,msg);
        }
    }

    @Override
    public void onDestroy() {
        registerModel.destory();
        super.onDestroy();
        registerModel=null;
        registerFragment=null;
    }
}
