/*
 * Attaches the share-staff row's views to the holder on construction and releases them in unbind,
 * which can succeed only once per binding. After that, the stored holder is null and any further
 * call throws IllegalStateException.
 */
package jp.syvemex.app.presentation.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

/**
 * Binds the avatar container, avatar, names and check icon of a share-staff row. vAvatarContainer
 * is looked up with Utils.findOptionalViewAsType while the other views use Utils.findRequiredViewAsType.
 */
public final class ShareStaffViewHolder_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until unbind, and a null value marks the binding as
   * already released.
   */
  private ShareStaffViewHolder holder;

  @UiThread
  public ShareStaffViewHolder_ViewBinding(ShareStaffViewHolder holder, View source) {
    this.holder = holder;

    // Because this lookup is optional, code that reads vAvatarContainer must tolerate null when
    // the row layout has no v_avatar_container view.
    holder.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    // A missing id here throws from the constructor, leaving vAvatarContainer already assigned but
    // the later fields unset.
    holder.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", CircleImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    holder.imvCheck = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imvCheck'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ShareStaffViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this.holder first means a second unbind call throws instead of clearing the fields
    // twice.
    this.holder = null;

    holder.vAvatarContainer = null;
    holder.imvAvatar = null;
    holder.tvName = null;
    holder.tvDepartmentName = null;
    holder.imvCheck = null;
  }
}
