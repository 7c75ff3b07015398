/*
 * Fetches the detail of one goods item and keeps ProductDetailEntity objects in a shared LruCache.
 * getUpgradeDetail posts a JSON body with the DETAIL name and the goods id as a Long. It reads the
 * "return" field of the reply into a GetProductDetailResultEntity and passes either its content or
 * an error message to UpgradeDetailPresenter. The presenter is checked before sending and again in
 * every callback, since destory() may clear it while the request is pending. saveData runs
 * separately and synchronously, storing an entity under its id.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;
import android.util.Log;
import android.util.LruCache;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumProduct;
import demo.mall.com.myapplication.mvp.entity.GetProductDetailResultEntity;
import demo.mall.com.myapplication.mvp.entity.GetUpgradeDetailEntity;
import demo.mall.com.myapplication.mvp.entity.GetUpgradeDetailPostContent;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.mvp.presenter.UpgradeDetailPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.GenericCache;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUpgradeDetailModelImp implements IUpgradeDetailModel {

    /**
     * Cleared by destory(); all callbacks re-read it, so a cleared field stops any further
     * reports.
     */
    private UpgradeDetailPresenter presenter;

    public GetUpgradeDetailModelImp(UpgradeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        presenter = null;
    }

    @Override
    public void getUpgradeDetail(final Context context, final GetUpgradeDetailPostContent entity) {

        // Without a live presenter nothing would receive the result, so the request is never
        // queued.
        if (presenter == null || presenter.isStop || presenter.isDestory) {
            return;
        }


        VolleyUtil.getCommonPost(
                context,
                "GetUpgradeDetailModelImp_getUpgradeDetail",
                Config.getUrl(),
                new VolleyUtil.VolleyResponse() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("ll_rr", "获取商品详情：" + result);
                        if (result != null) {

                            // optString with an empty default means a missing "return" key yields
                            // an empty string rather than throwing.
                            String jsonObject = "";
                            try {
                                // new JSONObject throws JSONException when the body is not a JSON
                                // object; the catch below turns that into the generic failure
                                // message.
                                JSONObject jsonObj = new JSONObject(result);
                                jsonObject = jsonObj.optString("return", "");

                                // Gson returns null for an empty input string. Throwing
                                // JSONException sends that case into the same catch as malformed
                                // JSON, so an empty "return" and unparseable text look the same to
                                // the presenter.
                                GetProductDetailResultEntity getProductDetailResultEntity = new Gson().fromJson(jsonObject, GetProductDetailResultEntity.class);
                                if (getProductDetailResultEntity == null) {
                                    throw new JSONException("empty return value");
                                }
                                if (getProductDetailResultEntity.isSuccess()) {
                                    if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                        // On success the message is empty and the parsed content
                                        // is the payload.
                                        presenter.showDetailResult(true, "", getProductDetailResultEntity.getContent());
                                    }
                                } else {
                                    if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                        // On a server-side failure, the first error's message is
                                        // shown and no content is passed.
                                        presenter.showDetailResult(false, getProductDetailResultEntity.getErrors().get(0).getMsg(), null);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Any parse problem ends here with a fixed message and null
                                // content.
                                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                    presenter.showDetailResult(false, "获取数据失败", null);
                                }
                            }

                        } else {
                            // A null body takes the same fixed-message path as a parse error.
                            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                presenter.showDetailResult(false, "获取数据失败", null);
                            }
                        }

                    }

                    @Override
                    public void onFailure(String result) {
                        Log.e("ll_rr", "获取商品详情失败：" + result);
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            // The failure text comes straight from VolleyUtil and is also logged
                            // above.
                            presenter.showDetailResult(false, result, null);
                        }
                    }

                    @Override
                    public void onTimeOut(String result) {
                        Log.e("ll_rr", "获取商品详情超时：" + result);
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            presenter.showDetailResult(false, "请求超时", null);
                        }
                    }

                    @Override
                    public void setStringParams(Map<String, String> params) {

                    }

                    @Override
                    public String setJsonParams() {


                        // The body carries the DETAIL name, a timestamp and a fresh UUID nonce, so
                        // each request differs even for the same goods.
                        GetUpgradeDetailEntity getUpgradeDetailEntity = new GetUpgradeDetailEntity();
                        getUpgradeDetailEntity.setName(EnumProduct.DETAIL.value());
                        getUpgradeDetailEntity.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                        getUpgradeDetailEntity.setNonce(CommonUtils.getUUID());
                        // The parameter list holds exactly one Long: the goods id from the
                        // caller's entity.
                        List<Long> list = new ArrayList<>();
                        list.add(Long.valueOf(entity.getGoodsId()));
                        getUpgradeDetailEntity.setParamters(list);

                        return new Gson().toJson(getUpgradeDetailEntity);

                    }

                    @Override
                    public Map<String, String> setHead() {
                        // Unsigned header, as for the other requests in this module.
                        return HeaderUtil.makeNoSignHeader();
                    }
                },
                BaseApplication.getInstance().getQueue()
        );

    }

    @Override
    public void saveData(ProductDetailEntity entity) {
        // Keys are the entity id turned into a string, so an id of 42 is stored under "42".
        LruCache<String, ProductDetailEntity> lruCache = GenericCache.getInstance().getProductDetailEntityLruCache();

        ProductDetailEntity entityTem = lruCache.get("" + entity.getId());

        // An existing entry for the id is removed first and the new entity is then put. The cache
        // ends with one entry for that id, holding the latest entity.
        if (entityTem != null) {
            lruCache.remove("" + entity.getId());
        }

        lruCache.put("" + entity.getId(), entity);
    }
}
