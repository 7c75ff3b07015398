/*
 * Model contract with one request method taking a single string.
 */
package demo.mall.com.myapplication.mvp.model;

import demo.mall.com.myapplication.mvp.base.MvpModel;

public interface IDetailModel extends MvpModel {
    void getData(String u);

}
