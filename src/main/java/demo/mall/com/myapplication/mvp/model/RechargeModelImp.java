/*
 * Places a recharge order and then pays it, as two chained POST requests through VolleyUtil on the
 * application's shared request queue. makeRechargeOrder wraps the caller's entity in a
 * RechargePostEntity. When the server reports success, it hands the parsed RechargeResultEntity to
 * payRechargeOrder, whose request carries the new order's deposit id and the payment callback URL.
 * A successful payment response opens PayWebActivity with the HTML it returned. Failures in the
 * first step go to the presenter's showResult, failures in the second are shown as toasts, and
 * every report first passes the presenter through CommonUtils.checkPresent.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IRechargeModel;
import demo.mall.com.myapplication.mvp.entity.PayRechargePostEntity;
import demo.mall.com.myapplication.mvp.entity.PayRechargeResultEntity;
import demo.mall.com.myapplication.mvp.entity.RechargePostContentEntity;
import demo.mall.com.myapplication.mvp.entity.RechargePostEntity;
import demo.mall.com.myapplication.mvp.entity.RechargeResultEntity;
import demo.mall.com.myapplication.mvp.presenter.RechargePresenter;
import demo.mall.com.myapplication.ui.activity.PayWebActivity;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RechargeModelImp implements IRechargeModel {

    /**
     * Set by the constructor and set to null by destory. Responses arrive after the request
     * methods return, so every callback checks this field again before reporting anything.
     */
    private RechargePresenter presenter;

    public RechargeModelImp(RechargePresenter rechargePresenter) {
        this.presenter = rechargePresenter;
    }

    @Override
    public void destory() {
        // Later callbacks pass this null reference to CommonUtils.checkPresent before they touch
        // the presenter or show a toast.
        presenter = null;
    }

    @Override
    public void makeRechargeOrder(final Context context, final RechargePostContentEntity entity) {
        VolleyUtil.getCommonPost(context, "makeRechargeOrder",Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String content) {
                JSONObject returnObj = CommonUtils.getReturnValue(content);
                Gson gson = new Gson();
                // This local shadows the method's entity parameter. Inside onSuccess the name
                // means the server result, while setJsonParams below still uses the caller's
                // RechargePostContentEntity.
                RechargeResultEntity entity = gson.fromJson(returnObj.toString(), RechargeResultEntity.class);
                if (entity.isSuccess()) {
                    // Only a successful order starts the payment request. The parsed result is
                    // passed on so that its content's order deposit id can be sent.
                    payRechargeOrder(context,entity);

                } else {
                    if (CommonUtils.checkPresent(presenter)) {
                        // Only the first error's message is reported, even if the server returns
                        // several.
                        presenter.showResult(false, entity.getErrors().get(0).getMsg());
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

            @Override
            public void setStringParams(Map<String, String> paramMap) {

            }

            @Override
            public String setJsonParams() {
                // The body names the RECHARGE endpoint value and carries the stored user's id and
                // token, so Config.UserInfo must be set before this is built. The caller's entity
                // is the single element of the parameter list.
                RechargePostEntity postEntity = new RechargePostEntity();
                postEntity.setName(EnumUrl.RECHARGE.value());
                postEntity.setId(Config.UserInfo.getId());
                postEntity.setToken(Config.UserInfo.getToken());
                ArrayList<RechargePostContentEntity> list=new ArrayList<>();
                list.add(entity);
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

    /**
     * Second step of a recharge, called from makeRechargeOrder's success callback. It is public,
     * so it can also be called directly with a RechargeResultEntity whose content holds an order
     * deposit id.
     */
    public void payRechargeOrder(final Context context,final RechargeResultEntity rechargeResultEntity){
        VolleyUtil.getCommonPost(context, "payRechargeOrder",Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String content) {
                JSONObject returnObj = CommonUtils.getReturnValue(content);
                Gson gson = new Gson();
                PayRechargeResultEntity entity = gson.fromJson(returnObj.toString(), PayRechargeResultEntity.class);
                if (entity.isSuccess()) {
                    // The payment page opens only while the presenter check passes, even though
                    // the intent itself needs only the context. The response content's HTML
                    // travels under the extra key PayWebUrl.
                    if (CommonUtils.checkPresent(presenter)) {
                        Intent intent=new Intent(context, PayWebActivity.class);
                        intent.putExtra("PayWebUrl",entity.getContent().getHtml());
                        context.startActivity(intent);
                    }
                } else {
                    if (CommonUtils.checkPresent(presenter)) {
                        // A non-success reply shows a fixed toast instead of the server's error
                        // messages.
                        CommonUtils.ToastS(context,"数据加载失败");
                    }
                }
            }

            @Override
            public void onFailure(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    CommonUtils.ToastS(context, content);
                }
            }

            @Override
            public void onTimeOut(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    CommonUtils.ToastS(context,"超时错误");
                }
            }

            @Override
            public void setStringParams(Map<String, String> paramMap) {

            }

            @Override
            public String setJsonParams() {
                // The parameter list is positional and mixes types. The first element is the
                // deposit id, converted with Long.valueOf so Gson writes it as a JSON number;
                // Config.PayCallBackUrl is the second element.
                PayRechargePostEntity postEntity = new PayRechargePostEntity();
                postEntity.setName(EnumUrl.PAY.value());
                postEntity.setId(Config.UserInfo.getId());
                postEntity.setToken(Config.UserInfo.getToken());
                ArrayList<Object> list=new ArrayList<>();
                list.add(Long.valueOf(rechargeResultEntity.getContent().getOrderDepositId()));
                list.add(Config.PayCallBackUrl);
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
}
