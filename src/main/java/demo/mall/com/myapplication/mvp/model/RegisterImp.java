/*
 * Sends registration and SMS verification-code requests for a RegistPresenter, using the
 * presenter's view as the request context and VolleyUtil's shared queue. Both public methods do
 * nothing unless the presenter is non-null and neither stopped nor destroyed. Every callback
 * repeats that check, because destory can clear the presenter while a request is in flight.
 * Responses are parsed by hand: the body's "return" object is read with org.json and then mapped
 * with Gson. A successful registration, when no user is stored yet, fills Config.UserInfo, saves
 * the phone number and password through SPUtil, reports success and posts a DataSynEvent on the
 * default EventBus.
 */
package demo.mall.com.myapplication.mvp.model;

import com.google.gson.Gson;
import com.priletec.utils.SPUtil;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.BaseMallResultBeanContent;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.entity.RegisterPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.RegisterPostEntity;
import demo.mall.com.myapplication.mvp.entity.RegisterResultEntity;
import demo.mall.com.myapplication.mvp.entity.SmsPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.SmsPostEntity;
import demo.mall.com.myapplication.mvp.presenter.RegistPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IRegisterModel resolves to this package because it is not imported, so it is a different
 * interface from the mvp.Imodel.IRegisterModel that RegisterModelImp implements.
 */
public class RegisterImp implements IRegisterModel {

    /**
     * Besides being set to null by destory, this object's isStop and isDestory flags are read
     * before each request and again in each callback.
     */
    private RegistPresenter presenter;

