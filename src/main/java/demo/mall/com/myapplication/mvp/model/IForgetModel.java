/*
 * Model contract for two Context-based requests: a check-code request with an SmsPostContentEntity
 * and one with a ForgetPostContentEntity.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.ForgetPostContentEntity;
import demo.mall.com.myapplication.mvp.entity.SmsPostContentEntity;

public interface IForgetModel extends MvpModel {
    void getCheckCode(Context context, SmsPostContentEntity entity);
    void doForget(Context context, ForgetPostContentEntity entity);

}
