/*
 * Binds three optional wheels for day, hour and minute and the required done and cancel buttons of
 * a calendar bottom sheet, which call the fragment's onDone and onCancel. Like TimePicker it
 * implements Unbinder with no base binding, so unbind only clears these fields and listeners.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

import jp.syvemex.app.R;

public final class TimerCalendarBottomSheetFragment_ViewBinding implements Unbinder {
  private TimerCalendarBottomSheetFragment target;

  private View viewBtnDone;

  private View viewBtnCancel;

  @UiThread
  public TimerCalendarBottomSheetFragment_ViewBinding(TimerCalendarBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    // The wheels are optional: a missing id leaves that wheel null, so code reading them must
    // allow for it, unlike TimePicker, whose wheels are required.
    target.wheelDay = Utils.findOptionalViewAsType(source, R.id.wheel_day, "field 'wheelDay'", WheelPicker.class);
    target.wheelHour = Utils.findOptionalViewAsType(source, R.id.wheel_hour, "field 'wheelHour'", WheelPicker.class);
    target.wheelMinute = Utils.findOptionalViewAsType(source, R.id.wheel_minute, "field 'wheelMinute'", WheelPicker.class);
    // The buttons are required, so a layout without btn_done or btn_cancel throws at bind time.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDone'");
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    TimerCalendarBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelDay = null;
    target.wheelHour = null;
    target.wheelMinute = null;

    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
