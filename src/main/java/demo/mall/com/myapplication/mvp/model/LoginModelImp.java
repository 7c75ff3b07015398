/*
 * Runs four independent Volley POST requests (login, app settings, banners and goods categories)
 * and reports each outcome to a LoginPresenter. All four post to Config.getUrl() and differ only
 * in the operation name and parameters that setJsonParams writes into the JSON body. Some results
 * are also kept in static Config fields (UserInfo, HqSetting, UpgradeGoodsCategory), and login
 * credentials go into preferences through SPUtil. Each request is skipped up front when the
 * presenter is null, stopped or destroyed. The callbacks check the presenter again because
 * destory() can clear it before the reply arrives.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import com.google.gson.Gson;
import com.priletec.utils.SPUtil;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.BaseMallPostBean;
import demo.mall.com.myapplication.base.BaseTimeResultContentErrorInfo;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.entity.BannerPostEntity;
import demo.mall.com.myapplication.mvp.entity.BannerResultEntity;
import demo.mall.com.myapplication.mvp.entity.HqSettingResultEntity;
import demo.mall.com.myapplication.mvp.entity.LoginPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.LoginPostEntity;
import demo.mall.com.myapplication.mvp.entity.RegisterResultEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsCategoryResult;
import demo.mall.com.myapplication.mvp.presenter.LoginPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginModelImp implements ILoginModel {
    /**
     * Set to null by destory; each callback reads the current value, so a reply arriving after
     * destory reaches no presenter.
     */
    private LoginPresenter presenter;

    public LoginModelImp(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    /**
     * Only drops the presenter reference and cancels nothing already sent; callbacks for those
     * requests later find a null presenter.
     */
    @Override
    public void destory() {
        this.presenter = null;
    }

    @Override
    public void doLogin(final Context context, final String mPhone, final String mPwd) {
        // No request is sent when there is no presenter or it is stopped or destroyed; the same
        // two guards open each of the four requests.
        if (null == presenter) {
            return;
        }
        if (presenter.isStop||presenter.isDestory){
            return;
        }

        VolleyUtil.getCommonPost(context, "doLogin", Config.getUrl(), new VolleyUtil.VolleyResponse() {

            @Override
            public void onSuccess(String result) {
                // A null body is reported as a login failure with a fixed message instead of being
                // parsed.
                if(result != null) {
                    JSONObject jsonR = CommonUtils.getReturnValue(result);
                    Gson gson = new Gson();
                    // The reply is unwrapped by CommonUtils.getReturnValue and parsed into
                    // RegisterResultEntity, whose content becomes the stored user.
                    RegisterResultEntity mFg = gson.fromJson(jsonR.toString(), RegisterResultEntity.class);
                    if (mFg.isSuccess()) {
                        // Only a login made while no user is stored fills Config.UserInfo; if one
                        // is already present, a success reply changes nothing and the presenter
                        // gets no callback.
                        if(Config.UserInfo == null) {
                            Config.UserInfo = mFg.getContent();
                            // The phone and password passed to doLogin are saved under the keys
                            // username and password, and only on this first-login path.
                            SPUtil.putString(context, "username", mPhone);
                            SPUtil.putString(context, "password", mPwd);
                            // Because the reply is asynchronous, the presenter is checked again
                            // here; the SHWO_POPS event goes out on the default EventBus only when
                            // it is still active, and only after showLoginResult.
                            if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                                presenter.showLoginResult(true, "登录成功");
                                DataSynEvent dataSynEvent = new DataSynEvent();
                                dataSynEvent.setCommand("SHWO_POPS");
                                EventBus.getDefault().post(dataSynEvent);
                            }
                        }
                    } else {
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            // A rejected login reports only the first error's message.
                            presenter.showLoginResult(false, ((BaseTimeResultContentErrorInfo) mFg.getErrors().get(0)).getMsg());
                        }
                    }
                }else{
                    if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                        presenter.showLoginResult(false, "登录失败");
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                // The failure string supplied by VolleyUtil is passed through unchanged as the
                // message.
                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                    presenter.showLoginResult(false, result);
                }
            }

            @Override
            public void onTimeOut(String result) {
                if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                    presenter.showLoginResult(false, "请求超时");
                }
            }

            @Override
            public void setStringParams(Map<String, String> map) {

            }

            @Override
            public String setJsonParams() {
                LoginPostEntity requestEntity = new LoginPostEntity();
                requestEntity.setName(EnumUrl.LOGIN.value());
                // Each login body gets a fresh timestamp and a UUID nonce from CommonUtils,
                // created at the moment the body is built.
                requestEntity.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                requestEntity.setNonce(CommonUtils.getUUID());
                // The parameters are a one-element list holding a single entity with the user name
                // and password.
                ArrayList<LoginPostContentEntity> mFirstJsonIds = new ArrayList<>();
                LoginPostContentEntity loginPostContentEntity = new LoginPostContentEntity();
                loginPostContentEntity.setUserName(mPhone);
                loginPostContentEntity.setPassword(mPwd);
                mFirstJsonIds.add(loginPostContentEntity);
                requestEntity.setParamters(mFirstJsonIds);
                return new Gson().toJson(requestEntity);
            }

            @Override
            public Map<String, String> setHead() {
                // Login uses the unsigned header set, like the other three requests here.
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());

    }


    @Override
    public void getHqSetting(final Context context){
        if (null == presenter) {
            return;
        }
        if (presenter.isStop||presenter.isDestory){
            return;
        }

        VolleyUtil.getCommonPost(context, "getHqSetting", Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    // Parsing the reply and storing Config.HqSetting both happen inside this
                    // presenter check, so a reply that arrives after the presenter is gone leaves
                    // the stored setting unchanged.
                    if(CommonUtils.checkPresent(presenter)) {
                        JSONObject jsonR = CommonUtils.getReturnValue(result);
                        Gson gson = new Gson();
                        HqSettingResultEntity mFg = gson.fromJson(jsonR.toString(), HqSettingResultEntity.class);
                        // No success flag is checked for this request; whatever content the reply
                        // carries is stored and forwarded.
                        Config.HqSetting = mFg.getContent();
                        presenter.backHqSetting(jsonR.toString());
                    }
                } else {
                    if(CommonUtils.checkPresent(presenter)) {
                        // Errors from this request appear as toasts on the given context instead
                        // of going through the presenter.
                        CommonUtils.ToastS(context,"获取行情失败");
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                if(CommonUtils.checkPresent(presenter)) {
                    CommonUtils.ToastS(context,result);
                }
            }

            @Override
            public void onTimeOut(String result) {
                if(CommonUtils.checkPresent(presenter)) {
                    CommonUtils.ToastS(context,"请求超时");
                }
            }

            @Override
            public void setStringParams(Map<String, String> map) {

            }

            @Override
            public String setJsonParams() {
                // The body carries only the operation name and no parameter list.
                BaseMallPostBean requestEntity = new BaseMallPostBean();
                requestEntity.setName(EnumUrl.APP_SETTING.value());
                return new Gson().toJson(requestEntity);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());

    }

    @Override
    public void getBanner(final Context context, final int type) {
        if (null == presenter) {
            return;
        }
        if (presenter.isStop||presenter.isDestory){
            return;
        }

        VolleyUtil.getCommonPost(context, "getBanner",Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    JSONObject jsonR = CommonUtils.getReturnValue(result);
                    Gson gson = new Gson();
                    BannerResultEntity mFg = gson.fromJson(jsonR.toString(), BannerResultEntity.class);
                    if (mFg.isSuccess()) {
                        if(CommonUtils.checkPresent(presenter)) {
                            // The content is serialized back to JSON, so backBanner receives a
                            // string and not the entity.
                            presenter.backBanner(true,new Gson().toJson(mFg.getContent()));
                        }
                    } else {
                        if(CommonUtils.checkPresent(presenter)) {
                            presenter.backBanner(false, ((BaseTimeResultContentErrorInfo) mFg.getErrors().get(0)).getMsg());
                        }
                    }
                } else {
                    if(CommonUtils.checkPresent(presenter)) {
                        presenter.backBanner(false,"获取轮播图失败");
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                if(CommonUtils.checkPresent(presenter)) {
                    presenter.backBanner(false,result);
                }
            }

            @Override
            public void onTimeOut(String result) {
                if(CommonUtils.checkPresent(presenter)) {
                    // A timeout shows a toast instead of calling backBanner, so the presenter is
                    // not told about it.
                    CommonUtils.ToastS(context,"获取轮播图失败");
                }
            }

            @Override
            public void setStringParams(Map<String, String> map) {

            }

            @Override
            public String setJsonParams() {
                BannerPostEntity requestEntity = new BannerPostEntity();
                requestEntity.setName(EnumUrl.GET_BANNER.value());
                // Parameters are the banner type as a string followed by the string "1"; for type
                // 2 the list is ["2", "1"].
                ArrayList<String> mFirstJsonIds = new ArrayList<>();
                mFirstJsonIds.add(type+"");
                mFirstJsonIds.add("1");
                requestEntity.setParamters(mFirstJsonIds);
                return new Gson().toJson(requestEntity);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }

    @Override
    public void getGoodsCategories(Context context){
        if (null == presenter) {
            return;
        }
        if (presenter.isStop||presenter.isDestory){
            return;
        }

        VolleyUtil.getCommonPost(context, "getGoodsCategories",Config.getUrl(), new VolleyUtil.VolleyResponse() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    JSONObject jsonR = CommonUtils.getReturnValue(result);
                    Gson gson = new Gson();
                    UpgradeGoodsCategoryResult mFg = gson.fromJson(jsonR.toString(), UpgradeGoodsCategoryResult.class);
                    if (mFg.isSuccess()) {
                        // The category rows are stored in Config.UpgradeGoodsCategory before the
                        // presenter check, so they are kept even when the presenter is no longer
                        // active.
                        Config.UpgradeGoodsCategory = mFg.getContent().getRows();
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            // Only a fixed status message is reported; the categories themselves
                            // are reached through Config.
                            presenter.showCategoriesResult(true, "获取列表信息成功");
                        }
                    } else {
                        if (presenter != null && !presenter.isStop && !presenter.isDestory) {
                            presenter.showCategoriesResult(false, ((BaseTimeResultContentErrorInfo) mFg.getErrors().get(0)).getMsg());
                        }
                    }
                } else {
                    if(CommonUtils.checkPresent(presenter)) {
                        presenter.showCategoriesResult(false,result);
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                if(CommonUtils.checkPresent(presenter)) {
                    presenter.showCategoriesResult(false,result);
                }
            }

            @Override
            public void onTimeOut(String result) {
                if(CommonUtils.checkPresent(presenter)) {
                    presenter.showCategoriesResult(false,"请求超时");
                }
            }

            @Override
            public void setStringParams(Map<String, String> map) {

            }

            @Override
            public String setJsonParams() {
                // The categories request reuses BannerPostEntity; only the name and parameters
                // differ from getBanner.
                BannerPostEntity requestEntity = new BannerPostEntity();
                requestEntity.setName(EnumUrl.CATEGORIES_GOODS.value());
                // An empty list is set explicitly, so the body carries an empty parameter array.
                ArrayList<String> mFirstJsonIds = new ArrayList<>();
                requestEntity.setParamters(mFirstJsonIds);
                return new Gson().toJson(requestEntity);
            }

            @Override
            public Map<String, String> setHead() {
                return HeaderUtil.makeNoSignHeader();
            }
        }, BaseApplication.getInstance().getQueue());
    }

}
