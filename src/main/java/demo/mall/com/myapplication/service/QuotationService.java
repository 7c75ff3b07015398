/*
 * Bound service that polls a price quote every 1500 ms and broadcasts each result. A client binds,
 * receives a MyBinder, sets code and time through it, then calls doStart. On every tick a
 * java.util.Timer fills the price URL template from Config.HqSetting with those values and sends a
 * request through VolleyUtil. The callback parses the reply into a QuotationEntity, marks it up or
 * down against the previous quote, and posts it on EventBus as a DataSynEvent. code, time, url and
 * lastBean are shared between binder calls, the timer thread and the callback.
 */
package demo.mall.com.myapplication.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.application.BaseApplication;
import demo.mall.com.myapplication.base.DataSynEvent;
import demo.mall.com.myapplication.config.Config;
import demo.mall.com.myapplication.mvp.entity.QuotationEntity;
import demo.mall.com.myapplication.util.VolleyUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 实时行情
 */
public class QuotationService extends Service {
    /**
     * Created with the service and cancelled in onDestroy; the timer runs its tasks on its own
     * background thread, so these fields are read there while binder calls write them.
     */
    private final Timer timer = new Timer();
    /**
     * Stays null until the first doStart; the null check in dostartService makes later doStart
     * calls schedule nothing more.
     */
    private TimerTask task;
    private String code;
    private String time;
    private String url;
    /**
     * The previous successful quote, kept so the next one can be marked up or down.
     */
    private QuotationEntity lastBean;


    public QuotationService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new MyBinder, but all of them act on this one service instance.
        return new MyBinder();
    }

    @Override
    public void onDestroy() {
        // Cancelling both task and timer stops any further request after the service is gone.
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void dostartService() {
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // Ticks that run before Config.HqSetting is filled send no request.
                    if (Config.HqSetting != null) {
                        //报价网络
                        url = Config.HqSetting.getHQ_PRICE_URL();
                        url = url.replace("{0}", code);
                        url = url.replace("{1}", time);
                        VolleyUtil.getStringRequest(getApplicationContext()
                                , "service_quotation", url, DetailCallBack, BaseApplication.getInstance().getQueue());
                    }

                }
            };
            // First run with no delay, then every 1500 ms.
            timer.schedule(task, 0, 1500);
        }
    }

    /**
     * 修改url
     *
     * @param url
     */
    private void modifyUrl(String url) {
        this.url = url;
    }

    private void modifyCode(String code) {
        this.code = code;
    }

    private void modifyTime(String time) {
        this.time = time;
    }

    public class MyBinder extends Binder implements IMyBinder {
        @Override
        public void setUrl(String url) {
            modifyUrl(url);
        }

        @Override
        public void setCode(String code) {
            modifyCode(code);
        }

        @Override
        public void setTime(String time) {
            modifyTime(time);
        }

        @Override
        public void doStart() {
            dostartService();
        }
    }

    public interface IMyBinder {
        void setUrl(String url);

        void setCode(String code);

        void setTime(String time);

        void doStart();
    }

    VolleyUtil.VolleyResponse DetailCallBack = new VolleyUtil.VolleyResponse() {

        @Override
        public Map<String, String> setHead() {
            return null;
        }

        @Override
        public String setJsonParams() {
            return "";
        }

        @Override
        public void setStringParams(Map<String, String> params) {

        }

        // Failures and timeouts leave lastBean unchanged, so the next success is compared with the
        // last good quote.
        @Override
        public void onFailure(String content) {
        }

        @Override
        public void onSuccess(String content) {

            QuotationEntity bean = new Gson().fromJson(content, QuotationEntity.class);
            //计算涨跌
            if (lastBean != null) {

                // Example: a previous C of 10.2 and a new C of 10.5 give 0.3, so up is true; an
                // equal price gives 0 and also counts as up. The first quote after start has no
                // previous one and keeps the entity's own up value.
                float value = Float.valueOf(bean.getC()) - Float.valueOf(lastBean.getC());
                if (value >= 0) {
                    bean.setUp(true);
                } else {
                    bean.setUp(false);
                }
            }
            // Set for the first quote as well, so comparisons begin with the second response.
            lastBean = bean;
            DataSynEvent dataSynEvent = new DataSynEvent();
            // Subscribers pick out this event by the string resource and read the quote from the
            // bundle key "hq".
            dataSynEvent.setCommand(getResources().getString(R.string.quotation_service_event));
            Bundle bundle = new Bundle();
            // The event carries the quote with the up flag set above.
            bundle.putString("hq", new Gson().toJson(bean));
            dataSynEvent.setContent(bundle);
            EventBus.getDefault().post(dataSynEvent);
        }

        @Override
        public void onTimeOut(String content) {
        }
    };
}
