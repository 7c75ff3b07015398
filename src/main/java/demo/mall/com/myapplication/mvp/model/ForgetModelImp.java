/*
 * Sends password-reset and SMS verification-code requests as JSON POSTs through VolleyUtil, and
 * reports each outcome to the ForgetPresenter. Both request methods follow the same steps. If the
 * presenter is null, stopped or destroyed, no request is sent. Otherwise they build a body holding
 * an action name, a timestamp, a nonce and a one-element parameter list, then send it with an
 * unsigned header on the application's shared request queue. Every callback checks the presenter
 * again before calling it, because a reply can arrive after destory() cleared it or after it
 * stopped. A successful reset also stores the new password in shared preferences.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.priletec.utils.SPUtil;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.BaseMallResultBeanContent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.entity.ForgetPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.ForgetPostEntity;
import demo.mall.com.myapplication.mvp.entity.SmsPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.SmsPostEntity;
import demo.mall.com.myapplication.mvp.presenter.ForgetPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ForgetModelImp implements IForgetModel {

    /**
     * Set by the constructor and cleared by destory(). Callbacks read this field when they run,
     * not when the request was sent, so clearing it silences replies still in flight.
     */
    private ForgetPresenter presenter;

    public ForgetModelImp(ForgetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        presenter = null;
    }

    @Override
    public void doForget(final Context context, final ForgetPostContentEntity entity) {

        // Guards the send itself: with no live presenter there is nothing to report to, so no
        // request is queued.
        if (presenter == null || presenter.isStop || presenter.isDestory) {
            return;
        }

        // Every call in this class posts to the same Config URL. The requests differ only in the
        // name set in the JSON body; the second argument is a string tag handed to VolleyUtil.
        VolleyUtil.getCommonPost(context,
                "doForget",
                Config.getUrl(),
                new VolleyUtil.VolleyResponse() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("ll_rr", "doForget：" + result);
                        if (result != null) {
                            // The raw text goes through CommonUtils.getReturnValue. Gson then
                            // reparses the resulting JSONObject into the shared result bean, which
                            // carries the success flag and the error list.
                            JSONObject jsonObject = CommonUtils.getReturnValue(result);
                            Gson gson = new Gson();
                            BaseMallResultBeanContent baseMallResultBean = gson.fromJson(jsonObject.toString(), BaseMallResultBeanContent.class);
                            if (baseMallResultBean.isSuccess()) {
                                // The password is saved locally only after the server reports
                                // success, so a rejected reset leaves the stored value as it was.
                                SPUtil.putString(context, "password", entity.getNewPassword());
                                // This re-check matters because the callback runs later than the
                                // guard at the top of the method.
                                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                    presenter.showForgetResult(true, "修改成功");
                                }
                            } else {
                                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                    // On a server-side failure, the message of the first error in
                                    // the bean's list is what the user sees.
                                    presenter.showForgetResult(false, baseMallResultBean.getErrors().get(0).getMsg());
                                }
                            }
                        } else {
                            // A null response body is treated as a failure with a fixed message
                            // rather than being parsed.
                            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                presenter.showForgetResult(false, "修改失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            // The message supplied by VolleyUtil is passed through unchanged.
                            presenter.showForgetResult(false, result);
                        }
                    }

                    @Override
                    public void onTimeOut(String result) {
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            presenter.showForgetResult(false, "请求超时");
                        }
                    }

                    @Override
                    public void setStringParams(Map<String, String> params) {
                    }

                    @Override
                    public String setJsonParams() {
                        // Puts the caller's entity as the only element of the parameter list, next
                        // to the FORGET_PWD name, a timestamp from getTimeCurrentTimeMins and a
                        // fresh UUID nonce. Each send, including a retry, therefore carries a new
                        // nonce.
                        ForgetPostEntity entityMall = new ForgetPostEntity();
                        entityMall.setName(EnumUrl.FORGET_PWD.value());
                        entityMall.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                        entityMall.setNonce(CommonUtils.getUUID());
                        ArrayList<ForgetPostContentEntity> entityList = new ArrayList<ForgetPostContentEntity>();
                        entityList.add(entity);
                        entityMall.setParamters(entityList);
                        Gson gson = new Gson();
                        return gson.toJson(entityMall);
                    }

                    @Override
                    public Map<String, String> setHead() {
                        // The same unsigned header builder is used for every request in this
                        // class.
                        return HeaderUtil.makeNoSignHeader();
                    }
                },
                BaseApplication.getInstance().getQueue()
        );
    }

    /**
     * Same request shape and presenter checks as doForget, but with the SMS action name. Nothing
     * is stored on success, and results go to showGetCodeResult.
     */
    @Override
    public void getCheckCode(Context context, final SmsPostContentEntity entity) {

        if (presenter == null || presenter.isStop || presenter.isDestory) {
            return;
        }

        VolleyUtil.getCommonPost(context,
                "getCheckCode",
                Config.getUrl(),
                new VolleyUtil.VolleyResponse() {
                    @Override
                    public void onSuccess(String result) {
                        if (result != null) {
                            JSONObject jsonObject = CommonUtils.getReturnValue(result);
                            Gson gson = new Gson();
                            BaseMallResultBeanContent baseMallResultBean = gson.fromJson(jsonObject.toString(), BaseMallResultBeanContent.class);
                            // Success here only means the server accepted the send request; no
                            // code value is read from the response.
                            if (baseMallResultBean.isSuccess()) {
                                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                    presenter.showGetCodeResult(true, "发送成功");
                                }
                            } else {
                                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                    // As in doForget, the first server error's message is shown on
                                    // failure.
                                    presenter.showGetCodeResult(false, baseMallResultBean.getErrors().get(0).getMsg());
                                }
                            }
                        } else {
                            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                // A null body gives a fixed failure message instead of being
                                // parsed.
                                presenter.showGetCodeResult(false, "发送失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            presenter.showGetCodeResult(false, result);
                        }
                    }

                    @Override
                    public void onTimeOut(String result) {
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            presenter.showGetCodeResult(false, "请求超时");
                        }
                    }

                    @Override
                    public void setStringParams(Map<String, String> params) {
                    }

                    @Override
                    public String setJsonParams() {
                        // The body mirrors doForget's: SMS name, timestamp, new UUID nonce, and
                        // the caller's entity as the single parameter.
                        SmsPostEntity entityMall = new SmsPostEntity();
                        entityMall.setName(EnumUrl.SMS.value());
                        entityMall.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                        entityMall.setNonce(CommonUtils.getUUID());
                        ArrayList<SmsPostContentEntity> entityList = new ArrayList<SmsPostContentEntity>();
                        entityList.add(entity);
                        entityMall.setParamters(entityList);
                        Gson gson = new Gson();
                        return gson.toJson(entityMall);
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
