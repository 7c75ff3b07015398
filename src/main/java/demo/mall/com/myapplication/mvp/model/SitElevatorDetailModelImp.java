/*
 * Serves a detail screen with three independent server calls whose results go to the
 * SitElevatorDetailPresenter given at construction. getServiceTime sends a string request to the
 * URL held in Config.HqSetting. getUpgradeResult and getProfitLoss both POST to Config.getUrl()
 * with a body of an EnumUrl endpoint name, the user's id and token, and the order id. Each
 * callback consults CommonUtils.checkPresent on the presenter before acting. destory() nulls the
 * presenter, and those checks see the null when a reply arrives afterwards.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.ISitElevatorDetailModel;
import demo.mall.com.myapplication.mvp.entity.GetUpgradePostEntity;
import demo.mall.com.myapplication.mvp.entity.OrderDetailResultEntity;
import demo.mall.com.myapplication.mvp.entity.SitElevatorResultEntity;
import demo.mall.com.myapplication.mvp.presenter.SitElevatorDetailPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class SitElevatorDetailModelImp implements ISitElevatorDetailModel {
    /**
     * Shared by all three requests; cleared by destory().
     */
    private SitElevatorDetailPresenter presenter;

    public SitElevatorDetailModelImp(SitElevatorDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        presenter = null;
    }

    @Override
    public void getServiceTime(final Context context) {
        // Nothing is sent when Config.HqSetting has not been set, and neither the presenter nor a
        // toast is told about it.
        if (Config.HqSetting != null) {
            VolleyUtil.getStringRequest(context, "getServiceTime", Config.HqSetting.getHQ_NOW_URL(), new VolleyUtil.VolleyResponse() {
                @Override
                public void setStringParams(Map<String, String> map) {

                }

                @Override
                public void onSuccess(String content) {
                    if (content != null) {
                        // The raw response body is handed to the presenter unparsed as the time
                        // value.
                        if (CommonUtils.checkPresent(presenter))
                            presenter.showResult(true, content);
                    } else {
                        // For the time request, every failure path shows a toast on the given
                        // context instead of calling the presenter. The presenter is only ever
                        // called with a successful result.
                        if (CommonUtils.checkPresent(presenter))
                            CommonUtils.ToastS(context, "获取失败");
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (CommonUtils.checkPresent(presenter))
                        CommonUtils.ToastS(context, message);
                }

                @Override
                public void onTimeOut(String timeOutMsg) {
                    if (CommonUtils.checkPresent(presenter))
                        CommonUtils.ToastS(context, "超时错误");
                }

                @Override
                public String setJsonParams() {
                    return new Gson().toJson("");
                }

                @Override
                public Map<String, String> setHead() {
                    return HeaderUtil.makeNoSignHeader();
                }
            }, BaseApplication.getInstance().getQueue());
        }
    }

    @Override
    public void getUpgradeResult(final Context context, final long orderId) {
        VolleyUtil.getCommonPost(context, "getUpgradeResult", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void setStringParams(Map<String, String> map) {

            }

            @Override
            public void onSuccess(String content) {
                JSONObject returnJson = CommonUtils.getReturnValue(content);
                OrderDetailResultEntity orderDetailResultEntity = new Gson().fromJson(returnJson.toString(), OrderDetailResultEntity.class);
                // On success the presenter gets the whole unwrapped JSON text rather than the
                // parsed entity, so the entity here is used only for its success flag and errors.
                if (orderDetailResultEntity.isSuccess()) {
                    if (CommonUtils.checkPresent(presenter))
                        presenter.showUpgradeResult(true, returnJson.toString());
                } else {
                    if (CommonUtils.checkPresent(presenter))
                        presenter.showUpgradeResult(false, orderDetailResultEntity.getErrors().get(0).getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (CommonUtils.checkPresent(presenter))
                    presenter.showUpgradeResult(false, message);
            }

            @Override
            public void onTimeOut(String timeOutMsg) {
                if (CommonUtils.checkPresent(presenter))
                    presenter.showUpgradeResult(false, "超时错误");
            }

            @Override
            public String setJsonParams() {
                GetUpgradePostEntity getUpgradePostEntity = new GetUpgradePostEntity();
                // The endpoint used by this method is EnumUrl.ORDER_DETAIL, and the only parameter
                // is the order id; for example, orderId 42 gives the list [42].
                getUpgradePostEntity.setName(EnumUrl.ORDER_DETAIL.value());
                getUpgradePostEntity.setId(Config.UserInfo.getId());
                getUpgradePostEntity.setToken(Config.UserInfo.getToken());
                ArrayList<Long> paramterList = new ArrayList<>();
                paramterList.add(orderId);
                getUpgradePostEntity.setParamters(paramterList);
                return new Gson().toJson(getUpgradePostEntity);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }

    @Override
    public void getProfitLoss(final Context context, final long orderId) {
        VolleyUtil.getCommonPost(context, "getProfitLoss", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void setStringParams(Map<String, String> map) {

            }

            @Override
            public void onSuccess(String content) {
                JSONObject returnJson = CommonUtils.getReturnValue(content);
                SitElevatorResultEntity entity = new Gson().fromJson(returnJson.toString(), SitElevatorResultEntity.class);
                // There are three outcomes: success with content passes true and the full JSON
                // text, success without content passes false with a fixed message, and a server
                // error passes false with the first error's message.
                if (entity.isSuccess()) {
                    if(entity.getContent()!=null){
                        if (CommonUtils.checkPresent(presenter))
                            presenter.showSitElevatorResult(true, returnJson.toString());
                    }else{
                        if (CommonUtils.checkPresent(presenter))
                            presenter.showSitElevatorResult(false, "数据还在结算中，请回我的订单查看结果");
                    }
                } else {
                    if (CommonUtils.checkPresent(presenter))
                        presenter.showSitElevatorResult(false, entity.getErrors().get(0).getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (CommonUtils.checkPresent(presenter))
                    presenter.showSitElevatorResult(false, message);
            }

            @Override
            public void onTimeOut(String timeOutMsg) {
                if (CommonUtils.checkPresent(presenter))
                    presenter.showSitElevatorResult(false, "超时错误");
            }


            @Override
            public String setJsonParams() {
                GetUpgradePostEntity getUpgradePostEntity = new GetUpgradePostEntity();
                // Same body shape as getUpgradeResult; only the endpoint name,
                // EnumUrl.UPGRADE_UPDOWN_RESULT, differs.
                getUpgradePostEntity.setName(EnumUrl.UPGRADE_UPDOWN_RESULT.value());
                getUpgradePostEntity.setId(Config.UserInfo.getId());
                getUpgradePostEntity.setToken(Config.UserInfo.getToken());
                ArrayList<Long> paramterList = new ArrayList<>();
                paramterList.add(orderId);
                getUpgradePostEntity.setParamters(paramterList);
                return new Gson().toJson(getUpgradePostEntity);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }
}
