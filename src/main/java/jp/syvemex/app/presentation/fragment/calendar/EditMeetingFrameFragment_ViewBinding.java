/*
 * Connects the meeting-frame editing screen's layout to its fragment. The constructor finds each
 * view in the inflated source by resource id, stores typed references in the fragment's fields,
 * and gives nine rows debounced click listeners that all forward the clicked view to
 * target.onClick(v). Those nine rows are also kept in private fields so that unbind can remove
 * their listeners later. unbind is the counterpart to the constructor and may run only once: it
 * nulls every fragment field, detaches the listeners and then delegates to the base binding. A
 * second call throws IllegalStateException.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class EditMeetingFrameFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and read back first in unbind. A null value here is the only sign that
   * unbind has already run.
   */
  private EditMeetingFrameFragment target;

  /**
   * This field and the eight View fields after it each hold a clickable row. They exist only so
   * unbind can reach the row again and clear its listener. The anonymous listeners capture the
   * fragment, so the fragment stays reachable until they are removed.
   */
  private View weekdayRepeatLayoutView;

  private View intervalRepeatLayoutView;

  private View repeatMonthTypeLayoutView;

  private View selectOwnerView;

  private View selectStartTimeView;

  private View selectEndTimeView;

  private View selectBlockTimeView;

  private View repeatStateView;

  private View repeatEndView;

  /**
   * Must be called on the main thread. If a required id is missing from source, or a view has the
   * wrong class, the lookup throws IllegalStateException. Its message includes the quoted
   * description, such as field 'tvOwner', so a layout mismatch shows up here rather than as a
   * later null.
   */
  @UiThread
  public EditMeetingFrameFragment_ViewBinding(final EditMeetingFrameFragment target, View source) {
    // The base binding is set up first, with the same target and source, before any lookup in this
    // class.
    super(target, source);

    this.target = target;

    // Scratch variable, reused for each view that is both a fragment field and a click source.
    View view;
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.edtPlace = Utils.findRequiredViewAsType(source, R.id.edt_place, "field 'edtPlace'", EditText.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvBlockTime = Utils.findRequiredViewAsType(source, R.id.tv_block_time, "field 'tvBlockTime'", TextView.class);
    target.tvRepeatState = Utils.findRequiredViewAsType(source, R.id.tv_repeat_state, "field 'tvRepeatState'", TextView.class);
    // The id layout_set_scheduler_repeat is bound to repeatLayout. Field names and ids need not
    // match; the id only has to exist and hold a LinearLayout.
    target.repeatLayout = Utils.findRequiredViewAsType(source, R.id.layout_set_scheduler_repeat, "field 'repeatLayout'", LinearLayout.class);
    target.tvRepeatInterval = Utils.findRequiredViewAsType(source, R.id.tv_repeat_interval, "field 'tvRepeatInterval'", TextView.class);
    target.tvRepeatDayOfWeek = Utils.findRequiredViewAsType(source, R.id.tv_repeat_day_of_week, "field 'tvRepeatDayOfWeek'", TextView.class);
    // The view is found untyped and then cast in a separate step, instead of through
    // findRequiredViewAsType. The same untyped View object is still needed for the private field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.layout_repeat_day_of_week, "field 'weekdayRepeatLayout' and method 'onClick'");
    target.weekdayRepeatLayout = Utils.castView(view, R.id.layout_repeat_day_of_week, "field 'weekdayRepeatLayout'", RelativeLayout.class);
    weekdayRepeatLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset. That gate is shared by every such listener, so a fast double tap forwards only one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter that the listener captured, not
        // this.target. It keeps pointing at the fragment after unbind nulls the field; only
        // removing the listener breaks that link.
        target.onClick(v);
      }
    });
    // Same three steps as the weekday row: find the view, cast it to RelativeLayout for the
    // fragment field, and keep it for the listener.
    view = Utils.findRequiredView(source, R.id.layout_repeat_interval, "field 'intervalRepeatLayout' and method 'onClick'");
    target.intervalRepeatLayout = Utils.castView(view, R.id.layout_repeat_interval, "field 'intervalRepeatLayout'", RelativeLayout.class);
    intervalRepeatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The month-type label is bound just before its row, but the order of these independent
    // lookups has no effect.
    target.tvRepeatMonthType = Utils.findRequiredViewAsType(source, R.id.tv_month_repeat_type, "field 'tvRepeatMonthType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_month_repeat_type, "field 'repeatMonthTypeLayout' and method 'onClick'");
    target.repeatMonthTypeLayout = Utils.castView(view, R.id.layout_month_repeat_type, "field 'repeatMonthTypeLayout'", RelativeLayout.class);
    repeatMonthTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRepeatEnd = Utils.findRequiredViewAsType(source, R.id.tv_repeat_end, "field 'tvRepeatEnd'", TextView.class);
    // Both switches must be SwitchCompat instances, or castView inside the lookup throws.
    target.swExcludeHoliday = Utils.findRequiredViewAsType(source, R.id.sw_exclude_holiday, "field 'swExcludeHoliday'", SwitchCompat.class);
    target.swReceiveInTime = Utils.findRequiredViewAsType(source, R.id.sw_receive_in_time, "field 'swReceiveInTime'", SwitchCompat.class);
    // Bound as a plain View with no cast, so any widget class at this id is accepted.
    target.viewExcludeHoliday = Utils.findRequiredView(source, R.id.view_exclude_holiday, "field 'viewExcludeHoliday'");
    // Bound for its click only. The fragment gets no field for this row, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.layout_select_owner, "method 'onClick'");
    selectOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_start_time, "method 'onClick'");
    selectStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_end_time, "method 'onClick'");
    selectEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_block_time, "method 'onClick'");
    selectBlockTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_repeat_state, "method 'onClick'");
    repeatStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_repeat_end, "method 'onClick'");
    repeatEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditMeetingFrameFragment target = this.target;
    // A second unbind finds target already null and fails here. Otherwise it would go on to call
    // setOnClickListener on the private View fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the view tree be garbage-collected while the
    // fragment object itself lives on.
    target.tvOwner = null;
    target.edtPlace = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvBlockTime = null;
    target.tvRepeatState = null;
    target.repeatLayout = null;
    target.tvRepeatInterval = null;
    target.tvRepeatDayOfWeek = null;
    target.weekdayRepeatLayout = null;
    target.intervalRepeatLayout = null;
    target.tvRepeatMonthType = null;
    target.repeatMonthTypeLayout = null;
    target.tvRepeatEnd = null;
    target.swExcludeHoliday = null;
    target.swReceiveInTime = null;
    target.viewExcludeHoliday = null;

    // Each listener holds the fragment, so a listener left attached would keep the fragment
    // reachable from its view.
    weekdayRepeatLayoutView.setOnClickListener(null);
    weekdayRepeatLayoutView = null;
    intervalRepeatLayoutView.setOnClickListener(null);
    intervalRepeatLayoutView = null;
    repeatMonthTypeLayoutView.setOnClickListener(null);
    repeatMonthTypeLayoutView = null;
    selectOwnerView.setOnClickListener(null);
    selectOwnerView = null;
    selectStartTimeView.setOnClickListener(null);
    selectStartTimeView = null;
    selectEndTimeView.setOnClickListener(null);
    selectEndTimeView = null;
    selectBlockTimeView.setOnClickListener(null);
    selectBlockTimeView = null;
    repeatStateView.setOnClickListener(null);
    repeatStateView = null;
    repeatEndView.setOnClickListener(null);
    repeatEndView = null;

    // The base binding's own bindings are released last, the reverse of the constructor, which set
    // them up first.
    super.unbind();
  }
}
