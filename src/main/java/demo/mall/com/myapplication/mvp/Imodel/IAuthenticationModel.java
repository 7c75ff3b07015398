/*
 * Model contract for sending authentication data, taking a Context and a filled
 * AuthenPostContentEntity.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.AuthenPostContentEntity;

public interface IAuthenticationModel extends MvpModel {
    void postAuthenData(Context context, AuthenPostContentEntity content);

}
