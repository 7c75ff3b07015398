package demo.mall.com.myapplication.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;
import demo.mall.com.myapplication.mvp.base.MvpPresenter;
import demo.mall.com.myapplication.util.DialogManager;
import in.srain.cube.app.lifecycle.LifeCycleComponent;
import in.srain.cube.app.lifecycle.LifeCycleComponentManager;
import me.yokeyword.fragmentation.SupportFragment;
import rx.Subscription;

/**
 * Base of every page. onCreateView fills mContext and bundle, inflates setLayout() into root,
 * runs initView() then initData(), registers for DataSynEvent (delivered to doMainCallBack on the
 * main thread) and returns root. Presenters given to addLifeCircle follow the page's lifecycle
 * and are destroyed with its view; isActive() is true from onCreateView until onDestroyView.
 */
public abstract class BaseFragment extends SupportFragment implements BaseFragmentView {

    /** The host activity. */
    protected Context mContext;
    /** The inflated layout. */
    protected View root;
    /** getArguments(). */
    protected Bundle bundle;

    /** Leaves the page the way the back key does; for header back buttons. */
    protected View.OnClickListener ExitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            _mActivity.onBackPressed();
        }
    };

    private LifeCycleComponentManager lifeCycleManager = new LifeCycleComponentManager();
    private boolean viewAlive;

    public abstract int setLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void doMainCallBack(DataSynEvent event);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = _mActivity;
        bundle = getArguments();
        root = inflater.inflate(setLayout(), container, false);
        viewAlive = true;
        initView();
        initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    /** EventBus entry point; it needs a concrete method, so it forwards to doMainCallBack. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        doMainCallBack(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifeCycleManager.onBecomesVisibleFromTotallyInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifeCycleManager.onBecomesVisibleFromPartiallyInvisible();
    }

    @Override
    public void onPause() {
        lifeCycleManager.onBecomesPartiallyInvisible();
        super.onPause();
    }

    @Override
    public void onStop() {
        lifeCycleManager.onBecomesTotallyInvisible();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        viewAlive = false;
        EventBus.getDefault().unregister(this);
        lifeCycleManager.onDestroy();
        lifeCycleManager = new LifeCycleComponentManager();
        super.onDestroyView();
    }

    @Override
    public boolean isActive() {
        return viewAlive && isAdded();
    }

    @Override
    public void addLifeCircle(MvpPresenter mvpPresenter) {
        if (mvpPresenter instanceof LifeCycleComponent) {
            lifeCycleManager.addComponent((LifeCycleComponent) mvpPresenter);
        }
    }

    @Override
    public void intent(Class target, boolean isFinish) {
        startActivity(new Intent(_mActivity, target));
        if (isFinish) {
            _mActivity.finish();
        }
    }

    @Override
    public void showLoadDialog(String msg) {
        DialogManager.getInstance().showLoadingDialog(_mActivity, msg);
    }

    @Override
    public void closeLoadDialog() {
        DialogManager.getInstance().clearLoadDialog();
    }

    @Override
    public Context getmContext() {
        return mContext;
    }

    /** Unsubscribes a subscription that is still live; null is ignored. */
    @Override
    public void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /** Hides the soft keyboard. */
    protected void hideSoftInput() {
        View focus = _mActivity.getCurrentFocus();
        View target = focus != null ? focus : root;
        if (target != null) {
            InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /** As BaseActivity.getNewContent: images fit the WebView's width; "" on a parse error. */
    public String getNewContent(String html) {
        return BaseActivity.getNewContent(html);
    }
}
