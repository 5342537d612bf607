package jp.syvemex.app.presentation.fragment.meeting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ButterKnifeUtils;
import viewbinding.DebouncingClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CircleImageView;

/**
 * Binds the past-meeting detail fragment's views and the call and profile click handlers; each
 * instance can be unbound only once.
 */
public final class PastMeetingDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PastMeetingDetailFragment target;

  private View phoneNumberView;

  private View profileView;

  /**
   * Runs on the UI thread after the base class binds its fields. Only the avatar containers and
   * the two clickable views are required; every other field may be null if its id is missing from
   * the layout.
   */
  @UiThread
  public PastMeetingDetailFragment_ViewBinding(final PastMeetingDetailFragment target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    target.tvUserName = ButterKnifeUtils.findViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOfficeName = ButterKnifeUtils.findViewAsType(source, R.id.tv_office_name, "field 'tvOfficeName'", TextView.class);
    target.vAvatarContainer = ButterKnifeUtils.findRequiredViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    // Typed as ImageView here, while the mediator avatar below is a CircleImageView; the layout
    // must match these types or the cast fails at bind time.
    target.ivUserAvatar = ButterKnifeUtils.findViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvTimeMeeting = ButterKnifeUtils.findViewAsType(source, R.id.tv_time_meeting, "field 'tvTimeMeeting'", TextView.class);
    target.layoutCheckInOutTime = ButterKnifeUtils.findViewAsType(source, R.id.layout_check_in_out_time, "field 'layoutCheckInOutTime'", LinearLayout.class);
    target.tvCheckInOutTime = ButterKnifeUtils.findViewAsType(source, R.id.tv_check_in_out_time, "field 'tvCheckInOutTime'", TextView.class);
    target.layoutPlace = ButterKnifeUtils.findViewAsType(source, R.id.layout_place, "field 'layoutPlace'", LinearLayout.class);
    target.layoutNumberVisitor = ButterKnifeUtils.findViewAsType(source, R.id.layout_number_visitor, "field 'layoutNumberVisitor'", LinearLayout.class);
    target.tvPlace = ButterKnifeUtils.findViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvNumberVisitor = ButterKnifeUtils.findViewAsType(source, R.id.tv_number_visitor, "field 'tvNumberVisitor'", TextView.class);
    target.tvPurpose = ButterKnifeUtils.findViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.tvMeetingType = ButterKnifeUtils.findViewAsType(source, R.id.tv_meeting_type, "field 'tvMeetingType'", TextView.class);
    target.tvDrugName = ButterKnifeUtils.findViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvVisitRecord = ButterKnifeUtils.findViewAsType(source, R.id.tv_visit_record, "field 'tvVisitRecord'", TextView.class);
    target.tvQuestion = ButterKnifeUtils.findViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvVisibleForDoctor = ButterKnifeUtils.findViewAsType(source, R.id.tv_visible_for_doctor, "field 'tvVisibleForDoctor'", TextView.class);
    target.layoutDrugName = ButterKnifeUtils.findViewAsType(source, R.id.layout_drug_name, "field 'layoutDrugName'", LinearLayout.class);
    target.lvAttachment = ButterKnifeUtils.findViewAsType(source, R.id.lv_attachment, "field 'lvAttachment'", RecyclerView.class);
    target.layoutAttachment = ButterKnifeUtils.findViewAsType(source, R.id.layout_attachment, "field 'layoutAttachment'", LinearLayout.class);
    target.viewPhoneNumber = ButterKnifeUtils.findViewAsType(source, R.id.view_phone_number_new, "field 'viewPhoneNumber'", LinearLayout.class);
    // Required because a click handler is attached; the same view also fills the typed
    // tvPhoneNumberNew field, so it is looked up only once.
    view = ButterKnifeUtils.findRequiredView(source, R.id.tv_phone_number_new, "field 'tvPhoneNumberNew' and method 'onClickCallDr'");
    target.tvPhoneNumberNew = ButterKnifeUtils.castView(view, R.id.tv_phone_number_new, "field 'tvPhoneNumberNew'", TextView.class);
    phoneNumberView = view;
    // The debounce keeps a double tap from triggering onClickCallDr twice.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCallDr();
      }
    });
    // The field names keep the spelling used by the layout ids, so they must be renamed in both
    // places together.
    target.lnProprietyDetail = ButterKnifeUtils.findViewAsType(source, R.id.ln_proprietyDetailDescriptions, "field 'lnProprietyDetail'", LinearLayout.class);
    target.tvProprietyDetail = ButterKnifeUtils.findViewAsType(source, R.id.tv_proprietyDetailDescriptions, "field 'tvProprietyDetail'", TextView.class);
    target.tvLblPropriety = ButterKnifeUtils.findViewAsType(source, R.id.tv_lbl_propriety, "field 'tvLblPropriety'", TextView.class);
    target.lnComment = ButterKnifeUtils.findViewAsType(source, R.id.ln_comment, "field 'lnComment'", LinearLayout.class);
    target.tvComment = ButterKnifeUtils.findViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentTitle = ButterKnifeUtils.findViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.lnRating = ButterKnifeUtils.findViewAsType(source, R.id.ln_rating, "field 'lnRating'", LinearLayout.class);
    target.tvRating = ButterKnifeUtils.findViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.llMediator = ButterKnifeUtils.findViewAsType(source, R.id.ll_mediator, "field 'llMediator'", LinearLayout.class);
    target.vAvatarContainerMediator = ButterKnifeUtils.findRequiredViewAsType(source, R.id.v_avatar_container_mediator, "field 'vAvatarContainerMediator'", RelativeLayout.class);
    target.ivMediator = ButterKnifeUtils.findViewAsType(source, R.id.iv_mediator, "field 'ivMediator'", CircleImageView.class);
    target.tvMediatorName = ButterKnifeUtils.findViewAsType(source, R.id.tv_mediator_name, "field 'tvMediatorName'", TextView.class);
    target.rlArrow = ButterKnifeUtils.findViewAsType(source, R.id.rl_arrow, "field 'rlArrow'", RelativeLayout.class);
    target.lnCommentDr = ButterKnifeUtils.findViewAsType(source, R.id.ln_comment_dr, "field 'lnCommentDr'", LinearLayout.class);
    target.tvCommentDr = ButterKnifeUtils.findViewAsType(source, R.id.tv_comment_dr, "field 'tvCommentDr'", TextView.class);
    // The profile view gets no field on the target; profileView is kept only so unbind can remove
    // its listener.
    view = ButterKnifeUtils.findRequiredView(source, R.id.ll_profile, "method 'onProfileClick'");
    profileView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileClick();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. Fields are nulled so the fragment does not keep
   * destroyed views alive.
   */
  @Override
  public void unbind() {
    PastMeetingDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed before dropping the view references; after the references are nulled
    // they could no longer be reached.
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    profileView.setOnClickListener(null);
    profileView = null;

    super.unbind();
  }
}
