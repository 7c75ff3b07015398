/*
 * Sets the five view fields of PopupGuessRedPacketResult and later clears them. The constructor
 * finds each view by id under source and checks its type, and the panel here is a RelativeLayout.
 * unbind nulls the fields and may be called only once.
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

public class PopupGuessRedPacketResult_ViewBinding implements Unbinder {
    private PopupGuessRedPacketResult target;

    @UiThread
    public PopupGuessRedPacketResult_ViewBinding(PopupGuessRedPacketResult target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or the view type differs, so the layout must
        // hold all five ids.
        target.icRedPacketGift = Utils.findRequiredViewAsType(source, R.id.ic_red_packet_gift, "field 'icRedPacketGift'", ImageView.class);
        target.txtGift = Utils.findRequiredViewAsType(source, R.id.txt_gift, "field 'txtGift'", TextView.class);
        target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", RelativeLayout.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
        target.llOutside = Utils.findRequiredViewAsType(source, R.id.ll_outside, "field 'llOutside'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupGuessRedPacketResult target = this.target;
        // A repeated unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields makes any later use of the views in the popup fail instead of
        // touching stale views.
        target.icRedPacketGift = null;
        target.txtGift = null;
        target.panelMain = null;
        target.btnClose = null;
        target.llOutside = null;
    }
}
