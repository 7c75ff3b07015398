/*
 * Connects a FragmentGuessRedPacket to the views of its layout. The constructor looks up each view
 * by resource id inside the given root and stores it in the matching field of the fragment. unbind
 * later sets the same fields back to null. The two calls must come in that order, once each: the
 * binding holds the fragment in its own target field between them and refuses a second unbind.
 */
package demo.mall.com.myapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import demo.mall.com.myapplication.R;
import demo.mall.com.myapplication.widgets.MarqueeView;

public class FragmentGuessRedPacket_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null afterwards; unbind uses that null to
   * detect a repeated call.
   */
  private FragmentGuessRedPacket target;

  /**
   * Must run on the UI thread, with source being an inflated root that contains every listed id.
   * findRequiredViewAsType throws an exception naming the quoted field if an id is absent or its
   * view is not of the stated class, so a layout change that drops or retypes one of these views
   * fails here at once.
   */
  @UiThread
  public FragmentGuessRedPacket_ViewBinding(FragmentGuessRedPacket target, View source) {
    this.target = target;

    // The notice field is bound to the id marqueeView1, which does not echo the field's name, so
    // renaming either side means editing this line.
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.marqueeView1, "field 'tv_notice'", MarqueeView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.panelHead = Utils.findRequiredViewAsType(source, R.id.panel_head, "field 'panelHead'", RelativeLayout.class);
    target.txtChooseRedPacket = Utils.findRequiredViewAsType(source, R.id.txt_choose_red_packet, "field 'txtChooseRedPacket'", TextView.class);
    target.panelPrizeInfo = Utils.findRequiredViewAsType(source, R.id.panel_prize_info, "field 'panelPrizeInfo'", RelativeLayout.class);
    target.btnRedPacketLeft = Utils.findRequiredViewAsType(source, R.id.btn_red_packet_left, "field 'btnRedPacketLeft'", TextView.class);
    // The views with suffix 01 are mirrored below by a set with suffix 02 and the same classes. A
    // view added to the fragment must be bound here and also cleared in unbind.
    target.panelRedpacketUnopenContent01 = Utils.findRequiredViewAsType(source, R.id.panel_redpacket_unopen_content_01, "field 'panelRedpacketUnopenContent01'", RelativeLayout.class);
    target.btnRedPacketOpen01 = Utils.findRequiredViewAsType(source, R.id.btn_red_packet_open_01, "field 'btnRedPacketOpen01'", ImageView.class);
    target.txtRedPacketLeft = Utils.findRequiredViewAsType(source, R.id.txt_red_packet_left, "field 'txtRedPacketLeft'", TextView.class);
    target.icRedPacketOpenPic01 = Utils.findRequiredViewAsType(source, R.id.ic_red_packet_open_pic_01, "field 'icRedPacketOpenPic01'", ImageView.class);
    target.txtRedPacketContent01 = Utils.findRequiredViewAsType(source, R.id.txt_red_packet_content_01, "field 'txtRedPacketContent01'", TextView.class);
    target.panelRedpacketOpenContent01 = Utils.findRequiredViewAsType(source, R.id.panel_redpacket_open_content_01, "field 'panelRedpacketOpenContent01'", RelativeLayout.class);
    target.panel01 = Utils.findRequiredViewAsType(source, R.id.panel01, "field 'panel01'", RelativeLayout.class);
    target.btnRedPacketRight = Utils.findRequiredViewAsType(source, R.id.btn_red_packet_right, "field 'btnRedPacketRight'", TextView.class);
    target.panelRedpacketUnopenContent02 = Utils.findRequiredViewAsType(source, R.id.panel_redpacket_unopen_content_02, "field 'panelRedpacketUnopenContent02'", RelativeLayout.class);
    target.btnRedPacketOpen02 = Utils.findRequiredViewAsType(source, R.id.btn_red_packet_open_02, "field 'btnRedPacketOpen02'", ImageView.class);
    target.txtRedPacketRight = Utils.findRequiredViewAsType(source, R.id.txt_red_packet_right, "field 'txtRedPacketRight'", TextView.class);
    target.icRedPacketOpenPic02 = Utils.findRequiredViewAsType(source, R.id.ic_red_packet_open_pic_02, "field 'icRedPacketOpenPic02'", ImageView.class);
    target.txtRedPacketContent02 = Utils.findRequiredViewAsType(source, R.id.txt_red_packet_content_02, "field 'txtRedPacketContent02'", TextView.class);
    target.panelRedpacketOpenContent02 = Utils.findRequiredViewAsType(source, R.id.panel_redpacket_open_content_02, "field 'panelRedpacketOpenContent02'", RelativeLayout.class);
    target.panel02 = Utils.findRequiredViewAsType(source, R.id.panel02, "field 'panel02'", RelativeLayout.class);
    target.panelAllContent = Utils.findRequiredViewAsType(source, R.id.panel_all_content, "field 'panelAllContent'", RelativeLayout.class);
    target.panelMain = Utils.findRequiredViewAsType(source, R.id.panel_main, "field 'panelMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGuessRedPacket target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references into the view tree, so after unbind the
    // fragment sees null in all of them. This list must stay in step with the constructor's list.
    target.tv_notice = null;
    target.btnLeft = null;
    target.txtLeft = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.txtRight = null;
    target.panelHead = null;
    target.txtChooseRedPacket = null;
    target.panelPrizeInfo = null;
    target.btnRedPacketLeft = null;
    target.panelRedpacketUnopenContent01 = null;
    target.btnRedPacketOpen01 = null;
    target.txtRedPacketLeft = null;
    target.icRedPacketOpenPic01 = null;
    target.txtRedPacketContent01 = null;
    target.panelRedpacketOpenContent01 = null;
    target.panel01 = null;
    target.btnRedPacketRight = null;
    target.panelRedpacketUnopenContent02 = null;
    target.btnRedPacketOpen02 = null;
    target.txtRedPacketRight = null;
    target.icRedPacketOpenPic02 = null;
    target.txtRedPacketContent02 = null;
    target.panelRedpacketOpenContent02 = null;
    target.panel02 = null;
    target.panelAllContent = null;
    target.panelMain = null;
  }
}
