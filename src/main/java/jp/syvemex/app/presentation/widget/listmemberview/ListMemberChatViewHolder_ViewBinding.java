/*
 * Binds a chat member view holder's avatar container and avatar image fields to views found by id,
 * and clears both fields in unbind, which may run only once per binding.
 */
package jp.syvemex.app.presentation.widget.listmemberview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ListMemberChatViewHolder_ViewBinding implements Unbinder {
  private ListMemberChatViewHolder target;

  @UiThread
  public ListMemberChatViewHolder_ViewBinding(ListMemberChatViewHolder target, View source) {
    this.target = target;

    // The container lookup is optional, so a layout without it leaves the field null. A missing
    // avatar view makes the required lookup throw instead.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListMemberChatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.imvAvatar = null;
  }
}
