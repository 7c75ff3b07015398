/*
 * Handles registration, SMS verification codes and login for a RegisterPresenter. Each is one POST
 * through VolleyUtil on the application's shared queue, using the caller's context. Request bodies
 * are built in setJsonParams from an EnumUrl endpoint value, a timestamp and a UUID nonce, and
 * CommonUtils.getReturnValue reduces each response to its return object before Gson maps it.
 * Registration and login fill the shared Config.UserInfo only while it is still null and the
 * presenter check passes; registration also saves the credentials with SPUtil and posts a
 * DataSynEvent. Every callback routes the presenter through CommonUtils.checkPresent before
 * reporting, and destory sets it to null.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;
import com.priletec.utils.SPUtil;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.BaseMallResultBeanContent;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.entity.LoginPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.LoginPostEntity;
import demo.mall.com.myapplication.mvp.entity.RegisterPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.RegisterPostEntity;
import demo.mall.com.myapplication.mvp.entity.RegisterResultEntity;
import demo.mall.com.myapplication.mvp.entity.SmsPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.SmsPostEntity;
import demo.mall.com.myapplication.mvp.presenter.RegisterPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The Imodel interface is named in full because this package also holds a different
 * IRegisterModel, the one RegisterImp implements.
 */
public class RegisterModelImp implements demo.mall.com.myapplication.mvp.Imodel.IRegisterModel {

    /**
     * Set by the constructor and set to null by destory. Each callback checks it before reporting.
     */
    private RegisterPresenter presenter;

