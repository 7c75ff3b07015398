/*
 * Links a FragmentGuessParity to the views of its inflated layout and later removes those links.
 * The constructor looks up twenty-six views by resource id inside the given root view. It stores
 * each one, cast to its declared widget type, in a field of the fragment. unbind() nulls the same
 * twenty-six fields. The fragment may use these fields only between construction and unbind(), and
 * unbind() succeeds only once. Several ids match those bound for FragmentGuessParityResult, so
 * both layouts must define them.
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

public class FragmentGuessParity_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. Null after unbind(), which is how a repeated
   * unbind() is detected.
   */
  private FragmentGuessParity target;

  /**
   * Must run on the UI thread with the fragment's inflated root as source. Each lookup is
   * required: a missing id, or a view of another class, makes Butter Knife throw an error naming
   * the field from the quoted description. Any fields after the failing lookup are then never
   * assigned. Adding a view to the fragment means adding a lookup here and a matching null
   * assignment in unbind().
   */
  @UiThread
  public FragmentGuessParity_ViewBinding(FragmentGuessParity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    target.icGuessTitle = Utils.findRequiredViewAsType(source, R.id.ic_guess_title, "field 'icGuessTitle'", ImageView.class);
    // Both choice controls are bound as ImageView, so the fragment's fields for them must be
    // ImageView or a supertype.
    target.btnOdd = Utils.findRequiredViewAsType(source, R.id.btn_odd, "field 'btnOdd'", ImageView.class);
    target.btnEven = Utils.findRequiredViewAsType(source, R.id.btn_even, "field 'btnEven'", ImageView.class);
    target.listMain = Utils.findRequiredViewAsType(source, R.id.list_main, "field 'listMain'", ListView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", TextView.class);
    target.panelPrizeInfo = Utils.findRequiredViewAsType(source, R.id.panel_prize_info, "field 'panelPrizeInfo'", LinearLayout.class);
    target.panelGuess = Utils.findRequiredViewAsType(source, R.id.panel_guess, "field 'panelGuess'", LinearLayout.class);
    target.txtLotteryIssue = Utils.findRequiredViewAsType(source, R.id.txt_lottery_issue, "field 'txtLotteryIssue'", TextView.class);
    target.txtLotteryNumber = Utils.findRequiredViewAsType(source, R.id.txt_lottery_number, "field 'txtLotteryNumber'", TextView.class);
    target.txtCountDownTime = Utils.findRequiredViewAsType(source, R.id.txt_count_down_time, "field 'txtCountDownTime'", TextView.class);
    target.txtChoice = Utils.findRequiredViewAsType(source, R.id.txt_choice, "field 'txtChoice'", TextView.class);
    target.txtUpgradeResult = Utils.findRequiredViewAsType(source, R.id.txt_upgrade_result, "field 'txtUpgradeResult'", TextView.class);
    target.panelUpgradeDetail = Utils.findRequiredViewAsType(source, R.id.panel_upgrade_detail, "field 'panelUpgradeDetail'", LinearLayout.class);
    // The camel-case id must match the layout's spelling exactly.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The field name txt_label is used as declared in the fragment. Renaming it there requires
    // changing both this line and its null assignment below.
    target.txt_label = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txt_label'", TextView.class);
    // Although named like a text view, this field is bound to a LinearLayout. The fragment's field
    // type must accept that class, or the lookup fails.
    target.txtTimeCount = Utils.findRequiredViewAsType(source, R.id.txt_time_count, "field 'txtTimeCount'", LinearLayout.class);
    target.txtCountGuessOdd = Utils.findRequiredViewAsType(source, R.id.txt_count_guess_odd, "field 'txtCountGuessOdd'", TextView.class);
    target.txtCountGuessEven = Utils.findRequiredViewAsType(source, R.id.txt_count_guess_even, "field 'txtCountGuessEven'", TextView.class);
    target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", LinearLayout.class);
  }

  /**
   * Any subclass overriding this must call super so every field is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentGuessParity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means a second call fails on the check above
    // rather than running twice.
    this.target = null;

    // Each reference is dropped so the views can be collected once nothing else holds them. The
    // fragment must not read these fields after this point.
    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.icGuessTitle = null;
    target.btnOdd = null;
    target.btnEven = null;
    target.listMain = null;
    target.btnMore = null;
    target.panelPrizeInfo = null;
    target.panelGuess = null;
    target.txtLotteryIssue = null;
    target.txtLotteryNumber = null;
    target.txtCountDownTime = null;
    target.txtChoice = null;
    target.txtUpgradeResult = null;
    target.panelUpgradeDetail = null;
    target.scrollView = null;
    target.txt_label = null;
    target.txtTimeCount = null;
    target.txtCountGuessOdd = null;
    target.txtCountGuessEven = null;
    target.panelMain = null;
  }
}
