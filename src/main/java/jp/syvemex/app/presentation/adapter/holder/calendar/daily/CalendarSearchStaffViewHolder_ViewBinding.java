/*
 * Binds a CalendarSearchStaffViewHolder's avatar container, staff avatar, name and check icon and
 * clears them on unbind. Unlike StaffViewHolder it looks up the avatar under iv_avatar_staff and
 * the check under imv_check, so a layout carrying only iv_staff_avatar and iv_check fails these
 * required lookups.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar.daily;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class CalendarSearchStaffViewHolder_ViewBinding implements Unbinder {
 private CalendarSearchStaffViewHolder holder;

 @UiThread
 public CalendarSearchStaffViewHolder_ViewBinding(CalendarSearchStaffViewHolder holder, View view) {
  this.holder = holder;

  // The container is looked up through Utils.findOptionalViewAsType and the rest through Utils.findRequiredViewAsType, as in the other staff
  // bindings.
  holder.vAvatarContainer = Utils.findOptionalViewAsType(view, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
  // ivAvatarStaff must be a CircleImageView, so a layout that puts another image class under this
  // id breaks construction.
  holder.ivAvatarStaff = Utils.findRequiredViewAsType(view, R.id.iv_avatar_staff, "field 'ivAvatarStaff'", CircleImageView.class);
  holder.tvStaffName = Utils.findRequiredViewAsType(view, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
  holder.ivSelect = Utils.findRequiredViewAsType(view, R.id.imv_check, "field 'ivSelect'", AppCompatImageView.class);
 }

 @Override
 public void unbind() {
  CalendarSearchStaffViewHolder holder = this.holder;
  if (holder == null) {
   throw new IllegalStateException("Bindings already cleared.");
  }
  this.holder = null;

  // The container is cleared the same way whether the optional lookup found it or left it null.
  holder.vAvatarContainer = null;
  holder.ivAvatarStaff = null;
  holder.tvStaffName = null;
  holder.ivSelect = null;
 }
}
