/*
 * Fragment counterpart of BaseActivityVew with the same methods, so BasePresenter.getView can take
 * the Context from either kind of view.
 */
package demo.mall.com.myapplication.mvp.base;

import android.content.Context;

import rx.Subscription;

public interface BaseFragmentView extends MvpView{
    boolean isActive();
    void addLifeCircle(MvpPresenter mvpPresenter);

    void intent(Class target, boolean isFinish);

    void showLoadDialog(String msg);

    void closeLoadDialog();

    Context getmContext();

    void unsubscribe(Subscription subscription);
}
