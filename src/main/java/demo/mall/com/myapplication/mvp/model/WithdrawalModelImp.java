/*
 * Submits a withdrawal and fetches withdrawal info, both as POSTs to Config.getUrl() through
 * VolleyUtil, and reports to the WithdrawalPresenter given at construction. Each body carries an
 * EnumUrl endpoint name and the user's id and token from Config.UserInfo. postWithdrawal adds the
 * caller's entity as a one-element parameter list, while getWithdrawalInfo sets no parameters.
 * Outcomes flow back through showResult, except a successful info fetch, which calls
 * showWithdrawInfo with the full unwrapped JSON text. Callbacks consult CommonUtils.checkPresent
 * first, and destory() nulls the presenter.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.BaseMallResultBeanContent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IWithdrawalModel;
import demo.mall.com.myapplication.mvp.entity.WithdrawInfoResultEntity;
import demo.mall.com.myapplication.mvp.entity.WithdrawalPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.WithdrawalPostEntity;
import demo.mall.com.myapplication.mvp.presenter.WithdrawalPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 提现MODEL接口实现类
 */

public class WithdrawalModelImp implements IWithdrawalModel {
    /**
     * Shared by both requests and set to null by destory().
     */
    private WithdrawalPresenter presenter;

    public WithdrawalModelImp(WithdrawalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        presenter = null;
    }


    @Override
    public void postWithdrawal(Context context, final WithdrawalPostContentEntity entity) {
        // Nothing is checked before sending, so the request is queued whatever state the presenter
        // is in; only the callbacks consult the presenter.
        VolleyUtil.getCommonPost(context, "postWithdrawal", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void setStringParams(Map<String, String> map) {

            }

            @Override
            public void onSuccess(String content) {
                JSONObject returnJson = CommonUtils.getReturnValue(content);
                // The shared base bean is enough here because only the success flag and the error
                // list are read; on success the presenter gets a fixed message.
                BaseMallResultBeanContent entity = new Gson().fromJson(returnJson.toString(), BaseMallResultBeanContent.class);
                if (entity.isSuccess()) {
                    if (CommonUtils.checkPresent(presenter))
                        presenter.showResult(true, "提现成功");
                } else {
                    // A rejected withdrawal reports the message of the first server error.
                    if (CommonUtils.checkPresent(presenter))
                        presenter.showResult(false, entity.getErrors().get(0).getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (CommonUtils.checkPresent(presenter))
                    presenter.showResult(false, message);
            }

            @Override
            public void onTimeOut(String timeOutMsg) {
                // A timeout passes a fixed message instead of the timeout text.
                if (CommonUtils.checkPresent(presenter))
                    presenter.showResult(false, "超时错误");
            }

            @Override
            public String setJsonParams() {
                WithdrawalPostEntity withdrawalPostEntity = new WithdrawalPostEntity();
                withdrawalPostEntity.setName(EnumUrl.WITHDRAW.value());
                withdrawalPostEntity.setId(Config.UserInfo.getId());
                withdrawalPostEntity.setToken(Config.UserInfo.getToken());
                ArrayList<WithdrawalPostContentEntity> paramterList = new ArrayList<>();
                // The caller's entity is sent as the single element of the parameter list.
                paramterList.add(entity);
                withdrawalPostEntity.setParamters(paramterList);
                return new Gson().toJson(withdrawalPostEntity);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }

    @Override
    public void getWithdrawalInfo(Context context) {
        VolleyUtil.getCommonPost(context, "getWithdrawalInfo", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void setStringParams(Map<String, String> map) {

            }

            @Override
            public void onSuccess(String content) {
                JSONObject returnJson = CommonUtils.getReturnValue(content);
                WithdrawInfoResultEntity withdrawInfoResultEntity = new Gson().fromJson(returnJson.toString(), WithdrawInfoResultEntity.class);
                if (withdrawInfoResultEntity.isSuccess()) {
                    // A successful info fetch goes to showWithdrawInfo with the whole unwrapped
                    // JSON text, leaving field extraction to the receiver.
                    if (CommonUtils.checkPresent(presenter))
                        presenter.showWithdrawInfo(true, returnJson.toString());
                } else {
                    // Info failures go through showResult, the same method that reports withdrawal
                    // outcomes.
                    if (CommonUtils.checkPresent(presenter))
                        presenter.showResult(false, withdrawInfoResultEntity.getErrors().get(0).getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (CommonUtils.checkPresent(presenter))
                    presenter.showResult(false, message);
            }

            @Override
            public void onTimeOut(String timeOutMsg) {
                if (CommonUtils.checkPresent(presenter))
                    presenter.showResult(false, "超时错误");
            }

            @Override
            public String setJsonParams() {
                WithdrawalPostEntity withdrawalPostEntity = new WithdrawalPostEntity();
                // Unlike postWithdrawal, this body sets only the endpoint name, id and token, with
                // no parameter list.
                withdrawalPostEntity.setName(EnumUrl.WITHDRAW_INFO.value());
                withdrawalPostEntity.setId(Config.UserInfo.getId());
                withdrawalPostEntity.setToken(Config.UserInfo.getToken());
                return new Gson().toJson(withdrawalPostEntity);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }
}
