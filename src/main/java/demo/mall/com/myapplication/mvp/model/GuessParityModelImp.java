/*
 * Runs the guessing-game requests of the upgrade flow and reports to GuessParityPresenter. These
 * requests place a guess, check the next draw, fetch the draw time and fetch percentage data. Each
 * is a JSON POST to the Config URL with an unsigned header on the shared queue. Each callback
 * first passes the presenter to CommonUtils.checkPresent, and only if that check passes does it
 * touch the presenter or show a toast. doCheckGuess and postGuessData are chained: a check whose
 * content reports a positive interval goes straight on to post the guess, and any other interval
 * sends the presenter to the waiting page. Only postGuessData sends the user's id and token; the
 * other bodies carry just an action name.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.BaseTimeResultContentErrorInfo;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUpgradeType;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.Imodel.IGuessParityModel;
import demo.mall.com.myapplication.mvp.entity.CheckGuessResultEntity;
import demo.mall.com.myapplication.mvp.entity.PercentageResultEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsPostEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsResultEntity;
import demo.mall.com.myapplication.mvp.presenter.GuessParityPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GuessParityModelImp implements IGuessParityModel {

    /**
     * Cleared by destory(). Every callback hands it to CommonUtils.checkPresent before reporting,
     * so a cleared presenter receives nothing further.
     */
    private GuessParityPresenter presenter;

    public GuessParityModelImp(GuessParityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        // After this, callbacks still arriving for requests in flight are gated by checkPresent.
        presenter = null;
    }

    /**
     * Places a guess with the UPGRADE action and reports the result through showResult. The
     * caller's entity is echoed back in every result so the presenter knows which guess the reply
     * belongs to.
     */
    @Override
    public void postGuessData(final Context context, final UpgradeGoodsPostContentEntity upgradeGoodsPostContentEntity) {
        VolleyUtil.getCommonPost(
                context,
                "postGuessData",
                Config.getUrl(),
                new VolleyUtil.VolleyResponse() {
                    @Override
                    public void onSuccess(String result) {
                        // The response is unwrapped by getReturnValue and mapped onto
                        // UpgradeGoodsResultEntity, which supplies the success flag, the content
                        // and the errors.
                        JSONObject jsonObject = CommonUtils.getReturnValue(result);
                        UpgradeGoodsResultEntity entity = new Gson().fromJson(jsonObject.toString(), UpgradeGoodsResultEntity.class);
                        if (entity.isSuccess()) {
                            if (CommonUtils.checkPresent(presenter)) {
                                // The success message depends on the upgrade type. ODDEVEN gets a
                                // built message quoting the issue number from the response
                                // content. UPDOWN and REDPACKET get the raw response JSON as the
                                // message, for the presenter to read. A type matching none of the
                                // three makes no presenter call at all.
                                if (upgradeGoodsPostContentEntity.getUpgradeType() == EnumUpgradeType.ODDEVEN.value()) {
                                    presenter.showResult(true, "换购成功，您换购的是第" + entity.getContent().getIssue() + "期，请耐心等待开奖结果", upgradeGoodsPostContentEntity);
                                }
                                if (upgradeGoodsPostContentEntity.getUpgradeType() == EnumUpgradeType.UPDOWN.value()) {
                                    presenter.showResult(true, jsonObject.toString(), upgradeGoodsPostContentEntity);
                                }
                                if (upgradeGoodsPostContentEntity.getUpgradeType() == EnumUpgradeType.REDPACKET.value()) {
                                    presenter.showResult(true, jsonObject.toString(), upgradeGoodsPostContentEntity);
                                }
                            }
                        } else {
                            if (CommonUtils.checkPresent(presenter)) {
                                // On failure only the first error's message is reported, together
                                // with the original entity.
                                BaseTimeResultContentErrorInfo errorInfo = entity.getErrors().get(0);
                                presenter.showResult(false, errorInfo.getMsg(), upgradeGoodsPostContentEntity);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        if (CommonUtils.checkPresent(presenter)) {
                            // VolleyUtil's failure text is forwarded as the result message.
                            presenter.showResult(false, result, upgradeGoodsPostContentEntity);
                        }
                    }

                    @Override
                    public void onTimeOut(String result) {
                        if (CommonUtils.checkPresent(presenter)) {
                            presenter.showResult(false, "超时错误", upgradeGoodsPostContentEntity);
                        }
                    }

                    @Override
                    public void setStringParams(Map<String, String> params) {
                    }

                    @Override
                    public String setJsonParams() {
                        // Unlike the other bodies in this class, this one includes the user's id
                        // and token from Config.UserInfo, but no timestamp or nonce. The caller's
                        // entity is the single parameter.
                        UpgradeGoodsPostEntity entity1 = new UpgradeGoodsPostEntity();
                        entity1.setName(EnumUrl.UPGRADE.value());
                        entity1.setId(Config.UserInfo.getId());
                        entity1.setToken(Config.UserInfo.getToken());
                        ArrayList<UpgradeGoodsPostContentEntity> list = new ArrayList<>();
                        list.add(upgradeGoodsPostContentEntity);
                        entity1.setParamters(list);
                        return new Gson().toJson(entity1);
                    }

                    @Override
                    public Map<String, String> setHead() {
                        return HeaderUtil.makeNoSignHeader();
                    }
                },
                BaseApplication.getInstance().getQueue()
        );
    }

    /**
     * Asks for the next draw with the NEXT_LOTTERY action, whose body holds only that name. The
     * answer decides whether the guess is posted now or the user is sent to wait.
     */
    @Override
    public void doCheckGuess(final Context context, final UpgradeGoodsPostContentEntity upgradeGoodsPostContentEntity) {
        VolleyUtil.getCommonPost(
                context,
                "postGuessData",
                Config.getUrl(),
                new VolleyUtil.VolleyResponse() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = CommonUtils.getReturnValue(result);
                        CheckGuessResultEntity entity = new Gson().fromJson(jsonObject.toString(), CheckGuessResultEntity.class);
                        if (entity.isSuccess()) {
                            if (CommonUtils.checkPresent(presenter)) {
                                // A positive interval leads straight into postGuessData with the
                                // same context and entity, so one call here can trigger two
                                // requests. An interval of zero or less hands the content to
                                // gotoWaitPage instead. For example, an interval of 30 posts the
                                // guess, and an interval of 0 opens the waiting page.
                                if (entity.getContent().getInterval() > 0) {
                                    postGuessData(context, upgradeGoodsPostContentEntity);
                                } else {
                                    presenter.gotoWaitPage(entity.getContent());
                                }
                            }
                        } else {
                            if (CommonUtils.checkPresent(presenter)) {
                                // Errors in this method show a toast on the given context instead
                                // of going through the presenter, but still only while
                                // checkPresent passes.
                                CommonUtils.ToastS(context, "彩票时间获取错误");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        if (CommonUtils.checkPresent(presenter)) {
                            // The failure text from VolleyUtil is shown as a toast.
                            CommonUtils.ToastS(context, result);
                        }
                    }

                    @Override
                    public void onTimeOut(String result) {
                        if (CommonUtils.checkPresent(presenter)) {
                            CommonUtils.ToastS(context, "超时错误");
                        }
                    }

                    @Override
                    public void setStringParams(Map<String, String> params) {
                    }

                    @Override
                    public String setJsonParams() {
                        // Only the name is set; no user id, token or parameters are sent for this
                        // lookup.
                        UpgradeGoodsPostEntity entity1 = new UpgradeGoodsPostEntity();
                        entity1.setName(EnumUrl.NEXT_LOTTERY.value());
                        return new Gson().toJson(entity1);
                    }

                    @Override
                    public Map<String, String> setHead() {
                        return HeaderUtil.makeNoSignHeader();
                    }
                },
                BaseApplication.getInstance().getQueue()
        );
    }

    /**
     * Uses the same NEXT_LOTTERY action as doCheckGuess, but on success it passes the whole
     * unwrapped JSON to showOpenPrizeTime instead of branching on the interval.
     */
    @Override
    public void openPrizeTime(Context context) {
        VolleyUtil.getCommonPost(
                context,
                "openPrizeTime",
                Config.getUrl(),
                new VolleyUtil.VolleyResponse() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = CommonUtils.getReturnValue(result);
                        // The reply is parsed into CheckGuessResultEntity only to read its success
                        // flag; the presenter receives the raw JSON string.
                        CheckGuessResultEntity entity = new Gson().fromJson(jsonObject.toString(), CheckGuessResultEntity.class);
                        if (entity.isSuccess()) {
                            if (CommonUtils.checkPresent(presenter)) {
                                presenter.showOpenPrizeTime(true, jsonObject.toString());
                            }
                        } else {
                            if (CommonUtils.checkPresent(presenter)) {
                                // A failure reported by the server becomes a toast, and the
                                // presenter is not called.
                                CommonUtils.ToastS(context, "获取彩票开奖时间获取错误");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        if (CommonUtils.checkPresent(presenter)) {
                            // Network failure text is shown as a toast, as in doCheckGuess.
                            CommonUtils.ToastS(context, result);
                        }
                    }

                    @Override
                    public void onTimeOut(String result) {
                        if (CommonUtils.checkPresent(presenter)) {
                            CommonUtils.ToastS(context, "超时错误");
                        }
                    }

                    @Override
                    public void setStringParams(Map<String, String> params) {

                    }

                    @Override
                    public String setJsonParams() {
                        // The body is the action name alone, the same as in doCheckGuess.
                        UpgradeGoodsPostEntity entity1 = new UpgradeGoodsPostEntity();
                        entity1.setName(EnumUrl.NEXT_LOTTERY.value());
                        return new Gson().toJson(entity1);
                    }

                    @Override
                    public Map<String, String> setHead() {
                        return HeaderUtil.makeNoSignHeader();
                    }
                },
                BaseApplication.getInstance().getQueue()
        );
    }

    /**
     * Requests the percentage data with the GET_PERCENTAGE action and, on success, forwards the
     * raw unwrapped JSON to showPercentage.
     */
    @Override
    public void getPercentage(Context context) {
        VolleyUtil.getCommonPost(
                context,
                "getPercentage",
                Config.getUrl(),
                new VolleyUtil.VolleyResponse() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = CommonUtils.getReturnValue(result);
                        // PercentageResultEntity is used only for its success flag. The presenter
                        // parses the string it receives.
                        PercentageResultEntity entity = new Gson().fromJson(jsonObject.toString(), PercentageResultEntity.class);
                        if (entity.isSuccess()) {
                            if (CommonUtils.checkPresent(presenter)) {
                                presenter.showPercentage(true, jsonObject.toString());
                            }
                        } else {
                            if (CommonUtils.checkPresent(presenter)) {
                                // A server-side failure is reported only as a toast.
                                CommonUtils.ToastS(context, "彩票百分比数据获取错误");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        if (CommonUtils.checkPresent(presenter)) {
                            // Failure and timeout both surface as toasts, gated on checkPresent
                            // like the other callbacks.
                            CommonUtils.ToastS(context, result);
                        }
                    }

                    @Override
                    public void onTimeOut(String result) {
                        if (CommonUtils.checkPresent(presenter)) {
                            CommonUtils.ToastS(context, "超时错误");
                        }
                    }

                    @Override
                    public void setStringParams(Map<String, String> params) {

                    }

                    @Override
                    public String setJsonParams() {
                        // As with the draw-time lookups, only the action name is sent.
                        UpgradeGoodsPostEntity entity1 = new UpgradeGoodsPostEntity();
                        entity1.setName(EnumUrl.GET_PERCENTAGE.value());
                        return new Gson().toJson(entity1);
                    }

                    @Override
                    public Map<String, String> setHead() {
                        return HeaderUtil.makeNoSignHeader();
                    }
                },
                BaseApplication.getInstance().getQueue()
        );
    }
}
