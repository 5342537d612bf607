/*
 * Finds the time-range text view and the divider view inside an item view, stores them in the
 * holder's fields, and clears those fields again later; the constructor does the lookups, and
 * unbind may be called only once after that.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class RangeTimeMeetingViewHolder_ViewBinding implements Unbinder {
  private RangeTimeMeetingViewHolder target;

  @UiThread
  public RangeTimeMeetingViewHolder_ViewBinding(RangeTimeMeetingViewHolder target, View source) {
    this.target = target;

    target.tvRangeTime = Utils.findRequiredViewAsType(source, R.id.tv_time_range, "field 'tvRangeTime'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    RangeTimeMeetingViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRangeTime = null;
    target.viewDivider = null;
  }
}
