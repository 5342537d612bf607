/*
 * Connects the event detail screen's layout to its fragment. The constructor resolves 32 views
 * from source into fragment fields and attaches two click handlers: the place row calls
 * onClickPlace() and the delete text calls deleteEvent(). Lookups come in three strengths.
 * Required lookups throw IllegalStateException when the id is absent, optional lookups leave the
 * field null, and the last two plain findViewById calls also yield null. The fragment therefore
 * receives null in any field whose lookup is not required. unbind clears all 32 fields, detaches
 * both listeners and then defers to the base binding; a second call throws.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class EventDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EventDetailFragment target;

  /**
   * Kept only so unbind can remove the place row's listener.
   */
  private View placeView;

  /**
   * Kept only so unbind can remove the delete view's listener.
   */
  private View deleteView;

  /**
   * Main thread only. A missing required id, or a view of the wrong class, throws
   * IllegalStateException with the quoted field description.
   */
  @UiThread
  public EventDetailFragment_ViewBinding(final EventDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view at layout_place must be a ViewGroup subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.layout_place, "field 'layoutPlace' and method 'onClickPlace'");
    target.layoutPlace = Utils.castView(view, R.id.layout_place, "field 'layoutPlace'", ViewGroup.class);
    placeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the clicked view is not forwarded.
        target.onClickPlace();
      }
    });
    target.layoutRegisterUser = Utils.findRequiredViewAsType(source, R.id.layout_register_user, "field 'layoutRegisterUser'", ViewGroup.class);
    // The field name tvTitileRegisterUser must match the fragment's field exactly. The description
    // string is used only in error messages.
    target.tvTitileRegisterUser = Utils.findRequiredViewAsType(source, R.id.tv_title_register_users, "field 'tvTitileRegisterUser'", TextView.class);
    target.layoutMemo = Utils.findRequiredViewAsType(source, R.id.layout_memo, "field 'layoutMemo'", ViewGroup.class);
    target.layoutRepeat = Utils.findRequiredViewAsType(source, R.id.layout_repeat_rule, "field 'layoutRepeat'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    // Optional lookup: if tv_author is absent from this layout, tvAuthor is set to null instead of
    // throwing.
    target.tvAuthor = Utils.findOptionalViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvRepeatRule = Utils.findRequiredViewAsType(source, R.id.tv_repeat_rule, "field 'tvRepeatRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'deleteEvent'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Debounced like the place click, so a quick double tap calls deleteEvent() only once
        // before the shared gate resets.
        target.deleteEvent();
      }
    });
    target.tvTimeBlock = Utils.findRequiredViewAsType(source, R.id.tv_time_block, "field 'tvTimeBlock'", TextView.class);
    // The id list_meetings_request is bound to rcvMeetingMembers. Only the id matters, and the
    // view there must be a RecyclerView.
    target.rcvMeetingMembers = Utils.findRequiredViewAsType(source, R.id.list_meetings_request, "field 'rcvMeetingMembers'", RecyclerView.class);
    target.layoutBriefingDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail_briefing, "field 'layoutBriefingDetail'", ViewGroup.class);
    target.layoutBriefingUser = Utils.findRequiredViewAsType(source, R.id.layout_user_briefing, "field 'layoutBriefingUser'", ViewGroup.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_info_group, "field 'tvGroup'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // Optional lookup, so the avatar container may be null while imAvatarBriefingUser on the next
    // line is still required.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imAvatarBriefingUser = Utils.findRequiredViewAsType(source, R.id.imv_avatar_use_briefing, "field 'imAvatarBriefingUser'", CircleImageView.class);
    target.tvCompanyBriefing = Utils.findRequiredViewAsType(source, R.id.tv_company_briefing, "field 'tvCompanyBriefing'", TextView.class);
    target.tvUseBriefing = Utils.findRequiredViewAsType(source, R.id.tv_use_briefing, "field 'tvUseBriefing'", TextView.class);
    target.tvProduceTheme = Utils.findRequiredViewAsType(source, R.id.tv_produce_theme, "field 'tvProduceTheme'", TextView.class);
    target.tvProduceName = Utils.findRequiredViewAsType(source, R.id.tv_produce_name, "field 'tvProduceName'", TextView.class);
    // From here to the end of the constructor every lookup is optional. The notification and
    // file-attachment views may all be missing, leaving their fields null.
    target.layoutNotification = Utils.findOptionalViewAsType(source, R.id.layout_setting_notification, "field 'layoutNotification'", ConstraintLayout.class);
    target.tvSettingNotification = Utils.findOptionalViewAsType(source, R.id.tv_setting_notification, "field 'tvSettingNotification'", TextView.class);
    target.layoutFileAttach = Utils.findOptionalViewAsType(source, R.id.layout_file_attach, "field 'layoutFileAttach'", ConstraintLayout.class);
    target.tvContentFileAttach = Utils.findOptionalViewAsType(source, R.id.tv_content_file_attach, "field 'tvContentFileAttach'", TextView.class);
    target.rcvFileAttachDetail = Utils.findOptionalViewAsType(source, R.id.rcv_file_attach_detail, "field 'rcvFileAttachDetail'", RecyclerView.class);
    // Plain findViewById with no required check and no description. A missing id leaves the field
    // null without any error.
    target.viewFileAttachGone = source.findViewById(R.id.view_file_attach_gone);
    target.viewFileAttachVisible = source.findViewById(R.id.view_file_attach_visible);
  }

  @Override
  public void unbind() {
    EventDetailFragment target = this.target;
    // Fails fast on a repeated unbind, before the listener fields below are touched a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The optional fields are nulled too, whether or not their lookups found a view.
    target.layoutPlace = null;
    target.layoutRegisterUser = null;
    target.tvTitileRegisterUser = null;
    target.layoutMemo = null;
    target.layoutRepeat = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.tvAuthor = null;
    target.tvPlace = null;
    target.tvMemo = null;
    target.tvUserName = null;
    target.tvRepeatRule = null;
    target.tvDelete = null;
    target.tvTimeBlock = null;
    target.rcvMeetingMembers = null;
    target.layoutBriefingDetail = null;
    target.layoutBriefingUser = null;
    target.tvGroup = null;
    target.tvCategory = null;
    target.vAvatarContainer = null;
    target.imAvatarBriefingUser = null;
    target.tvCompanyBriefing = null;
    target.tvUseBriefing = null;
    target.tvProduceTheme = null;
    target.tvProduceName = null;
    target.layoutNotification = null;
    target.tvSettingNotification = null;
    target.layoutFileAttach = null;
    target.tvContentFileAttach = null;
    target.rcvFileAttachDetail = null;
    target.viewFileAttachGone = null;
    target.viewFileAttachVisible = null;

    // Removing both listeners releases the fragment reference that each anonymous listener
    // captured.
    placeView.setOnClickListener(null);
    placeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // The base binding is released last, mirroring its setup at the start of the constructor.
    super.unbind();
  }
}
