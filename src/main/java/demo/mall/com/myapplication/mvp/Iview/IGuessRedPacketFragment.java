/*
 * View contract that shows the red packet outcome as a success flag and a reason.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;

public interface IGuessRedPacketFragment extends BaseFragmentView {
    void showResult( boolean isSuccess, String reason);

}
