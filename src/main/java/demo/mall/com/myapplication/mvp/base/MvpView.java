/*
 * Empty marker interface that BaseActivityVew and BaseFragmentView extend and that BasePresenter
 * holds.
 */
package demo.mall.com.myapplication.mvp.base;

public interface MvpView{
}
