/*
 * Binds a message search result row. It uses one optional lookup for the avatar container and
 * required lookups for the avatar, room name, message and date views. The holder keeps these
 * references until unbind clears them, once.
 */
package jp.syvemex.app.presentation.adapter.holder.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ResultSearchMessageViewHolder_ViewBinding implements Unbinder {
  private ResultSearchMessageViewHolder target;

  @UiThread
  public ResultSearchMessageViewHolder_ViewBinding(ResultSearchMessageViewHolder target,
      View source) {
    this.target = target;

    // The container may be absent from the layout, in which case the field is null.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    // The next four lookups are required. A layout missing any of those ids makes the constructor
    // throw IllegalStateException naming the field, so these four fields are never null after
    // successful binding.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvRoomName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvMessage'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultSearchMessageViewHolder target = this.target;
    // A second unbind sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.imgAvatar = null;
    target.tvRoomName = null;
    target.tvMessage = null;
    target.tvTime = null;
  }
}