    public RegisterImp(RegistPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void destory() {
        presenter=null;
    }

    @Override
    public void doRegister(final RegisterPostContentEntity entity) {
        // When this guard fails, the request is never sent and the presenter gets no callback at
        // all.
        if(presenter!=null&&!presenter.isStop&&!presenter.isDestory){
            // The request label passed here is "postLoginData", although the payload built below
            // is a registration.
            VolleyUtil.getCommonPost(presenter.getView(),"postLoginData",Config.getUrl(), new VolleyUtil.VolleyResponse() {

                @Override
                public void onSuccess(String content) {
                    if(content!=null){
                        // Both empty objects are placeholders that the try block replaces. On a
                        // parse error the method returns before either is used.
                        JSONObject json = new JSONObject();
                        JSONObject returnObj = new JSONObject();
                        try {
                            json = new JSONObject(content);
                            // A body with no "return" key throws JSONException and is reported the
                            // same way as text that cannot be parsed.
                            returnObj = json.getJSONObject("return");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if(presenter!=null&&!presenter.isStop&&!presenter.isDestory){
                                presenter.showRegisterResult(false,"注册失败");
                            }
                            return;
                        }
                        Gson gson=new Gson();
                        RegisterResultEntity registerResultEntity=gson.fromJson(returnObj.toString(), RegisterResultEntity.class);
                        if(registerResultEntity.isSuccess()){
                            // If a user is already stored, the success is dropped: nothing is
                            // saved and the presenter is not told.
                            if(Config.UserInfo==null){
                                Config.UserInfo=registerResultEntity.getContent();
                                // The credentials come from the original request entity, not from
                                // the response. They are written even if the presenter stopped in
                                // the meantime, while the result and event below still need the
                                // guard.
                                SPUtil.putString(BaseApplication.getInstance(), "username", entity.getCellPhone());
                                SPUtil.putString(BaseApplication.getInstance(), "password", entity.getPassword());

                                if(presenter!=null&&!presenter.isStop&&!presenter.isDestory){
                                    presenter.showRegisterResult(true, "注册成功");
                                    // The event is posted only after showRegisterResult and only
                                    // while the presenter is active, so a registration finishing
                                    // after the screen has stopped sends no event.
                                    DataSynEvent sycnEvent=new DataSynEvent();
                                    sycnEvent.setCommand("SHWO_POPS");
                                    EventBus.getDefault().post(sycnEvent);
                                }
                            }
                        }else{
                            if(presenter!=null&&!presenter.isStop&&!presenter.isDestory){
                                // Only the first error's message is shown.
                                presenter.showRegisterResult(false,registerResultEntity.getErrors().get(0).getMsg());
                            }
                        }
                    }else{
                        // A null body counts as a failed registration and gets the same fixed text
                        // as a parse error.
                        if(presenter!=null&&!presenter.isStop&&!presenter.isDestory){
                            presenter.showRegisterResult(false,"注册失败");
                        }
                    }
                }

                @Override
                public void onFailure(String content) {
                    if(presenter!=null&&!presenter.isStop&&!presenter.isDestory)
                    {
                        presenter.showRegisterResult(false,content);
                    }
                }

                @Override
                public void onTimeOut(String content) {
                    if(presenter!=null&&!presenter.isStop&&!presenter.isDestory)
                    {
                        presenter.showRegisterResult(false,"请求超时");
                    }
                }

                // Left empty because the request data goes only through setJsonParams.
                @Override
                public void setStringParams(Map<String, String> paramMap) {

                }

                @Override
                public String setJsonParams() {
                    // The registration body carries the REGISTER endpoint value, the current time
                    // from CommonUtils.getTimeCurrentTimeMins and a fresh UUID nonce, with no user
                    // id or token. The caller's entity is the single parameter.
                    RegisterPostEntity registerPostEntity=new RegisterPostEntity();
                    registerPostEntity.setName(EnumUrl.REGISTER.value());
                    registerPostEntity.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                    registerPostEntity.setNonce(CommonUtils.getUUID());
                    ArrayList<RegisterPostContentEntity> list=new ArrayList<>();
                    list.add(entity);
                    registerPostEntity.setParamters(list);
                    com.google.gson.Gson gson=new com.google.gson.Gson();
                    String s=gson.toJson(registerPostEntity);
                    return s;
                }

                @Override
                public Map<String, String> setHead() {
                    return HeaderUtil.makeNoSignHeader();
                }
            }, BaseApplication.getInstance().getQueue());
        }
    }

    @Override
    public void getCheckCode(final SmsPostContentEntity entity) {
        // Same guard as doRegister: a stopped or destroyed presenter means no SMS request and no
        // callback.
        if(presenter!=null&&!presenter.isStop&&!presenter.isDestory){
            VolleyUtil.getCommonPost(presenter.getView(), "getCheckCode",Config.getUrl(), new VolleyUtil.VolleyResponse() {
                @Override
                public void onSuccess(String content) {
                    if(content!=null){
                        JSONObject json = new JSONObject();
                        JSONObject returnObj = new JSONObject();
                        try {
                            json = new JSONObject(content);
                            returnObj = json.getJSONObject("return");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if(presenter!=null&&!presenter.isStop&&!presenter.isDestory){
                                presenter.showGetCodeResult(false,"发送失败");
                            }
                            return;
                        }
                        Gson gson=new Gson();
                        // The reply is mapped to the generic BaseMallResultBeanContent, because
                        // only its success flag and errors are read.
                        BaseMallResultBeanContent baseResultEntity=gson.fromJson(returnObj.toString(), BaseMallResultBeanContent.class);
                        if(baseResultEntity.isSuccess()){
                            if(presenter!=null&&!presenter.isStop&&!presenter.isDestory){
                                presenter.showGetCodeResult(true,"发送成功");
                            }
                        }else{
                            if(presenter!=null&&!presenter.isStop&&!presenter.isDestory){
                                // Only the first error's message reaches the presenter.
                                presenter.showGetCodeResult(false,baseResultEntity.getErrors().get(0).getMsg());
                            }
                        }
                    }else{
                        // A null body gets the same fixed failure text as a parse error.
                        if(presenter!=null&&!presenter.isStop&&!presenter.isDestory){
                            presenter.showGetCodeResult(false,"发送失败");
                        }
                    }
                }

                @Override
                public void onFailure(String content) {
                    if(presenter!=null&&!presenter.isStop&&!presenter.isDestory){
                        presenter.showGetCodeResult(false, content);
                    }
                }

                @Override
                public void onTimeOut(String content) {
                    if(presenter!=null&&!presenter.isStop&&!presenter.isDestory){
                        presenter.showGetCodeResult(false,"请求超时");
                    }
                }

                @Override
                public void setStringParams(Map<String, String> paramMap) {

                }

                @Override
                public String setJsonParams() {
                    // Built like the registration body (SMS endpoint value, time, UUID nonce,
                    // single parameter) and likewise without an id or token. The local is called
                    // entity1 because entity already names the captured parameter.
                    SmsPostEntity entity1=new SmsPostEntity();
                    entity1.setName(EnumUrl.SMS.value());
                    entity1.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                    entity1.setNonce(CommonUtils.getUUID());
                    ArrayList<SmsPostContentEntity> list=new ArrayList<>();
                    list.add(entity);
                    entity1.setParamters(list);
                    Gson gson=new Gson();
                    return gson.toJson(entity1);
                }

                @Override
                public Map<String, String> setHead() {
                    return HeaderUtil.makeNoSignHeader();
                }
            }, BaseApplication.getInstance().getQueue());
        }
    }
}
