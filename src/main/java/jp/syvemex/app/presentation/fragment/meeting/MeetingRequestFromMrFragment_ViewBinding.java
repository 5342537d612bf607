/*
 * Binds the fragment's list, root layout, badge and chat-room button from its layout with Butter
 * Knife, and routes debounced clicks on the chat-room and accept-or-reject buttons to the
 * fragment. unbind clears the four fields, detaches both listeners and then calls the base unbind;
 * a second unbind throws.
 */
package jp.syvemex.app.presentation.fragment.meeting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.SettingButton;

public final class MeetingRequestFromMrFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetingRequestFromMrFragment target;

  private View chatRoomView;

  private View acceptOrRejectView;

  @UiThread
  public MeetingRequestFromMrFragment_ViewBinding(final MeetingRequestFromMrFragment target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    target.rcvMeetingFromMr = Utils.findRequiredViewAsType(source, R.id.rcv_meeting_from_mr, "field 'rcvMeetingFromMr'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.llBadge = Utils.findRequiredViewAsType(source, R.id.ll_badge, "field 'llBadge'", LinearLayout.class);
    // One lookup supplies both the sbChatRoom field and the listener. The accept-or-reject button
    // gets only a listener, so acceptOrRejectView is its sole reference.
    view = Utils.findRequiredView(source, R.id.sb_chat_room, "field 'sbChatRoom' and method 'onClickChatRoom'");
    target.sbChatRoom = Utils.castView(view, R.id.sb_chat_room, "field 'sbChatRoom'", SettingButton.class);
    chatRoomView = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been released
    // on the main thread, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChatRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_accept_or_reject, "method 'onClickAcceptOrReject'");
    acceptOrRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAcceptOrReject();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingRequestFromMrFragment target = this.target;
    // Clearing target before the fields means any repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMeetingFromMr = null;
    target.rootLayout = null;
    target.llBadge = null;
    target.sbChatRoom = null;

    // Detaching the listeners releases their hold on the fragment from the views.
    chatRoomView.setOnClickListener(null);
    chatRoomView = null;
    acceptOrRejectView.setOnClickListener(null);
    acceptOrRejectView = null;

    super.unbind();
  }
}
