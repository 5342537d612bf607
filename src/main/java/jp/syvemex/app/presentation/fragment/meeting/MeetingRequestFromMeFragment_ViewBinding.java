/*
 * Connects the meeting-request fragment to its inflated layout using Butter Knife. The constructor
 * looks up each view by resource id, stores it in a field of the fragment, and attaches debounced
 * click listeners that call the fragment's handler methods. unbind reverses this: it clears every
 * fragment field it set, detaches the five listeners it attached, and then delegates to the base
 * binding. The constructor needs a layout that is already inflated and must run on the UI thread,
 * and unbind may be called only once per binding.
 */
package jp.syvemex.app.presentation.fragment.meeting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CircleImageView;
import jp.syvemex.app.presentation.widget.SettingButton;

public final class MeetingRequestFromMeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MeetingRequestFromMeFragment target;

  /**
   * Views that got click listeners, kept only so unbind can remove those listeners; for the
   * profile and cancel rows these are the only references, since the fragment holds no field for
   * them.
   */
  private View chatRoomView;

  private View editMeetingUrlView;

  private View documentInfoView;

  private View profileView;

  private View cancelMeetingView;

  @UiThread
  public MeetingRequestFromMeFragment_ViewBinding(final MeetingRequestFromMeFragment target,
      View source) {
    // Passes the same fragment and root view to the base binding before this class binds its own
    // views.
    super(target, source);
    this.target = target;

    // Reused holder for each view that also needs a click listener, so one lookup serves both the
    // fragment field and the listener.
    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is absent
    // from the layout or the view is not of the requested type. A layout change that drops or
    // retypes one of these views therefore fails here, not later in the fragment.
    target.vAvatarContainer = Utils.findRequiredViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'tvOfficeName'", TextView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.viewLineSubPurpose = Utils.findRequiredView(source, R.id.view_line_sub_purpose, "field 'viewLineSubPurpose'");
    target.llViewSubPurpose = Utils.findRequiredViewAsType(source, R.id.ll_view_sub_purpose, "field 'llViewSubPurpose'", LinearLayout.class);
    target.tvPurposeSub = Utils.findRequiredViewAsType(source, R.id.tv_purpose_sub, "field 'tvPurposeSub'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.layoutFile = Utils.findRequiredViewAsType(source, R.id.layout_file, "field 'layoutFile'", LinearLayout.class);
    target.iconFileType = Utils.findRequiredViewAsType(source, R.id.iconFileType, "field 'iconFileType'", ImageView.class);
    target.tvDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tvDocumentName'", TextView.class);
    target.tvDocumentSize = Utils.findRequiredViewAsType(source, R.id.tv_document_size, "field 'tvDocumentSize'", TextView.class);
    target.tvDocumentDefaultValue = Utils.findRequiredViewAsType(source, R.id.tvDocumentDefaultValue, "field 'tvDocumentDefaultValue'", TextView.class);
    target.llMediator = Utils.findRequiredViewAsType(source, R.id.ll_mediator, "field 'llMediator'", LinearLayout.class);
    target.vAvatarContainerMediator = Utils.findRequiredViewAsType(source, R.id.v_avatar_container_mediator, "field 'vAvatarContainerMediator'", RelativeLayout.class);
    target.ivMediator = Utils.findRequiredViewAsType(source, R.id.iv_mediator, "field 'ivMediator'", CircleImageView.class);
    target.tvMediatorName = Utils.findRequiredViewAsType(source, R.id.tv_mediator_name, "field 'tvMediatorName'", TextView.class);
    target.viewBottomMediator = Utils.findRequiredView(source, R.id.view_bottom_mediator, "field 'viewBottomMediator'");
    // Unlike the other lookups, this one is optional: findViewById returns null when the layout
    // has no view_comment id, so the fragment must null-check viewComment before using it.
    target.viewComment = source.findViewById(R.id.view_comment);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTypeMeeting = Utils.findRequiredViewAsType(source, R.id.tv_type_meeting, "field 'tvTypeMeeting'", TextView.class);
    target.tvVisitorNumber = Utils.findRequiredViewAsType(source, R.id.tv_visitor_number, "field 'tvVisitorNumber'", TextView.class);
    target.viewDividerPlace = Utils.findRequiredView(source, R.id.view_divider_place, "field 'viewDividerPlace'");
    target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
    target.viewDividerPhoneNumber = Utils.findRequiredView(source, R.id.view_divider_phone_number, "field 'viewDividerPhoneNumber'");
    target.viewPhoneNumber = Utils.findRequiredView(source, R.id.view_phone_number, "field 'viewPhoneNumber'");
    target.viewNumberVisits = Utils.findRequiredView(source, R.id.view_number_visits, "field 'viewNumberVisits'");
    target.viewDividerNumberVisits = Utils.findRequiredView(source, R.id.view_divider_number_visits, "field 'viewDividerNumberVisits'");
    // tvPhoneNumber is bound to the tv_mobile_phone id, not to an id matching its field name.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvPhoneNumber'", TextView.class);
    // Looked up once as a plain View and then cast, so the same instance fills sbChatRoom and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.sb_chat_room, "field 'sbChatRoom' and method 'onClickChatRoom'");
    target.sbChatRoom = Utils.castView(view, R.id.sb_chat_room, "field 'sbChatRoom'", SettingButton.class);
    chatRoomView = view;
    // DebouncingOnClickListener drops any click that arrives before an earlier debounced click has
    // been released on the main thread, so a quick double tap calls onClickChatRoom only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChatRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_meeting_url, "method 'onClickWebMeetingUrl'");
    target.btnEditUrl = Utils.castView(view, R.id.btn_edit_meeting_url, "field 'btnEditUrl'", Button.class);
    editMeetingUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWebMeetingUrl();
      }
    });
    target.tvLunch = Utils.findRequiredViewAsType(source, R.id.tv_lunch, "field 'tvLunch'", TextView.class);
    target.viewLunch = Utils.findRequiredViewAsType(source, R.id.view_lunch, "field 'viewLunch'", LinearLayout.class);
    // Optional like viewComment: null when the layout lacks divider_lunch.
    target.dividerLunch = source.findViewById(R.id.divider_lunch);
    view = Utils.findRequiredView(source, R.id.layoutDocumentInfo, "method 'onClickViewDocument'");
    // Stored as a plain View with no cast, so any view type under layoutDocumentInfo is accepted.
    target.layoutDocumentInfo = view;
    documentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewDocument();
      }
    });
    // The profile and cancel rows are bound only to route clicks; no fragment field holds either
    // view.
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onClickGoToProfile'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoToProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_cancel_meeting, "method 'onClickCancelMeeting'");
    cancelMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelMeeting();
      }
    });
    // Three comment slots are gathered into a list in the order 1, 2, 3. Each lookup is required
    // and never yields null, so the filtering keeps all three: index 0 is tv_comment_title_1 and
    // index 2 is tv_comment_title_3.
    target.tvCommentTitle = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_comment_title_1, "field 'tvCommentTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_comment_title_2, "field 'tvCommentTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_comment_title_3, "field 'tvCommentTitle'", TextView.class));
    // Built in the same slot order, so index i here belongs with index i in tvCommentTitle and
    // llComment.
    target.tvCommentContent = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_comment_content_1, "field 'tvCommentContent'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_comment_content_2, "field 'tvCommentContent'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_comment_content_3, "field 'tvCommentContent'", TextView.class));
    // Containers for the three comment slots, in the same order as the title and content lists.
    target.llComment = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_comment_1, "field 'llComment'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_comment_2, "field 'llComment'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_comment_3, "field 'llComment'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    MeetingRequestFromMeFragment target = this.target;
    // Reading and clearing target first makes a second unbind fail fast with this exception
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the view hierarchy be collected once the fragment's view
    // is gone; any later use of these fields throws a NullPointerException.
    target.vAvatarContainer = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvOfficeName = null;
    target.tvPurpose = null;
    target.viewLineSubPurpose = null;
    target.llViewSubPurpose = null;
    target.tvPurposeSub = null;
    target.tvTime = null;
    target.tvPlace = null;
    target.layoutFile = null;
    target.iconFileType = null;
    target.tvDocumentName = null;
    target.tvDocumentSize = null;
    target.tvDocumentDefaultValue = null;
    target.llMediator = null;
    target.vAvatarContainerMediator = null;
    target.ivMediator = null;
    target.tvMediatorName = null;
    target.viewBottomMediator = null;
    target.viewComment = null;
    target.tvComment = null;
    target.tvTypeMeeting = null;
    target.tvVisitorNumber = null;
    target.viewDividerPlace = null;
    target.viewPlace = null;
    target.viewDividerPhoneNumber = null;
    target.viewPhoneNumber = null;
    target.viewNumberVisits = null;
    target.viewDividerNumberVisits = null;
    target.tvPhoneNumber = null;
    target.sbChatRoom = null;
    target.btnEditUrl = null;
    target.tvLunch = null;
    target.viewLunch = null;
    target.dividerLunch = null;
    target.layoutDocumentInfo = null;
    target.tvCommentTitle = null;
    target.tvCommentContent = null;
    target.llComment = null;

    // Listeners are removed through the stored views because each anonymous listener holds the
    // fragment, which would otherwise stay reachable from the views.
    chatRoomView.setOnClickListener(null);
    chatRoomView = null;
    editMeetingUrlView.setOnClickListener(null);
    editMeetingUrlView = null;
    documentInfoView.setOnClickListener(null);
    documentInfoView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    cancelMeetingView.setOnClickListener(null);
    cancelMeetingView = null;

    // The base binding is cleared last, after this class has released its own fields and
    // listeners.
    super.unbind();
  }
}
