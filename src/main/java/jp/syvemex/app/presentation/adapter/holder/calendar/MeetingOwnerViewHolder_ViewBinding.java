/*
 * Binds a MeetingOwnerViewHolder's avatar container, staff avatar, name and check icon from the
 * item view and clears them in unbind. The container may be absent from the layout, which leaves
 * vAvatarContainer null, while a missing avatar, name or check view makes construction fail.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class MeetingOwnerViewHolder_ViewBinding implements Unbinder {
 private MeetingOwnerViewHolder holder;

 @UiThread
 public MeetingOwnerViewHolder_ViewBinding(MeetingOwnerViewHolder holder, View view) {
  this.holder = holder;

  // The container is looked up through Utils.findOptionalViewAsType while the other three use Utils.findRequiredViewAsType; keep that split when
  // editing.
  holder.vAvatarContainer = Utils.findOptionalViewAsType(view, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
  // A missing id or a view of another class throws IllegalStateException here, naming the field
  // given in the quoted text.
  holder.ivStaffAvatar = Utils.findRequiredViewAsType(view, R.id.iv_staff_avatar, "field 'ivStaffAvatar'", CircleImageView.class);
  holder.tvStaffName = Utils.findRequiredViewAsType(view, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
  holder.ivSelect = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'ivSelect'", AppCompatImageView.class);
 }

 @Override
 public void unbind() {
  MeetingOwnerViewHolder holder = this.holder;
  if (holder == null) {
   throw new IllegalStateException("Bindings already cleared.");
  }
  this.holder = null;

  // vAvatarContainer is set to null whether or not the lookup found it; the other three are nulled
  // with it so the holder keeps no view references after unbind.
  holder.vAvatarContainer = null;
  holder.ivStaffAvatar = null;
  holder.tvStaffName = null;
  holder.ivSelect = null;
 }
}
