/*
 * Binds the views of the meeting-request confirmation screen into ConfirmRequestMeetingFragment;
 * no listeners are attached. Single fields hold the question, requester name, section containers
 * and comment blocks. Most detail fields exist once per section, going by their ids new, history
 * and adjust, and are grouped into lists with one entry per section. unbind nulls every field,
 * lists included, then lets BaseFragment_ViewBinding clear its own.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class ConfirmRequestMeetingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null until unbind, which nulls it and treats null as already cleared.
   */
  private ConfirmRequestMeetingFragment target;

  @UiThread
  public ConfirmRequestMeetingFragment_ViewBinding(ConfirmRequestMeetingFragment target,
      View source) {
    // The base fragment binding runs first, so its fields are set before any of the lookups below.
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has the wrong type, so the layout must contain every id below, for all sections.
    target.tvQuestionConfirm = Utils.findRequiredViewAsType(source, R.id.tv_question_confirm, "field 'tvQuestionConfirm'", TextView.class);
    target.tvNameRequestor = Utils.findRequiredViewAsType(source, R.id.tv_name_requestor, "field 'tvNameRequestor'", TextView.class);
    target.llAlignTime = Utils.findRequiredViewAsType(source, R.id.ll_align_time, "field 'llAlignTime'", LinearLayout.class);
    target.llHistoryRequest = Utils.findRequiredViewAsType(source, R.id.ll_history_request, "field 'llHistoryRequest'", LinearLayout.class);
    target.llNewRequest = Utils.findRequiredViewAsType(source, R.id.ll_new_request, "field 'llNewRequest'", LinearLayout.class);
    // llPartnerCmt is bound as a plain View, while the other containers here are type-checked as
    // LinearLayout.
    target.llPartnerCmt = Utils.findRequiredView(source, R.id.ll_partner_cmt, "field 'llPartnerCmt'");
    target.tvTitlePartnerCmt = Utils.findRequiredViewAsType(source, R.id.tv_title_partner_cmt, "field 'tvTitlePartnerCmt'", TextView.class);
    target.viewPhoneNumberAdjustWeb = Utils.findRequiredViewAsType(source, R.id.view_phone_number_adjust_web, "field 'viewPhoneNumberAdjustWeb'", LinearLayout.class);
    target.tvPhoneNumberAdjustWeb = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_adjust_web, "field 'tvPhoneNumberAdjustWeb'", TextView.class);
    target.viewCommentMeeting = Utils.findRequiredViewAsType(source, R.id.view_comment_meeting, "field 'viewCommentMeeting'", LinearLayout.class);
    target.viewCommentMeetingAdjust = Utils.findRequiredViewAsType(source, R.id.view_comment_meeting_adjust, "field 'viewCommentMeetingAdjust'", LinearLayout.class);
    target.viewCommentPresentation = Utils.findRequiredViewAsType(source, R.id.view_comment_presentation_new, "field 'viewCommentPresentation'", LinearLayout.class);
    target.viewCommentPresentationAdjust = Utils.findRequiredViewAsType(source, R.id.view_comment_presentation_adjust, "field 'viewCommentPresentationAdjust'", LinearLayout.class);
    // listFilteringNull turns the array into a list without nulls; each element comes from a
    // required lookup that throws instead of returning null, so nothing is dropped and tvDays
    // holds three views in the order new, history, adjust.
    target.tvDays = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_day_new, "field 'tvDays'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_day_history, "field 'tvDays'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_day_adjust, "field 'tvDays'", TextView.class)});
    target.tvTimes = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_time_new, "field 'tvTimes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_time_history, "field 'tvTimes'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_time_adjust, "field 'tvTimes'", TextView.class)});
    // The order differs here: history comes first, then new, then adjust, so index 0 of
    // tvNumberVisit is a different section from index 0 of tvDays, and code indexing these lists
    // must check each list's own order.
    target.tvNumberVisit = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_number_visit_history, "field 'tvNumberVisit'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_number_visit_new, "field 'tvNumberVisit'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_number_visit_adjust, "field 'tvNumberVisit'", TextView.class)});
    target.tvAddress = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_address_new, "field 'tvAddress'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_address_history, "field 'tvAddress'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_address_adjust, "field 'tvAddress'", TextView.class)});
    // tvContentTarget, llSubTargets and tvContentSubTargets all follow new, history, adjust, so
    // the same index picks the same section across these three lists.
    target.tvContentTarget = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_content_target_new, "field 'tvContentTarget'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_content_target_history, "field 'tvContentTarget'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_content_target_adjust, "field 'tvContentTarget'", TextView.class)});
    target.llSubTargets = Utils.listFilteringNull(new LinearLayout[]{Utils.findRequiredViewAsType(source, R.id.ll_sub_target_new, "field 'llSubTargets'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_sub_target_history, "field 'llSubTargets'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_sub_target_adjust, "field 'llSubTargets'", LinearLayout.class)});
    target.tvContentSubTargets = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_content_sub_target_new, "field 'tvContentSubTargets'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_content_sub_target_history, "field 'tvContentSubTargets'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_content_sub_target_adjust, "field 'tvContentSubTargets'", TextView.class)});
    // tvComment has no history entry: it holds the own-comment views for new and adjust, then the
    // partner comment view as its third entry, so index 2 is the partner's text.
    target.tvComment = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_my_cmt_new, "field 'tvComment'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_my_cmt_adjust, "field 'tvComment'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_partner_cmt, "field 'tvComment'", TextView.class)});
    // Only two entries, new then adjust, so this list has size 2 and index 2 is out of range.
    target.tvCommentPresentation = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_comment_presentation_new, "field 'tvCommentPresentation'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_comment_presentation_adjust, "field 'tvCommentPresentation'", TextView.class)});
    // These three lists hold plain Views with no type check, in the order new, history, adjust.
    target.viewPhoneNumber = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.view_phone_number_new, "field 'viewPhoneNumber'"), Utils.findRequiredView(source, R.id.view_phone_number_history, "field 'viewPhoneNumber'"), Utils.findRequiredView(source, R.id.view_phone_number_adjust, "field 'viewPhoneNumber'")});
    target.viewPlace = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.view_place_new, "field 'viewPlace'"), Utils.findRequiredView(source, R.id.view_place_history, "field 'viewPlace'"), Utils.findRequiredView(source, R.id.view_place_adjust, "field 'viewPlace'")});
    // viewVisitHistory takes its first entry from view_visit_new, so despite its name the list
    // covers all three sections, not only history.
    target.viewVisitHistory = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.view_visit_new, "field 'viewVisitHistory'"), Utils.findRequiredView(source, R.id.view_visit_history, "field 'viewVisitHistory'"), Utils.findRequiredView(source, R.id.view_visit_adjust, "field 'viewVisitHistory'")});
    // From here to the end every list keeps the order new, history, adjust with three entries
    // each.
    target.tvPhoneNumber = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_phone_number_new, "field 'tvPhoneNumber'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_phone_number_history, "field 'tvPhoneNumber'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_phone_number_adjust, "field 'tvPhoneNumber'", TextView.class)});
    target.tvTypeMeeting = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_type_meeting_new, "field 'tvTypeMeeting'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_type_meeting_history, "field 'tvTypeMeeting'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_type_meeting_adjust, "field 'tvTypeMeeting'", TextView.class)});
    target.tvDescription = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_description_new, "field 'tvDescription'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_description_history, "field 'tvDescription'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_description_adjust, "field 'tvDescription'", TextView.class)});
    // viewDescription and viewLunch are typed as LinearLayout, and each element is type-checked
    // during lookup.
    target.viewDescription = Utils.listFilteringNull(new LinearLayout[]{Utils.findRequiredViewAsType(source, R.id.view_description_new, "field 'viewDescription'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.view_description_history, "field 'viewDescription'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.view_description_adjust, "field 'viewDescription'", LinearLayout.class)});
    target.tvLunch = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_lunch_new, "field 'tvLunch'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_lunch_history, "field 'tvLunch'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_lunch_adjust, "field 'tvLunch'", TextView.class)});
    target.viewLunch = Utils.listFilteringNull(new LinearLayout[]{Utils.findRequiredViewAsType(source, R.id.view_lunch_new, "field 'viewLunch'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.view_lunch_history, "field 'viewLunch'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.view_lunch_adjust, "field 'viewLunch'", LinearLayout.class)});
  }

  @Override
  public void unbind() {
    ConfirmRequestMeetingFragment target = this.target;
    // Throws on a second call; target is nulled right after, before any field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionConfirm = null;
    target.tvNameRequestor = null;
    target.llAlignTime = null;
    target.llHistoryRequest = null;
    target.llNewRequest = null;
    target.llPartnerCmt = null;
    target.tvTitlePartnerCmt = null;
    target.viewPhoneNumberAdjustWeb = null;
    target.tvPhoneNumberAdjustWeb = null;
    target.viewCommentMeeting = null;
    target.viewCommentMeetingAdjust = null;
    target.viewCommentPresentation = null;
    target.viewCommentPresentationAdjust = null;
    // The list fields are dropped as whole lists; once these and the single-view fields are null,
    // the fragment no longer reaches any of the bound views through this binding.
    target.tvDays = null;
    target.tvTimes = null;
    target.tvNumberVisit = null;
    target.tvAddress = null;
    target.tvContentTarget = null;
    target.llSubTargets = null;
    target.tvContentSubTargets = null;
    target.tvComment = null;
    target.tvCommentPresentation = null;
    target.viewPhoneNumber = null;
    target.viewPlace = null;
    target.viewVisitHistory = null;
    target.tvPhoneNumber = null;
    target.tvTypeMeeting = null;
    target.tvDescription = null;
    target.viewDescription = null;
    target.tvLunch = null;
    target.viewLunch = null;

    // Runs last, after this class's fields are cleared, so the base binding's own fields are
    // cleared in reverse of the constructor's order.
    super.unbind();
  }
}
