/*
 * Empty marker interface; it only gives presenters a type, such as the one addLifeCircle takes.
 */
package demo.mall.com.myapplication.mvp.base;

public interface MvpPresenter{
}
