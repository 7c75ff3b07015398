/*
 * Loads one page of point-exchange goods through a VolleyUtil POST and passes it to
 * ExchangeListPresenter as showData(success, text, page). The text is either the page content
 * re-serialized as JSON or an error message. Before a successful page is shown, its rows are
 * written into the shared product LruCache from GenericCache, keyed by goods id, on an RxJava io
 * thread. destory clears the presenter, and every callback goes through CommonUtils.checkPresent
 * first.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;
import android.util.LruCache;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.BaseTimeResultContentErrorInfo;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IExchangeFragmentModel;
import demo.mall.com.myapplication.mvp.entity.ExchangeListPostEntity;
import demo.mall.com.myapplication.mvp.entity.PointListResultEntity;
import demo.mall.com.myapplication.mvp.entity.ProductEntity;
import demo.mall.com.myapplication.mvp.presenter.ExchangeListPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.GenericCache;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ExchangeListModelImp implements IExchangeFragmentModel {
    private ExchangeListPresenter presenter;

    public ExchangeListModelImp(ExchangeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        this.presenter = null;
    }

    @Override
    public void getList(Context context, final int page) {
        VolleyUtil.getCommonPost(context, "getPointList", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String json) {
                JSONObject jsonObject = CommonUtils.getReturnValue(json);
                PointListResultEntity pointListResultEntity = new Gson().fromJson(jsonObject.toString(), PointListResultEntity.class);
                if (pointListResultEntity.isSuccess()) {
                    if (CommonUtils.checkPresent(presenter)) {
                        // Caching runs only when the page has at least one row and checkPresent
                        // passes. The page is shown either way, even when it is empty.
                        if (pointListResultEntity.getContent().getRows().size() > 0) {
                            savaData(pointListResultEntity.getContent().getRows());
                        }
                        // The content is serialized back to JSON so the presenter receives a
                        // string. page is passed back so the presenter can tell which request this
                        // reply answers.
                        presenter.showData(true, new Gson().toJson(pointListResultEntity.getContent()), page);
                    }
                } else {
                    if (CommonUtils.checkPresent(presenter)) {
                        presenter.showData(false, ((BaseTimeResultContentErrorInfo) pointListResultEntity.getErrors().get(0)).getMsg(), page);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showData(false, errorMsg, page);
                }
            }

            @Override
            public void onTimeOut(String timeOutMsg) {
                if (CommonUtils.checkPresent(presenter)) {
                    // The supplied timeOutMsg is dropped and a fixed timeout text is shown.
                    presenter.showData(false, "超时错误", page);
                }
            }

            @Override
            public void setStringParams(Map<String, String> map) {
            }

            @Override
            public String setJsonParams() {
                ExchangeListPostEntity resultBean = new ExchangeListPostEntity();
                resultBean.setName(EnumUrl.POINT_GOODS.value());
                resultBean.setId(Config.UserInfo.getId());
                resultBean.setToken(Config.UserInfo.getToken());

                // Positional parameters: the first slot is null and the second is the requested
                // page, so page 2 yields the list [null, 2] inside the envelope.
                ArrayList<Object> paramterList = new ArrayList<>();
                paramterList.add(null);
                paramterList.add(page);
                resultBean.setParamters(paramterList);
                return new Gson().toJson(resultBean);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }

    /**
     * 列表加载数据缓存
     */
    public void savaData(final List<ProductEntity> content) {

        // An empty list returns without touching the cache.
        if (content.size() > 0) {
            // 组装缓存实体
            final LruCache<String, ProductEntity> lrc = GenericCache.getInstance().getProductCache();
            // observeOn moves delivery of each row to the io scheduler. The cache writes therefore
            // run off the calling thread and may finish after showData has already been called.
            Observable.from(content).observeOn(Schedulers.io()).subscribe(new Action1<ProductEntity>() {
                @Override
                public void call(ProductEntity upgradeProductEntity) {
                    // Keys are the goods id as a string, e.g. goods id 57 becomes "57". Any entry
                    // under that key is removed before the new row is put, so the latest page's
                    // object replaces the older one.
                    if (lrc.get(upgradeProductEntity.getGoodsId() + "") != null) {
                        lrc.remove(upgradeProductEntity.getGoodsId() + "");
                    }
                    lrc.put(upgradeProductEntity.getGoodsId() + "", upgradeProductEntity);
                }
            });
        }
    }
}
