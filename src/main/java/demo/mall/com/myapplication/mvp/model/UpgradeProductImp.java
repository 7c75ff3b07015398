/*
 * Loads one page of products for a type from the server and keeps product entries in a shared
 * in-memory cache. getData posts a body holding the EnumProduct.UPGRADE_PRODUCT name, a timestamp,
 * a nonce and the type id, page and count. It then parses the reply's "return" field and hands the
 * total and rows, or an error message, to the UpgradeProductPresenter. savaData writes entities
 * into the LruCache from GenericCache, keyed by goods id as text. Callbacks check that the
 * presenter is present, not stopped and not destroyed, since destory() clears it.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;
import android.util.Log;
import android.util.LruCache;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumProduct;
import demo.mall.com.myapplication.mvp.entity.GetUpgradeResultEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradePostContentEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradePostEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeProductEntity;
import demo.mall.com.myapplication.mvp.presenter.UpgradeProductPresenter;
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

public class UpgradeProductImp implements IUpgradeProductModel {
    private UpgradeProductPresenter presenter;

    public UpgradeProductImp(UpgradeProductPresenter upgradeProductPresenter) {
        this.presenter = upgradeProductPresenter;
    }


    @Override
    public void getData(Context cxt, final UpgradePostContentEntity entity) {
        // Skips the request entirely when the presenter cannot show a result.
        if (presenter == null || presenter.isStop || presenter.isDestory) return;
        VolleyUtil.getCommonPost(cxt, "UpgradeProductImp_getData", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void setStringParams(Map<String, String> map) {
            }

            @Override
            public void onSuccess(String content) {
                Log.e("ll_rr", "获取换购商品数据：" + content);
                if (content != null) {
                    try {
                        JSONObject jb = new JSONObject(content);
                        // A missing "return" field yields the given default instead of throwing.
                        String result = jb.optString("return", "");
                        GetUpgradeResultEntity upgradeResultEntity = new Gson().fromJson(result, GetUpgradeResultEntity.class);
                        if (upgradeResultEntity == null) {
                            // A null parse result is turned into a JSONException so it reaches the
                            // catch below and gets the same generic failure message as malformed
                            // JSON.
                            throw new JSONException("empty return value");
                        }
                        if (upgradeResultEntity.isSuccess()) {
                            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                // The total is passed as text (a total of 25 becomes "25") along
                                // with the row list; every failure call passes null in place of
                                // the list.
                                presenter.showData(true, upgradeResultEntity.getContent().getTotal() + "", upgradeResultEntity.getContent().getRows());
                            }
                        } else {
                            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                presenter.showData(false, upgradeResultEntity.getErrors().get(0).getMsg(), null);
                            }
                        }
                    } catch (JSONException e) {
                        // Catches a reply that new JSONObject cannot parse, as well as the
                        // null-result case thrown above.
                        e.printStackTrace();
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            presenter.showData(false, "获取数据失败", null);
                        }
                    }
                } else {
                    if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                        presenter.showData(false, "获取数据失败", null);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                Log.e("ll_rr", "获取换购商品数据失败：" + message);
                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                    presenter.showData(false, message, null);
                }
            }

            @Override
            public void onTimeOut(String timeOutMsg) {
                Log.e("ll_rr", "获取换购商品数据超时：" + timeOutMsg);
                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                    presenter.showData(false, "请求超时", null);
                }
            }

            @Override
            public String setJsonParams() {
                UpgradePostEntity upgradePostEntity = new UpgradePostEntity();
                upgradePostEntity.setName(EnumProduct.UPGRADE_PRODUCT.value());
                // The timestamp and a fresh UUID nonce are computed anew each time setJsonParams
                // runs.
                upgradePostEntity.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                upgradePostEntity.setNonce(CommonUtils.getUUID());
                List<String> params = new ArrayList<>();
                // The parameters are positional strings in the order type id, page, count; for
                // example, typeid 3, page 1, count 20 gives ["3", "1", "20"].
                params.add(entity.getTypeid() + "");
                params.add(entity.getPage() + "");
                params.add(entity.getCount() + "");
                upgradePostEntity.setParamters(params);
                return new Gson().toJson(upgradePostEntity);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }

    /**
     * 保存数据
     */
    @Override
    public void savaData(List<UpgradeProductEntity> datas) {
        // datas must not be null; an empty list writes nothing.
        if (datas.size() > 0) {
            final LruCache<String, UpgradeProductEntity> lruCache = GenericCache.getInstance().getUpgradeCache();
            // Observable.from emits each entity, and observeOn(Schedulers.io()) moves the cache
            // writes onto an io thread, so this method may return before the cache is filled.
            Observable.from(datas).observeOn(Schedulers.io()).subscribe(new Action1<UpgradeProductEntity>() {
                @Override
                public void call(UpgradeProductEntity upgradeProductEntity) {
                    // An existing entry with the same goods id is removed before the put, so when
                    // ids repeat the last entity in the list is the one kept.
                    if (lruCache.get(upgradeProductEntity.getGoodsId() + "") != null) {
                        lruCache.remove(upgradeProductEntity.getGoodsId() + "");
                    }
                    lruCache.put(upgradeProductEntity.getGoodsId() + "", upgradeProductEntity);
                }
            });
        }
    }

    @Override
    public void destory() {
        presenter = null;
    }
}
