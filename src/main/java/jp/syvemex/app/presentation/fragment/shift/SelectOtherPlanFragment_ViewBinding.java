/*
 * Binds a SelectOtherPlanFragment, which edits a span with start and end days and time slots. It
 * binds four TextViews, a reason EditText and a delete button into fragment fields, and routes
 * taps on five views to the fragment's delete, start/end day and start/end time-slot methods. It
 * also loads the AP8007_TIME_SLOT_OF_DAY string array into listTimeSlot. The constructor does all
 * wiring, and unbind undoes it once by clearing fields and listeners before the base unbind.
 */
package jp.syvemex.app.presentation.fragment.shift;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectOtherPlanFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectOtherPlanFragment target;

  /**
   * The five click-target views are kept here only so unbind can clear their listeners. This
   * includes the delete button, which the fragment also holds as btnDelete.
   */
  private View btnDeleteView;

  private View startDayView;

  private View endDayView;

  private View startTimeSlotView;

  private View endTimeSlotView;

  @UiThread
  public SelectOtherPlanFragment_ViewBinding(final SelectOtherPlanFragment target, View source) {
    super(target, source);
    this.target = target;
    target.tvStartDay = Utils.findRequiredViewAsType(source, R.id.tv_start_day_other_plan, "field 'tvStartDay'", TextView.class);
    target.tvStartTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_start_time_slot_other_plan, "field 'tvStartTimeSlot'", TextView.class);
    target.tvEndDay = Utils.findRequiredViewAsType(source, R.id.tv_end_day_other_plan, "field 'tvEndDay'", TextView.class);
    target.tvEndTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_end_time_slot_other_plan, "field 'tvEndTimeSlot'", TextView.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason_other_plan, "field 'edtReason'", EditText.class);
    // A single findRequiredView call feeds both the btnDelete field and the deleteOtherPlan click.
    // The description names both so a missing id reports each use.
    View view = Utils.findRequiredView(source, R.id.btn_delete_other_plan_item, "field 'btnDelete' and method 'deleteOtherPlan'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete_other_plan_item, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteOtherPlan();
      }
    });
    // The start and end day rows have separate handlers, so each end of the span is chosen on its
    // own.
    view = Utils.findRequiredView(source, R.id.rlt_start_day_other_plan, "method 'selectStartDayOffWork'");
    startDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectStartDayOffWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_end_day_other_plan, "method 'selectEndDayOffWork'");
    endDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectEndDayOffWork();
      }
    });
    // The time-slot rows follow the same pattern and call selectStartTimeSlot and
    // selectEndTimeSlot respectively.
    view = Utils.findRequiredView(source, R.id.rlt_start_time_slot_other_plan, "method 'selectStartTimeSlot'");
    startTimeSlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectStartTimeSlot();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_end_time_slot_other_plan, "method 'selectEndTimeSlot'");
    endTimeSlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectEndTimeSlot();
      }
    });
    // The time-slot labels come from the source view's Context resources at bind time and are
    // stored on the fragment for its selection methods to use.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.listTimeSlot = res.getStringArray(R.array.AP8007_TIME_SLOT_OF_DAY);
  }

  @Override
  public void unbind() {
    SelectOtherPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvStartDay = null;
    target.tvStartTimeSlot = null;
    target.tvEndDay = null;
    target.tvEndTimeSlot = null;
    target.edtReason = null;
    target.btnDelete = null;

    // Listeners are detached in the order they were attached. Each view field is then nulled, so
    // nothing here keeps the layout or the captured fragment alive.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    startDayView.setOnClickListener(null);
    startDayView = null;
    endDayView.setOnClickListener(null);
    endDayView = null;
    startTimeSlotView.setOnClickListener(null);
    startTimeSlotView = null;
    endTimeSlotView.setOnClickListener(null);
    endTimeSlotView = null;
    super.unbind();
  }
}
