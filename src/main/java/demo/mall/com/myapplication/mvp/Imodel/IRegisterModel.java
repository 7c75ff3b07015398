/*
 * Model contract for account entry: registration posts a RegisterPostContentEntity through
 * postLoginData, login passes mobile and password as plain strings, and a check code is requested
 * with an SmsPostContentEntity.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.RegisterPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.SmsPostContentEntity;

public interface IRegisterModel extends MvpModel {

    void postLoginData(Context context, RegisterPostContentEntity entity);

    void doLogin(Context context, String mobile, String password);

    void getCheckCode(Context context, SmsPostContentEntity postContentEntity);

}
