/*
 * Binds the name text, avatar image and avatar container of a PresentInviteMemViewHolder; every
 * lookup is optional, so a layout lacking any of these ids leaves that field null instead of
 * failing.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class PresentInviteMemViewHolder_ViewBinding implements Unbinder {
  private PresentInviteMemViewHolder target;

  @UiThread
  public PresentInviteMemViewHolder_ViewBinding(PresentInviteMemViewHolder target, View source) {
    this.target = target;

    // The ids tvName and itemAvatar are camel case, matching the field names; a view present at an
    // id but of another class still throws.
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.itemAvatar = Utils.findOptionalViewAsType(source, R.id.itemAvatar, "field 'itemAvatar'", CircleImageView.class);
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PresentInviteMemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.itemAvatar = null;
    target.vAvatarContainer = null;
  }
}
