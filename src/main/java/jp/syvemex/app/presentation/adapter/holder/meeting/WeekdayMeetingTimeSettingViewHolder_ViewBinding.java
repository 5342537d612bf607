/*
 * Binds the weekday and setting text views of a row into a holder and nulls them on unbind; both
 * are required TextViews, so a layout that lacks either id, or gives it another view type, fails
 * in the constructor.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class WeekdayMeetingTimeSettingViewHolder_ViewBinding implements Unbinder {
  private WeekdayMeetingTimeSettingViewHolder target;

  @UiThread
  public WeekdayMeetingTimeSettingViewHolder_ViewBinding(WeekdayMeetingTimeSettingViewHolder target,
      View source) {
    this.target = target;

    target.tvWeekday = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'tvWeekday'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
  }

  @Override
  public void unbind() {
    WeekdayMeetingTimeSettingViewHolder target = this.target;
    // Only the first unbind gets past this check; target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeekday = null;
    target.tvSetting = null;
  }
}
