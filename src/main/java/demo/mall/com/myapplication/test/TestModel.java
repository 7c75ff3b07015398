/*
 * Model contract whose only task is to return a width and height pair.
 */
package demo.mall.com.myapplication.test;

import demo.mall.com.myapplication.mvp.base.MvpModel;

public interface TestModel extends MvpModel {
    int[] getSize();
}
