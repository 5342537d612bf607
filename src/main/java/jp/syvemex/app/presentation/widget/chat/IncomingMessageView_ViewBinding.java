/*
 * Binds an incoming-message banner. The banner and a scroll-down button both route clicks to
 * onBtnClicked and pass the tapped view, so the handler can tell them apart. The avatar, message
 * text and scroll-down area are stored as fields. Each clickable view is also kept here so unbind
 * can detach its listener after nulling the target's fields.
 */
package jp.syvemex.app.presentation.widget.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class IncomingMessageView_ViewBinding implements Unbinder {
  private IncomingMessageView target;

  private View viewIncomingMessage;

  /**
   * The scroll-down button has no field on the target, so this reference is the only handle unbind
   * has for removing its listener.
   */
  private View viewImbScrollDown;

  @UiThread
  public IncomingMessageView_ViewBinding(final IncomingMessageView target, View source) {
    this.target = target;

    View view;
    target.viewScrollDown = Utils.findRequiredView(source, R.id.view_scroll_down, "field 'viewScrollDown'");
    view = Utils.findRequiredView(source, R.id.view_new_message, "field 'incomingMessageView' and method 'onBtnClicked'");
    target.incomingMessageView = view;
    viewIncomingMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    // Optional, so a layout without the avatar container leaves this field null rather than
    // throwing.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_scroll_down, "method 'onBtnClicked'");
    viewImbScrollDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IncomingMessageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewScrollDown = null;
    target.incomingMessageView = null;
    target.vAvatarContainer = null;
    target.imgAvatar = null;
    target.tvMessage = null;

    // Clearing each listener also releases the anonymous class and the final target it captured in
    // the constructor.
    viewIncomingMessage.setOnClickListener(null);
    viewIncomingMessage = null;
    viewImbScrollDown.setOnClickListener(null);
    viewImbScrollDown = null;
  }
}
