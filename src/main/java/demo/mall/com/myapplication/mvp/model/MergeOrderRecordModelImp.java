/*
 * Sends merge-order requests for a paged list, a record's detail, receiving a merged order and
 * cancelling a merge, and hands each outcome to the presenter. Each public method builds an
 * anonymous VolleyUtil.VolleyResponse whose setJsonParams supplies a Gson-serialised body naming
 * the operation through an EnumUrl value, the user's id and token, and a parameter list.
 * VolleyUtil.getCommonPost then posts it to Config.getUrl(). Every callback checks the shared
 * presenter field with CommonUtils.checkPresent before calling it, because destory() may have
 * cleared it while a request was still running.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IMergeOrderRecordModel;
import demo.mall.com.myapplication.mvp.entity.CancelMergeResultEntity;
import demo.mall.com.myapplication.mvp.entity.MergeOrderReceiveItemPostEntity;
import demo.mall.com.myapplication.mvp.entity.MergeOrderReceivePostEntity;
import demo.mall.com.myapplication.mvp.entity.MergeOrderReceiveResultEntity;
import demo.mall.com.myapplication.mvp.entity.MergeOrderRecordDetailPostEntity;
import demo.mall.com.myapplication.mvp.entity.MergeOrderRecordDetailResultEntity;
import demo.mall.com.myapplication.mvp.entity.MergeOrderRecordPostEntity;
import demo.mall.com.myapplication.mvp.entity.MergeOrderRecordResultEntity;
import demo.mall.com.myapplication.mvp.presenter.MergeOrderRecordPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Model half of the merge-order record screen; it holds no request state of its own beyond the
 * presenter, so several requests can be in flight at once.
 */
public class MergeOrderRecordModelImp implements IMergeOrderRecordModel {

    /**
     * Set by the constructor and nulled by destory(); callbacks read it when the response arrives,
     * not when the request was made.
     */
    private MergeOrderRecordPresenter presenter;

    public MergeOrderRecordModelImp(MergeOrderRecordPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Drops the presenter so callbacks that finish afterwards skip their presenter calls instead
     * of updating a torn-down screen; requests already queued are not cancelled here.
     */
    @Override
    public void destory() {
        presenter = null;
    }

    /**
     * 加载合并列表
     *
     * @param context
     * @param page
     */
    @Override
    public void loadMore(Context context, final int page) {

        // page is captured in the callback so the rows can be reported together with the page they
        // were requested for.
        VolleyUtil.VolleyResponse response = new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String content) {

                // CommonUtils.getReturnValue turns the raw response string into a JSONObject,
                // which is then re-serialised so Gson can map it onto the result entity.
                JSONObject object = CommonUtils.getReturnValue(content);
                Gson gson = new Gson();
                MergeOrderRecordResultEntity resultEntity = gson.fromJson(object.toString(), MergeOrderRecordResultEntity.class);
                if (resultEntity.isSuccess()) {
                    if (CommonUtils.checkPresent(presenter)) {
                        // Passing page back lets the presenter decide whether to replace or
                        // append, for example page 1 against page 3.
                        presenter.reutrnList(resultEntity.getContent().getRows(), page);
                    }

                } else {
                    if (CommonUtils.checkPresent(presenter)) {
                        // When the server reports failure, only the message of the first error
                        // entry is forwarded.
                        presenter.reutrnError(resultEntity.getErrors().get(0).getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.reutrnError(content);
                }
            }

            @Override
            public void onTimeOut(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    // A timeout ignores the content Volley supplies and reports a fixed timeout
                    // message instead.
                    presenter.reutrnError("超时错误");
                }
            }

            // Left empty because every field travels in the JSON body from setJsonParams, not as
            // form parameters.
            @Override
            public void setStringParams(Map<String, String> params) {

            }

            @Override
            public String setJsonParams() {
                // All requests share one URL, so the EnumUrl name in the body is what selects the
                // server operation.
                MergeOrderRecordPostEntity entity = new MergeOrderRecordPostEntity();
                entity.setName(EnumUrl.MERGE_ORDER_LIST.value());
                // The id and token are read from Config.UserInfo when the body is built, so they
                // reflect the user logged in at that moment.
                entity.setId(Config.UserInfo.getId());
                entity.setToken(Config.UserInfo.getToken());
                ArrayList<Integer> paramentsList = new ArrayList<>();
                // The list holds the page number as its only element, so page 2 is sent as a
                // parameter list containing 2.
                paramentsList.add(page);
                entity.setParamters(paramentsList);
                Gson gson = new Gson();
                return gson.toJson(entity);
            }

            @Override
            public Map<String, String> setHead() {
                // The same unsigned header set is used by all four requests in this class.
                return HeaderUtil.makeNoSignHeader();
            }
        };
        // The string argument is a tag for this call; the response object supplies the body and
        // headers, and the application-wide queue from BaseApplication runs the request.
        VolleyUtil.getCommonPost(context, "loadMergeOrderRecord", Config.getUrl(), response, BaseApplication.getInstance().getQueue());
    }

