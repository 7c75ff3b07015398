/*
 * Model contract for a check-code request with an SmsPostContentEntity and a registration request
 * with a RegisterPostContentEntity, neither taking a Context.
 */
package demo.mall.com.myapplication.mvp.model;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.RegisterPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.SmsPostContentEntity;

public interface IRegisterModel extends MvpModel {
    void getCheckCode(SmsPostContentEntity entity);
    void doRegister(RegisterPostContentEntity entity);


}
