/*
 * Runs a guess game's submission flow and two lookups, the prize opening time and a percentage,
 * between a fragment view and a model. Submissions are routed by the entity's upgrade type. The
 * model answers through showResult, gotoWaitPage, cannotBuy, showOpenPrizeTime and showPercentage.
 * onDestroy destroys the model and nulls both fields.
 */
package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IGuessParityModel;
import demo.mall.com.myapplication.mvp.Iview.IGuessParityFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.entity.CheckGuessContentResultEntity;
import demo.mall.com.myapplication.mvp.entity.UpgradeGoodsPostContentEntity;
import demo.mall.com.myapplication.mvp.model.GuessParityModelImp;

public class GuessParityPresenter extends BasePresenter {

    private IGuessParityModel iModel;
    private IGuessParityFragment iFragment;


    public GuessParityPresenter(IGuessParityFragment mvpView) {
        super(mvpView);
        this.iFragment = mvpView;
        // The model gets this presenter so that it can call the result and navigation methods
        // below.
        iModel = new GuessParityModelImp(this);
    }

    public void postGuessData(UpgradeGoodsPostContentEntity content) {
        // When the guard fails, nothing is sent and no failure result reaches the view.
        if (iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()) {
            // Type 1 goes to doCheckGuess, and types 2 and 4 both go to postGuessData; any other
            // value, such as 3, matches no case and sends nothing.
            switch (content.getUpgradeType()) {
                case 1:
                    iModel.doCheckGuess(iFragment.getmContext(), content);
                    break;
                case 2:
                    iModel.postGuessData(iFragment.getmContext(), content);
                    break;
                case 4:
                    iModel.postGuessData(iFragment.getmContext(), content);
                    break;
            }
        }
    }

    public void showResult(boolean result, String msg, UpgradeGoodsPostContentEntity content) {
        // The original content entity is passed back with the result, so the view knows which
        // submission it answers.
        if (iFragment != null && iFragment.isActive()) {
            iFragment.showResult(result, msg, content);
        }
    }

    /**
     * Called back by the model; the check result goes straight to the view for its waiting page.
     */
    public void gotoWaitPage(CheckGuessContentResultEntity bean) {
        iFragment.gotoWaitPage(bean);
    }

    /**
     * Called back by the model when the check result means the item cannot be bought; it goes
     * straight to the view.
     */
    public void cannotBuy(CheckGuessContentResultEntity bean) {
        iFragment.cannotBuy(bean);
    }


    /**
     * get open prize time
     */
    public void getOpenPrizeTime() {
        // Asks the model for the opening time only while the view is active and the stop and
        // destroy flags are clear.
        if (iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()) {
            iModel.openPrizeTime(iFragment.getmContext());
        }
    }

    /**
     * show open prize time
     */
    public void showOpenPrizeTime(boolean result, String msg) {
        if (iFragment != null && iFragment.isActive()) {
            iFragment.showOpenPrizeTime(result, msg);
        }
    }

    /**
     * get percentage
     */
    public void getPercentage() {
        // This request checks only the view, not the model reference or the stop and destroy
        // flags.
        if (iFragment != null && iFragment.isActive()) {
            iModel.getPercentage(iFragment.getmContext());
        }
    }

    /**
     * show percentage
     */
    public void showPercentage(boolean result, String msg) {
        // The percentage arrives as a message string together with a success flag.
        if (iFragment != null && iFragment.isActive()) {
            iFragment.showPercentage(result, msg);
        }
    }


    @Override
    public void onDestroy() {
        iModel.destory();
        super.onDestroy();
        iModel = null;
        iFragment = null;
    }
}
