/*
 * Sends a purchase request for one product and reports the outcome to the product-detail activity
 * presenter. buy builds a JSON body from the user id and token, a timestamp, a nonce and the
 * product. It posts that body through VolleyUtil on the application's shared request queue and
 * turns the success, failure and timeout callbacks into showBuyResult calls. destory clears the
 * presenter reference that the callbacks share, so each callback re-checks it, along with the
 * presenter's isStop and isDestory flags, before it reports.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.config.EnumUrl;
import demo.mall.com.myapplication.mvp.entity.BuyPostBean;
import demo.mall.com.myapplication.mvp.entity.BuyProductContentEntity;
import demo.mall.com.myapplication.mvp.entity.BuyResultEntity;
import demo.mall.com.myapplication.mvp.presenter.ProductDetailActivityPresenter;
import demo.mall.com.myapplication.util.CommonUtils;
import demo.mall.com.myapplication.util.HeaderUtil;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class ProductDetailActivityModelImp implements IProductDetailActivityModel {
    /**
     * Set once by the constructor and nulled by destory; responses that arrive after that are
     * dropped by the guards in the callbacks.
     */
    private ProductDetailActivityPresenter presenter;
    public ProductDetailActivityModelImp(ProductDetailActivityPresenter productDetailActivityPresenter){
        this.presenter = productDetailActivityPresenter;
    }

    @Override
    public void destory() {
        presenter = null;
    }

    @Override
    public void buy(final Context context, final BuyProductContentEntity buyProductContentEntity) {
        // When the presenter is gone, stopped or destroyed, no request is sent, so the view gets
        // no result at all from this call.
        if(presenter!=null && !presenter.isStop && !presenter.isDestory){
            VolleyUtil.getCommonPost(context, "buy", Config.getUrl(), new VolleyUtil.VolleyResponse() {
                @Override
                public void onSuccess(String content) {
                    Log.e("ll_rr","购买：" + content);
                    if(content!=null){
                        try{
                            // The body carries a "return" field whose value is itself JSON text
                            // that Gson maps to BuyResultEntity. If that field is missing,
                            // optString gives an empty string, Gson returns null, and the
                            // isSuccess call throws into the catch, which reports the generic
                            // order-failure message.
                            JSONObject object = new JSONObject(content.trim());
                            String str = object.optString("return");
                            BuyResultEntity buyResultEntity = new Gson().fromJson(str, BuyResultEntity.class);
                            if(buyResultEntity.isSuccess()){
                                // Checked again because the screen may have stopped or been
                                // destroyed while the request was in flight.
                                if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                                    presenter.showBuyResult(true, "", buyResultEntity.getContent());
                                }
                            }else{
                                if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                                    // Only the first server error's message is shown, and no
                                    // content is passed.
                                    presenter.showBuyResult(false, buyResultEntity.getErrors().get(0).getMsg(), null);
                                }
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                            if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                                presenter.showBuyResult(false, "生成订单失败", null);
                            }
                        }
                    }else{
                        if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                            presenter.showBuyResult(false, "生成订单失败", null);
                        }
                    }
                }

                @Override
                public void onFailure(String content) {
                    Log.e("ll_rr", "购买：" + content);
                    if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                        // The raw failure text from VolleyUtil becomes the message shown to the
                        // user.
                        presenter.showBuyResult(false, content, null);
                    }
                }

                @Override
                public void onTimeOut(String content) {
                    Log.e("ll_rr", "购买：" + content);
                    if(presenter!=null && !presenter.isStop && !presenter.isDestory){
                        presenter.showBuyResult(false, "请求超时", null);
                    }
                }

                // No form parameters are added; the request content comes from setJsonParams.
                @Override
                public void setStringParams(Map<String, String> StringParams) {

                }

                @Override
                public String setJsonParams() {
                    String jsonParams = null;
                    BuyPostBean entity = new BuyPostBean();
                    entity.setName(EnumUrl.BUY.value());
                    entity.setId(Config.UserInfo.getId());
                    entity.setToken(Config.UserInfo.getToken());
                    entity.setTimestamp(CommonUtils.getTimeCurrentTimeMins());
                    entity.setNonce(CommonUtils.getUUID());
                    // The request takes a list of products, so the single product is wrapped in a
                    // one-element list.
                    ArrayList<BuyProductContentEntity> paramters = new ArrayList<>();
                    paramters.add(buyProductContentEntity);
                    entity.setParamters(paramters);
                    jsonParams = new Gson().toJson(entity);
                    return jsonParams;
                }

                @Override
                public Map<String, String> setHead() {
                    Map<String, String> head = HeaderUtil.makeNoSignHeader();
                    return head;
                }
            }, BaseApplication.getInstance().getQueue());
        }
    }
}
