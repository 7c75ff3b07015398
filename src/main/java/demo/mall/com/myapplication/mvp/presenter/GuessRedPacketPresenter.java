package demo.mall.com.myapplication.mvp.presenter;

import demo.mall.com.myapplication.mvp.Imodel.IGuessRedPacketModel;
import demo.mall.com.myapplication.mvp.Iview.IGuessRedPacketFragment;
import demo.mall.com.myapplication.mvp.base.BasePresenter;
import demo.mall.com.myapplication.mvp.model.GuessRedPacketModelImp;

/**
 * Presenter for the history list of red packets. It uses the same guard and teardown pattern as
 * the other presenters.
 */
public class GuessRedPacketPresenter extends BasePresenter{
    private IGuessRedPacketFragment iFragment;
    private IGuessRedPacketModel iModel;

    public GuessRedPacketPresenter(IGuessRedPacketFragment mvpView){
        super(mvpView);
        this.iFragment = mvpView;
        iModel  = new GuessRedPacketModelImp(this);
    }

    /**
     * get history list
     */
    public  void getHistoryRedPacketList(){
        // The request is sent only while the model and fragment exist, the presenter is neither
        // stopped nor destroyed, and the fragment is active.
        if(iModel != null && iFragment != null && !isStop && !isDestory && iFragment.isActive()){
            iModel.getHistoryRedPacketList(iFragment.getmContext());
        }
    }

    public  void showResult(boolean result,String msg){
        // Results are shown only if the fragment is still set and active. The stop and destroy
        // flags are not checked here.
        if(iFragment != null && iFragment.isActive()){
            iFragment.showResult(result,msg);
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
