/*
 * Wires a SelectDayOffWorkFragment to its layout: four display and input views go into fragment
 * fields, four clickable views forward taps to fragment methods, and the TIME_SLOT_OF_DAY string
 * array is loaded into listTimeSlot. Everything is set up in the constructor, so the fragment's
 * handlers can fire as soon as binding returns. unbind reverses this by nulling the fragment
 * fields, detaching every listener and dropping the held views, then calls the base unbind.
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

public final class SelectDayOffWorkFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectDayOffWorkFragment target;

  /**
   * These four View fields are kept only so that unbind can remove the click listeners it
   * installed on them.
   */
  private View btnDeleteView;

  private View dayOffWorkView;

  private View timeSlotView;

  private View offWorkItemView;

  @UiThread
  public SelectDayOffWorkFragment_ViewBinding(final SelectDayOffWorkFragment target, View source) {
    super(target, source);
    this.target = target;
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day_off_work, "field 'tvDay'", TextView.class);
    target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
    target.tvOffWorkItem = Utils.findRequiredViewAsType(source, R.id.tv_off_work_item, "field 'tvOffWorkItem'", TextView.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edtReason'", EditText.class);
    // One lookup serves both the btnDelete field and the delete click. That is why the description
    // names the field and the method, so a missing-view error mentions both.
    View view = Utils.findRequiredView(source, R.id.btn_delete_day_off_work, "field 'btnDelete' and method 'deleteDayOfWork'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete_day_off_work, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap runs deleteDayOfWork once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteDayOfWork();
      }
    });
    // The row layouts are bound only for clicks and never stored on the fragment. The local field
    // is their only reference.
    view = Utils.findRequiredView(source, R.id.rlt_day_off_work, "method 'selectDayOffWork'");
    dayOffWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDayOffWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_time_slot, "method 'selectTimeSlot'");
    timeSlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTimeSlot();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_off_work_item, "method 'selectOffWorkItem'");
    offWorkItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOffWorkItem();
      }
    });
    // The array is read from the source view's own Context, so it is resolved for the resources
    // and configuration in effect when binding happens.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.listTimeSlot = res.getStringArray(R.array.TIME_SLOT_OF_DAY);
  }

  @Override
  public void unbind() {
    SelectDayOffWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvDay = null;
    target.tvTimeSlot = null;
    target.tvOffWorkItem = null;
    target.edtReason = null;
    target.btnDelete = null;

    // The anonymous listeners capture the fragment. Clearing them stops the views from keeping it
    // reachable after unbind.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    dayOffWorkView.setOnClickListener(null);
    dayOffWorkView = null;
    timeSlotView.setOnClickListener(null);
    timeSlotView = null;
    offWorkItemView.setOnClickListener(null);
    offWorkItemView = null;
    super.unbind();
  }
}
