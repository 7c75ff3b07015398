/*
 * Fetches one list through a single Volley POST and reports the outcome to a
 * GuessRedPacketPresenter as a success flag plus a string. The request body is built in
 * setJsonParams from the stored user's id and token. Each callback reads the presenter field at
 * the moment it fires, so after destory() any later reply skips the presenter.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.BaseTimeResultContentErrorInfo;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IGuessRedPacketModel;
import demo.mall.com.myapplication.mvp.entity.HistoryRedPacketPostEntity;
import demo.mall.com.myapplication.mvp.entity.RollingRedPacketResultEntity;
import demo.mall.com.myapplication.mvp.presenter.GuessRedPacketPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class GuessRedPacketModelImp implements IGuessRedPacketModel {
    /**
     * Cleared by destory; the callbacks read this field when the reply arrives rather than holding
     * their own copy.
     */
    private GuessRedPacketPresenter presenter;

    public GuessRedPacketModelImp(GuessRedPacketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        this.presenter = null;
    }

    @Override
    public void getHistoryRedPacketList(final Context context) {
        VolleyUtil.getCommonPost(context, "getHistoryRedPacketList", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonR = CommonUtils.getReturnValue(result);
                Gson gson = new Gson();
                // The whole unwrapped JSON is parsed once to read the success flag; on success
                // showResult receives the raw JSON string, not the parsed entity.
                RollingRedPacketResultEntity mFg = gson.fromJson(jsonR.toString(), RollingRedPacketResultEntity.class);
                if (mFg.isSuccess()) {
                    if(CommonUtils.checkPresent(presenter)) {
                        presenter.showResult(true,jsonR.toString());
                    }
                } else {
                    if(CommonUtils.checkPresent(presenter)) {
                        // A failed result shows only the first error's message.
                        presenter.showResult(false,(((BaseTimeResultContentErrorInfo) mFg.getErrors().get(0)).getMsg()));
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                if(CommonUtils.checkPresent(presenter)) {
                    presenter.showResult(false,result);
                }
            }

            @Override
            public void onTimeOut(String result) {
                if(CommonUtils.checkPresent(presenter)) {
                    presenter.showResult(false,"超时错误");
                }
            }

            @Override
            public void setStringParams(Map<String, String> map) {

            }

            @Override
            public String setJsonParams() {
                HistoryRedPacketPostEntity entity = new HistoryRedPacketPostEntity();
                entity.setName(EnumUrl.BIG_UPGRADES.value());
                // Config.UserInfo is read when the body is built, so a user must already be stored
                // there before this request runs.
                entity.setId(Config.UserInfo.getId());
                entity.setToken(Config.UserInfo.getToken());
                // The parameter list is the integers 1 then 50, in that order.
                ArrayList<Integer> list = new ArrayList<>();
                list.add(1);
                list.add(50);
                entity.setParamters(list);
                return new Gson().toJson(entity);
            }

            @Override
            public Map<String, String> setHead() {
                // Headers come from the no-signature variant of HeaderUtil.
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());


    }
}
