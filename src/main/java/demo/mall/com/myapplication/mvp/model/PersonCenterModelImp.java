/*
 * Backs the person-center screen with three independent posts to the Config.getUrl endpoint, each
 * answered through an anonymous VolleyUtil callback. doLogOut sends LOGOUT with the stored user id
 * and token and calls showLogout on success. getPayWay sends PAY_LIST with only the operation name
 * and stores the returned list in Config.PayList. getPersonInfo sends GET_USER_INFO and replaces
 * Config.UserInfo with the returned profile. Config.UserInfo is state shared across these calls:
 * its id and token sign the logout and profile requests and are carried over into the new profile.
 * Logout and pay-list errors are shown as toasts, while profile errors go to showPersonInfo.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.BaseMallPostBean;
import demo.mall.com.myapplication.base.BaseMallResultBeanContent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IPersonCenterModel;
import demo.mall.com.myapplication.mvp.entity.LogOutPostEntity;
import demo.mall.com.myapplication.mvp.entity.PayListResultEntity;
import demo.mall.com.myapplication.mvp.entity.RegisterResultEntity;
import demo.mall.com.myapplication.mvp.presenter.PersonCenterPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.Map;

import org.json.JSONObject;

public class PersonCenterModelImp implements IPersonCenterModel {
    /**
     * Shared by all three callbacks; destory nulls it, and each callback checks it with
     * CommonUtils.checkPresent before use.
     */
    private PersonCenterPresenter presenter;

    public PersonCenterModelImp(PersonCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        this.presenter = null;
    }

    @Override
    public void doLogOut(Context context) {
        VolleyUtil.getCommonPost(context, "doLogOut", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = CommonUtils.getReturnValue(response);
                Gson gson = new Gson();
                BaseMallResultBeanContent entity = gson.fromJson(object.toString(), BaseMallResultBeanContent.class);
                if (CommonUtils.checkPresent(presenter)) {
                    if (entity.isSuccess()) {
                        presenter.showLogout();
                    } else {
                        // Logout errors never reach a presenter result method; instead, the first
                        // server error message is shown as a toast on the presenter's view.
                        CommonUtils.ToastS(presenter.getView(), entity.getErrors().get(0).getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    CommonUtils.ToastS(presenter.getView(), error);
                }
            }

            @Override
            public void onTimeOut(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    CommonUtils.ToastS(presenter.getView(), "超时错误");
                }
            }

            @Override
            public void setStringParams(Map<String, String> params) {

            }

            @Override
            public String setJsonParams() {
                LogOutPostEntity postEntity = new LogOutPostEntity();
                // The logout body carries only the operation name plus the current user id and
                // token; no parameter list is set.
                postEntity.setName(EnumUrl.LOGOUT.value());
                postEntity.setId(Config.UserInfo.getId());
                postEntity.setToken(Config.UserInfo.getToken());
                String json = new Gson().toJson(postEntity);
                return json;
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }

    @Override
    public void getPayWay(Context context) {
        VolleyUtil.getCommonPost(context, "getPayWay", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = CommonUtils.getReturnValue(response);
                Gson gson = new Gson();
                PayListResultEntity entity = gson.fromJson(object.toString(), PayListResultEntity.class);
                if (entity.isSuccess()) {
                    // Config.PayList is updated before the presenter check and regardless of its
                    // outcome, so the list is stored even when checkPresent would reject the
                    // presenter. The presenter is only told that loading succeeded, with an empty
                    // message.
                    Config.PayList=entity.getContent();
                    if(CommonUtils.checkPresent(presenter)) {
                        presenter.showPayWayResult(true, "");
                    }
                } else {
                    if(CommonUtils.checkPresent(presenter)) {
                        // Pay-list errors are shown as toasts using the Context captured from
                        // getPayWay, not the presenter's view.
                        CommonUtils.ToastS(context, entity.getErrors().get(0).getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if(CommonUtils.checkPresent(presenter)) {
                    CommonUtils.ToastS(context, error);
                }
            }

            @Override
            public void onTimeOut(String error) {
                if(CommonUtils.checkPresent(presenter)) {
                    CommonUtils.ToastS(context, "超时错误");
                }
            }

            @Override
            public void setStringParams(Map<String, String> params) {

            }

            @Override
            public String setJsonParams() {
                // No id or token is set here, so the pay-way list is requested with just the
                // operation name.
                BaseMallPostBean postEntity = new BaseMallPostBean();
                postEntity.setName(EnumUrl.PAY_LIST.value());

                String json = new Gson().toJson(postEntity);
                return json;
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }

    @Override
    public void getPersonInfo(Context context) {
        VolleyUtil.getCommonPost(context, "getPersonInfo", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = CommonUtils.getReturnValue(response);
                Gson gson = new Gson();
                RegisterResultEntity entity = gson.fromJson(object.toString(), RegisterResultEntity.class);
                // The profile is stored only inside this presenter check. When checkPresent
                // rejects the presenter, the reply is discarded and Config.UserInfo keeps its old
                // value.
                if (CommonUtils.checkPresent(presenter)) {
                    if (entity.isSuccess()) {
                        //记录用户信息
                        entity.getContent().setId(Config.UserInfo.getId());
                        entity.getContent().setToken(Config.UserInfo.getToken());
                        // The returned profile has just been given the current id and token before
                        // it replaces Config.UserInfo, so later requests built from
                        // Config.UserInfo still send the same credentials.
                        Config.UserInfo = entity.getContent();
                        // This test is repeated explicitly: a null presenter, or one flagged
                        // isStop or isDestory, gets no showPersonInfo call, even though
                        // Config.UserInfo has already been updated.
                        if (presenter == null || presenter.isStop || presenter.isDestory) {

                        } else {
                            presenter.showPersonInfo(true, "");
                        }
                    } else {
                        if (presenter == null || presenter.isStop || presenter.isDestory) {

                        } else {
                            presenter.showPersonInfo(false, entity.getErrors().get(0).getMsg());

                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    // Failures and timeouts go to showPersonInfo with a false flag and leave
                    // Config.UserInfo unchanged.
                    presenter.showPersonInfo(false, error);
                }
            }

            @Override
            public void onTimeOut(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showPersonInfo(false, "超时错误");
                }
            }

            @Override
            public void setStringParams(Map<String, String> params) {

            }

            @Override
            public String setJsonParams() {
                BaseMallPostBean postEntity = new BaseMallPostBean();
                postEntity.setName(EnumUrl.GET_USER_INFO.value());
                postEntity.setId(Config.UserInfo.getId());
                postEntity.setToken(Config.UserInfo.getToken());
                String json = new Gson().toJson(postEntity);
                return json;
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }
}
