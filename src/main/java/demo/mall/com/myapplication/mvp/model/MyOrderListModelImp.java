/*
 * Sends the order screen's server requests and turns each reply into a call on the presenter held
 * in the presenter field. Every public method builds an anonymous VolleyUtil.VolleyResponse and
 * passes it to VolleyUtil.getCommonPost, together with the URL from Config.getUrl() and the shared
 * queue from BaseApplication. The callback supplies the JSON body through setJsonParams and the
 * headers through setHead, then receives the outcome in onSuccess, onFailure or onTimeOut. Each
 * body names a server operation from EnumUrl, carries the user id and token from Config.UserInfo,
 * and holds the call's arguments in a one-element paramters list. After destory() clears the
 * presenter, doCheckOrder and doMergeOrder test it for null themselves, while the other methods
 * first hand it to CommonUtils.checkPresent.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IMyOrderListModel;
import demo.mall.com.myapplication.mvp.entity.BackGoodPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.BackGoodPostEntity;
import demo.mall.com.myapplication.mvp.entity.BackGoodResultEntity;
import demo.mall.com.myapplication.mvp.entity.GetMergeOrderResultEntity;
import demo.mall.com.myapplication.mvp.entity.MergeOrderPostContent;
import demo.mall.com.myapplication.mvp.entity.MergeOrderPostEntity;
import demo.mall.com.myapplication.mvp.entity.MergeOrderResult;
import demo.mall.com.myapplication.mvp.entity.MyOrderListPostEntity;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultContentItem;
import demo.mall.com.myapplication.mvp.entity.MyOrderListResultEntity;
import demo.mall.com.myapplication.mvp.entity.ReceiveOrderResultEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradePostContentEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradePostEntity;
import demo.mall.com.myapplication.mvp.presenter.MyOrderListPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 用于接口IMyOrderListModel的实现
public class MyOrderListModelImp implements IMyOrderListModel {
    /**
     * Receives every result; set once in the constructor and nulled by destory(). The callbacks
     * read this field when they fire rather than copying it, so a reply that arrives after
     * destory() sees null.
     */
    private MyOrderListPresenter presenter;// 中介
    private ArrayList<MyOrderListResultContentItem> list;// 资源数据集合

    public MyOrderListModelImp(MyOrderListPresenter productPresenter) {// 传入中介进行使用
        presenter = productPresenter;
    }

    @Override
    public void destory() {
        // Only the reference is dropped; requests already queued still run, and their callbacks
        // find null here when they fire.
        presenter = null;
    }
    /**
     * Requests one page of the user's orders. page is captured by the callback and used twice: as
     * the request argument in setJsonParams, and again in loadSuccess, so the presenter knows
     * which page the returned rows belong to.
     */
    @Override
    public void loadMyOrderList(Context context, final int page) {
        VolleyUtil.getCommonPost(context, "loadMyOrderList", Config.getUrl(),// 换取的接口
                new VolleyUtil.VolleyResponse() {
                    @Override
                    public void onSuccess(String content) {
                        // CommonUtils.getReturnValue yields the reply payload as a JSONObject,
                        // which is turned back into text because Gson.fromJson is given a String
                        // here.
                        JSONObject returnValue = CommonUtils.getReturnValue(content);

                        MyOrderListResultEntity result = new Gson().fromJson(returnValue.toString(), MyOrderListResultEntity.class);
                        // isSuccess() picks the branch. The failure branch shows only the first
                        // entry of the errors list, so an unsuccessful reply is expected to carry
                        // at least one error; an empty list would make get(0) throw.
                        if (result.isSuccess()) {

                            if (CommonUtils.checkPresent(presenter)) {
                                // Example: for page 2 the presenter receives that page's rows, the
                                // number 2 taken from the enclosing call, and the total count
                                // reported by the server.
                                presenter.loadSuccess(result.getContent().getRows(), page,result.getContent().getTotal());// 执行成功后的通知
                            }
                        } else {
                            if (CommonUtils.checkPresent(presenter)) {
                                presenter.loadFailure(result.getErrors().get(0).getMsg());// 显示错误信息
                            }
                        }
                    }

                    // Transport failures pass the text from VolleyUtil straight to loadFailure,
                    // the same method used for server-side errors, so the presenter cannot tell
                    // the two apart.
                    @Override
                    public void onFailure(String content) {
                        if (CommonUtils.checkPresent(presenter)) {
                            presenter.loadFailure(content);// 显示错误信息
                        }
                    }

                    @Override
                    public void onTimeOut(String content) {
                        // A timeout reports a fixed message instead of the content string.
                        if (CommonUtils.checkPresent(presenter)) {
                            presenter.loadFailure("超时错误");// 显示错误信息
                        }
                    }

                    // No form parameters are added; the arguments travel in the JSON body built by
                    // setJsonParams.
                    @Override
                    public void setStringParams(Map<String, String> params) {
                        // 设置参数
                    }

                    @Override
                    public String setJsonParams() {
                        // The name selects the server operation, id and token identify the
                        // signed-in user, and paramters holds the positional arguments, which for
                        // this call is only the page number.
                        MyOrderListPostEntity bean = new MyOrderListPostEntity();
                        bean.setName(EnumUrl.lOAD_MY_ORDER_LIST.value());
                        bean.setId(Config.UserInfo.getId());
                        bean.setToken(Config.UserInfo.getToken());

                        // This local list shadows the field of the same name; the field is not
                        // touched.
                        ArrayList<Integer> list = new ArrayList<>();

                        list.add(page);
                        bean.setParamters(list);

                        return new Gson().toJson(bean);
                    }

                    // Every request in this class uses the same header set from
                    // HeaderUtil.makeNoSignHeader.
                    @Override
                    public Map<String, String> setHead() {
                        return HeaderUtil.makeNoSignHeader();
                    }
                },
                BaseApplication.getInstance().getQueue());
    }

    /**
     * 退货申请
     * @param id
     */
    @Override
    public void doBackGood(Context context, final long id) {
        // Asks the server to return the goods of order id. Every outcome goes to showBackResult:
        // success with a fixed text, or failure with the server's first error, the transport
        // message, or a timeout text.
        VolleyUtil.getCommonPost(context, "doBackGood", Config.getUrl(),
                new VolleyUtil.VolleyResponse() {
                    @Override
                    public void onSuccess(String content) {
                        JSONObject returnValue = CommonUtils.getReturnValue(content);
                        BackGoodResultEntity bean = new Gson().fromJson(returnValue.toString(),
                                BackGoodResultEntity.class);
                        // As in the order list, the failure branch reads errors.get(0), so an
                        // unsuccessful reply needs at least one error entry.
                        if (bean.isSuccess()) {
                            if (CommonUtils.checkPresent(presenter)) {
                                presenter.showBackResult(true, "退货成功");
                            }
                        } else {
                            if (CommonUtils.checkPresent(presenter)) {
                                presenter.showBackResult(false, bean.getErrors().get(0).getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String content) {
                        if (CommonUtils.checkPresent(presenter)) {
                            presenter.showBackResult(false, content);
                        }
                    }

                    @Override
                    public void onTimeOut(String content) {
                        if (CommonUtils.checkPresent(presenter)) {
                            presenter.showBackResult(false, "超时错误");
                        }
                    }

                    @Override
                    public void setStringParams(Map<String, String> params) {
                    }

                    @Override
                    public String setJsonParams() {
                        // The order id is wrapped in one BackGoodPostContentEntity inside a
                        // single-element list. For example, order 1001 is sent as one entry whose
                        // orderId is 1001.
                        BackGoodPostEntity bean = new BackGoodPostEntity();
                        bean.setName(EnumUrl.DO_BACK_GOOD.value());
                        bean.setId(Config.UserInfo.getId());
                        bean.setToken(Config.UserInfo.getToken());
                        ArrayList<BackGoodPostContentEntity> list = new ArrayList<>();
                        BackGoodPostContentEntity entity = new BackGoodPostContentEntity();
                        entity.setOrderId(id);
                        list.add(entity);
                        bean.setParamters(list);
                        return new Gson().toJson(bean);
                    }

                    @Override
                    public Map<String, String> setHead() {
                        return HeaderUtil.makeNoSignHeader();
                    }
                }, BaseApplication.getInstance().getQueue());
    }

    /**
     * 获取可合并订单
     * @param context
     * @param entity
     */
    @Override
    public void doCheckOrder(final Context context, final UpgradePostContentEntity entity) {
        // The request is sent only while a presenter exists and neither its isStop nor its
        // isDestory flag is set. Otherwise the method returns without reporting anything, so the
        // presenter gets no callback for that call.
        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
            VolleyUtil.getCommonPost(context, "ProductDetailModelImp_doCheckOrder", Config.getUrl(), new VolleyUtil.VolleyResponse() {
                @Override
                public void onSuccess(String content) {
                    // The raw reply is logged under the ll_rr tag before it is parsed.
                    Log.e("ll_rr", "获取可合并订单结果：" + content);
                    // A null reply gives the same failure message as a reply that cannot be
                    // parsed.
                    if (content != null) {
                        try {
                            // Unlike the methods that use CommonUtils.getReturnValue, this reads
                            // the text under the top-level return key with optString. A missing
                            // key gives text that Gson binds to null, and that case is handled on
                            // the next lines.
                            String returnValue = new JSONObject(content).optString("return");
                            GetMergeOrderResultEntity getMergeOrderResultEntity =
                                    new Gson().fromJson(returnValue, GetMergeOrderResultEntity.class);
                            // Turning a null parse into a JSONException routes it into the catch
                            // below, so it gets the same generic failure message as malformed
                            // JSON.
                            if (getMergeOrderResultEntity == null) {
                                throw new JSONException("empty return value");
                            }
                            // The presenter state is checked again here because the reply comes
                            // later than the check at the top, and the screen may have stopped or
                            // been destroyed in between.
                            if (getMergeOrderResultEntity.isSuccess()) {
                                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                    // On success the message is empty and the rows of content are
                                    // passed; every failure path passes null in place of the rows.
                                    presenter.showCheckResult(true, "", getMergeOrderResultEntity.getContent().getRows());
                                }
                            } else {
                                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                    // This uses the first error's message only, so an unsuccessful
                                    // reply needs a non-empty errors list.
                                    presenter.showCheckResult(false, getMergeOrderResultEntity.getErrors().get(0).getMsg(), null);
                                }
                            }
                        } catch (JSONException e) {
                            // The stack trace is printed, and the presenter is then told of the
                            // failure in the same way as for a null reply.
                            e.printStackTrace();
                            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                presenter.showCheckResult(false, "获取可合并订单失败", null);
                            }
                        }
                    } else {
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            presenter.showCheckResult(false, "获取可合并订单失败", null);
                        }
                    }
                }

                @Override
                public void onFailure(String content) {
                    // The transport failure text is both logged and handed to the presenter
                    // unchanged.
                    Log.e("ll_rr", "获取可合并订单失败：" + content);
                    if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                        presenter.showCheckResult(false, content, null);
                    }
                }

                @Override
                public void onTimeOut(String content) {
                    Log.e("ll_rr", "获取可合并订单超时：" + content);
                    if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                        presenter.showCheckResult(false, "请求超时", null);
                    }
                }

                @Override
                public void setStringParams(Map<String, String> params) {

                }

                @Override
                public String setJsonParams() {
                    UpgradePostEntity bean = new UpgradePostEntity();
                    // Unlike the bodies built by loadMyOrderList, doBackGood, doReceiveGood and
                    // doExchange, this one also carries a timestamp and a fresh UUID nonce from
                    // CommonUtils.
                    bean.setName(EnumUrl.CAN_MERGE_ORDER_LIST2.value());
                    bean.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                    bean.setNonce(CommonUtils.getUUID());
                    bean.setId(Config.UserInfo.getId());
                    bean.setToken(Config.UserInfo.getToken());
                    // The arguments are sent as strings in fixed positions: goods id, then page,
                    // then count. For goodID 5, page 1 and count 10 the list is "5", "1", "10".
                    List<String> list = new ArrayList<>();
                    list.add(entity.getGoodID() + "");
                    list.add(entity.getPage() + "");
                    list.add(entity.getCount() + "");
                    bean.setParamters(list);
                    return new Gson().toJson(bean);
                }

                @Override
                public Map<String, String> setHead() {
                    return HeaderUtil.makeNoSignHeader();
                }
            }, BaseApplication.getInstance().getQueue());
        }
    }

    /**
     * 订单合并
     * @param context
     * @param datas
     */
    @Override
    public void doMergeOrder(final Context context, final MergeOrderPostContent datas) {
        // Uses the same presenter guard as doCheckOrder, so nothing is sent and nothing is
        // reported once the presenter is stopped, destroyed or cleared.
        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
            VolleyUtil.getCommonPost(context, "ProductDetailModelImp_getProductDetail", Config.getUrl(), new VolleyUtil.VolleyResponse() {
                @Override
                public void onSuccess(String content) {
                    Log.e("ll_rr", "合并订单结果：" + content);
                    if (content != null) {
                        try {
                            // The reply is parsed the same way as in doCheckOrder: the text under
                            // the return key is bound by Gson, and a null result is turned into a
                            // JSONException.
                            String returnValue = new JSONObject(content).optString("return");
                            MergeOrderResult mergeOrderPostContent =
                                    new Gson().fromJson(returnValue, MergeOrderResult.class);
                            if (mergeOrderPostContent == null) {
                                throw new JSONException("empty return value");
                            }
                            if (mergeOrderPostContent.isSuccess()) {
                                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                    // The whole content object of the merge result is forwarded,
                                    // not a rows list as in doCheckOrder.
                                    presenter.showMergeOrderResult(true, "", mergeOrderPostContent.getContent());
                                }
                            } else {
                                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                    // The first error message is shown, so an unsuccessful reply
                                    // needs at least one error entry.
                                    presenter.showMergeOrderResult(false, mergeOrderPostContent.getErrors().get(0).getMsg(), null);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                presenter.showMergeOrderResult(false, "合并订单失败", null);
                            }
                        }
                    } else {
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            // A null reply is reported with the same message as a parse failure.
                            presenter.showMergeOrderResult(false, "合并订单失败", null);
                        }
                    }

                }

                @Override
                public void onFailure(String content) {
                    Log.e("ll_rr", "合并订单失败：" + content);
                    if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                        presenter.showMergeOrderResult(false, content, null);
                    }
                }

                @Override
                public void onTimeOut(String content) {
                    Log.e("ll_rr", "合并订单超时：" + content);
                    // A timeout reports a fixed text and ignores the content string.
                    if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                        presenter.showMergeOrderResult(false, "请求超时", null);
                    }
                }

                @Override
                public void setStringParams(Map<String, String> params) {

                }

                @Override
                public String setJsonParams() {
                    // The body carries the same timestamp and nonce as doCheckOrder. The caller's
                    // MergeOrderPostContent is serialised by Gson as the single element of
                    // paramters.
                    MergeOrderPostEntity bean = new MergeOrderPostEntity();
                    bean.setName(EnumUrl.MERGE_ORDER.value());
                    bean.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                    bean.setNonce(CommonUtils.getUUID());
                    bean.setId(Config.UserInfo.getId());
                    bean.setToken(Config.UserInfo.getToken());
                    List<MergeOrderPostContent> list = new ArrayList<>();
                    list.add(datas);
                    bean.setParamters(list);
                    return new Gson().toJson(bean);
                }

                @Override
                public Map<String, String> setHead() {
                    return HeaderUtil.makeNoSignHeader();
                }
            }, BaseApplication.getInstance().getQueue());
        }
    }

    /**
     * 收货
     * @param id
     */
    @Override
    public void doReceiveGood(Context context, final long id) {
        // Confirms that the goods of order id have been received, and reports the outcome through
        // showReceiveOrder.
        VolleyUtil.getCommonPost(context, "doReceiveGood", Config.getUrl(),
                new VolleyUtil.VolleyResponse() {
                    @Override
                    public void onSuccess(String content) {
                        JSONObject returnValue = CommonUtils.getReturnValue(content);
                        ReceiveOrderResultEntity entity = new Gson().fromJson(returnValue.toString(),
                                ReceiveOrderResultEntity.class);
                        // As elsewhere, the failure branch reads errors.get(0), so the errors list
                        // must not be empty.
                        if (entity.isSuccess()) {
                            if (CommonUtils.checkPresent(presenter)) {
                                presenter.showReceiveOrder(true, "收货成功");
                            }
                        } else {
                            if (CommonUtils.checkPresent(presenter)) {
                                presenter.showReceiveOrder(false, entity.getErrors().get(0).getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String content) {
                        if (CommonUtils.checkPresent(presenter)) {
                            presenter.showReceiveOrder(false, content);
                        }
                    }

                    @Override
                    public void onTimeOut(String content) {
                        if (CommonUtils.checkPresent(presenter)) {
                            presenter.showReceiveOrder(false, "超时错误");
                        }
                    }

                    @Override
                    public void setStringParams(Map<String, String> params) {
                    }

                    @Override
                    public String setJsonParams() {
                        // Reuses the return-goods body types. Only the operation name
                        // RECEIVE_ORDER differs from the body built in doBackGood.
                        BackGoodPostEntity bean = new BackGoodPostEntity();
                        bean.setName(EnumUrl.RECEIVE_ORDER.value());
                        bean.setId(Config.UserInfo.getId());
                        bean.setToken(Config.UserInfo.getToken());
                        ArrayList<BackGoodPostContentEntity> list = new ArrayList<>();
                        BackGoodPostContentEntity entity = new BackGoodPostContentEntity();
                        entity.setOrderId(id);
                        list.add(entity);
                        bean.setParamters(list);
                        return new Gson().toJson(bean);
                    }

                    @Override
                    public Map<String, String> setHead() {
                        return HeaderUtil.makeNoSignHeader();
                    }
                }, BaseApplication.getInstance().getQueue());
    }

    /**
     * 兑换
     */
    @Override
    public void doExchange(Context context, final long id) {
        // Requests an exchange for order id. The reply is parsed with BackGoodResultEntity and the
        // body is built with the return-goods types, so only the operation name DO_EXCHANGE and
        // the presenter method differ from doBackGood.
        VolleyUtil.getCommonPost(context, "doExchange", Config.getUrl(),
                new VolleyUtil.VolleyResponse() {
                    @Override
                    public void onSuccess(String content) {
                        JSONObject returnValue = CommonUtils.getReturnValue(content);
                        BackGoodResultEntity bean = new Gson().fromJson(returnValue.toString(),
                                BackGoodResultEntity.class);
                        // An unsuccessful reply must carry at least one error, because get(0) is
                        // read for the message.
                        if (bean.isSuccess()) {
                            if (CommonUtils.checkPresent(presenter)) {
                                presenter.showExchangeResult(true, "兑换成功");
                            }
                        } else {
                            if (CommonUtils.checkPresent(presenter)) {
                                presenter.showExchangeResult(false, bean.getErrors().get(0).getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String content) {
                        if (CommonUtils.checkPresent(presenter)) {
                            presenter.showExchangeResult(false, content);
                        }
                    }

                    @Override
                    public void onTimeOut(String content) {
                        if (CommonUtils.checkPresent(presenter)) {
                            presenter.showExchangeResult(false, "超时错误");
                        }
                    }

                    @Override
                    public void setStringParams(Map<String, String> params) {
                    }

                    @Override
                    public String setJsonParams() {
                        // The order id goes in a single BackGoodPostContentEntity, in the same
                        // layout as for return and receipt requests.
                        BackGoodPostEntity bean = new BackGoodPostEntity();
                        bean.setName(EnumUrl.DO_EXCHANGE.value());
                        bean.setId(Config.UserInfo.getId());
                        bean.setToken(Config.UserInfo.getToken());
                        ArrayList<BackGoodPostContentEntity> list = new ArrayList<>();
                        BackGoodPostContentEntity entity = new BackGoodPostContentEntity();
                        entity.setOrderId(id);
                        list.add(entity);
                        bean.setParamters(list);
                        return new Gson().toJson(bean);
                    }

                    @Override
                    public Map<String, String> setHead() {
                        return HeaderUtil.makeNoSignHeader();
                    }
                }, BaseApplication.getInstance().getQueue());
    }
}
