/*
 * Wires FinishedMeetingDetailFragment's meeting detail layout into its fields. The constructor
 * looks up each widget by id and assigns it to the fragment. It attaches debounced click listeners
 * to the profile row and to the mobile phone text, and both forward the tapped view to the same
 * onViewClicked. The two clickable views are also kept privately, so unbind can detach their
 * listeners after nulling every fragment field. Unbind then delegates to the base binding and
 * throws if called a second time. The three numbered comment rows are exposed as parallel lists.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class FinishedMeetingDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FinishedMeetingDetailFragment fragment;

  /**
   * Kept only so unbind can clear the profile row's listener; it is the same view as the
   * fragment's view2Profile field.
   */
  private View profileView;

  /**
   * Same view as tvMobilePhone, held here so its listener can still be removed on unbind after the
   * fragment field is nulled.
   */
  private View mobilePhoneView;

  @UiThread
  public FinishedMeetingDetailFragment_ViewBinding(final FinishedMeetingDetailFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;

    // View
    fragment.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    // Optional lookups such as the avatar container above leave the field null when the layout
    // lacks the id, so the fragment must check it. Required lookups like this one throw an
    // IllegalStateException whose message names the field.
    fragment.avatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'avatar'", CircleImageView.class);
    fragment.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
    fragment.officeName = Utils.findRequiredViewAsType(source, R.id.tv_name_office, "field 'officeName'", TextView.class);
    fragment.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    fragment.llViewSubPurpose = Utils.findRequiredViewAsType(source, R.id.ll_view_sub_purpose, "field 'llViewSubPurpose'", LinearLayout.class);
    fragment.tvPurposeSub = Utils.findRequiredViewAsType(source, R.id.tv_purpose_sub, "field 'tvPurposeSub'", TextView.class);
    fragment.viewTimeWebMeeting = Utils.findRequiredViewAsType(source, R.id.layout_time_web_meeting, "field 'viewTimeWebMeeting'", LinearLayout.class);
    fragment.tvTimeWebMeeting = Utils.findRequiredViewAsType(source, R.id.tv_time_web_meeting, "field 'tvTimeWebMeeting'", TextView.class);
    fragment.viewTimeMeeting = Utils.findRequiredViewAsType(source, R.id.layout_time_meeting, "field 'viewTimeMeeting'", LinearLayout.class);
    fragment.tvTimeMeeting = Utils.findRequiredViewAsType(source, R.id.tv_time_meeting, "field 'tvTimeMeeting'", TextView.class);
    fragment.mVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'mVisitor'", TextView.class);
    fragment.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    // The mediator and staff avatar containers are optional like the user's, so any of the three
    // may be null, while their avatars and names are required.
    fragment.vAvatarContainerMediator = Utils.findOptionalViewAsType(source, R.id.v_avatar_container_mediator, "field 'vAvatarContainerMediator'", RelativeLayout.class);
    fragment.avatarMediator = Utils.findRequiredViewAsType(source, R.id.iv_name_mediator, "field 'avatarMediator'", CircleImageView.class);
    fragment.nameMediator = Utils.findRequiredViewAsType(source, R.id.tv_name_mediator, "field 'nameMediator'", TextView.class);
    fragment.llMediator = Utils.findRequiredViewAsType(source, R.id.ll_mediator, "field 'llMediator'", LinearLayout.class);
    // Looked up without a type argument, so llStaff is bound as a plain View and no cast is
    // checked.
    fragment.llStaff = Utils.findRequiredView(source, R.id.ll_staff, "field 'llStaff'");
    fragment.vAvatarContainerStaff = Utils.findOptionalViewAsType(source, R.id.v_avatar_container_staff, "field 'vAvatarContainerStaff'", RelativeLayout.class);
    fragment.avatarStaff = Utils.findRequiredViewAsType(source, R.id.iv_name_staff, "field 'avatarStaff'", CircleImageView.class);
    fragment.nameStaff = Utils.findRequiredViewAsType(source, R.id.tv_name_staff, "field 'nameStaff'", TextView.class);
    // Only this image is bound here; the surrounding profile row below carries the click.
    fragment.iv2Profile = Utils.findRequiredViewAsType(source, R.id.iv_to_profile, "field 'iv2Profile'", ImageView.class);
    View view;
    // One lookup serves both the field and the listener, so the fragment field, profileView and
    // the click target are the same object.
    view = Utils.findRequiredView(source, R.id.layout_to_profile, "field 'view2Profile' and method 'onViewClicked'");
    fragment.view2Profile = view;
    profileView = view;
    // Debounced listener: a repeat tap that comes before the main thread has finished with the
    // first one is ignored. That gate is shared with the phone listener and with every other
    // debounced listener in the app.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment receives the view itself and can tell the profile row from the phone number
        // by its id.
        fragment.onViewClicked(v);
      }
    });
    fragment.viewNumberVisits = Utils.findRequiredView(source, R.id.view_number_visits, "field 'viewNumberVisits'");
    fragment.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
    fragment.viewPhoneNumber = Utils.findRequiredView(source, R.id.view_phone_number, "field 'viewPhoneNumber'");
    // The phone text is cast to TextView after the lookup, so a wrong type surfaces as an
    // IllegalStateException naming tvMobilePhone.
    view = Utils.findRequiredView(source, R.id.tv_mobile_phone, "field 'tvMobilePhone' and method 'onViewClicked'");
    fragment.tvMobilePhone = Utils.castView(view, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
    mobilePhoneView = view;
    // Routes to the same onViewClicked as the profile row, so both taps share one handler and one
    // debounce gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvTypeMeeting = Utils.findRequiredViewAsType(source, R.id.tv_type_meeting, "field 'tvTypeMeeting'", TextView.class);
    fragment.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    fragment.layoutOptionBottom = Utils.findRequiredViewAsType(source, R.id.layout_option_bottom, "field 'layoutOptionBottom'", LinearLayout.class);
    fragment.llDrQuestion = Utils.findRequiredViewAsType(source, R.id.ll_detail_dr_question, "field 'llDrQuestion'", LinearLayout.class);
    fragment.tvDrQuestion = Utils.findRequiredViewAsType(source, R.id.tv_comment_content_detail_dr_question, "field 'tvDrQuestion'", TextView.class);
    fragment.llMrReport = Utils.findRequiredViewAsType(source, R.id.ll_detail_mr_report, "field 'llMrReport'", LinearLayout.class);
    fragment.tvMrReport = Utils.findRequiredViewAsType(source, R.id.tv_comment_content_detail_mr_report, "field 'tvMrReport'", TextView.class);
    fragment.llRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'llRating'", LinearLayout.class);
    fragment.tvRatingContent = Utils.findRequiredViewAsType(source, R.id.tv_rating_content, "field 'tvRatingContent'", TextView.class);
    fragment.lineRating = Utils.findRequiredView(source, R.id.line_rating, "field 'lineRating'");
    fragment.llPropriety = Utils.findRequiredViewAsType(source, R.id.ll_propriety, "field 'llPropriety'", LinearLayout.class);
    fragment.tvTitlePropriety = Utils.findRequiredViewAsType(source, R.id.tv_title_propriety, "field 'tvTitlePropriety'", TextView.class);
    fragment.tvProprietyContent = Utils.findRequiredViewAsType(source, R.id.tv_propriety_content, "field 'tvProprietyContent'", TextView.class);
    fragment.llCommentResponse = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llCommentResponse'", LinearLayout.class);
    fragment.tvCommentContentResponse = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContentResponse'", TextView.class);
    fragment.llMeetingMemo = Utils.findRequiredViewAsType(source, R.id.ll_meeting_memo, "field 'llMeetingMemo'", LinearLayout.class);
    fragment.tvMeetingMemo = Utils.findRequiredViewAsType(source, R.id.tv_meeting_memo, "field 'tvMeetingMemo'", TextView.class);
    fragment.edtMeetingMemoContent = Utils.findRequiredViewAsType(source, R.id.edt_talk_with_mr, "field 'edtMeetingMemoContent'", EditText.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // Each list keeps the order of the ids, so index 0 is the first comment row, 1 the second and
    // 2 the third. Because all three lookups are required, listFilteringNull never has a null to
    // drop, and each list holds exactly three views.
    fragment.tvCommentTitle = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_comment_title_1, "field 'tvCommentTitle'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_comment_title_2, "field 'tvCommentTitle'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_comment_title_3, "field 'tvCommentTitle'", TextView.class)});
    fragment.tvCommentContent = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv_comment_content_1, "field 'tvCommentContent'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_comment_content_2, "field 'tvCommentContent'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_comment_content_3, "field 'tvCommentContent'", TextView.class)});
    // llComment lines up with tvCommentTitle and tvCommentContent, so llComment.get(1) is the
    // container for the title and content at index 1.
    fragment.llComment = Utils.listFilteringNull(new LinearLayout[]{Utils.findRequiredViewAsType(source, R.id.ll_comment_1, "field 'llComment'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_comment_2, "field 'llComment'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_comment_3, "field 'llComment'", LinearLayout.class)});
  }

  @Override
  public void unbind() {
    // Copying the field to a local and clearing it first means a second unbind hits the
    // IllegalStateException below instead of touching cleared views.
    FinishedMeetingDetailFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // View
    fragment.vAvatarContainer = null;
    // Every field the constructor assigned is nulled, including optional ones that may already be
    // null, so the fragment keeps no reference to the unbound layout.
    fragment.avatar = null;
    fragment.userName = null;
    fragment.officeName = null;
    fragment.tvPurpose = null;
    fragment.llViewSubPurpose = null;
    fragment.tvPurposeSub = null;
    fragment.viewTimeWebMeeting = null;
    fragment.tvTimeWebMeeting = null;
    fragment.viewTimeMeeting = null;
    fragment.tvTimeMeeting = null;
    fragment.mVisitor = null;
    fragment.tvPlace = null;
    fragment.vAvatarContainerMediator = null;
    fragment.avatarMediator = null;
    fragment.nameMediator = null;
    fragment.llMediator = null;
    fragment.llStaff = null;
    fragment.vAvatarContainerStaff = null;
    fragment.avatarStaff = null;
    fragment.nameStaff = null;
    fragment.iv2Profile = null;
    fragment.view2Profile = null;
    fragment.viewNumberVisits = null;
    fragment.viewPlace = null;
    fragment.viewPhoneNumber = null;
    fragment.tvMobilePhone = null;
    fragment.tvTypeMeeting = null;
    fragment.viewLine = null;
    fragment.layoutOptionBottom = null;
    fragment.llDrQuestion = null;
    fragment.tvDrQuestion = null;
    fragment.llMrReport = null;
    fragment.tvMrReport = null;
    fragment.llRating = null;
    fragment.tvRatingContent = null;
    fragment.lineRating = null;
    fragment.llPropriety = null;
    fragment.tvTitlePropriety = null;
    fragment.tvProprietyContent = null;
    fragment.llCommentResponse = null;
    fragment.tvCommentContentResponse = null;
    fragment.llMeetingMemo = null;
    fragment.tvMeetingMemo = null;
    fragment.edtMeetingMemoContent = null;
    fragment.scrollView = null;
    // The comment lists are dropped as whole lists, and the views they held go with them.
    fragment.tvCommentTitle = null;
    fragment.tvCommentContent = null;
    fragment.llComment = null;

    // Listeners are detached through the privately held views because the fragment's view2Profile
    // and tvMobilePhone fields were already nulled above.
    profileView.setOnClickListener(null);
    profileView = null;
    mobilePhoneView.setOnClickListener(null);
    mobilePhoneView = null;

    // The base binding unbinds last, after this class has cleared its own references.
    super.unbind();
  }
}
