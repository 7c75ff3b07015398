/*
 * Contract for a model: a single no-argument teardown method, destory, that returns nothing.
 */
package demo.mall.com.myapplication.mvp.base;

public interface MvpModel {
    void destory();
}
