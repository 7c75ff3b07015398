/*
 * Loads notice data for NoticeContentPresenter through two independent posts to the Config.getUrl
 * endpoint. getContentData asks for the NOTICE_CONTENT of one notice id and passes only the
 * content part of the reply, as JSON text, to showResult. getPopData asks for POPS_CONTENT with a
 * fixed "news" argument and passes the whole reply to showPopResult. Both calls send the stored
 * user id and token and report failures and timeouts as a false result with a message. Each skips
 * the presenter when CommonUtils.checkPresent rejects it, as it may after destory.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.INoticeContentModel;
import demo.mall.com.myapplication.mvp.entity.NoticeContentPostBean;
import demo.mall.com.myapplication.mvp.entity.NoticeContentResultEntity;
import demo.mall.com.myapplication.mvp.entity.NoticeListPostBean;
import demo.mall.com.myapplication.mvp.entity.NoticePopsResultEntity;
import demo.mall.com.myapplication.mvp.presenter.NoticeContentPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class NoticeContentModelImp implements INoticeContentModel {
    /**
     * Shared by both request callbacks; destory sets it to null, and each callback checks it with
     * checkPresent before calling it.
     */
    private NoticeContentPresenter presenter;

    public NoticeContentModelImp(NoticeContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        this.presenter=null;
    }

    /**
     * The id is captured by setJsonParams below and sent as the only request parameter.
     */
    @Override
    public void getContentData(Context context, final long id) {
        VolleyUtil.getCommonPost(context, "getContentData", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = CommonUtils.getReturnValue(response);
                Gson gson = new Gson();
                NoticeContentResultEntity entity = gson.fromJson(object.toString(), NoticeContentResultEntity.class);
                // Here the presenter check wraps both branches, unlike in the upgrade-record
                // model, so when the check fails the parsed reply is simply discarded.
                if (CommonUtils.checkPresent(presenter)) {
                    if(entity.isSuccess()) {
                        Gson g=new Gson();
                        // Only entity.getContent is serialized again, so the presenter receives
                        // the notice content as JSON text without the success flag or the error
                        // list.
                        presenter.showResult(true, g.toJson(entity.getContent()));
                    }else{
                        presenter.showResult(false, entity.getErrors().get(0).getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showResult(false, error);
                }
            }

            @Override
            public void onTimeOut(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    // A timeout reports a fixed message instead of the error text passed in.
                    presenter.showResult(false, "超时错误");
                }
            }

            @Override
            public void setStringParams(Map<String, String> params) {

            }

            @Override
            public String setJsonParams() {
                NoticeContentPostBean postBean = new NoticeContentPostBean();
                postBean.setName(EnumUrl.NOTICE_CONTENT.value());
                postBean.setId(Config.UserInfo.getId());
                postBean.setToken(Config.UserInfo.getToken());
                ArrayList list = new ArrayList();
                // Gson writes the long id as a JSON number, so id 15 becomes paramters [15].
                list.add(id);
                postBean.setParamters(list);
                String json = new Gson().toJson(postBean);
                return json;
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }

    @Override
    public void getPopData(Context context) {
        VolleyUtil.getCommonPost(context, "getPopData", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = CommonUtils.getReturnValue(response);
                Gson g=new Gson();
                NoticePopsResultEntity entity = g.fromJson(object.toString(), NoticePopsResultEntity.class);
                if (CommonUtils.checkPresent(presenter)) {
                    if(entity.isSuccess()) {
                        // Here the whole parsed entity, not just its content, is converted back to
                        // JSON for the pop display.
                        presenter.showPopResult(true, g.toJson(entity));
                    }else{
                        presenter.showPopResult(false, entity.getErrors().get(0).getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showPopResult(false, error);
                }
            }

            @Override
            public void onTimeOut(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showPopResult(false, "超时错误");
                }
            }

            @Override
            public void setStringParams(Map<String, String> params) {

            }

            @Override
            public String setJsonParams() {
                // The body reuses the list-request bean. It differs from a notice-list query only
                // in its operation name and in holding just the fixed "news" argument, without a
                // page number.
                NoticeListPostBean postBean = new NoticeListPostBean();
                postBean.setName(EnumUrl.POPS_CONTENT.value());
                postBean.setId(Config.UserInfo.getId());
                postBean.setToken(Config.UserInfo.getToken());
                ArrayList list = new ArrayList();
                list.add("news");
                postBean.setParamters(list);
                String json = new Gson().toJson(postBean);
                return json;
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }
}
