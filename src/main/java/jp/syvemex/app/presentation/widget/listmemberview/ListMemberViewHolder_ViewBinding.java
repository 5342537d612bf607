/*
 * Fills a member view holder's container, lock icon and avatar fields from the source view, then
 * clears all three in unbind. A second unbind call throws because the target reference is dropped
 * before the fields are cleared.
 */
package jp.syvemex.app.presentation.widget.listmemberview;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class ListMemberViewHolder_ViewBinding implements Unbinder {
  private ListMemberViewHolder target;

  @UiThread
  public ListMemberViewHolder_ViewBinding(ListMemberViewHolder target, View source) {
    this.target = target;

    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    // The container and the lock icon are both optional, so a layout lacking either leaves that
    // field null and callers must check for it. Only the avatar, typed as CircleImageView, has to
    // exist.
    target.ivAccountLock = Utils.findOptionalViewAsType(source, R.id.ivAccountLock, "field 'ivAccountLock'", AppCompatImageView.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ListMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.ivAccountLock = null;
    target.imvAvatar = null;
  }
}
