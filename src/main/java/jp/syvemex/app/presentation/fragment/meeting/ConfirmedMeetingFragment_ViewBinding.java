/*
 * Binds ConfirmedMeetingFragment's meeting-detail screen. It assigns twenty-eight view fields on
 * the fragment, wires six clickable views to the fragment's handlers, and gathers the three
 * comment slots into three parallel lists. Only the two avatar containers are optional; every
 * other lookup throws IllegalStateException when its id is missing or its type differs. Clickable
 * views are also kept in private fields so that unbind can detach their listeners, and the parent
 * binding is unbound after that. The fragment's fields hold views only between construction and
 * unbind.
 */
package jp.syvemex.app.presentation.fragment.meeting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CircleImageView;
import jp.syvemex.app.presentation.widget.SettingButton;

public final class ConfirmedMeetingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ConfirmedMeetingFragment target;

  /**
   * Each private View field here mirrors one clickable view and exists only so that unbind can
   * remove its listener.
   */
  private View changeTimeView;

  private View chatRoomView;

  private View cancelMeetingView;

  private View vmView;

  private View editUrlView;

  private View profileView;

  @UiThread
  public ConfirmedMeetingFragment_ViewBinding(final ConfirmedMeetingFragment target, View source) {
    super(target, source);
    this.target = target;

    // This container is optional and null when the layout has no v_avatar_container, unlike the
    // avatar image on the next line, which is required.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'tvOfficeName'", TextView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.llViewSubPurpose = Utils.findRequiredViewAsType(source, R.id.ll_view_sub_purpose, "field 'llViewSubPurpose'", LinearLayout.class);
    target.tvPurposeSub = Utils.findRequiredViewAsType(source, R.id.tv_purpose_sub, "field 'tvPurposeSub'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVisitorNumber = Utils.findRequiredViewAsType(source, R.id.tv_visitor_number, "field 'tvVisitorNumber'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.llMediator = Utils.findRequiredViewAsType(source, R.id.ll_mediator, "field 'llMediator'", LinearLayout.class);
    target.vAvatarContainerMediator = Utils.findOptionalViewAsType(source, R.id.v_avatar_container_mediator, "field 'vAvatarContainerMediator'", RelativeLayout.class);
    target.ivMediator = Utils.findRequiredViewAsType(source, R.id.iv_mediator, "field 'ivMediator'", CircleImageView.class);
    target.tvMediatorName = Utils.findRequiredViewAsType(source, R.id.tv_mediator_name, "field 'tvMediatorName'", TextView.class);
    // One lookup both fills sbChangeTime and receives the click listener. castView throws if the
    // view is not a SettingButton, before any listener has been set.
    View view = Utils.findRequiredView(source, R.id.sb_change_time, "field 'sbChangeTime' and method 'onClickChangeTime'");
    target.sbChangeTime = Utils.castView(view, R.id.sb_change_time, "field 'sbChangeTime'", SettingButton.class);
    changeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChangeTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_chat_room, "field 'sbChatRoom' and method 'onClickChatRoom'");
    target.sbChatRoom = Utils.castView(view, R.id.sb_chat_room, "field 'sbChatRoom'", SettingButton.class);
    chatRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChatRoom();
      }
    });
    // viewFooter is bound to the view with id ll_badge and kept as a plain View.
    target.viewFooter = Utils.findRequiredView(source, R.id.ll_badge, "field 'viewFooter'");
    view = Utils.findRequiredView(source, R.id.sb_cancel_meeting, "field 'sbCancelMeeting' and method 'onClickCancelMeeting'");
    target.sbCancelMeeting = Utils.castView(view, R.id.sb_cancel_meeting, "field 'sbCancelMeeting'", SettingButton.class);
    cancelMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancelMeeting();
      }
    });
    target.tvTypeMeeting = Utils.findRequiredViewAsType(source, R.id.tv_type_meeting, "field 'tvTypeMeeting'", TextView.class);
    target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
    // The view with id sb_wm is stored untyped as llVM and is also the click target for onClickVM.
    view = Utils.findRequiredView(source, R.id.sb_wm, "field 'llVM' and method 'onClickVM'");
    target.llVM = view;
    vmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickVM();
      }
    });
    target.viewPhoneNumber = Utils.findRequiredView(source, R.id.view_phone_number, "field 'viewPhoneNumber'");
    target.viewNumberVisits = Utils.findRequiredView(source, R.id.view_number_visits, "field 'viewNumberVisits'");
    target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
    view = Utils.findRequiredView(source, R.id.btn_edit_meeting_url, "method 'onClickWebMeetingUrl'");
    // The view is cast to Button for btnEditUrl, while the listener goes on the uncast reference,
    // which is the same object.
    target.btnEditUrl = Utils.castView(view, R.id.btn_edit_meeting_url, "field 'btnEditUrl'", Button.class);
    editUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickWebMeetingUrl();
      }
    });
    // ll_profile is clickable but is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onClickGoToProfile'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickGoToProfile();
      }
    });
    // Each of the three lookups is required and throws if absent, so listFilteringNull never has a
    // null to drop. The list always holds three views: index 0 is tv_comment_title_1 and index 2
    // is tv_comment_title_3.
    target.tvCommentTitle = Utils.listFilteringNull(new TextView[] {Utils.findRequiredViewAsType(source, R.id.tv_comment_title_1, "field 'tvCommentTitle'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_comment_title_2, "field 'tvCommentTitle'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_comment_title_3, "field 'tvCommentTitle'", TextView.class)});
    // Built in the same order as tvCommentTitle, so index i of tvCommentTitle, tvCommentContent
    // and llComment holds the views whose ids end in i+1. For example, index 1 pairs
    // tv_comment_title_2, tv_comment_content_2 and ll_comment_2.
    target.tvCommentContent = Utils.listFilteringNull(new TextView[] {Utils.findRequiredViewAsType(source, R.id.tv_comment_content_1, "field 'tvCommentContent'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_comment_content_2, "field 'tvCommentContent'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_comment_content_3, "field 'tvCommentContent'", TextView.class)});
    target.llComment = Utils.listFilteringNull(new LinearLayout[] {Utils.findRequiredViewAsType(source, R.id.ll_comment_1, "field 'llComment'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_comment_2, "field 'llComment'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_comment_3, "field 'llComment'", LinearLayout.class)});
  }

  @Override
  public void unbind() {
    ConfirmedMeetingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so a second unbind throws at the check above.
    this.target = null;

    target.vAvatarContainer = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvOfficeName = null;
    target.tvPurpose = null;
    target.llViewSubPurpose = null;
    target.tvPurposeSub = null;
    target.tvTime = null;
    target.tvVisitorNumber = null;
    target.tvPlace = null;
    target.llMediator = null;
    target.vAvatarContainerMediator = null;
    target.ivMediator = null;
    target.tvMediatorName = null;
    target.sbChangeTime = null;
    target.sbChatRoom = null;
    target.viewFooter = null;
    target.sbCancelMeeting = null;
    target.tvTypeMeeting = null;
    target.tvMobilePhone = null;
    target.llVM = null;
    target.viewPhoneNumber = null;
    target.viewNumberVisits = null;
    target.viewPlace = null;
    target.btnEditUrl = null;
    // The comment lists are released as whole lists; their views are not touched individually.
    target.tvCommentTitle = null;
    target.tvCommentContent = null;
    target.llComment = null;

    // Detaching each listener removes the view's reference to the anonymous listener and so to the
    // fragment it captured. Only then is the private field released.
    changeTimeView.setOnClickListener(null);
    changeTimeView = null;
    chatRoomView.setOnClickListener(null);
    chatRoomView = null;
    cancelMeetingView.setOnClickListener(null);
    cancelMeetingView = null;
    vmView.setOnClickListener(null);
    vmView = null;
    editUrlView.setOnClickListener(null);
    editUrlView = null;
    profileView.setOnClickListener(null);
    profileView = null;

    // The parent binding is unbound last, once every field and listener of this class is cleared.
    super.unbind();
  }
}
