/*
 * View contract for the guess screen: showResult also carries an UpgradeGoodsPostContentEntity,
 * gotoWaitPage and cannotBuy both receive a CheckGuessContentResultEntity, and the percentage and
 * prize time each report a flag and a reason.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;
import demo.mall.com.myapplication.mvp.entity.CheckGuessContentResultEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsPostContentEntity;

public interface IGuessParityFragment extends BaseFragmentView {
    void showResult(boolean isSuccess, String reason, UpgradeGoodsPostContentEntity entity);
    void gotoWaitPage(CheckGuessContentResultEntity entity);
    void cannotBuy(CheckGuessContentResultEntity entity);
    void showPercentage(boolean isSuccess, String reason);
    void showOpenPrizeTime(boolean isSuccess, String reason);

}
