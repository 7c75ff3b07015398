/*
 * Connects a register activity to its model for three operations: posting a registration entity
 * through doLogin(entity), requesting an SMS check code, and logging in with a user name and
 * password through the other doLogin overload. Each answer comes back through its own show method,
 * which forwards straight to the activity.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IRegisterModel;
import demo.mall.com.myapplication.mvp.Iview.IRegisterActivity;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.RegisterPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.SmsPostContentEntity;
import demo.mall.com.myapplication.mvp.model.RegisterModelImp;

public class RegisterPresenter extends BasePresenter {
    private IRegisterModel iRegisterModel;
    private IRegisterActivity iRegisterActivity;

    public RegisterPresenter(IRegisterActivity mvpView) {
        super(mvpView);
        iRegisterActivity = mvpView;
        iRegisterModel = new RegisterModelImp(this);
    }

    public void doLogin(RegisterPostContentEntity entity) {
        // The entity overload posts through postLoginData and goes out only while both references
        // are set, the presenter is live and the activity is active.
        if (iRegisterActivity != null && iRegisterModel != null && !isDestory && !isStop && iRegisterActivity.isActive()) {
            iRegisterModel.postLoginData(iRegisterActivity.getmContext(), entity);
        }
    }

    //获取验证码
    public void getCheckCode(String cellphone, String type) {
        // The phone number and type are wrapped in an SmsPostContentEntity, the shape getCheckCode
        // takes along with the activity's context.
        SmsPostContentEntity entity = new SmsPostContentEntity();
        entity.setCellphone(cellphone);
        entity.setType(type);
        iRegisterModel.getCheckCode(iRegisterActivity.getmContext(), entity);
    }


    public void showResult(boolean isSuc, String msg) {
        iRegisterActivity.showResult(isSuc, msg);
    }


    public void showGetCheckPwd(boolean isSuc, String msg) {
        iRegisterActivity.showGetCheckCode(isSuc, msg);
    }

    //登录接口
    public void doLogin(String userName, String password) {
        iRegisterModel.doLogin(iRegisterActivity.getmContext(),userName,password);
    }

    //显示登录结果
    public void showLogin(boolean isSuc, String msg) {
        iRegisterActivity.showLogin(isSuc,msg);
    }

    @Override
    public void onDestroy() {
        iRegisterModel.destory();
        super.onDestroy();
        iRegisterModel = null;
        iRegisterActivity = null;
    }
}
