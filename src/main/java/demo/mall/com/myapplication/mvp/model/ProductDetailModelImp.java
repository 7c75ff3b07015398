/*
 * Serves the product detail screen in two ways: getEntity answers at once from GenericCache's
 * product LruCache, and getProductDetail asks the server for the full detail and reports through
 * showDetailResult. The product cache read here is the one ProductModelImp.savaData fills, keyed
 * by goods id as a string, so getEntity finds only products that a list fetch has already stored.
 * saveData puts a fetched ProductDetailEntity into a separate detail cache keyed by its id.
 * destory clears the presenter, and every callback re-checks it with its isStop and isDestory
 * flags before reporting.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumProduct;
import demo.mall.com.myapplication.mvp.entity.GetProductDetailResultEntity;
import demo.mall.com.myapplication.mvp.entity.GetUpgradeDetailEntity;
import demo.mall.com.myapplication.mvp.entity.GetUpgradeDetailPostContent;
import demo.mall.com.myapplication.mvp.entity.ProductDetailEntity;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.mvp.presenter.ProductDetailPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.GenericCache;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailModelImp implements IProductDetailModel {
    private ProductDetailPresenter presenter;

    public ProductDetailModelImp(ProductDetailPresenter productDetailPresenter){
        this.presenter = productDetailPresenter;
    }

    @Override
    public void destory() {
        presenter = null;
    }

    @Override
    public void getEntity(String goodsId) {
        // A null or empty id never reaches the cache; it gets the same showView(null) as a cache
        // miss, so the presenter receives one "not available" signal for both cases.
        if(!TextUtils.isEmpty(goodsId)){
            // The key is the goods id as text, for example "42" for goods 42, which is the form
            // the list model uses when it stores products.
            ProductEntity entity = GenericCache.getInstance().getProductCache().get(goodsId);
            if(entity!=null){
                if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                    presenter.showView(entity);
                }
            }else{
                if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                    presenter.showView(null);
                }
            }
        }else{
            if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                presenter.showView(null);
            }
        }
    }

    @Override
    public void getProductDetail(Context context, final GetUpgradeDetailPostContent content) {
        if(presenter!=null && !presenter.isStop && !presenter.isDestory){
            // No request is sent when the presenter is missing, stopped or destroyed.
            VolleyUtil.getCommonPost(context, "ProductDetailModelImp_getProductDetail", Config.getUrl(), new VolleyUtil.VolleyResponse() {
                @Override
                public void onSuccess(String s) {
                    Log.e("ll_rr","获取商品详情：" + s);
                    if(s!=null){
                        try{
                            JSONObject json = new JSONObject(s);
                            // The default "" turns a missing "return" field into empty text, and
                            // Gson parses empty text to null.
                            String returnValue = json.optString("return", "");
                            GetProductDetailResultEntity resultEntity = new Gson().fromJson(returnValue, GetProductDetailResultEntity.class);
                            // Turning that null into a JSONException sends it to the same generic
                            // failure message as malformed JSON, so no NullPointerException
                            // escapes the callback.
                            if(resultEntity == null){
                                throw new JSONException("return value is empty");
                            }
                            if(resultEntity.isSuccess()){
                                if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                                    presenter.showDetailResult(true, "", resultEntity.getContent());
                                }
                            }else{
                                if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                                    // Only the first server error's message is reported.
                                    presenter.showDetailResult(false, resultEntity.getErrors().get(0).getMsg(), null);
                                }
                            }
                        }catch (JSONException | JsonSyntaxException e){
                            // Malformed or missing JSON is reported with a generic failure message.
                            e.printStackTrace();
                            if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                                presenter.showDetailResult(false, "获取数据失败", null);
                            }
                        }
                    }else{
                        if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                            presenter.showDetailResult(false, "获取数据失败", null);
                        }
                    }
                }

                @Override
                public void onFailure(String s) {
                    Log.e("ll_rr","获取商品详情失败：" + s);
                    if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                        // The raw failure text from VolleyUtil is passed on as the message.
                        presenter.showDetailResult(false, s, null);
                    }
                }

                @Override
                public void onTimeOut(String s) {
                    Log.e("ll_rr","获取商品详情超时：" + s);
                    if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                        presenter.showDetailResult(false, "请求超时", null);
                    }
                }

                @Override
                public void setStringParams(Map<String, String> map) {

                }

                @Override
                public String setJsonParams() {
                    String jsonParams = null;
                    GetUpgradeDetailEntity entity = new GetUpgradeDetailEntity();
                    // The request name comes from EnumProduct.DETAIL; unlike the buy request, this
                    // body carries no user id or token.
                    entity.setName(EnumProduct.DETAIL.value());
                    entity.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                    entity.setNonce(CommonUtils.getUUID());
                    List<Long> paramters = new ArrayList<>();
                    // The goods id is converted to a Long and sent as the only element of the
                    // parameter list.
                    paramters.add(Long.valueOf(content.getGoodsId()));
                    entity.setParamters(paramters);
                    jsonParams = new Gson().toJson(entity);
                    return jsonParams;
                }

                @Override
                public Map<String, String> setHead() {
                    Map<String, String> head = HeaderUtil.makeNoSignHeader();
                    return head;
                }
            }, BaseApplication.getInstance().getQueue());
        }
    }

    @Override
    public void saveData(ProductDetailEntity data) {
        // The id is turned into a string key, for example id 7 becomes "7". Any existing entry is
        // removed before the put so that the newest entity takes its place. data must not be null,
        // because getId is called on it.
        LruCache<String, ProductDetailEntity> cache = GenericCache.getInstance().getProductDetailEntityLruCache();
        if(cache.get(""+data.getId())!=null){
            cache.remove(""+data.getId());
        }
        cache.put(""+data.getId(), data);
    }
}
