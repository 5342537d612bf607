/*
 * Fills a StaffViewHolder's avatar container, avatar, name and check-icon fields from the item
 * view and nulls the same four in unbind. It looks up the same ids, v_avatar_container,
 * iv_staff_avatar, tv_staff_name and iv_check, with the same view types as the meeting owner
 * binding, so a layout that satisfies one satisfies the other.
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

public final class StaffViewHolder_ViewBinding implements Unbinder {
 private StaffViewHolder holder;

 @UiThread
 public StaffViewHolder_ViewBinding(StaffViewHolder holder, View view) {
  this.holder = holder;

  // Only the container goes through Utils.findOptionalViewAsType; the avatar, name and check icon go through Utils.findRequiredViewAsType.
  holder.vAvatarContainer = Utils.findOptionalViewAsType(view, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
  holder.ivStaffAvatar = Utils.findRequiredViewAsType(view, R.id.iv_staff_avatar, "field 'ivStaffAvatar'", CircleImageView.class);
  holder.tvStaffName = Utils.findRequiredViewAsType(view, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
  holder.ivSelect = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'ivSelect'", AppCompatImageView.class);
 }

 @Override
 public void unbind() {
  // Copying the field to a local lets unbind null this.holder before touching the views while
  // still reaching the holder's fields.
  StaffViewHolder holder = this.holder;
  if (holder == null) {
   throw new IllegalStateException("Bindings already cleared.");
  }
  this.holder = null;

  holder.vAvatarContainer = null;
  holder.ivStaffAvatar = null;
  holder.tvStaffName = null;
  holder.ivSelect = null;
 }
}