    /**
     * 加载详情
     *
     * @param context
     * @param id
     */
    @Override
    public void loadDetail(Context context, final long id) {

        // id is captured so the detail rows can be matched back to the record they belong to.
        VolleyUtil.VolleyResponse response = new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String content) {

                JSONObject object = CommonUtils.getReturnValue(content);

                Gson gson = new Gson();
                MergeOrderRecordDetailResultEntity resultEntity = gson.fromJson(object.toString(), MergeOrderRecordDetailResultEntity.class);

                if (resultEntity.isSuccess()) {
                    if (CommonUtils.checkPresent(presenter)) {
                        // Unlike loadMore, success and failure here go through the detail-specific
                        // presenter methods, so list errors and detail errors are reported
                        // separately.
                        presenter.returnDetailSuccess(resultEntity.getContent().getRows(), id);
                    }

                } else {
                    if (CommonUtils.checkPresent(presenter)) {
                        presenter.returnDetailError(resultEntity.getErrors().get(0).getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.returnDetailError(content);
                }
            }

            @Override
            public void onTimeOut(String content) {

                if (CommonUtils.checkPresent(presenter)) {
                    presenter.returnDetailError("超时错误");
                }

            }

            @Override
            public void setStringParams(Map<String, String> params) {
            }

            @Override
            public String setJsonParams() {

                // The detail request reuses the same envelope as the list request and differs only
                // in the operation name and the parameter list.
                MergeOrderRecordDetailPostEntity entity = new MergeOrderRecordDetailPostEntity();

                entity.setName(EnumUrl.MERGE_ORDER_DETAIL.value());
                entity.setId(Config.UserInfo.getId());
                entity.setToken(Config.UserInfo.getToken());
                ArrayList<Integer> paramentsList = new ArrayList<>();
                // The parameter list holds Integers, so the long id is cast to int before being
                // added; the fixed value 1 follows it as the second element.
                paramentsList.add((int) id);
                paramentsList.add(1);
                entity.setParamters(paramentsList);
                Gson gson = new Gson();
                return gson.toJson(entity);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        };
        // Posted under its own tag, through the same shared queue and URL as the list request.
        VolleyUtil.getCommonPost(context, "loadMergeOrderRecordDetail", Config.getUrl(), response, BaseApplication.getInstance().getQueue());
    }

    /**
     * Asks the server to mark a merged order as received; the outcome reaches the presenter as a
     * boolean plus a message through shoReceive.
     */
    @Override
    public void doReceive(Context context, final long orderId) {
        VolleyUtil.VolleyResponse response = new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String content) {
                JSONObject object = CommonUtils.getReturnValue(content);
                Gson gson = new Gson();

                MergeOrderReceiveResultEntity resultEntity = gson.fromJson(object.toString(), MergeOrderReceiveResultEntity.class);

                if (resultEntity.isSuccess()) {
                    if (CommonUtils.checkPresent(presenter)) {
                        // On success a fixed confirmation text is sent instead of anything taken
                        // from the response.
                        presenter.shoReceive(true, "合并提货成功");
                    }

                } else {
                    if (CommonUtils.checkPresent(presenter)) {
                        presenter.shoReceive(false, resultEntity.getErrors().get(0).getMsg());
                    }

                }
            }

            @Override
            public void onFailure(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    // Network failures and server-side errors both arrive as false, so the
                    // presenter cannot distinguish them except by the message text.
                    presenter.shoReceive(false, content);
                }
            }

