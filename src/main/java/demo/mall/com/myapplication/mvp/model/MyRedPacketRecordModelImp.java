/*
 * Fetches one page of the user's red-packet records and reports each outcome to
 * MyRedPacketRecordPresenter through showResult, always together with the page number. getListData
 * posts, through VolleyUtil.getCommonPost on the shared queue, a JSON body naming the
 * TODAY_RED_PACKET_LIST operation with the user id, token and page. After destory() nulls the
 * presenter, each callback passes that null to CommonUtils.checkPresent before any presenter call.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IMyRedPacketRecordModel;
import demo.mall.com.myapplication.mvp.entity.MyRedPacketRecordPostEntity;
import demo.mall.com.myapplication.mvp.entity.MyRedPacketResultEntity;
import demo.mall.com.myapplication.mvp.presenter.MyRedPacketRecordPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class MyRedPacketRecordModelImp implements IMyRedPacketRecordModel {
    /**
     * Set in the constructor and cleared by destory(); the callbacks read it only when a reply
     * arrives.
     */
    private MyRedPacketRecordPresenter presenter;// 中介

    public MyRedPacketRecordModelImp(MyRedPacketRecordPresenter presenter) {// 传入中介进行使用
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        presenter = null;
    }

    /**
     * page is captured by the callback and is sent as the only request argument, then echoed back
     * on every outcome, so the presenter can tell which page succeeded or failed.
     */
    @Override
    public void getListData(Context context, final int page) {
        VolleyUtil.getCommonPost(context, "getListData", Config.getUrl(),// 换取的接口
                new VolleyUtil.VolleyResponse() {
                    @Override
                    public void onSuccess(String content) {
                        JSONObject returnValue = CommonUtils.getReturnValue(content);

                        // The parsed entity is used only to test for success and read an error. On
                        // success the message argument carries the raw payload JSON text, and on
                        // failure it carries an error text.
                        MyRedPacketResultEntity entity = new Gson().fromJson(returnValue.toString(), MyRedPacketResultEntity.class);
                        if (entity.isSuccess()) {
                            if (CommonUtils.checkPresent(presenter)) {
                                presenter.showResult(true, returnValue.toString(), page);// 执行成功后的通知
                            }
                        } else {
                            if (CommonUtils.checkPresent(presenter)) {
                                // Only the first error's message is used, so an unsuccessful reply
                                // needs a non-empty errors list.
                                presenter.showResult(false, entity.getErrors().get(0).getMsg(),page);// 显示错误信息
                            }

                        }
                    }

                    @Override
                    public void onFailure(String content) {
                        if (CommonUtils.checkPresent(presenter)) {
                            // Failures still report the page, so the caller can relate the error
                            // to the page it asked for.
                            presenter.showResult(false, content, page);// 显示错误信息
                        }
                    }

                    @Override
                    public void onTimeOut(String content) {
                        if (CommonUtils.checkPresent(presenter)) {
                            presenter.showResult(false, "超时错误", page);// 显示错误信息
                        }
                    }

                    @Override
                    public void setStringParams(Map<String, String> params) {
                        // 设置参数
                    }

                    @Override
                    public String setJsonParams() {
                        MyRedPacketRecordPostEntity bean = new MyRedPacketRecordPostEntity();
                        bean.setName(EnumUrl.TODAY_RED_PACKET_LIST.value());
                        bean.setId(Config.UserInfo.getId());
                        bean.setToken(Config.UserInfo.getToken());
                        // For page 3 the paramters list is just 3.
                        ArrayList<Integer> list = new ArrayList<>();
                        list.add(page);
                        bean.setParamters(list);
                        return new Gson().toJson(bean);
                    }

                    @Override
                    public Map<String, String> setHead() {
                        return HeaderUtil.makeNoSignHeader();
                    }
                },
                BaseApplication.getInstance().getQueue());
    }
}
