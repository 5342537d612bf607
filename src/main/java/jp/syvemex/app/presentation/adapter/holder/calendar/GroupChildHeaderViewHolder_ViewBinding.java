/*
 * Connects a GroupChildHeaderViewHolder to its two text views and later releases them: the
 * constructor looks both up in the given view and stores them on the holder, and unbind clears
 * them once.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class GroupChildHeaderViewHolder_ViewBinding implements Unbinder {
 private GroupChildHeaderViewHolder holder;

 @UiThread
 public GroupChildHeaderViewHolder_ViewBinding(GroupChildHeaderViewHolder holder, View view) {
  this.holder = holder;

  // Both lookups are optional, so a layout without either id leaves that field null instead of
  // throwing; code using tvViewAll or tvHideAll has to allow for null.
  holder.tvViewAll = Utils.findOptionalViewAsType(view, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
  holder.tvHideAll = Utils.findOptionalViewAsType(view, R.id.tv_hide_all, "field 'tvHideAll'", TextView.class);
 }

 @Override
 public void unbind() {
  GroupChildHeaderViewHolder holder = this.holder;
  if (holder == null) {
   throw new IllegalStateException("Bindings already cleared.");
  }
  // Clearing this.holder before the fields is what makes a second unbind hit the null check above
  // and throw.
  this.holder = null;

  holder.tvViewAll = null;
  holder.tvHideAll = null;
 }
}