    public RegisterModelImp(RegisterPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public void destory() {
        presenter = null;
    }

    @Override
    public void postLoginData(final Context context, final RegisterPostContentEntity paramEntity) {
        // Registration request, sent under the request label "postLoginData".
        VolleyUtil.getCommonPost(context,"postLoginData",Config.getUrl(), new VolleyUtil.VolleyResponse() {

            @Override
            public void onSuccess(String content) {
                // A null body ends the callback without telling the presenter, unlike onFailure
                // and onTimeOut.
                if (content != null) {
                    JSONObject returnObj = CommonUtils.getReturnValue(content);
                    Gson gson = new Gson();
                    RegisterResultEntity registerResultEntity = gson.fromJson(returnObj.toString(), RegisterResultEntity.class);
                    if (registerResultEntity.isSuccess()) {
                        // State is written only while the presenter check passes and no user is
                        // stored yet. Otherwise a successful registration changes nothing and
                        // shows nothing.
                        if (CommonUtils.checkPresent(presenter)) {
                            if (Config.UserInfo == null) {
                                Config.UserInfo = registerResultEntity.getContent();
                                // Saves the phone number and password from the request entity
                                // under the keys username and password, using the caller's
                                // context.
                                SPUtil.putString(context, "username", paramEntity.getCellPhone());
                                SPUtil.putString(context, "password", paramEntity.getPassword());
                                presenter.showResult(true, "注册成功");
                                // The event is posted only after showResult has reported success,
                                // and only inside the same checks.
                                DataSynEvent sycnEvent = new DataSynEvent();
                                sycnEvent.setCommand("SHWO_POPS");
                                EventBus.getDefault().post(sycnEvent);
                            }
                        }
                    } else {
                        if (CommonUtils.checkPresent(presenter)) {
                            // Only the first error's message is reported.
                            presenter.showResult(false, registerResultEntity.getErrors().get(0).getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showResult(false, content);
                }
            }

            @Override
            public void onTimeOut(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showResult(false, "超时错误");
                }
            }

            // Left empty because all request data goes through setJsonParams.
            @Override
            public void setStringParams(Map<String, String> paramMap) {

            }

            @Override
            public String setJsonParams() {
                // The body carries the REGISTER endpoint value, the current time and a fresh UUID
                // nonce, with no user id or token. The caller's entity is the single parameter.
                RegisterPostEntity postEntity = new RegisterPostEntity();
                postEntity.setName(EnumUrl.REGISTER.value());
                postEntity.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                postEntity.setNonce(CommonUtils.getUUID());
                ArrayList<RegisterPostContentEntity> list = new ArrayList<>();
                list.add(paramEntity);
                postEntity.setParamters(list);
                Gson gson = new Gson();
                return gson.toJson(postEntity);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }

    @Override
    public void getCheckCode(final Context context, final SmsPostContentEntity entity) {
        VolleyUtil.getCommonPost(context, "getCheckCode",Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String content) {
                if (content != null) {
                    JSONObject returnObj = CommonUtils.getReturnValue(content);
                    Gson gson = new Gson();
                    // The reply is mapped to the generic BaseMallResultBeanContent, because only
                    // its success flag and errors are read.
                    BaseMallResultBeanContent baseResultEntity = gson.fromJson(returnObj.toString(), BaseMallResultBeanContent.class);
                    if (baseResultEntity.isSuccess()) {
                        if (CommonUtils.checkPresent(presenter)) {
                            presenter.showGetCheckPwd(true, "发送成功");
                        }
                    } else {
                        if (CommonUtils.checkPresent(presenter)) {
                            // Only the first error's message is passed on.
                            presenter.showGetCheckPwd(false, baseResultEntity.getErrors().get(0).getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showGetCheckPwd(false, content);
                }

            }

            @Override
            public void onTimeOut(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    // A timeout forwards the callback's own text instead of a fixed message,
                    // unlike the other timeout handlers here.
                    presenter.showGetCheckPwd(false, content);
                }
            }

            @Override
            public void setStringParams(Map<String, String> paramMap) {

            }

            @Override
            public String setJsonParams() {
                SmsPostEntity entity1 = new SmsPostEntity();
                entity1.setName(EnumUrl.SMS.value());
                entity1.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                entity1.setNonce(CommonUtils.getUUID());
                // The id and token are added only when a user is stored. Otherwise they keep
                // whatever SmsPostEntity holds when it is created.
                if (Config.UserInfo != null) {
                    entity1.setId(Config.UserInfo.getId());
                    entity1.setToken(Config.UserInfo.getToken());
                }
                ArrayList<SmsPostContentEntity> list = new ArrayList<>();
                list.add(entity);
                entity1.setParamters(list);
                Gson gson = new Gson();
                return gson.toJson(entity1);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }

    @Override
    public void doLogin(final Context context, final String tel, final String pwd) {
        VolleyUtil.getCommonPost(context, "doLogin",Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String content) {
                if (content != null) {
                    JSONObject returnObj = CommonUtils.getReturnValue(content);
                    Gson gson = new Gson();
                    RegisterResultEntity entity = gson.fromJson(returnObj.toString(), RegisterResultEntity.class);
                    if (entity.isSuccess()) {
                        // An existing Config.UserInfo makes a successful login silent: it is
                        // neither replaced nor reported. Unlike registration, login saves no
                        // credentials with SPUtil and posts no event.
                        if (Config.UserInfo==null) {
                            if( CommonUtils.checkPresent(presenter) ){
                                Config.UserInfo = entity.getContent();
                                presenter.showLogin(true, "登录成功");
                            }
                        }
                    } else {
                        if (CommonUtils.checkPresent(presenter)) {
                            // Only the first error's message is shown.
                            presenter.showLogin(false, entity.getErrors().get(0).getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showLogin(false, content);
                }
            }

            @Override
            public void onTimeOut(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showLogin(false, "超时错误");
                }
            }

            @Override
            public void setStringParams(Map<String, String> paramMap) {

            }

            @Override
            public String setJsonParams() {
                // Unlike getCheckCode, the login body never carries an id or token. The captured
                // tel and pwd go into a new content entity that is the list's single element.
                LoginPostEntity entity = new LoginPostEntity();
                entity.setName(EnumUrl.LOGIN.value());
                entity.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                entity.setNonce(CommonUtils.getUUID());
                ArrayList<LoginPostContentEntity> list = new ArrayList<>();
                LoginPostContentEntity entity1 = new LoginPostContentEntity();
                entity1.setUserName(tel);
                entity1.setPassword(pwd);
                list.add(entity1);
                entity.setParamters(list);
                Gson gson = new Gson();
                String s = gson.toJson(entity);
                return s;
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }

}
