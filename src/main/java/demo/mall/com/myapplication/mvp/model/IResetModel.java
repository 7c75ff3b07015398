/*
 * Model contract with one call sending a ResetPostContentEntity, together with a Context, for a
 * password reset.
 */
package demo.mall.com.myapplication.mvp.model;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.ResetPostContentEntity;

public interface IResetModel extends MvpModel {
    void doResetPsw(Context context, ResetPostContentEntity entity);
}
