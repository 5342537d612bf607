/*
 * Connects a ZalveVelFragment to its layout views and forwards clicks to the fragment's handler
 * methods. Most lookups are optional, so those fields are null when the layout lacks the id. The
 * required ones throw an IllegalStateException naming the field. Seven clickable views are kept in
 * this binding, and three of them (view_template, tv_template and btn_template) all lead to
 * onClickTemplate. unbind clears the fragment's fields, then the listeners, then the base
 * binding's state.
 */
package jp.syvemex.app.presentation.fragment.meeting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CircleImageView;

/**
 * Binds the views and click handlers of a ZalveVelFragment to its layout. It must be created
 * on the UI thread, and unbind must be called once.
 */
public final class ZalveVelFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared first thing in unbind. A null value means the bindings are
   * already gone.
   */
  private ZalveVelFragment target;

  /**
   * This and the next six fields keep the clickable views so unbind can remove their listeners.
   * Required lookups make each one non-null while bound.
   */
  private View addQuestionButton;

  private View mobilePhoneView;

  private View templateView;

  private View templateTextView;

  private View templateButtonView;

  private View submitToManagerView;

  private View profileView;

  @UiThread
  public ZalveVelFragment_ViewBinding(ZalveVelFragment target, View source) {
    // The base binding handles its own views before this class binds the rest.
    super(target, source);
    this.target = target;

    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOfficeName = Utils.findOptionalViewAsType(source, R.id.tv_office_name, "field 'tvOfficeName'", TextView.class);
    // A required lookup: construction fails unless v_avatar_container exists and is a
    // RelativeLayout.
    target.vAvatarContainer = Utils.findRequiredViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    // An optional lookup typed as a plain ImageView; the field is null if iv_user_avatar is
    // absent.
    target.ivUserAvatar = Utils.findOptionalViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvTimeMeeting = Utils.findOptionalViewAsType(source, R.id.tv_time_meeting, "field 'tvTimeMeeting'", TextView.class);
    target.layoutCheckInOutTime = Utils.findOptionalViewAsType(source, R.id.layout_check_in_out_time, "field 'layoutCheckInOutTime'", LinearLayout.class);
    target.tvCheckInOutTime = Utils.findOptionalViewAsType(source, R.id.tv_check_in_out_time, "field 'tvCheckInOutTime'", TextView.class);
    target.layoutPlace = Utils.findOptionalViewAsType(source, R.id.layout_place, "field 'layoutPlace'", LinearLayout.class);
    target.layoutNumberVisitor = Utils.findOptionalViewAsType(source, R.id.layout_number_visitor, "field 'layoutNumberVisitor'", LinearLayout.class);
    target.tvPlace = Utils.findOptionalViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvNumberVisitor = Utils.findOptionalViewAsType(source, R.id.tv_number_visitor, "field 'tvNumberVisitor'", TextView.class);
    target.tvPurpose = Utils.findOptionalViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.tvMeetingType = Utils.findOptionalViewAsType(source, R.id.tv_meeting_type, "field 'tvMeetingType'", TextView.class);
    target.tvDrugName = Utils.findOptionalViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.layoutDrugName = Utils.findOptionalViewAsType(source, R.id.layout_drug_name, "field 'layoutDrugName'", LinearLayout.class);
    target.lvQuestion = Utils.findOptionalViewAsType(source, R.id.lv_question, "field 'lvQuestion'", RecyclerView.class);
    target.ivSelection = Utils.findOptionalViewAsType(source, R.id.imv_selection, "field 'ivSelection'", ImageView.class);
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", AppCompatImageView.class);
    View view;
    // The description string appears in the exception message if btn_add_new_question is missing.
    view = Utils.findRequiredView(source, R.id.btn_add_new_question, "field 'btnAddNewQuestion' and method 'addNewQuestion'");
    target.btnAddNewQuestion = Utils.castView(view, R.id.btn_add_new_question, "field 'btnAddNewQuestion'", TextView.class);
    addQuestionButton = view;
    // The debounced listener ignores a click while another debounced click is still being handled,
    // so a quick double tap calls addNewQuestion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewQuestion();
      }
    });
    target.editDetail = Utils.findOptionalViewAsType(source, R.id.edit_detail, "field 'editDetail'", EditText.class);
    target.llComment = Utils.findOptionalViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvComment = Utils.findOptionalViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentTitle = Utils.findOptionalViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    // The phone number container is optional, but tv_mobile_phone below is required and tappable.
    target.viewPhoneNumber = Utils.findOptionalViewAsType(source, R.id.view_phone_number, "field 'viewPhoneNumber'", LinearLayout.class);
    // Tapping the phone number calls onCallDr. castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_mobile_phone, "field 'tvMobilePhone' and method 'onCallDr'");
    target.tvMobilePhone = Utils.castView(view, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
    mobilePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallDr();
      }
    });
    target.llMediator = Utils.findOptionalViewAsType(source, R.id.ll_mediator, "field 'llMediator'", LinearLayout.class);
    target.vAvatarContainerMediator = Utils.findRequiredViewAsType(source, R.id.v_avatar_container_mediator, "field 'vAvatarContainerMediator'", RelativeLayout.class);
    // The mediator image is looked up under iv_name_mediator, not iv_mediator.
    target.ivMediator = Utils.findOptionalViewAsType(source, R.id.iv_name_mediator, "field 'ivMediator'", CircleImageView.class);
    target.tvNameMediator = Utils.findOptionalViewAsType(source, R.id.tv_name_mediator, "field 'tvNameMediator'", TextView.class);
    // Stored as a plain View, so any view type at view_focus is accepted.
    target.viewFocus = Utils.findRequiredView(source, R.id.view_focus, "field 'viewFocus'");
    // btnTemplate (id btnTemplate) gets no listener. It is a different view from btTemplate (id
    // btn_template), which is bound further below.
    target.btnTemplate = Utils.findRequiredViewAsType(source, R.id.btnTemplate, "field 'btnTemplate'", TextView.class);
    // The container, its text view and the button each get their own listener, and all three call
    // onClickTemplate.
    view = Utils.findRequiredView(source, R.id.view_template, "method 'onClickTemplate'");
    target.viewTemplate = Utils.castView(view, R.id.view_template, "field 'viewTemplate'", RelativeLayout.class);
    templateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTemplate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_template, "method 'onClickTemplate'");
    target.tvTemplate = Utils.castView(view, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    templateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTemplate();
      }
    });
    // btn_template is stored as btTemplate and must be a TextView.
    view = Utils.findRequiredView(source, R.id.btn_template, "method 'onClickTemplate'");
    target.btTemplate = Utils.castView(view, R.id.btn_template, "field 'btTemplate'", TextView.class);
    templateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTemplate();
      }
    });
    // This view is not stored on the fragment. A tap calls onSubmitToManager.
    view = Utils.findRequiredView(source, R.id.layout_submit_to_manager, "method 'onSubmitToManager'");
    submitToManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitToManager();
      }
    });
    // The profile area is kept only here. A tap calls onProfileClick.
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
    // The field is cleared before any other work, so a repeated unbind throws instead of running
    // twice.
    ZalveVelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment's old view tree be collected after its view is
    // destroyed.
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
    target.layoutDrugName = null;
    target.lvQuestion = null;
    target.ivSelection = null;
    target.ivAvatar = null;
    target.btnAddNewQuestion = null;
    target.editDetail = null;
    target.llComment = null;
    target.tvComment = null;
    target.tvCommentTitle = null;
    target.viewPhoneNumber = null;
    target.tvMobilePhone = null;
    target.llMediator = null;
    target.vAvatarContainerMediator = null;
    target.ivMediator = null;
    target.tvNameMediator = null;
    target.viewFocus = null;
    target.btnTemplate = null;
    target.viewTemplate = null;
    target.tvTemplate = null;
    target.btTemplate = null;

    // Each listener holds the fragment through its captured target, so removing it breaks that
    // reference from the view. All seven fields are non-null at this point.
    addQuestionButton.setOnClickListener(null);
    addQuestionButton = null;
    mobilePhoneView.setOnClickListener(null);
    mobilePhoneView = null;
    templateView.setOnClickListener(null);
    templateView = null;
    templateTextView.setOnClickListener(null);
    templateTextView = null;
    templateButtonView.setOnClickListener(null);
    templateButtonView = null;
    submitToManagerView.setOnClickListener(null);
    submitToManagerView = null;
    profileView.setOnClickListener(null);
    profileView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
