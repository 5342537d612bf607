/*
 * Links a CalendarSearchListHeaderViewHolder to a header text and an image view, both required in
 * the header layout, and clears the two fields once in unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar.daily;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class CalendarSearchListHeaderViewHolder_ViewBinding implements Unbinder {
 private CalendarSearchListHeaderViewHolder holder;

 @UiThread
 public CalendarSearchListHeaderViewHolder_ViewBinding(CalendarSearchListHeaderViewHolder holder, View view) {
  this.holder = holder;

  holder.tvHeader = Utils.findRequiredViewAsType(view, R.id.tv_header, "field 'tvHeader'", TextView.class);
  // ivExpend must be an AppCompatImageView found under iv_expend, or construction fails.
  holder.ivExpend = Utils.findRequiredViewAsType(view, R.id.iv_expend, "field 'ivExpend'", AppCompatImageView.class);
 }

 @Override
 public void unbind() {
  CalendarSearchListHeaderViewHolder holder = this.holder;
  if (holder == null) {
   // unbind throws on a second call, so the owner must call it exactly once per binding.
   throw new IllegalStateException("Bindings already cleared.");
  }
  this.holder = null;

  holder.tvHeader = null;
  holder.ivExpend = null;
 }
}
