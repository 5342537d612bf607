/*
 * Wires a GroupViewHolder to the avatar, name and check views found in its item view, and unbind
 * later clears those three fields; the constructor runs first, and unbind may be called only once.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class GroupViewHolder_ViewBinding implements Unbinder {
 private GroupViewHolder holder;

 @UiThread
 public GroupViewHolder_ViewBinding(GroupViewHolder holder, View view) {
  this.holder = holder;

  // A required lookup throws if the id is absent from the view or the view found is not of the
  // given class, so the layout must hold iv_group_avatar, tv_group_name and iv_check with matching
  // types; the quoted string names the field in that error.
  holder.ivGroupAvatar = Utils.findRequiredViewAsType(view, R.id.iv_group_avatar, "field 'ivGroupAvatar'", CircleImageView.class);
  holder.tvGroupName = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
  holder.ivSelect = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'ivSelect'", AppCompatImageView.class);
 }

 @Override
 public void unbind() {
  GroupViewHolder holder = this.holder;
  if (holder == null) {
   throw new IllegalStateException("Bindings already cleared.");
  }
  this.holder = null;

  holder.ivGroupAvatar = null;
  holder.tvGroupName = null;
  holder.ivSelect = null;
 }
}
