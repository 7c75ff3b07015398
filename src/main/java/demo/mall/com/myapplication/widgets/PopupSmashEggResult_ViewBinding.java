/*
 * ButterKnife view binding for PopupSmashEggResult. The constructor looks up each of the five
 * annotated views in the source view by id and stores it in the matching field, and unbind sets
 * those fields back to null.
 */
package demo.mall.com.myapplication.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;

public class PopupSmashEggResult_ViewBinding implements Unbinder {
  private PopupSmashEggResult target;

  @UiThread
  public PopupSmashEggResult_ViewBinding(PopupSmashEggResult target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.icRedPacketGift = Utils.findRequiredViewAsType(source, R.id.ic_red_packet_gift, "field 'icRedPacketGift'", ImageView.class);
    target.txtGift = Utils.findRequiredViewAsType(source, R.id.txt_gift, "field 'txtGift'", TextView.class);
    target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", RelativeLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.llOutside = Utils.findRequiredViewAsType(source, R.id.ll_outside, "field 'llOutside'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupSmashEggResult target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icRedPacketGift = null;
    target.txtGift = null;
    target.panelMain = null;
    target.btnClose = null;
    target.llOutside = null;
  }
}
