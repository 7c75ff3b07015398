/*
 * Posts single and merged delivery orders and reports each outcome to DeliveryOrderPresenter as
 * showResult(success, text); on success the text is the delivery id. postDeliveryData and
 * muliDeliveryData build the same kind of anonymous VolleyUtil callback. They differ only in the
 * request name, the EnumUrl service value and the entity types placed in the envelope. Replies are
 * parsed by hand from the raw response string, and any exception during parsing becomes a fixed
 * failure text. Every callback checks that the presenter is non-null and is neither stopped nor
 * destroyed before calling it. destory nulls the reference, so replies that arrive later are
 * dropped.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.BaseTimeResultContentErrorInfo;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IDeliveryOrderModel;
import demo.mall.com.myapplication.mvp.entity.DeliveryOrderPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.DeliveryOrderPostEntity;
import demo.mall.com.myapplication.mvp.entity.DeliveryResultEntity;
import demo.mall.com.myapplication.mvp.entity.MuliDeliveryOrderPostEntity;
import demo.mall.com.myapplication.mvp.entity.MuliDeliveryPostEntity;
import demo.mall.com.myapplication.mvp.presenter.DeliveryOrderPresenter;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class DeliveryOrderModelImp implements IDeliveryOrderModel {
    /**
     * The only link back to the view layer. destory nulls it, and each callback reads it again
     * when a reply arrives.
     */
    private DeliveryOrderPresenter presenter;

    public DeliveryOrderModelImp(DeliveryOrderPresenter deliveryOrderPresenter) {
        this.presenter = deliveryOrderPresenter;
    }

    @Override
    public void destory() {
        this.presenter = null;
    }

    @Override
    public void postDeliveryData(Context context, final DeliveryOrderPostContentEntity content) {
        VolleyUtil.getCommonPost(context, "postDeliveryData", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String json) {
                // Logs the raw response body at error level under the ll_rr tag, before any
                // parsing.
                Log.e("ll_rr", "提货结果：" + json);

                // An empty or null body skips parsing and goes straight to the fixed failure text
                // in the else branch.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The result sits under the "return" key as a JSON string. If the key is
                        // absent, optString yields an empty string and Gson returns null for it.
                        // The NullPointerException on isSuccess then lands in the catch below,
                        // which shows the fixed failure text.
                        String content = jsonObject.optString("return");
                        DeliveryResultEntity deliveryResultEntity = new Gson().fromJson(content, DeliveryResultEntity.class);
                        if (deliveryResultEntity.isSuccess()) {
                            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                // The numeric delivery id is concatenated with an empty string so
                                // showResult receives text, e.g. 1024 becomes "1024".
                                presenter.showResult(true, deliveryResultEntity.getContent().getDeliveryId() + "");
                            }
                        } else {
                            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                presenter.showResult(false, ((BaseTimeResultContentErrorInfo) deliveryResultEntity.getErrors().get(0)).getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON from JSONObject, Gson mapping errors and null
                        // dereferences all end here and all report the same fixed failure text.
                        e.printStackTrace();
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            presenter.showResult(false, "提货失败");
                        }
                    }
                } else {
                    if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                        presenter.showResult(false, "提货失败");
                    }
                }


            }

            @Override
            public void onFailure(String errorMsg) {
                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                    presenter.showResult(false, errorMsg);
                }
            }

            @Override
            public void onTimeOut(String timeOutMsg) {
                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                    // The supplied timeOutMsg is ignored; a fixed timeout text is shown instead.
                    presenter.showResult(false, "请求超时");
                }
            }

            @Override
            public void setStringParams(Map<String, String> map) {
            }

            @Override
            public String setJsonParams() {
                // Envelope for a single order: the DO_DELIVERY_ORDER service name, the user's id
                // and token from Config.UserInfo, and the order entity as the only element of the
                // parameter list.
                DeliveryOrderPostEntity resultBean = new DeliveryOrderPostEntity();
                resultBean.setName(EnumUrl.DO_DELIVERY_ORDER.value());
                resultBean.setId(Config.UserInfo.getId());
                resultBean.setToken(Config.UserInfo.getToken());
                ArrayList<DeliveryOrderPostContentEntity> paramterList = new ArrayList<>();
                paramterList.add(content);
                resultBean.setParamters(paramterList);
                return new Gson().toJson(resultBean);
            }

            @Override
            public Map<String, String> setHead() {
                // Both requests in this class take their headers from HeaderUtil.makeNoSignHeader.
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }

    @Override
    public void muliDeliveryData(Context context, final MuliDeliveryOrderPostEntity content) {
        // Follows the same flow as postDeliveryData, including the response parsing and the
        // presenter checks. Only the request name, the service name and the posted entity differ.
        VolleyUtil.getCommonPost(context, "muliDeliveryData", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String json) {
                Log.e("ll_rr", "提货结果：" + json);

                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Parsed exactly as in postDeliveryData: a DeliveryResultEntity under the
                        // "return" key, with any exception turned into the fixed failure text.
                        String content = jsonObject.optString("return");
                        DeliveryResultEntity deliveryResultEntity = new Gson().fromJson(content, DeliveryResultEntity.class);
                        if (deliveryResultEntity.isSuccess()) {
                            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                presenter.showResult(true, deliveryResultEntity.getContent().getDeliveryId() + "");
                            }
                        } else {
                            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                presenter.showResult(false, ((BaseTimeResultContentErrorInfo) deliveryResultEntity.getErrors().get(0)).getMsg());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            presenter.showResult(false, "提货失败");
                        }
                    }
                } else {
                    if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                        presenter.showResult(false, "提货失败");
                    }
                }


            }

            @Override
            public void onFailure(String errorMsg) {
                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                    presenter.showResult(false, errorMsg);
                }
            }

            @Override
            public void onTimeOut(String timeOutMsg) {
                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                    // The timeout message is fixed here as well and does not use timeOutMsg.
                    presenter.showResult(false, "请求超时");
                }
            }

            @Override
            public void setStringParams(Map<String, String> map) {
            }

            @Override
            public String setJsonParams() {
                MuliDeliveryPostEntity resultBean = new MuliDeliveryPostEntity();
                // Merged orders use the DO_DELIVERY_MERGE_ORDER service name. The merged entity is
                // still wrapped as a one-element list.
                resultBean.setName(EnumUrl.DO_DELIVERY_MERGE_ORDER.value());
                resultBean.setId(Config.UserInfo.getId());
                resultBean.setToken(Config.UserInfo.getToken());
                ArrayList<MuliDeliveryOrderPostEntity> paramterList = new ArrayList<>();
                paramterList.add(content);
                resultBean.setParamters(paramterList);
                return new Gson().toJson(resultBean);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }
}
