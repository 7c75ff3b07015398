/*
 * Declares what a presenter may ask of an activity-backed view: a liveness check, lifecycle
 * registration, navigation, a loading dialog, its Context and Rx unsubscription.
 */
package demo.mall.com.myapplication.mvp.base;

import android.content.Context;

import rx.Subscription;

public interface BaseActivityVew extends MvpView{
    boolean isActive();
    void addLifeCircle(MvpPresenter mvpPresenter);

    void intent(Class target, boolean isFinish);

    void showLoadDialog(String msg);

    void closeLoadDialog();

    Context getmContext();

    void unsubscribe(Subscription subscription);
}
