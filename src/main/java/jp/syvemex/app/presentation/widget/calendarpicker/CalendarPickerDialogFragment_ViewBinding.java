/*
 * Binds a calendar picker dialog's views into the fragment's fields and routes taps on the year
 * and day labels to onClickedYear and onClickedDay. The fields are usable from the constructor,
 * which must run on the UI thread, until unbind. Unbind nulls the fields, detaches both listeners
 * and throws if it is called again.
 */
package jp.syvemex.app.presentation.widget.calendarpicker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.datepicker.DatePickerView;

public final class CalendarPickerDialogFragment_ViewBinding implements Unbinder {
  private CalendarPickerDialogFragment target;

  /**
   * Kept apart from target.tvYear so that unbind can still detach the listener after the
   * fragment's fields have been nulled.
   */
  private View viewTvYear;

  private View viewTvDay;

  @UiThread
  public CalendarPickerDialogFragment_ViewBinding(final CalendarPickerDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClickedYear'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    viewTvYear = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not call onClickedYear twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClickedDay'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    viewTvDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedDay();
      }
    });
    // positive and negative are bound as plain Views and get no listener here, so their clicks are
    // handled outside this binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.positive = Utils.findRequiredView(source, R.id.positive, "field 'positive'");
    target.negative = Utils.findRequiredView(source, R.id.negative, "field 'negative'");
    target.yearPicker = Utils.findRequiredViewAsType(source, R.id.year_picker, "field 'yearPicker'", YearPickerView.class);
    target.datePickerView = Utils.findRequiredViewAsType(source, R.id.date_picker_view, "field 'datePickerView'", DatePickerView.class);
    target.pickerViewAnimator = Utils.findRequiredViewAsType(source, R.id.picker_view_animator, "field 'pickerViewAnimator'", PickerViewAnimator.class);
  }

  @Override
  public void unbind() {
    CalendarPickerDialogFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check instead of
    // reaching the already-null listener holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvDay = null;
    target.tvTitle = null;
    target.positive = null;
    target.negative = null;
    target.yearPicker = null;
    target.datePickerView = null;
    target.pickerViewAnimator = null;

    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
    viewTvDay.setOnClickListener(null);
    viewTvDay = null;
  }
}
