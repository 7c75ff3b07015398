/*
 * Binds the fragment's annotated view fields to views found by id under a root view, and clears
 * them again. The constructor looks up each of the seventeen ids in turn, requiring it to exist
 * and casting it to the field's declared type. unbind nulls the stored target and then every field
 * it set, so the fragment stops referring to a view hierarchy that is gone. The fragment's null
 * checks in its click and touch handlers guard against calls that arrive after that.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class FragmentDeliveryOrder_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    private FragmentDeliveryOrder target;

    @UiThread
    public FragmentDeliveryOrder_ViewBinding(FragmentDeliveryOrder target, View source) {
        this.target = target;

        // The quoted field name is only used to describe the failure if the id is absent or the
        // view has another type.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.ll_delivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'll_delivery'", LinearLayout.class);
        target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
        target.txtGoodNum = Utils.findRequiredViewAsType(source, R.id.txt_good_num, "field 'txtGoodNum'", TextView.class);
        target.txtDeliveryMoney = Utils.findRequiredViewAsType(source, R.id.txt_delivery_money, "field 'txtDeliveryMoney'", TextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.imgDelName = Utils.findRequiredViewAsType(source, R.id.img_del_name, "field 'imgDelName'", ImageView.class);
        target.edtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edtTel'", EditText.class);
        target.imgDelTel = Utils.findRequiredViewAsType(source, R.id.img_del_tel, "field 'imgDelTel'", ImageView.class);
        target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
        target.imgDelAddress = Utils.findRequiredViewAsType(source, R.id.img_del_address, "field 'imgDelAddress'", ImageView.class);
        target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
        target.imgDelRemark = Utils.findRequiredViewAsType(source, R.id.img_del_remark, "field 'imgDelRemark'", ImageView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.txtBackNoDelivery = Utils.findRequiredViewAsType(source, R.id.txt_back_no_delivery, "field 'txtBackNoDelivery'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDeliveryOrder target = this.target;
        // A second unbind finds target null and throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored reference before the fields makes any repeat call fail at the check
        // above.
        this.target = null;

        // Nulling each field releases the fragment's hold on the views; any code that touches them
        // afterwards must first check for null.
        target.btnLeft = null;
        target.txtLeft = null;
        target.txtTitle = null;
        target.ll_delivery = null;
        target.txtGoodName = null;
        target.txtGoodNum = null;
        target.txtDeliveryMoney = null;
        target.edtName = null;
        target.imgDelName = null;
        target.edtTel = null;
        target.imgDelTel = null;
        target.edtAddress = null;
        target.imgDelAddress = null;
        target.edtRemark = null;
        target.imgDelRemark = null;
        target.btnConfirm = null;
        target.txtBackNoDelivery = null;
    }
}
