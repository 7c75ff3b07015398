/*
 * Sends a password-change request to the server and reports the outcome to the ResetPresenter
 * passed in at construction. doResetPsw hands VolleyUtil a callback object. Its setJsonParams
 * builds the POST body from the stored user id and token plus the caller's entity. Its result
 * callbacks parse the reply and forward a success flag and message to the presenter. Every
 * callback re-checks that the presenter is non-null, not stopped and not destroyed, because
 * destory() can clear it while a request is still in flight.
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
import demo.mall.com.myapplication.mvp.entity.ResetPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.ResetPostEntity;
import demo.mall.com.myapplication.mvp.presenter.ResetPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改密码MODEL实现类
 */

public class ResetModelImp implements IResetModel {
    /**
     * Read by the callbacks when the reply arrives, not when the request is sent, so a destory()
     * call made in between keeps a late reply from reaching the presenter.
     */
    private ResetPresenter presenter;

    public ResetModelImp(ResetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destory() {
        presenter = null;
    }

    @Override
    public void doResetPsw(final Context context, final ResetPostContentEntity entity) {
        // Returns before queuing anything when the presenter is gone, stopped or destroyed, so no
        // request is made for a screen that cannot show the result.
        if (presenter == null || presenter.isStop || presenter.isDestory) return;
        VolleyUtil.getCommonPost(context, "doResetPsw", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void setStringParams(Map<String, String> map) {
            }

            @Override
            public void onSuccess(String content) {
                Log.e("ll_rr", "doResetPsw：" + content);
                if (content != null) {
                    JSONObject jsonObject = CommonUtils.getReturnValue(content);
                    // The object extracted by CommonUtils.getReturnValue is turned back into text
                    // so Gson can map it onto the shared result bean, which supplies the success
                    // flag and error list.
                    BaseMallResultBeanContent baseMallResultBeanContent = new Gson().fromJson(jsonObject.toString(), BaseMallResultBeanContent.class);
                    if (baseMallResultBeanContent.isSuccess()) {
                        // The new password is stored locally only after the server reports
                        // success, so a rejected change leaves the saved value as it was; the save
                        // happens even if the presenter is no longer active.
                        SPUtil.putString(context, "password", entity.getNewPassword());
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            presenter.showResetResult(true, "修改成功");
                        }
                    } else {
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            // On a rejected change the presenter receives the message of the first
                            // error in the server's error list.
                            presenter.showResetResult(false, baseMallResultBeanContent.getErrors().get(0).getMsg());
                        }
                    }
                } else {
                    if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                        presenter.showResetResult(false, "修改失败");
                    }

                }
            }

            @Override
            public void onFailure(String message) {
                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                    presenter.showResetResult(false, message);
                }
            }

            @Override
            public void onTimeOut(String timeOutMsg) {
                // A timeout passes a fixed message instead of the timeout text supplied by
                // VolleyUtil.
                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                    presenter.showResetResult(false, "请求超时");
                }
            }

            @Override
            public String setJsonParams() {
                // The body pairs the endpoint name from EnumUrl.RESET_PWD and the logged-in user's
                // id and token with a parameter list holding exactly the one entity passed to
                // doResetPsw.
                ResetPostEntity resetPostEntity = new ResetPostEntity();
                resetPostEntity.setName(EnumUrl.RESET_PWD.value());
                resetPostEntity.setId(Config.UserInfo.getId());
                resetPostEntity.setToken(Config.UserInfo.getToken());
                ArrayList<ResetPostContentEntity> contentEntitiyList = new ArrayList<>();
                contentEntitiyList.add(entity);
                resetPostEntity.setParamters(contentEntitiyList);
                return new Gson().toJson(resetPostEntity);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }
}
