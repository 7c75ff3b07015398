/*
 * Requests one page of notices for NoticeListPresenter from the Config.getUrl endpoint.
 * getListData builds a NOTICE_LIST body that holds the user id, the token and the parameters
 * "news" and the page number. On success the callback serializes the reply's content back to JSON
 * text and passes it to showResult with a success flag. Failures and timeouts also go to
 * showResult. Every path first checks the presenter with CommonUtils.checkPresent, which matters
 * once destory has cleared it.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.INoticeListModel;
import demo.mall.com.myapplication.mvp.entity.NoticeListPostBean;
import demo.mall.com.myapplication.mvp.entity.NoticeListResultEntity;
import demo.mall.com.myapplication.mvp.presenter.NoticeListPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class NoticeListModelImp implements INoticeListModel {
    /**
     * Nulled by destory; every callback path checks it through checkPresent before use.
     */
    private NoticeListPresenter presenter;

    public NoticeListModelImp(NoticeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        this.presenter=null;
    }

    @Override
    public void getListData(Context context, final int page) {
        VolleyUtil.getCommonPost(context, "getListData", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = CommonUtils.getReturnValue(response);
                Gson gson = new Gson();
                NoticeListResultEntity entity = gson.fromJson(object.toString(), NoticeListResultEntity.class);
                // The presenter check wraps both branches, so a reply that arrives with no
                // acceptable presenter is parsed and then dropped.
                if (CommonUtils.checkPresent(presenter)) {
                    if(entity.isSuccess()) {
                        Gson g=new Gson();
                        // The requested page is passed back alongside the content JSON.
                        presenter.showResult(true, g.toJson(entity.getContent()), page);
                    }else{
                        presenter.showResult(false, entity.getErrors().get(0).getMsg(), page);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.showResult(false, error, 0);
                }
            }

            @Override
            public void onTimeOut(String error) {
                if (CommonUtils.checkPresent(presenter)) {
                    // A timeout replaces the incoming text with a fixed message.
                    presenter.showResult(false, "超时错误", 0);
                }
            }

            @Override
            public void setStringParams(Map<String, String> params) {

            }

            @Override
            public String setJsonParams() {
                NoticeListPostBean postBean = new NoticeListPostBean();
                postBean.setName(EnumUrl.NOTICE_LIST.value());
                postBean.setId(Config.UserInfo.getId());
                postBean.setToken(Config.UserInfo.getToken());
                // The fixed "news" argument comes first and the page second, so page 3 yields
                // paramters ["news",3].
                ArrayList list = new ArrayList();
                list.add("news");
                list.add(page);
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
