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

import f.d;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

/**
 * Binds every view of a MrAcceptViewHolder plus one format string read from resources.
 */
public final class MrAcceptViewHolder_ViewBinding implements Unbinder {
  private MrAcceptViewHolder target;

  @UiThread
  public MrAcceptViewHolder_ViewBinding(MrAcceptViewHolder target, View source) {
    this.target = target;

    // Each field is looked up in source by id and typed by the class argument; the quoted field
    // name is passed alongside, so a renamed field should have its label updated too.
    target.tvTitle = d.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCountOther = d.c(source, R.id.tv_count_other, "field 'tvCountOther'", TextView.class);
    target.tvCountNurse = d.c(source, R.id.tv_count_nurse, "field 'tvCountNurse'", TextView.class);
    target.tvCountHospital = d.c(source, R.id.tv_count_hospital, "field 'tvCountHospital'", TextView.class);
    target.vAvatarContainer = d.c(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.ivAvatar = d.c(source, R.id.imv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = d.c(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = d.c(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvTime = d.c(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = d.c(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTimeCreated = d.c(source, R.id.tv_time_created, "field 'tvTimeCreated'", TextView.class);
    target.tvTimeMeeting = d.c(source, R.id.tv_time_meeting, "field 'tvTimeMeeting'", TextView.class);
    target.tvDeadline = d.c(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.tvCategory = d.c(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvInfoReceiveUser = d.c(source, R.id.tv_info_receive_user, "field 'tvInfoReceiveUser'", TextView.class);
    target.tvNameTopic = d.c(source, R.id.tv_name_topic, "field 'tvNameTopic'", TextView.class);
    target.tvContent = d.c(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitleContent = d.c(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvAttachment = d.c(source, R.id.tv_attachment, "field 'tvAttachment'", TextView.class);
    target.tvCommentPresentation = d.c(source, R.id.tv_comment_presentation, "field 'tvCommentPresentation'", TextView.class);
    target.tvSurvey = d.c(source, R.id.tv_survey, "field 'tvSurvey'", TextView.class);
    target.rvAttachedFiles = d.c(source, R.id.rv_attached_files, "field 'rvAttachedFiles'", RecyclerView.class);
    // The field and the id names differ here: tvRejectTitle is bound to tv_title_reject.
    target.tvRejectTitle = d.c(source, R.id.tv_title_reject, "field 'tvRejectTitle'", TextView.class);
    target.tvRejectComment = d.c(source, R.id.tv_reject_comment, "field 'tvRejectComment'", TextView.class);
    target.btnAccept = d.c(source, R.id.btn_accept, "field 'btnAccept'", Button.class);
    target.btnAcceptOnlyMedical = d.c(source, R.id.btn_accept_only_medical, "field 'btnAcceptOnlyMedical'", Button.class);
    // btnReject is bound to btn_cancel while btnCancel below is bound to btn_cancel_request; keep
    // these pairings in mind when renaming either id.
    target.btnReject = d.c(source, R.id.btn_cancel, "field 'btnReject'", Button.class);
    target.llnAccept = d.c(source, R.id.lln_accept, "field 'llnAccept'", LinearLayout.class);
    target.llnRequest = d.c(source, R.id.lln_request, "field 'llnRequest'", LinearLayout.class);
    target.btnCancel = d.c(source, R.id.btn_cancel_request, "field 'btnCancel'", Button.class);
    target.imbNext = d.c(source, R.id.imb_next, "field 'imbNext'", ImageButton.class);
    target.rvQuestion = d.c(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.llnQuestion = d.c(source, R.id.lln_question, "field 'llnQuestion'", LinearLayout.class);

    // The date format is read once from resources when the holder is bound, not each time a row is
    // shown.
    Context context = source.getContext();
    // createdFormat is a String and is not cleared in unbind, so it stays usable after the views
    // are released.
    target.createdFormat = context.getResources().getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT_2);

  }

  @Override
  public void unbind() {
    MrAcceptViewHolder target = this.target;
    // A second unbind throws, so release each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a failure partway through
    // still leaves this binding marked as cleared.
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
