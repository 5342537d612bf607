/*
 * Fills a handling-member row holder with its views and clears them on unbind. The avatar, name,
 * department and delete button are required, so the constructor throws if any is missing or of
 * another type. The avatar container and account-lock views are optional and may be null. The
 * class is open to subclassing, and an override of unbind has to chain to it.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public class HandlingMemberViewHolder_ViewBinding implements Unbinder {
  private HandlingMemberViewHolder target;

  @UiThread
  public HandlingMemberViewHolder_ViewBinding(HandlingMemberViewHolder target, View source) {
    this.target = target;

    // This returns null when the layout has no such id, so every use of vAvatarContainer needs a
    // null check.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tvDepartmentName, "field 'tvDepartmentName'", TextView.class);
    // Unlike the select row, this row requires an ImageButton under ivbDelete.
    target.ivbDelete = Utils.findRequiredViewAsType(source, R.id.ivbDelete, "field 'ivbDelete'", ImageButton.class);
    target.ivAccountLock = Utils.findOptionalViewAsType(source, R.id.ivAccountLock, "field 'ivAccountLock'", AppCompatImageView.class);
    target.tvAccountLock = Utils.findOptionalViewAsType(source, R.id.tv_account_lock, "field 'tvAccountLock'", TextView.class);
  }

  /**
   * Overrides must call super.unbind() so that these fields are also cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    HandlingMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDepartmentName = null;
    target.ivbDelete = null;
    target.ivAccountLock = null;
    target.tvAccountLock = null;
  }
}
