/*
 * Binds a time picker's hour and minute wheels to the target's fields and its done and cancel
 * buttons to onDone and onCancel. It implements Unbinder directly with no base binding, so the
 * constructor does all the binding and unbind has no super call to make.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;

import jp.syvemex.app.R;

public final class TimePicker_ViewBinding implements Unbinder {
  private TimePicker target;

  private View viewBtnDone;

  private View viewBtnCancel;

  @UiThread
  public TimePicker_ViewBinding(TimePicker target, View source) {
    this.target = target;

    View view;
    // Both wheels are required; a layout missing either id, or holding another view type there,
    // throws here.
    target.mHour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mHour'", WheelPicker.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'mMinute'", WheelPicker.class);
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
    TimePicker target = this.target;
    // A second unbind throws here rather than touching the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHour = null;
    target.mMinute = null;

    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
