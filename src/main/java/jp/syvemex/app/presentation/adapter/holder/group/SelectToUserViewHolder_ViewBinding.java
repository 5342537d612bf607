/*
 * Binds a user selection row: avatar and its container, name, department and a selection label. It
 * nulls all of them on unbind. Apart from the container, each lookup fails construction when its
 * id is missing.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

/**
 * Binds a SelectToUserViewHolder; only the avatar container uses Utils.findOptionalViewAsType, the other views use Utils.findRequiredViewAsType.
 */
public final class SelectToUserViewHolder_ViewBinding implements Unbinder {
  private SelectToUserViewHolder target;

  @UiThread
  public SelectToUserViewHolder_ViewBinding(SelectToUserViewHolder target, View source) {
    this.target = target;

    // Optional, so a row layout without the avatar container leaves this null while the avatar
    // itself is still required.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Uses tv_department_name, matching the people-seen row rather than tv_department.
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartment'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectToUserViewHolder target = this.target;
    // Throws on a second unbind because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvSelect = null;
  }
}
