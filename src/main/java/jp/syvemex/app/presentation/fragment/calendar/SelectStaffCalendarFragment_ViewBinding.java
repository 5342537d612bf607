/*
 * Assigns the staff selection RecyclerView found in the root view to the fragment once the parent
 * binding has bound its views, and nulls it again in unbind before delegating upward.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

/**
 * It provides binding an element to a property.
 *
 */
public final class SelectStaffCalendarFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectStaffCalendarFragment target;

  @UiThread
  public SelectStaffCalendarFragment_ViewBinding(SelectStaffCalendarFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvStaffs = Utils.findRequiredViewAsType(source, R.id.rv_select_staff, "field 'rvStaffs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectStaffCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast with the exception above instead
    // of nulling fields twice.
    this.target = null;

    target.rvStaffs = null;

    super.unbind();
  }
}
