/*
 * Binds a SelectWorkPlanFragment layout. It fills fields for the day text, the all-day
 * SwitchCompat, the time-slot row and text, the item text, the reason EditText, the delete button
 * and a divider view. Taps on four views are forwarded to selectTimeSlot, deleteWorkPlan,
 * selectDayOutHospital and selectOutHospitalItem. The AP8006_TIME_SLOT_OF_DAY array is also loaded
 * into listTimeSlot. unbind nulls all eight fragment fields and detaches the four listeners before
 * the base unbind.
 */
package jp.syvemex.app.presentation.fragment.shift;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectWorkPlanFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectWorkPlanFragment target;

  /**
   * These views are held only so unbind can remove the listeners installed on them.
   */
  private View timeSlotView;

  private View btnDeleteView;

  private View dayWorkPlanView;

  private View workPlanItemView;

  @UiThread
  public SelectWorkPlanFragment_ViewBinding(final SelectWorkPlanFragment target, View source) {
    super(target, source);
    this.target = target;
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day_work_plan, "field 'tvDay'", TextView.class);
    target.swAllDay = Utils.findRequiredViewAsType(source, R.id.sw_all_day_work_plan, "field 'swAllDay'", SwitchCompat.class);
    // The time-slot row is both a fragment field, rltTimeSlot, and a click target. The view found
    // once is cast to RelativeLayout for the field and also gets the selectTimeSlot listener.
    View view = Utils.findRequiredView(source, R.id.rlt_time_slot_work_plan, "field 'rltTimeSlot' and method 'selectTimeSlot'");
    target.rltTimeSlot = Utils.castView(view, R.id.rlt_time_slot_work_plan, "field 'rltTimeSlot'", RelativeLayout.class);
    timeSlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTimeSlot();
      }
    });
    target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot_work_plan, "field 'tvTimeSlot'", TextView.class);
    // The field name tvOffWorkItem is bound to the work-plan item TextView id; the fragment reads
    // the item text through this name.
    target.tvOffWorkItem = Utils.findRequiredViewAsType(source, R.id.tv_work_plan_item, "field 'tvOffWorkItem'", TextView.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason_work_plan, "field 'edtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_work_plan_item, "field 'btnDelete' and method 'deleteWorkPlan'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete_work_plan_item, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteWorkPlan();
      }
    });
    // The divider is bound as a plain View with no type check, since findRequiredView only
    // requires the id to be present.
    target.viewLineBelowSwitch = Utils.findRequiredView(source, R.id.view_line_below_switch, "field 'viewLineBelowSwitch'");
    // The day and item rows are click-only. Their taps go to selectDayOutHospital and
    // selectOutHospitalItem, and neither is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.rlt_day_work_plan, "method 'selectDayOutHospital'");
    dayWorkPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDayOutHospital();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_work_plan_item, "method 'selectOutHospitalItem'");
    workPlanItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOutHospitalItem();
      }
    });
    // The time-slot labels are read through the source view's Context, so they match the resources
    // in effect when the layout is bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.listTimeSlot = res.getStringArray(R.array.AP8006_TIME_SLOT_OF_DAY);
  }

  @Override
  public void unbind() {
    SelectWorkPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvDay = null;
    target.swAllDay = null;
    target.rltTimeSlot = null;
    target.tvTimeSlot = null;
    target.tvOffWorkItem = null;
    target.edtReason = null;
    target.btnDelete = null;
    target.viewLineBelowSwitch = null;

    // Clearing each listener releases the captured fragment from the view before the view
    // reference itself is dropped.
    timeSlotView.setOnClickListener(null);
    timeSlotView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    dayWorkPlanView.setOnClickListener(null);
    dayWorkPlanView = null;
    workPlanItemView.setOnClickListener(null);
    workPlanItemView = null;
    super.unbind();
  }
}
