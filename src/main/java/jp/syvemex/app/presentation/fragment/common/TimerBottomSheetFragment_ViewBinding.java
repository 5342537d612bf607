/*
 * Binds a bottom sheet of time choices. Three optional choice texts and a title are stored in the
 * fragment, while the cancel text, three choice rows and the calendar row are wired to handlers.
 * The three rows share onSelected and pass the clicked view, so the fragment tells them apart from
 * that view; the calendar row calls onSelectCalendar instead. There is no base binding, so unbind
 * ends once it has removed the five listeners.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class TimerBottomSheetFragment_ViewBinding implements Unbinder {
  private TimerBottomSheetFragment target;

  private View viewTvCancel;

  private View viewTomorrowMorning;

  private View viewTomorrowAfternoon;

  private View viewMondayMorning;

  private View viewTimerCalendar;

  @UiThread
  public TimerBottomSheetFragment_ViewBinding(TimerBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // These four lookups are optional, so any of these fields may be null if the layout lacks the
    // id, while the clickable rows below are required.
    target.tvTomorrowMorning = Utils.findOptionalViewAsType(source, R.id.tv_tomorrow_morning, "field 'tvTomorrowMorning'", TextView.class);
    target.tvTomorrowAfternoon = Utils.findOptionalViewAsType(source, R.id.tv_tomorrow_afternoon, "field 'tvTomorrowAfternoon'", TextView.class);
    target.tvMondayMorning = Utils.findOptionalViewAsType(source, R.id.tv_monday_morning, "field 'tvMondayMorning'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    // The clicked row is passed as v; the texts bound above have their own ids, so onSelected
    // receives the row view, not a text view.
    view = Utils.findRequiredView(source, R.id.ll_timer_tomorrow_morning, "method 'onSelected'");
    viewTomorrowMorning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timer_tomorrow_afternoon, "method 'onSelected'");
    viewTomorrowAfternoon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timer_monday_morning, "method 'onSelected'");
    viewMondayMorning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_timer_calendar, "method 'onSelectCalendar'");
    viewTimerCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCalendar();
      }
    });
  }

  @Override
  public void unbind() {
    TimerBottomSheetFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach listener fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTomorrowMorning = null;
    target.tvTomorrowAfternoon = null;
    target.tvMondayMorning = null;
    target.tvTitle = null;

    // After a successful constructor none of these fields is null, because any missing view would
    // have thrown there.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTomorrowMorning.setOnClickListener(null);
    viewTomorrowMorning = null;
    viewTomorrowAfternoon.setOnClickListener(null);
    viewTomorrowAfternoon = null;
    viewMondayMorning.setOnClickListener(null);
    viewMondayMorning = null;
    viewTimerCalendar.setOnClickListener(null);
    viewTimerCalendar = null;
  }
}
