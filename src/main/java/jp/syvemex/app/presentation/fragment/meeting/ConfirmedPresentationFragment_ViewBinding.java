/*
 * Connects a ConfirmedPresentationFragment to its inflated layout. The constructor looks up each
 * view by resource id, stores it in a field of the fragment, and attaches debounced click
 * listeners that call the fragment's handler methods. Required lookups throw an
 * IllegalStateException naming the field if the id is missing or the view has the wrong type.
 * Optional lookups and plain findViewById calls leave the field null instead. The six clickable
 * views are also kept in this binding so that unbind can detach their listeners, and unbind works
 * only once.
 */
package jp.syvemex.app.presentation.fragment.meeting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CircleImageView;
import jp.syvemex.app.presentation.widget.SettingButton;

public final class ConfirmedPresentationFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind. Its null value is what marks the binding as already
   * cleared.
   */
  private ConfirmedPresentationFragment target;

  /**
   * This and the next five View fields exist only so unbind can remove the click listeners.
   * Required lookups make them non-null while the binding is live.
   */
  private View chatRoomButton;

  private View cancelMeetingButton;

  private View vmView;

  private View editUrlButton;

  private View documentInfoView;

  private View profileView;

  @UiThread
  public ConfirmedPresentationFragment_ViewBinding(ConfirmedPresentationFragment target,
      View source) {
    // The base binding runs first and handles any views it declares, before this class binds its
    // own.
    super(target, source);
    this.target = target;

    // A required lookup: if the layout has no v_avatar_container, or it is not a RelativeLayout,
    // construction fails with the quoted field name in the message.
    target.vAvatarContainer = Utils.findRequiredViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    // An optional lookup: the field becomes null when the layout lacks this id, so any code that
    // reads it must allow for null.
    target.ivUserAvatar = Utils.findOptionalViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOfficeName = Utils.findOptionalViewAsType(source, R.id.tv_office_name, "field 'tvOfficeName'", TextView.class);
    target.tvPurpose = Utils.findOptionalViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.llViewSubPurpose = Utils.findOptionalViewAsType(source, R.id.ll_view_sub_purpose, "field 'llViewSubPurpose'", LinearLayout.class);
    target.tvPurposeSub = Utils.findOptionalViewAsType(source, R.id.tv_purpose_sub, "field 'tvPurposeSub'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llMediator = Utils.findOptionalViewAsType(source, R.id.ll_mediator, "field 'llMediator'", LinearLayout.class);
    target.vAvatarContainerMediator = Utils.findRequiredViewAsType(source, R.id.v_avatar_container_mediator, "field 'vAvatarContainerMediator'", RelativeLayout.class);
    target.ivMediator = Utils.findOptionalViewAsType(source, R.id.iv_mediator, "field 'ivMediator'", CircleImageView.class);
    target.tvMediatorName = Utils.findOptionalViewAsType(source, R.id.tv_mediator_name, "field 'tvMediatorName'", TextView.class);
    View view;
    // The description string only feeds the exception message when sb_chat_room is missing, so it
    // names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.sb_chat_room, "field 'sbChatRoom' and method 'onClickChatRoom'");
    target.sbChatRoom = Utils.castView(view, R.id.sb_chat_room, "field 'sbChatRoom'", SettingButton.class);
    chatRoomButton = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while another debounced
    // click is still being handled. A fast double tap therefore reaches onClickChatRoom once per
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChatRoom();
      }
    });
    target.tvCommentTitle = Utils.findOptionalViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.tvCommentContent = Utils.findOptionalViewAsType(source, R.id.tv_comment, "field 'tvCommentContent'", TextView.class);
    target.llComment = Utils.findOptionalViewAsType(source, R.id.view_comment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_cancel_meeting, "field 'sbCancelMeeting' and method 'onClickCancelMeeting'");
    target.sbCancelMeeting = Utils.castView(view, R.id.sb_cancel_meeting, "field 'sbCancelMeeting'", SettingButton.class);
    cancelMeetingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelMeeting();
      }
    });
    target.tvTypeMeeting = Utils.findRequiredViewAsType(source, R.id.tv_type_meeting, "field 'tvTypeMeeting'", TextView.class);
    target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
    // sb_wm is stored as a plain View with no cast, so any view type in the layout is accepted
    // here.
    view = Utils.findRequiredView(source, R.id.sb_wm, "field 'llVM' and method 'onClickVM'");
    target.llVM = view;
    vmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVM();
      }
    });
    // Plain findViewById does no presence check: a missing view_phone_number just leaves the field
    // null, with no exception.
    target.viewPhoneNumber = source.findViewById(R.id.view_phone_number);
    target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
    target.llLunch = Utils.findRequiredViewAsType(source, R.id.ll_lunch, "field 'llLunch'", LinearLayout.class);
    target.tvLunchBoxName = Utils.findRequiredViewAsType(source, R.id.tvLunchBoxName, "field 'tvLunchBoxName'", TextView.class);
    target.tvLunchOrderNum = Utils.findRequiredViewAsType(source, R.id.tvLunchOrderNum, "field 'tvLunchOrderNum'", TextView.class);
    target.iconFileType = Utils.findRequiredViewAsType(source, R.id.iconFileType, "field 'iconFileType'", ImageView.class);
    target.tvDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tvDocumentName'", TextView.class);
    target.tvDocumentSize = Utils.findRequiredViewAsType(source, R.id.tv_document_size, "field 'tvDocumentSize'", TextView.class);
    target.tvDocumentDefaultValue = Utils.findRequiredViewAsType(source, R.id.tvDocumentDefaultValue, "field 'tvDocumentDefaultValue'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvMrCount = Utils.findRequiredViewAsType(source, R.id.tvMrCount, "field 'tvMrCount'", TextView.class);
    target.tvDrCount = Utils.findRequiredViewAsType(source, R.id.tvDrCount, "field 'tvDrCount'", TextView.class);
    // These three lookups behave like the one above and may also yield null.
    target.layoutMrCount = source.findViewById(R.id.layoutMrCount);
    target.layoutDrCount = source.findViewById(R.id.layoutDrCount);
    target.listClientLayout = source.findViewById(R.id.listClientLayout);
    target.viewInviters = Utils.findRequiredViewAsType(source, R.id.viewInviters, "field 'viewInviters'", LinearLayout.class);
    target.rvClients = Utils.findRequiredViewAsType(source, R.id.rvClients, "field 'rvClients'", RecyclerView.class);
    // castView throws an IllegalStateException if btn_edit_meeting_url is not a Button, so the
    // layout must keep that type.
    view = Utils.findRequiredView(source, R.id.btn_edit_meeting_url, "method 'onClickWebMeetingUrl'");
    target.btnEditUrl = Utils.castView(view, R.id.btn_edit_meeting_url, "field 'btnEditUrl'", Button.class);
    editUrlButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWebMeetingUrl();
      }
    });
    // The document info layout is both stored on the fragment and made clickable. A tap calls
    // onClickViewDocument.
    view = Utils.findRequiredView(source, R.id.layoutDocumentInfo, "method 'onClickViewDocument'");
    target.layoutDocumentInfo = view;
    documentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewDocument();
      }
    });
    target.llBadge = Utils.findRequiredViewAsType(source, R.id.ll_badge, "field 'llBadge'", LinearLayout.class);
    target.viewLunch = Utils.findRequiredViewAsType(source, R.id.viewLunch, "field 'viewLunch'", LinearLayout.class);
    // The divider may be absent, in which case the field stays null.
    target.viewLunchDivider = source.findViewById(R.id.viewLunchDivider);
    target.tvTotalInvite = Utils.findRequiredViewAsType(source, R.id.tvTotalInvite, "field 'tvTotalInvite'", TextView.class);
    target.lunchMenuCountLayout = Utils.findRequiredViewAsType(source, R.id.lunchMenuCountLayout, "field 'lunchMenuCountLayout'", RelativeLayout.class);
    // The profile view is not stored on the fragment. Only this binding keeps it, to detach the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onClickGoToProfile'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoToProfile();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a second
    // call to unbind hits the null check and throws.
    ConfirmedPresentationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references into the view tree, so the views
    // can be collected once the fragment's view is gone.
    target.vAvatarContainer = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvOfficeName = null;
    target.tvPurpose = null;
    target.llViewSubPurpose = null;
    target.tvPurposeSub = null;
    target.tvTime = null;
    target.llMediator = null;
    target.vAvatarContainerMediator = null;
    target.ivMediator = null;
    target.tvMediatorName = null;
    target.sbChatRoom = null;
    target.tvCommentTitle = null;
    target.tvCommentContent = null;
    target.llComment = null;
    target.sbCancelMeeting = null;
    target.tvTypeMeeting = null;
    target.tvMobilePhone = null;
    target.llVM = null;
    target.viewPhoneNumber = null;
    target.viewPlace = null;
    target.llLunch = null;
    target.tvLunchBoxName = null;
    target.tvLunchOrderNum = null;
    target.iconFileType = null;
    target.tvDocumentName = null;
    target.tvDocumentSize = null;
    target.tvDocumentDefaultValue = null;
    target.tvPlace = null;
    target.tvMrCount = null;
    target.tvDrCount = null;
    target.layoutMrCount = null;
    target.layoutDrCount = null;
    target.listClientLayout = null;
    target.viewInviters = null;
    target.rvClients = null;
    target.btnEditUrl = null;
    target.layoutDocumentInfo = null;
    target.llBadge = null;
    target.viewLunch = null;
    target.viewLunchDivider = null;
    target.tvTotalInvite = null;
    target.lunchMenuCountLayout = null;

    // Each listener captures the fragment, so removing it breaks the link from the view back to
    // the fragment. These fields cannot be null here, because required lookups set them.
    chatRoomButton.setOnClickListener(null);
    chatRoomButton = null;
    cancelMeetingButton.setOnClickListener(null);
    cancelMeetingButton = null;
    vmView.setOnClickListener(null);
    vmView = null;
    editUrlButton.setOnClickListener(null);
    editUrlButton = null;
    documentInfoView.setOnClickListener(null);
    documentInfoView = null;
    profileView.setOnClickListener(null);
    profileView = null;

    // The base binding clears its own state last, after this class has cleared its fields.
    super.unbind();
  }
}
