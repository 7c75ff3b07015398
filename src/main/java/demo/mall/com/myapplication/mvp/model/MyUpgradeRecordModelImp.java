/*
 * Fetches one page of the user's upgrade records from the endpoint returned by Config.getUrl and
 * hands the outcome to MyUpgradeRecordPresenter. getListData posts a JSON body naming the
 * TODAY_UPGRADE_LIST operation along with the stored user id and token. The anonymous callback
 * turns a success, a server-reported error, a failure or a timeout into one showResult call tagged
 * with the requested page. destory clears the presenter field, and every callback path consults
 * CommonUtils.checkPresent before touching it.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IMyUpgradeRecordModel;
import demo.mall.com.myapplication.mvp.entity.MyRedPacketResultEntity;
import demo.mall.com.myapplication.mvp.entity.MyUpgradeRecordPostEntity;
import demo.mall.com.myapplication.mvp.presenter.MyUpgradeRecordPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class MyUpgradeRecordModelImp implements IMyUpgradeRecordModel {
    /**
     * Set by the constructor and nulled by destory; replies that arrive later go through
     * checkPresent before it is used.
     */
    private MyUpgradeRecordPresenter presenter;

    public MyUpgradeRecordModelImp(MyUpgradeRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        this.presenter = null;
    }

    @Override
    public void getListData(Context context,int page) {
        VolleyUtil.getCommonPost(context, "getListData", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = CommonUtils.getReturnValue(response);
                Gson gson = new Gson();
                MyRedPacketResultEntity resultEntity = gson.fromJson(object.toString(), MyRedPacketResultEntity.class);
                // Only the success flag is read from the parsed entity; on success the presenter
                // gets the whole unwrapped JSON text rather than the entity, so the presenter has
                // to parse the content itself.
                if(resultEntity.isSuccess()){
                    if (CommonUtils.checkPresent(presenter)) {
                        presenter.showResult(true, object.toString(), page);
                    }
                }else{
                    if (CommonUtils.checkPresent(presenter)) {
                        // When the server reports failure, only the first error's message is
                        // passed on.
                        presenter.showResult(false, resultEntity.getErrors().get(0).getMsg(), page);
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showResult(false, error, page);
                }
            }

            @Override
            public void onTimeOut(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showResult(false, "超时错误", page);
                }
            }

            @Override
            public void setStringParams(Map<String, String> params) {

            }

            @Override
            public String setJsonParams() {
                MyUpgradeRecordPostEntity entity = new MyUpgradeRecordPostEntity();
                entity.setName(EnumUrl.TODAY_UPGRADE_LIST.value());
                entity.setId(Config.UserInfo.getId());
                entity.setToken(Config.UserInfo.getToken());
                // The parameter list holds just the page number, which Gson writes as a JSON
                // number, so page 2 becomes paramters [2].
                ArrayList list = new ArrayList();
                list.add(page);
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
