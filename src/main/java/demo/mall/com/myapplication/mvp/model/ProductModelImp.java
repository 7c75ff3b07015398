/*
 * Loads one page of ordinary products from the server and caches them for later detail lookups.
 * getData posts a request naming the normal-product query with a page and count, and parses the
 * nested "return" JSON into GetProductResultEntity. On success it calls showData with the total
 * and the rows; otherwise it calls showData with an error message. savaData then stores each
 * product in GenericCache's product LruCache under its goods id, which is where
 * ProductDetailModelImp.getEntity looks. destory clears the presenter, and each callback checks it
 * again before reporting.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;
import android.util.Log;
import android.util.LruCache;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumProduct;
import demo.mall.com.myapplication.mvp.entity.GetProductResultEntity;
import demo.mall.com.myapplication.mvp.entity.NormalProductPostEntity;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradePostContentEntity;
import demo.mall.com.myapplication.mvp.presenter.ProductPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.GenericCache;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProductModelImp implements IProductModel {
    private ProductPresenter presenter;

    public ProductModelImp(ProductPresenter productPresenter){
        this.presenter = productPresenter;
    }

    @Override
    public void destory() {
        presenter = null;
    }

    @Override
    public void getData(Context context, final UpgradePostContentEntity entity) {
        // Skips the request when the presenter is missing, stopped or destroyed.
        if(presenter!=null && !presenter.isStop && !presenter.isDestory){
            VolleyUtil.getCommonPost(context, "ProductModelImp_getData", Config.getUrl(), new VolleyUtil.VolleyResponse() {
                @Override
                public void onSuccess(String s) {
                    Log.e("ll_rr","获取一般商品数据：" + s);
                    if(s!=null){
                        try{
                            JSONObject json = new JSONObject(s);
                            String returnValue = json.optString("return", "");
                            GetProductResultEntity resultEntity = new Gson().fromJson(returnValue, GetProductResultEntity.class);
                            // A missing "return" field becomes empty text, which Gson parses to
                            // null; this throw routes that case to the generic failure message.
                            if(resultEntity == null){
                                throw new JSONException("empty return value");
                            }
                            if(resultEntity.isSuccess()){
                                if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                                    // On success the message argument carries the total count as
                                    // text, for example a total of 57 becomes "57", and the rows
                                    // go in the data argument. The message holds the total only
                                    // when the flag is true.
                                    presenter.showData(true, "" + resultEntity.getContent().getTotal(), resultEntity.getContent().getRows());
                                }
                            }else{
                                if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                                    presenter.showData(false, resultEntity.getErrors().get(0).getMsg(), null);
                                }
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                                presenter.showData(false, "获取数据失败", null);
                            }
                        }
                    }else{
                        if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                            presenter.showData(false, "获取数据失败", null);
                        }
                    }
                }

                @Override
                public void onFailure(String s) {
                    Log.e("ll_rr","获取一般商品数据失败：" + s);
                    if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                        presenter.showData(false, s, null);
                    }
                }

                @Override
                public void onTimeOut(String s) {
                    Log.e("ll_rr","获取一般商品数据超时：" + s);
                    if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                        presenter.showData(false, "请求超时", null);
                    }
                }

                @Override
                public void setStringParams(Map<String, String> map) {

                }

                @Override
                public String setJsonParams() {
                    String jsonParams = null;
                    NormalProductPostEntity product = new NormalProductPostEntity();
                    product.setName(EnumProduct.NORMAL_PRODUCT.value());
                    product.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                    product.setNonce(CommonUtils.getUUID());
                    // The parameters are positional: the first slot stays null, then page, then
                    // count, so page 2 with count 20 gives the list null, 2, 20.
                    List<Object> paramters = new ArrayList<>();
                    paramters.add(null);
                    paramters.add(entity.getPage());
                    paramters.add(entity.getCount());
                    product.setParamters(paramters);
                    jsonParams = new Gson().toJson(product);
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

    /**
     * 保存数据
     */
    @Override
    public void savaData(final List<ProductEntity> entityList){
        // An empty list does nothing; the list must not be null, because size is called on it.
        if(entityList.size()>0){
            final  LruCache<String, ProductEntity> productCache = GenericCache.getInstance().getProductCache();
            // observeOn moves each cache write onto an IO scheduler thread, so savaData returns
            // before the entries are stored, and a getEntity call made right afterwards may still
            // miss.
            Observable.from(entityList)
                    .observeOn(Schedulers.io())
                    .subscribe(new Action1<ProductEntity>() {
                        @Override
                        public void call(ProductEntity entity) {
                            // Keyed by the goods id as text, for example "42". Removing the old
                            // entry before the put makes the new product object replace it.
                            if(productCache.get(""+entity.getGoodsId())!=null){
                                productCache.remove("" + entity.getGoodsId());
                            }
                            productCache.put("" + entity.getGoodsId(), entity);
                        }
                    });
        }
    }
}
