/*
 * Fills a member-selection row holder with views from its root view and clears them again on
 * unbind. The avatar, name, department and select views must exist in the layout. The avatar
 * container and both account-lock views are looked up as optional, so they stay null when the
 * layout lacks them. The class is not final, so a subclass binding can extend it.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public class HandlingMemberSelectViewHolder_ViewBinding implements Unbinder {
  private HandlingMemberSelectViewHolder target;

  @UiThread
  public HandlingMemberSelectViewHolder_ViewBinding(HandlingMemberSelectViewHolder target, View source) {
    this.target = target;

    // An optional lookup yields null instead of throwing when the id is absent, so holder code
    // must null-check vAvatarContainer, ivAccountLock and tvAccountLock.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tvDepartmentName, "field 'tvDepartmentName'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.ivAccountLock = Utils.findOptionalViewAsType(source, R.id.ivAccountLock, "field 'ivAccountLock'", AppCompatImageView.class);
    target.tvAccountLock = Utils.findOptionalViewAsType(source, R.id.tv_account_lock, "field 'tvAccountLock'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one so that these fields are released too.
   */
  @CallSuper
  @Override
  public void unbind() {
    HandlingMemberSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the holder reference is dropped here, an overriding unbind that calls super twice
    // hits the exception above.
    this.target = null;

    target.vAvatarContainer = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDepartmentName = null;
    target.tvSelect = null;
    target.ivAccountLock = null;
    target.tvAccountLock = null;
  }
}
