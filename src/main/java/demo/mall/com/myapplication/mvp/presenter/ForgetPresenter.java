/*
 * Drives a forgot-password flow in two steps: first it asks for an SMS check code for a phone
 * number, then it submits the reset entity. Each request goes to a model built with this
 * presenter. The model reports back through showGetCodeResult and showForgetResult, which forward
 * to the view only while the view exists and the inherited stop and destroy flags are clear.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.ForgetPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.SmsPostContentEntity;
import demo.mall.com.myapplication.mvp.model.ForgetModelImp;
import demo.mall.com.myapplication.mvp.model.IForgetModel;
import demo.mall.com.myapplication.mvp.view.IForgetFragment;

public class ForgetPresenter extends BasePresenter{
    private IForgetFragment forgetFragment;
    private IForgetModel forgetModel;

    public ForgetPresenter(IForgetFragment mvpView){
        super(mvpView);
        this.forgetFragment = mvpView;
        forgetModel = new ForgetModelImp(this);
    }

    public void doGetCode(String tel,String type){
        // Builds the SMS request from the phone number and the caller's type string, both set as
        // given.
        SmsPostContentEntity contentEntity = new SmsPostContentEntity();
        contentEntity.setCellphone(tel);
        contentEntity.setType(type);
        // Only the model reference is checked, so a request can still go out while the presenter
        // is stopped.
        if(forgetModel != null){
            forgetModel.getCheckCode(forgetFragment.getmContext(),contentEntity);
        }
    }

    public void doForgetet(ForgetPostContentEntity contentEntity){
        if(forgetModel != null){
            // The reset entity is passed to the model as built by the caller.
            forgetModel.doForget(forgetFragment.getmContext(),contentEntity);
        }
    }

    public void showGetCodeResult(boolean result,String msg){
        if(forgetFragment != null && !isStop && !isDestory){
            forgetFragment.showGetCodeResult(result,msg);
        }
    }

    public void showForgetResult(boolean result,String msg){
        // Same guard as the code result; this forwards to the view's showDoForgetResult.
        if(forgetFragment != null && !isStop && !isDestory){
            forgetFragment.showDoForgetResult(result,msg);
        }
    }


    @Override
    public void onDestroy() {
        // The model is destroyed before the base teardown, and the fields are nulled last.
        forgetModel.destory();
        super.onDestroy();
        forgetModel = null;
        forgetFragment = null;
    }
}
