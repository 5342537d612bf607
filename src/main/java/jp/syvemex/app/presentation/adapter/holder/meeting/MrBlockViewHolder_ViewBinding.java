/*
 * Binds the five views of a MrBlockViewHolder row from source: an optional avatar container plus
 * the required name, office, avatar image and unblock button. Unbind nulls all five and works only
 * once.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class MrBlockViewHolder_ViewBinding implements Unbinder {
  private MrBlockViewHolder target;

  @UiThread
  public MrBlockViewHolder_ViewBinding(MrBlockViewHolder target, View source) {
    this.target = target;

    // Optional lookup, null when v_avatar_container is absent; the four lookups after it throw
    // IllegalStateException naming the field when their view is missing or of another class.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", AppCompatImageView.class);
    // Cast to Button, so btn_unblock must be a Button or a subclass in the layout.
    target.btnUnblock = Utils.findRequiredViewAsType(source, R.id.btn_unblock, "field 'btnUnblock'", Button.class);
  }

  @Override
  public void unbind() {
    MrBlockViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAvatarContainer = null;
    target.tvName = null;
    target.tvOffice = null;
    target.ivAvatar = null;
    target.btnUnblock = null;
  }
}