            @Override
            public void onTimeOut(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.shoReceive(false, "超时错误");
                }
            }

            @Override
            public void setStringParams(Map<String, String> params) {

            }

            @Override
            public String setJsonParams() {
                // The body uses an object list rather than integers: a single item carrying the
                // orderId.
                MergeOrderReceivePostEntity entity = new MergeOrderReceivePostEntity();
                entity.setName(EnumUrl.RECEIVE_MERGE_ORDER.value());
                entity.setId(Config.UserInfo.getId());
                entity.setToken(Config.UserInfo.getToken());
                ArrayList<MergeOrderReceiveItemPostEntity> paramentsList = new ArrayList<>();
                MergeOrderReceiveItemPostEntity itemPostEntity = new MergeOrderReceiveItemPostEntity();
                // Exactly one order is sent per request even though the parameter is a list.
                itemPostEntity.setOrderId(orderId);
                paramentsList.add(itemPostEntity);
                entity.setParamters(paramentsList);
                Gson gson = new Gson();
                return gson.toJson(entity);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        };
        VolleyUtil.getCommonPost(context, "doReceive", Config.getUrl(), response, BaseApplication.getInstance().getQueue());
    }

    /**
     * 合并取消
     *
     * @param context
     * @param orderId
     */
    @Override
    public void cancelMerge(Context context, final long orderId) {
        // Cancelling reports through refreshList, so a successful cancel prompts the presenter to
        // reload the list rather than update a single row.
        VolleyUtil.VolleyResponse response = new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String content) {
                JSONObject object = CommonUtils.getReturnValue(content);
                Gson gson = new Gson();
                CancelMergeResultEntity resultEntity = gson.fromJson(object.toString(), CancelMergeResultEntity.class);
                if (resultEntity.isSuccess()) {
                    if (CommonUtils.checkPresent(presenter)) {
                        // Success carries an empty message; only the failure paths fill it.
                        presenter.refreshList(true, "");
                    }
                } else {
                    if (CommonUtils.checkPresent(presenter)) {
                        presenter.refreshList(false, resultEntity.getErrors().get(0).getMsg());
                    }
                }

            }

            @Override
            public void onFailure(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.refreshList(false, content);
                }
            }

            @Override
            public void onTimeOut(String content) {
                if (CommonUtils.checkPresent(presenter)) {
                    presenter.refreshList(false, "超时错误");
                }
            }

            @Override
            public void setStringParams(Map<String, String> params) {

            }

            @Override
            public String setJsonParams() {
                // Reuses the receive request entity, with only the EnumUrl name switched to
                // CANCEL_MERGE, so receive and cancel share one body shape.
                MergeOrderReceivePostEntity entity = new MergeOrderReceivePostEntity();
                entity.setName(EnumUrl.CANCEL_MERGE.value());
                entity.setId(Config.UserInfo.getId());
                entity.setToken(Config.UserInfo.getToken());
                ArrayList<MergeOrderReceiveItemPostEntity> paramentsList = new ArrayList<>();
                MergeOrderReceiveItemPostEntity itemPostEntity = new MergeOrderReceiveItemPostEntity();
                itemPostEntity.setOrderId(orderId);
                paramentsList.add(itemPostEntity);
                entity.setParamters(paramentsList);
                Gson gson = new Gson();
                return gson.toJson(entity);

            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        };
        // As with the other calls, nothing is returned here; the result arrives later through the
        // callback above, possibly after destory().
        VolleyUtil.getCommonPost(context, "cancelMerge", Config.getUrl(), response, BaseApplication.getInstance().getQueue());
    }
}
