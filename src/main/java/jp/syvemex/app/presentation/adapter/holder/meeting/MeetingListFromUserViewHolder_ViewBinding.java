/*
 * Binds the eleven views of a MeetingListFromUserViewHolder row from source and clears them on
 * unbind. Avatar container, status and type are optional lookups that may come back null; the
 * other eight are required and throw IllegalStateException naming the field when missing or of the
 * wrong class. Unbind runs once; a second call throws.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class MeetingListFromUserViewHolder_ViewBinding implements Unbinder {
  private MeetingListFromUserViewHolder target;

  @UiThread
  public MeetingListFromUserViewHolder_ViewBinding(MeetingListFromUserViewHolder target, View source) {
    this.target = target;

    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.tvOptionMeeting = Utils.findRequiredViewAsType(source, R.id.tv_option_meeting, "field 'tvOptionMeeting'", TextView.class);
    // The field name differs from the id: tvFrameId is read from tv_meeting_frame_id, so renaming
    // either means checking the other.
    target.tvFrameId = Utils.findRequiredViewAsType(source, R.id.tv_meeting_frame_id, "field 'tvFrameId'", TextView.class);
    // No type cast, so viewDivider is a plain View.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.imgMode = Utils.findRequiredViewAsType(source, R.id.img_mode, "field 'imgMode'", ImageView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    // tvStatus and tvType are optional: they are null when the layout lacks tv_status or tv_type,
    // so callers must null-check them before use.
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingListFromUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including optional ones that may already
    // be null.
    target.vAvatarContainer = null;
    target.imAvatar = null;
    target.tvName = null;
    target.tvOffice = null;
    target.tvOptionMeeting = null;
    target.tvFrameId = null;
    target.viewDivider = null;
    target.imgMode = null;
    target.tvMode = null;
    target.tvStatus = null;
    target.tvType = null;
  }
}
