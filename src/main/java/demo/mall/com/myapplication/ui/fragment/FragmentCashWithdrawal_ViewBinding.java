/*
 * Connects FragmentCashWithdrawal's view fields to the views of its layout and later disconnects
 * them. The constructor looks up each view by id in the given source view and stores it in the
 * target's matching field. unbind then nulls every one of those fields and drops the target. The
 * bound fields correspond one for one to the BindView fields of the fragment.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class FragmentCashWithdrawal_ViewBinding implements Unbinder {
  private FragmentCashWithdrawal target;

  /**
   * Marked for the UI thread. Each lookup throws if the id is missing from source or the view is
   * not of the requested class, and the message names the field. A layout that lacks one of these
   * views therefore fails at bind time rather than on first use.
   */
  @UiThread
  public FragmentCashWithdrawal_ViewBinding(FragmentCashWithdrawal target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.edtBackAmount = Utils.findRequiredViewAsType(source, R.id.edt_back_amount, "field 'edtBackAmount'", EditText.class);
    target.edtBank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'edtBank'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtCardNum = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edtCardNum'", EditText.class);
    target.edtUnitedBankNumber = Utils.findRequiredViewAsType(source, R.id.edt_united_bank_number, "field 'edtUnitedBankNumber'", EditText.class);
    target.btnCheckCode = Utils.findRequiredViewAsType(source, R.id.btn_check_code, "field 'btnCheckCode'", TextView.class);
    // line1 is declared as a plain View, so it is looked up without a type check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.edtCheckPwd = Utils.findRequiredViewAsType(source, R.id.edt_check_pwd, "field 'edtCheckPwd'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.panelRegister = Utils.findRequiredViewAsType(source, R.id.panel_register, "field 'panelRegister'", ScrollView.class);
    target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCashWithdrawal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.txtMoney = null;
    target.edtBackAmount = null;
    target.edtBank = null;
    target.edtName = null;
    target.edtCardNum = null;
    target.edtUnitedBankNumber = null;
    target.btnCheckCode = null;
    target.line1 = null;
    target.edtCheckPwd = null;
    target.btnConfirm = null;
    target.panelRegister = null;
    target.panelMain = null;
  }
}
