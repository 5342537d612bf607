/*
 * Ties a CalendarSearchGroupViewHolder to the group avatar, group name and check views of a search
 * result row and releases them on unbind. Its check lookup uses the id imv_check, not the iv_check
 * used by GroupViewHolder, so a layout with only iv_check fails here.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar.daily;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class CalendarSearchGroupViewHolder_ViewBinding implements Unbinder {
 private CalendarSearchGroupViewHolder holder;

 @UiThread
 public CalendarSearchGroupViewHolder_ViewBinding(CalendarSearchGroupViewHolder holder, View view) {
  this.holder = holder;

  // All three are required: construction throws if any id is missing or its view has another
  // class.
  holder.ivAvatarGroup = Utils.findRequiredViewAsType(view, R.id.iv_avatar_group, "field 'ivAvatarGroup'", CircleImageView.class);
  holder.tvGroupName = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
  holder.ivSelect = Utils.findRequiredViewAsType(view, R.id.imv_check, "field 'ivSelect'", AppCompatImageView.class);
 }

 @Override
 public void unbind() {
  CalendarSearchGroupViewHolder holder = this.holder;
  if (holder == null) {
   throw new IllegalStateException("Bindings already cleared.");
  }
  this.holder = null;

  holder.ivAvatarGroup = null;
  holder.tvGroupName = null;
  holder.ivSelect = null;
 }
}
