/*
 * Connects the repeat-end selection screen to its fragment. Two labels and three check icons
 * become fragment fields. Three option rows, for the infinity, repeat-times and repeat-day-end
 * ids, get debounced listeners that forward the clicked view to target.onOptionClick(v). unbind
 * nulls the five fields, detaches the three listeners so they stop holding the fragment, and then
 * delegates to the base binding; calling it twice throws.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectLoopFinishFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectLoopFinishFragment target;

  /**
   * Rows kept only so unbind can remove their listeners.
   */
  private View infinityView;

  private View repeatTimesView;

  private View repeatDayEndView;

  @UiThread
  public SelectLoopFinishFragment_ViewBinding(final SelectLoopFinishFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The labels tv_repeat_times and tv_repeat_day_end are separate ids from the rows
    // layout_repeat_times and layout_repeat_day_end. The rows receive the clicks, while the labels
    // are only bound as fields.
    target.tvTimesRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat_times, "field 'tvTimesRepeat'", TextView.class);
    target.tvDayEndRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat_day_end, "field 'tvDayEndRepeat'", TextView.class);
    target.ivInfinityRepeatCheck = Utils.findRequiredViewAsType(source, R.id.iv_infinity_check, "field 'ivInfinityRepeatCheck'", AppCompatImageView.class);
    target.ivTimesRepeatCheck = Utils.findRequiredViewAsType(source, R.id.iv_repeat_times_check, "field 'ivTimesRepeatCheck'", AppCompatImageView.class);
    target.ivDayEndRepeatCheck = Utils.findRequiredViewAsType(source, R.id.iv_repeat_day_end_check, "field 'ivDayEndRepeatCheck'", AppCompatImageView.class);
    // The handler is onOptionClick, so the fragment must declare onOptionClick(View) for these
    // listeners to compile.
    view = Utils.findRequiredView(source, R.id.layout_infinity, "method 'onOptionClick'");
    infinityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_repeat_times, "method 'onOptionClick'");
    repeatTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_repeat_day_end, "method 'onOptionClick'");
    repeatDayEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLoopFinishFragment target = this.target;
    // A repeated unbind throws here instead of reaching the already-null row fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimesRepeat = null;
    target.tvDayEndRepeat = null;
    target.ivInfinityRepeatCheck = null;
    target.ivTimesRepeatCheck = null;
    target.ivDayEndRepeatCheck = null;

    // Listeners are cleared after the fields, so the rows no longer reference the fragment.
    infinityView.setOnClickListener(null);
    infinityView = null;
    repeatTimesView.setOnClickListener(null);
    repeatTimesView = null;
    repeatDayEndView.setOnClickListener(null);
    repeatDayEndView = null;

    super.unbind();
  }
}
