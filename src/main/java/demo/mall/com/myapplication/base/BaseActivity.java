package demo.mall.com.myapplication.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import demo.mall.com.myapplication.mvp.base.BaseActivityVew;
import demo.mall.com.myapplication.mvp.base.MvpPresenter;
import demo.mall.com.myapplication.util.DialogManager;
import in.srain.cube.app.lifecycle.LifeCycleComponent;
import in.srain.cube.app.lifecycle.LifeCycleComponentManager;
import me.yokeyword.fragmentation.SupportActivity;
import rx.Subscription;

/**
 * Base of every screen. onCreate runs setLayoutID() (before any content
 * exists, so it may request window features), setContentView, initView() and initData(), then
 * registers for DataSynEvent, which arrives in doMainCallBack on the main thread. Presenters given
 * to addLifeCircle follow the activity's lifecycle. Screens that host pages use the navigation of
 * SupportActivity.
 */
public abstract class BaseActivity extends SupportActivity implements BaseActivityVew {

    /** Closes the screen; for header back buttons. */
    protected View.OnClickListener ExitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private final LifeCycleComponentManager lifeCycleManager = new LifeCycleComponentManager();
    private boolean destroyed;

    public abstract int setLayoutID();

    public abstract void initView();

    public abstract void initData();

    public abstract void doMainCallBack(DataSynEvent event);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutID());
        initView();
        initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** EventBus entry point; it needs a concrete method, so it forwards to doMainCallBack. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        doMainCallBack(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifeCycleManager.onBecomesVisibleFromTotallyInvisible();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifeCycleManager.onBecomesVisibleFromPartiallyInvisible();
    }

    @Override
    protected void onPause() {
        lifeCycleManager.onBecomesPartiallyInvisible();
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifeCycleManager.onBecomesTotallyInvisible();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        EventBus.getDefault().unregister(this);
        lifeCycleManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean isActive() {
        return !destroyed && !isFinishing();
    }

    @Override
    public void addLifeCircle(MvpPresenter mvpPresenter) {
        if (mvpPresenter instanceof LifeCycleComponent) {
            lifeCycleManager.addComponent((LifeCycleComponent) mvpPresenter);
        }
    }

    @Override
    public void intent(Class target, boolean isFinish) {
        startActivity(new Intent(this, target));
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void showLoadDialog(String msg) {
        DialogManager.getInstance().showLoadingDialog(this, msg);
    }

    @Override
    public void closeLoadDialog() {
        DialogManager.getInstance().clearLoadDialog();
    }

    @Override
    public Context getmContext() {
        return this;
    }

    /** Unsubscribes a subscription that is still live; null is ignored. */
    @Override
    public void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Makes every img of the HTML fit the width of a WebView (width:100%;height:auto;) and returns
     * the document; "" if it cannot be parsed.
     */
    public static String getNewContent(String html) {
        try {
            Document doc = Jsoup.parse(html);
            for (Element img : doc.getElementsByTag("img")) {
                img.attr("style", "width:100%;height:auto;");
            }
            return doc.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
