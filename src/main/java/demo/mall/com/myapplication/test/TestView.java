/*
 * View contract for TestPresent to display a size and a message.
 */
package demo.mall.com.myapplication.test;

import demo.mall.com.myapplication.mvp.base.BaseActivityVew;

public interface TestView extends BaseActivityVew {
    void showSize(int w, int h);
    void showDia(String str);
}
