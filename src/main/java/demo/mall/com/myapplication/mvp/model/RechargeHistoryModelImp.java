/*
 * Fetches one page of the user's recharge history and reports it to RechargeHistoryPresenter.
 * postnData posts a JSON body containing the history request name, the user id and token, and the
 * page number. It then maps the success, failure and timeout callbacks to showResult calls. Unlike
 * the product models, this one sends the request without checking the presenter first; each
 * callback instead gates its report on CommonUtils.checkPresent. destory clears the presenter
 * reference.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IRechargeHistoryModel;
import demo.mall.com.myapplication.mvp.entity.RechargeHistoryPostEntity;
import demo.mall.com.myapplication.mvp.entity.RechargeHistoryResultEntity;
import demo.mall.com.myapplication.mvp.presenter.RechargeHistoryPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RechargeHistoryModelImp implements IRechargeHistoryModel {
    private RechargeHistoryPresenter presenter;

    public RechargeHistoryModelImp(RechargeHistoryPresenter rechargeHistoryPresenter) {
        this.presenter = rechargeHistoryPresenter;
    }

    @Override
    public void destory() {
        presenter = null;
    }

    @Override
    public void postnData(Context context, final int pageNumber) {
        VolleyUtil.getCommonPost(context, "postAuthenData",
                Config.getUrl(), new VolleyUtil.VolleyResponse() {
                    @Override
                    public void onSuccess(String s) {
                        // CommonUtils.getReturnValue gives the inner return object. That object is
                        // parsed into RechargeHistoryResultEntity only to read the success flag
                        // and the errors, and its full text is what the presenter receives on
                        // success.
                        JSONObject returnValue = CommonUtils.getReturnValue(s);
                        RechargeHistoryResultEntity entity = new Gson().fromJson(returnValue.toString(), RechargeHistoryResultEntity.class);
                        if (entity.isSuccess()) {
                            if (CommonUtils.checkPresent(presenter)) {
                                // The requested page number is passed back with the result so the
                                // presenter knows which page the data belongs to.
                                presenter.showResult(true, returnValue.toString(), pageNumber);
                            }
                        } else {
                            if (CommonUtils.checkPresent(presenter)) {
                                // Only the first server error's message is reported, still paired
                                // with the requested page.
                                presenter.showResult(false, entity.getErrors().get(0).getMsg(), pageNumber);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        if (CommonUtils.checkPresent(presenter)) {
                            // Failures and timeouts report page 0 rather than the requested page.
                            presenter.showResult(false, s, 0);
                        }
                    }

                    @Override
                    public void onTimeOut(String s) {
                        if (CommonUtils.checkPresent(presenter)) {
                            presenter.showResult(false, "超时错误", 0);
                        }
                    }

                    @Override
                    public void setStringParams(Map<String, String> map) {

                    }

                    @Override
                    public String setJsonParams() {
                        String json;
                        RechargeHistoryPostEntity postEntity = new RechargeHistoryPostEntity();
                        // This body carries the user id and token, but unlike the product requests
                        // it has no timestamp or nonce.
                        postEntity.setName(EnumUrl.HISTORY_FUND.value());
                        postEntity.setId(Config.UserInfo.getId());
                        postEntity.setToken(Config.UserInfo.getToken());
                        // The page number is the only parameter, for example page 3 gives a
                        // one-element list holding 3.
                        ArrayList<Integer> paramters = new ArrayList<>();
                        paramters.add(pageNumber);
                        postEntity.setParamters(paramters);
                        json = new Gson().toJson(postEntity);
                        return json;
                    }

                    @Override
                    public Map<String, String> setHead() {
                        return HeaderUtil.makeNoSignHeader();
                    }
                }, BaseApplication.getInstance().getQueue());
    }
}
