/*
 * Submits the user's authentication details in one POST through VolleyUtil and reports the outcome
 * to AuthenticationPresenter through showResult. postAuthenData passes an anonymous callback that
 * builds the request through setJsonParams and setHead, and handles the reply in onSuccess,
 * onFailure or onTimeOut. The presenter reference is the only state. destory clears it, and each
 * callback goes through CommonUtils.checkPresent before using it.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.BaseMallResultBeanContent;
import demo.mall.com.myapplication.base.BaseTimeResultContentErrorInfo;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IAuthenticationModel;
import demo.mall.com.myapplication.mvp.entity.AuthenPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.AuthenPostEntity;
import demo.mall.com.myapplication.mvp.presenter.AuthenticationPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class AuthenticationModelImp implements IAuthenticationModel {
    /**
     * Set in the constructor and cleared by destory. Callbacks read it when the reply arrives, not
     * when the request is made, so a reply that comes after destory sees null.
     */
    private AuthenticationPresenter presenter;

    public AuthenticationModelImp(AuthenticationPresenter authenticationModelImp) {
        this.presenter = authenticationModelImp;
    }

    @Override
    public void destory() {
        this.presenter = null;
    }

    @Override
    public void postAuthenData(Context context, final AuthenPostContentEntity content) {

        VolleyUtil.getCommonPost(context, "postAuthenData", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String json) {
                JSONObject jsonObject = CommonUtils.getReturnValue(json);
                // The object from getReturnValue is turned back into a string so Gson can map it
                // onto BaseMallResultBeanContent, whose isSuccess picks the branch below.
                BaseMallResultBeanContent resultBean = new Gson().fromJson(jsonObject.toString(), BaseMallResultBeanContent.class);
                if (resultBean.isSuccess()) {
                    if (CommonUtils.checkPresent(presenter)) {
                        // On success a fixed confirmation text is shown instead of anything taken
                        // from the reply.
                        presenter.showResult(true, "资料已提交，请耐心等待");
                    }
                } else {
                    if (CommonUtils.checkPresent(presenter)) {
                        // On a rejected submission the message shown is the msg of the first
                        // element of getErrors, cast to BaseTimeResultContentErrorInfo.
                        presenter.showResult(false, ((BaseTimeResultContentErrorInfo) resultBean.getErrors().get(0)).getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showResult(false, errorMsg);
                }
            }

            @Override
            public void onTimeOut(String timeOutMsg) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showResult(false, timeOutMsg);
                }
            }

            @Override
            public void setStringParams(Map<String, String> map) {
            }

            @Override
            public String setJsonParams() {

                // Request envelope: the service name from EnumUrl.AUTHENTICATION, the logged-in
                // user's id and token from Config.UserInfo, and the submitted entity as the only
                // element of the parameter list.
                AuthenPostEntity postEntity = new AuthenPostEntity();
                postEntity.setName(EnumUrl.AUTHENTICATION.value());
                postEntity.setId(Config.UserInfo.getId());
                postEntity.setToken(Config.UserInfo.getToken());
                ArrayList<AuthenPostContentEntity> list = new ArrayList<>();
                list.add(content);
                postEntity.setParamters(list);
                return new Gson().toJson(postEntity);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }
}
