/*
 * Binds the ten views of a MeetingAcceptViewHolder row from source and releases them on unbind.
 * Eight lookups are required and two, the avatar container and type text, are optional, so a
 * layout may omit those two while the rest must be present. Unbind nulls this.target first, so it
 * can run only once.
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

public final class MeetingAcceptViewHolder_ViewBinding implements Unbinder {
  private MeetingAcceptViewHolder target;

  @UiThread
  public MeetingAcceptViewHolder_ViewBinding(MeetingAcceptViewHolder target, View source) {
    this.target = target;

    // Optional: returns null when v_avatar_container is absent, so the holder must tolerate a null
    // container.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imAvatar'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_meeting, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This id is camel case (tvWarning), unlike its neighbours; the layout must use exactly that
    // name or this required lookup throws.
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
    // Kept as a plain View with no cast, so any view type with this id is accepted.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.imgMode = Utils.findRequiredViewAsType(source, R.id.img_mode, "field 'imgMode'", ImageView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.imgWMYellow = Utils.findRequiredViewAsType(source, R.id.img_wm_yellow, "field 'imgWMYellow'", ImageView.class);
    target.tvType = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingAcceptViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.imAvatar = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvWarning = null;
    target.viewDivider = null;
    target.imgMode = null;
    target.tvMode = null;
    target.imgWMYellow = null;
    target.tvType = null;
  }
}
