/*
 * Binds the views of a guess-parity layout into a fragment's fields and later releases them. The
 * constructor looks up each id inside the given source view with Butter Knife's
 * Utils.findRequiredViewAsType and writes the result straight into the matching field of the
 * target. A lookup throws, naming the quoted field, if its id is absent or the view has the wrong
 * type. unbind nulls the same fields and drops the target, so a binding can be unbound once; a
 * second call throws.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import demo.mall.com.myapplication.R;

public class FragmentGuessParityFive_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks a binding that has already been cleared, which is
   * what unbind checks for.
   */
  private FragmentGuessParityFive target;

  /**
   * The source must be the inflated root that contains every id below. Lookups run top to bottom,
   * so if one id is missing, the fields bound before it stay set when the exception is thrown.
   */
  @UiThread
  public FragmentGuessParityFive_ViewBinding(FragmentGuessParityFive target, View source) {
    this.target = target;

    // The quoted string only labels the field in the exception message; it is not used to find the
    // view.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    target.icGuessTitle = Utils.findRequiredViewAsType(source, R.id.ic_guess_title, "field 'icGuessTitle'", ImageView.class);
    target.btnRule = Utils.findRequiredViewAsType(source, R.id.btn_rule, "field 'btnRule'", TextView.class);
    target.panelTime = Utils.findRequiredViewAsType(source, R.id.panel_time, "field 'panelTime'", LinearLayout.class);
    // Ten image views, five for the odd side and five for the even side, are bound one by one
    // under separate ids.
    target.btnOdd01 = Utils.findRequiredViewAsType(source, R.id.btn_odd_01, "field 'btnOdd01'", ImageView.class);
    target.btnOdd02 = Utils.findRequiredViewAsType(source, R.id.btn_odd_02, "field 'btnOdd02'", ImageView.class);
    target.btnOdd03 = Utils.findRequiredViewAsType(source, R.id.btn_odd_03, "field 'btnOdd03'", ImageView.class);
    target.btnOdd04 = Utils.findRequiredViewAsType(source, R.id.btn_odd_04, "field 'btnOdd04'", ImageView.class);
    target.btnOdd05 = Utils.findRequiredViewAsType(source, R.id.btn_odd_05, "field 'btnOdd05'", ImageView.class);
    target.btnEven01 = Utils.findRequiredViewAsType(source, R.id.btn_even_01, "field 'btnEven01'", ImageView.class);
    target.btnEven02 = Utils.findRequiredViewAsType(source, R.id.btn_even_02, "field 'btnEven02'", ImageView.class);
    target.btnEven03 = Utils.findRequiredViewAsType(source, R.id.btn_even_03, "field 'btnEven03'", ImageView.class);
    target.btnEven04 = Utils.findRequiredViewAsType(source, R.id.btn_even_04, "field 'btnEven04'", ImageView.class);
    target.btnEven05 = Utils.findRequiredViewAsType(source, R.id.btn_even_05, "field 'btnEven05'", ImageView.class);
    target.panelGuessContent = Utils.findRequiredViewAsType(source, R.id.panel_guess_content, "field 'panelGuessContent'", LinearLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", LinearLayout.class);
    // These two ids are cast to CountdownView, so the layout must declare that widget for them or
    // binding fails.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", CountdownView.class);
    target.panelGuessFiveNew = Utils.findRequiredViewAsType(source, R.id.panel_guess_five_new, "field 'panelGuessFiveNew'", RelativeLayout.class);
    target.txtLotteryIssue = Utils.findRequiredViewAsType(source, R.id.txt_lottery_issue, "field 'txtLotteryIssue'", TextView.class);
    target.txtLotteryNumber = Utils.findRequiredViewAsType(source, R.id.txt_lottery_number, "field 'txtLotteryNumber'", TextView.class);
    target.txtCountDownTime = Utils.findRequiredViewAsType(source, R.id.txt_count_down_time, "field 'txtCountDownTime'", CountdownView.class);
    target.txtChoice = Utils.findRequiredViewAsType(source, R.id.txt_choice, "field 'txtChoice'", TextView.class);
    target.txtUpgradeResult = Utils.findRequiredViewAsType(source, R.id.txt_upgrade_result, "field 'txtUpgradeResult'", TextView.class);
    target.panelUpgradeDetail = Utils.findRequiredViewAsType(source, R.id.panel_upgrade_detail, "field 'panelUpgradeDetail'", LinearLayout.class);
    // Bound under its field name as written, with the underscore, to match the id.
    target.img_num = Utils.findRequiredViewAsType(source, R.id.img_num, "field 'img_num'", ImageView.class);
  }

  /**
   * Must run on the fragment that was passed to the constructor. It clears exactly the fields the
   * constructor set, in the same order.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentGuessParityFive target = this.target;
    // Guards against a second unbind, because the target reference has been dropped by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Nulling each field stops the fragment from keeping the view hierarchy alive once the views
    // are torn down.
    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.icGuessTitle = null;
    target.btnRule = null;
    target.panelTime = null;
    target.btnOdd01 = null;
    target.btnOdd02 = null;
    target.btnOdd03 = null;
    target.btnOdd04 = null;
    target.btnOdd05 = null;
    target.btnEven01 = null;
    target.btnEven02 = null;
    target.btnEven03 = null;
    target.btnEven04 = null;
    target.btnEven05 = null;
    target.panelGuessContent = null;
    target.btnConfirm = null;
    target.scrollView = null;
    target.panelMain = null;
    target.txtTime = null;
    target.panelGuessFiveNew = null;
    target.txtLotteryIssue = null;
    target.txtLotteryNumber = null;
    target.txtCountDownTime = null;
    target.txtChoice = null;
    target.txtUpgradeResult = null;
    target.panelUpgradeDetail = null;
    target.img_num = null;
  }
}
