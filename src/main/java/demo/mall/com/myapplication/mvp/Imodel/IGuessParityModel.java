/*
 * Model contract for the guess feature: posting and checking a guess both take an
 * UpgradeGoodsPostContentEntity, while the percentage and prize time queries need only a Context.
 */
package demo.mall.com.myapplication.mvp.Imodel;

import android.content.Context;

import demo.mall.com.myapplication.mvp.base.MvpModel;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsPostContentEntity;

public interface IGuessParityModel extends MvpModel{
    void postGuessData(Context context, UpgradeGoodsPostContentEntity contentEntity);

    void doCheckGuess(Context context, UpgradeGoodsPostContentEntity contentEntity);

    void getPercentage(Context context);

    void openPrizeTime(Context context);
}
