/*
 * Finds an MR row's views in the given source view and assigns them to the holder's fields, so the
 * holder can use them without lookups of its own; unbind releases the holder.
 */
package jp.syvemex.app.presentation.adapter.holder.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

/**
 * Binds an MR row of the new message to MRs; the avatar container is optional.
 */
public final class MrItemViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private MrItemViewHolder.ViewHolder target;

  @UiThread
  public MrItemViewHolder$ViewHolder_ViewBinding(MrItemViewHolder.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException if the id is missing from the layout,
    // with the field name in the message.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.btnCreateChat = Utils.findRequiredViewAsType(source, R.id.btn_create_chat, "field 'btnCreateChat'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind fails rather than passing silently, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
