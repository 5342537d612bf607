/*
 * Wires an MrAcceptViewHolder to the roughly thirty views of its item, from title, counts, avatar
 * and dates to the attachment and question lists and the accept, reject and cancel buttons, and
 * loads one date format string. The constructor does every lookup once against the item's root
 * view, and the holder then reads its fields directly. Every view lookup is optional, so one
 * holder class can be given layouts that lack some of these ids, and code using a field must allow
 * for null. Unbind nulls each view field so the holder stops referencing the views.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class MrAcceptViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private MrAcceptViewHolder target;

  /**
   * Annotated for the UI thread because it reads the view tree; call it once per holder with the
   * inflated item root as source.
   */
  @UiThread
  public MrAcceptViewHolder_ViewBinding(MrAcceptViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent but throws if a view with the id
    // exists and is not of the requested class, and the quoted field name is used in that error.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCountOther = Utils.findOptionalViewAsType(source, R.id.tv_count_other, "field 'tvCountOther'", TextView.class);
    target.tvCountNurse = Utils.findOptionalViewAsType(source, R.id.tv_count_nurse, "field 'tvCountNurse'", TextView.class);
    target.tvCountHospital = Utils.findOptionalViewAsType(source, R.id.tv_count_hospital, "field 'tvCountHospital'", TextView.class);
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    // The layout id here is imv_avatar while the field is ivAvatar; both the holder and the XML
    // must keep using these exact ids.
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.imv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findOptionalViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTimeCreated = Utils.findOptionalViewAsType(source, R.id.tv_time_created, "field 'tvTimeCreated'", TextView.class);
    target.tvTimeMeeting = Utils.findOptionalViewAsType(source, R.id.tv_time_meeting, "field 'tvTimeMeeting'", TextView.class);
    target.tvDeadline = Utils.findOptionalViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.tvCategory = Utils.findOptionalViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvInfoReceiveUser = Utils.findOptionalViewAsType(source, R.id.tv_info_receive_user, "field 'tvInfoReceiveUser'", TextView.class);
    target.tvNameTopic = Utils.findOptionalViewAsType(source, R.id.tv_name_topic, "field 'tvNameTopic'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitleContent = Utils.findOptionalViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvAttachment = Utils.findOptionalViewAsType(source, R.id.tv_attachment, "field 'tvAttachment'", TextView.class);
    target.tvCommentPresentation = Utils.findOptionalViewAsType(source, R.id.tv_comment_presentation, "field 'tvCommentPresentation'", TextView.class);
    target.tvSurvey = Utils.findOptionalViewAsType(source, R.id.tv_survey, "field 'tvSurvey'", TextView.class);
    target.rvAttachedFiles = Utils.findOptionalViewAsType(source, R.id.rv_attached_files, "field 'rvAttachedFiles'", RecyclerView.class);
    target.tvRejectTitle = Utils.findOptionalViewAsType(source, R.id.tv_title_reject, "field 'tvRejectTitle'", TextView.class);
    target.tvRejectComment = Utils.findOptionalViewAsType(source, R.id.tv_reject_comment, "field 'tvRejectComment'", TextView.class);
    target.btnAccept = Utils.findOptionalViewAsType(source, R.id.btn_accept, "field 'btnAccept'", Button.class);
    target.btnAcceptOnlyMedical = Utils.findOptionalViewAsType(source, R.id.btn_accept_only_medical, "field 'btnAcceptOnlyMedical'", Button.class);
    // The ids cross over: btnReject is bound to btn_cancel, while btnCancel below is bound to
    // btn_cancel_request, so changing either id in the layout changes which field receives the
    // button.
    target.btnReject = Utils.findOptionalViewAsType(source, R.id.btn_cancel, "field 'btnReject'", Button.class);
    target.llnAccept = Utils.findOptionalViewAsType(source, R.id.lln_accept, "field 'llnAccept'", LinearLayout.class);
    target.llnRequest = Utils.findOptionalViewAsType(source, R.id.lln_request, "field 'llnRequest'", LinearLayout.class);
    target.btnCancel = Utils.findOptionalViewAsType(source, R.id.btn_cancel_request, "field 'btnCancel'", Button.class);
    target.imbNext = Utils.findOptionalViewAsType(source, R.id.imb_next, "field 'imbNext'", ImageButton.class);
    target.rvQuestion = Utils.findOptionalViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.llnQuestion = Utils.findOptionalViewAsType(source, R.id.lln_question, "field 'llnQuestion'", LinearLayout.class);

    // The format is read from resources via the view's context, so it follows the device's current
    // locale and configuration at bind time.
    Context context = source.getContext();
    // createdFormat is a plain string and is not cleared in unbind, which resets only view fields.
    target.createdFormat = context.getResources().getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT_2);

  }

  @Override
  public void unbind() {
    MrAcceptViewHolder target = this.target;
    // Throws when bindings were already cleared, so unbind must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCountOther = null;
    target.tvCountNurse = null;
    target.tvCountHospital = null;
    target.vAvatarContainer = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvTimeCreated = null;
    target.tvTimeMeeting = null;
    target.tvDeadline = null;
    target.tvCategory = null;
    target.tvInfoReceiveUser = null;
    target.tvNameTopic = null;
    target.tvContent = null;
    target.tvTitleContent = null;
    target.tvAttachment = null;
    target.tvCommentPresentation = null;
    target.tvSurvey = null;
    target.rvAttachedFiles = null;
    target.tvRejectTitle = null;
    target.tvRejectComment = null;
    target.btnAccept = null;
    target.btnAcceptOnlyMedical = null;
    target.btnReject = null;
    target.llnAccept = null;
    target.llnRequest = null;
    target.btnCancel = null;
    target.imbNext = null;
    target.rvQuestion = null;
    target.llnQuestion = null;
  }
}
