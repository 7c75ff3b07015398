/*
 * Links a FragmentGuessParityResult to the views of its inflated layout and later removes those
 * links. The constructor looks up eighteen views by resource id inside the given root view. It
 * stores each one, cast to its widget type, in a field of the fragment. unbind() sets the same
 * eighteen fields back to null. The constructor must finish before the fragment reads any of these
 * fields, and unbind() may succeed only once per binding.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class FragmentGuessParityResult_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. It is non-null from construction until unbind(),
   * which uses null to mark the binding as already cleared.
   */
  private FragmentGuessParityResult target;

  /**
   * Must be called on the UI thread, with the root of the fragment's inflated layout as source.
   * Every lookup is required: if an id is missing from source, or its view is not of the stated
   * class, Butter Knife throws an error naming the field from the quoted description. Fields after
   * the failing one are then left unset.
   */
  @UiThread
  public FragmentGuessParityResult_ViewBinding(FragmentGuessParityResult target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    target.txtLotteryIssue = Utils.findRequiredViewAsType(source, R.id.txt_lottery_issue, "field 'txtLotteryIssue'", TextView.class);
    target.txtLotteryNumber = Utils.findRequiredViewAsType(source, R.id.txt_lottery_number, "field 'txtLotteryNumber'", TextView.class);
    target.txtChoice = Utils.findRequiredViewAsType(source, R.id.txt_choice, "field 'txtChoice'", TextView.class);
    target.txtUpgradeResult = Utils.findRequiredViewAsType(source, R.id.txt_upgrade_result, "field 'txtUpgradeResult'", TextView.class);
    target.panelUpgradeDetail = Utils.findRequiredViewAsType(source, R.id.panel_upgrade_detail, "field 'panelUpgradeDetail'", LinearLayout.class);
    target.listMain = Utils.findRequiredViewAsType(source, R.id.list_main, "field 'listMain'", ListView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", TextView.class);
    target.panelPrizeInfo = Utils.findRequiredViewAsType(source, R.id.panel_prize_info, "field 'panelPrizeInfo'", LinearLayout.class);
    // This id is camel case, unlike the others, so the layout must use exactly that spelling.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", LinearLayout.class);
    target.txtCountDownTime = Utils.findRequiredViewAsType(source, R.id.txt_count_down_time, "field 'txtCountDownTime'", TextView.class);
  }

  /**
   * Any subclass overriding this must call super, or these fields stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentGuessParityResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields means a second unbind() hits the check
    // above and throws instead of repeating the work.
    this.target = null;

    // Dropping every view reference lets the views be garbage-collected once nothing else holds
    // them. Afterwards, the fragment's code must not touch these fields.
    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.txtLotteryIssue = null;
    target.txtLotteryNumber = null;
    target.txtChoice = null;
    target.txtUpgradeResult = null;
    target.panelUpgradeDetail = null;
    target.listMain = null;
    target.btnMore = null;
    target.panelPrizeInfo = null;
    target.scrollView = null;
    target.panelMain = null;
    target.txtCountDownTime = null;
  }
}
