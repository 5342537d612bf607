/*
 * Binds the past-meeting detail fragment's views from its layout with Butter Knife and wires two
 * debounced clicks: the phone-number text calls onClickCallDr and the profile row calls
 * onProfileClick. Every lookup is required, so a missing id or a wrong view type throws during
 * construction rather than leaving a null field. unbind clears all bound fields, detaches the two
 * listeners and then calls the base unbind. A second unbind throws.
 */
package jp.syvemex.app.presentation.fragment.meeting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class PastMeetingDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment that receives the views; unbind nulls it, and that null is what rejects a repeated
   * unbind.
   */
  private PastMeetingDetailFragment target;

  /**
   * Kept only so unbind can detach its listener. The profile row has no fragment field, so
   * profileView is the binding's only reference to it.
   */
  private View phoneNumberView;

  private View profileView;

  @UiThread
  public PastMeetingDetailFragment_ViewBinding(final PastMeetingDetailFragment target,
      View source) {
    // Passes the same fragment and root view to the base binding before this class binds its own
    // views.
    super(target, source);
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field when the id is missing or
    // the view has another type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'tvOfficeName'", TextView.class);
    target.vAvatarContainer = Utils.findRequiredViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    // Typed as ImageView, so the layout may hold any ImageView subclass under iv_user_avatar.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvTimeMeeting = Utils.findRequiredViewAsType(source, R.id.tv_time_meeting, "field 'tvTimeMeeting'", TextView.class);
    target.layoutCheckInOutTime = Utils.findRequiredViewAsType(source, R.id.layout_check_in_out_time, "field 'layoutCheckInOutTime'", LinearLayout.class);
    target.tvCheckInOutTime = Utils.findRequiredViewAsType(source, R.id.tv_check_in_out_time, "field 'tvCheckInOutTime'", TextView.class);
    target.layoutPlace = Utils.findRequiredViewAsType(source, R.id.layout_place, "field 'layoutPlace'", LinearLayout.class);
    target.layoutNumberVisitor = Utils.findRequiredViewAsType(source, R.id.layout_number_visitor, "field 'layoutNumberVisitor'", LinearLayout.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvNumberVisitor = Utils.findRequiredViewAsType(source, R.id.tv_number_visitor, "field 'tvNumberVisitor'", TextView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.tvMeetingType = Utils.findRequiredViewAsType(source, R.id.tv_meeting_type, "field 'tvMeetingType'", TextView.class);
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvVisitRecord = Utils.findRequiredViewAsType(source, R.id.tv_visit_record, "field 'tvVisitRecord'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvVisibleForDoctor = Utils.findRequiredViewAsType(source, R.id.tv_visible_for_doctor, "field 'tvVisibleForDoctor'", TextView.class);
    target.layoutDrugName = Utils.findRequiredViewAsType(source, R.id.layout_drug_name, "field 'layoutDrugName'", LinearLayout.class);
    target.lvAttachment = Utils.findRequiredViewAsType(source, R.id.lv_attachment, "field 'lvAttachment'", RecyclerView.class);
    target.layoutAttachment = Utils.findRequiredViewAsType(source, R.id.layout_attachment, "field 'layoutAttachment'", LinearLayout.class);
    // viewPhoneNumber and tvPhoneNumberNew are taken from the view_phone_number_new and
    // tv_phone_number_new ids, not from ids matching their field names.
    target.viewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.view_phone_number_new, "field 'viewPhoneNumber'", LinearLayout.class);
    // One lookup both fills tvPhoneNumberNew and carries the listener that calls onClickCallDr.
    view = Utils.findRequiredView(source, R.id.tv_phone_number_new, "field 'tvPhoneNumberNew' and method 'onClickCallDr'");
    target.tvPhoneNumberNew = Utils.castView(view, R.id.tv_phone_number_new, "field 'tvPhoneNumberNew'", TextView.class);
    phoneNumberView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been released
    // on the main thread, so a double tap on the number calls onClickCallDr once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCallDr();
      }
    });
    // lnProprietyDetail and tvProprietyDetail map to ids ending in Descriptions; the field names
    // are shorter than the ids.
    target.lnProprietyDetail = Utils.findRequiredViewAsType(source, R.id.ln_proprietyDetailDescriptions, "field 'lnProprietyDetail'", LinearLayout.class);
    target.tvProprietyDetail = Utils.findRequiredViewAsType(source, R.id.tv_proprietyDetailDescriptions, "field 'tvProprietyDetail'", TextView.class);
    target.tvLblPropriety = Utils.findRequiredViewAsType(source, R.id.tv_lbl_propriety, "field 'tvLblPropriety'", TextView.class);
    target.lnComment = Utils.findRequiredViewAsType(source, R.id.ln_comment, "field 'lnComment'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.lnRating = Utils.findRequiredViewAsType(source, R.id.ln_rating, "field 'lnRating'", LinearLayout.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.llMediator = Utils.findRequiredViewAsType(source, R.id.ll_mediator, "field 'llMediator'", LinearLayout.class);
    target.vAvatarContainerMediator = Utils.findRequiredViewAsType(source, R.id.v_avatar_container_mediator, "field 'vAvatarContainerMediator'", RelativeLayout.class);
    target.ivMediator = Utils.findRequiredViewAsType(source, R.id.iv_mediator, "field 'ivMediator'", CircleImageView.class);
    target.tvMediatorName = Utils.findRequiredViewAsType(source, R.id.tv_mediator_name, "field 'tvMediatorName'", TextView.class);
    target.rlArrow = Utils.findRequiredViewAsType(source, R.id.rl_arrow, "field 'rlArrow'", RelativeLayout.class);
    target.lnCommentDr = Utils.findRequiredViewAsType(source, R.id.ln_comment_dr, "field 'lnCommentDr'", LinearLayout.class);
    target.tvCommentDr = Utils.findRequiredViewAsType(source, R.id.tv_comment_dr, "field 'tvCommentDr'", TextView.class);
    // The profile row is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onProfileClick'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileClick();
      }
    });
  }

  @Override
  public void unbind() {
    PastMeetingDetailFragment target = this.target;
    // Reading and clearing target first makes a second unbind throw here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view hierarchy; later
    // use of these fields throws a NullPointerException.
    target.tvUserName = null;
    target.tvOfficeName = null;
    target.vAvatarContainer = null;
    target.ivUserAvatar = null;
    target.tvTimeMeeting = null;
    target.layoutCheckInOutTime = null;
    target.tvCheckInOutTime = null;
    target.layoutPlace = null;
    target.layoutNumberVisitor = null;
    target.tvPlace = null;
    target.tvNumberVisitor = null;
    target.tvPurpose = null;
    target.tvMeetingType = null;
    target.tvDrugName = null;
    target.tvVisitRecord = null;
    target.tvQuestion = null;
    target.tvVisibleForDoctor = null;
    target.layoutDrugName = null;
    target.lvAttachment = null;
    target.layoutAttachment = null;
    target.viewPhoneNumber = null;
    target.tvPhoneNumberNew = null;
    target.lnProprietyDetail = null;
    target.tvProprietyDetail = null;
    target.tvLblPropriety = null;
    target.lnComment = null;
    target.tvComment = null;
    target.tvCommentTitle = null;
    target.lnRating = null;
    target.tvRating = null;
    target.llMediator = null;
    target.vAvatarContainerMediator = null;
    target.ivMediator = null;
    target.tvMediatorName = null;
    target.rlArrow = null;
    target.lnCommentDr = null;
    target.tvCommentDr = null;

    // The anonymous listeners hold the fragment, so they are removed from the views before the
    // views are released.
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    profileView.setOnClickListener(null);
    profileView = null;

    // The base binding is cleared after this class's own fields and listeners.
    super.unbind();
  }
}
