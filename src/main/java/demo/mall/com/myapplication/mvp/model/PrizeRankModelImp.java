/*
 * Loads the prize ranking for PrizeRankPresenter from the Config.getUrl endpoint. postData posts a
 * HISTORY_LOTTERY body whose only parameter is the requested row count, with no user id or token.
 * On success the callback hands the presenter a single list built from the reply, together with
 * the same row count. Server errors, failures and timeouts all end in loadFailure with a message.
 * Each path first checks the presenter with CommonUtils.checkPresent, since destory nulls it.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IPrizeRankModel;
import demo.mall.com.myapplication.mvp.entity.PrizeRankPostEntity;
import demo.mall.com.myapplication.mvp.entity.PrizeRankResultContentItem;
import demo.mall.com.myapplication.mvp.entity.PrizeRankResultEntity;
import demo.mall.com.myapplication.mvp.presenter.PrizeRankPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class PrizeRankModelImp implements IPrizeRankModel {
    private PrizeRankPresenter presenter;

    public PrizeRankModelImp(PrizeRankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        this.presenter = null;
    }

    @Override
    public void postData(Context context, final int rows) {
        VolleyUtil.getCommonPost(context, "getPrizeRankList", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = CommonUtils.getReturnValue(response);
                Gson gson = new Gson();
                PrizeRankResultEntity entity = gson.fromJson(object.toString(), PrizeRankResultEntity.class);
                if (entity.isSuccess()) {
                    if (CommonUtils.checkPresent(presenter)) {
                        // The content's next entry is inserted at index 0 of its rows list, so
                        // with rows [A, B] and next N the presenter receives [N, A, B]. The
                        // entity's own list is modified in place.
                        ArrayList<PrizeRankResultContentItem> items = entity.getContent().getRows();
                        items.add(0, entity.getContent().getNext());
                        // The row count passed to postData is handed back unchanged alongside the
                        // items.
                        presenter.loadSuccess(items, rows);
                    }
                } else {
                    if (CommonUtils.checkPresent(presenter)) {
                        presenter.loadFailure(entity.getErrors().get(0).getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.loadFailure(error);
                }
            }

            @Override
            public void onTimeOut(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    // A timeout reports a fixed message instead of the error text.
                    presenter.loadFailure("超时错误");
                }
            }

            @Override
            public void setStringParams(Map<String, String> params) {

            }

            @Override
            public String setJsonParams() {
                PrizeRankPostEntity entity = new PrizeRankPostEntity();
                entity.setName(EnumUrl.HISTORY_LOTTERY.value());
                ArrayList list = new ArrayList();
                // Gson writes the count as a JSON number, so rows 20 yields paramters [20].
                list.add(rows);
                entity.setParamters(list);
                String json = new Gson().toJson(entity);
                return json;
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }
}
