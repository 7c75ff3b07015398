/*
 * Holds one view and records its visibility lifecycle in public flags that callers can check
 * before touching the view. The visibility callbacks toggle isPause and isStop. onDestroy sets
 * isDestory and drops the view reference, and from then on getView returns null.
 */
package demo.mall.com.myapplication.mvp.base;

import android.content.Context;
import android.util.Log;

import in.srain.cube.app.lifecycle.LifeCycleComponent;

public class BasePresenter implements MvpPresenter, LifeCycleComponent {
    private MvpView mvpView;

    public BasePresenter(MvpView mvpView) {
        this.mvpView = mvpView;
    }

    public boolean isPause = false;
    public boolean isStop = false;
    public boolean isDestory = false;

    /**
     * Asks for the Context through whichever view interface the held view implements. It returns
     * null for any other MvpView, and after onDestroy has cleared the reference.
     */
    public Context getView(){
        if(mvpView instanceof BaseFragmentView){
          return ((BaseFragmentView)mvpView).getmContext();
        }else if(mvpView instanceof  BaseActivityVew){
            return ((BaseActivityVew)mvpView).getmContext();
        }
        return null;
    }

    @Override
    public void onBecomesPartiallyInvisible() {
        Log.e("ll_rr","onBecomesPartiallyInvisible");
        isPause = true;
    }

    @Override
    public void onBecomesVisible() {
        Log.e("ll_rr","onBecomesVisible");
        isPause = false;
    }

    @Override
    public void onBecomesTotallyInvisible() {
        Log.e("ll_rr","onBecomesTotallyInvisible");
        isStop = true;
    }

    @Override
    public void onBecomesVisibleFromTotallyInvisible() {
        Log.e("ll_rr","onBecomesVisibleFromTotallyInvisible");
        isStop = false;
    }

    @Override
    public void onDestroy() {
        isDestory = true;
        // Releases this presenter's hold on the view, so the view is not kept reachable after
        // destruction.
        mvpView = null;
    }
}
