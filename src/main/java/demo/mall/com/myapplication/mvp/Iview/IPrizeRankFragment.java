/*
 * View contract for prize ranking pages: success delivers an ArrayList of
 * PrizeRankResultContentItem with its page number, and failure delivers only a reason.
 */
package demo.mall.com.myapplication.mvp.Iview;

import demo.mall.com.myapplication.mvp.base.BaseFragmentView;
import demo.mall.com.myapplication.mvp.entity.PrizeRankResultContentItem;

import java.util.ArrayList;

public interface IPrizeRankFragment extends BaseFragmentView{
    void loadSuccess(ArrayList<PrizeRankResultContentItem> list, int page);

    void loadFailure(String reason);



}
