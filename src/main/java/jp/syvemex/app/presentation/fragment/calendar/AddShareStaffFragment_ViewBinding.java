/*
 * Binds the staff-sharing screen's views onto AddShareStaffFragment's fields using ButterKnife
 * lookups, and clears them again in unbind. The constructor lets BaseFragment_ViewBinding bind its
 * own part first, then sets this class's fields. unbind nulls this class's fields before handing
 * back to the superclass, and it may run only once per binding.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public final class AddShareStaffFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only so unbind can reach the fragment; unbind sets it to null, which marks the binding as
   * spent.
   */
  private AddShareStaffFragment target;

  @UiThread
  public AddShareStaffFragment_ViewBinding(AddShareStaffFragment target, View source) {
    super(target, source);

    this.target = target;

    // Only rvResult is optional and stays null if the layout lacks rv_result; the four other
    // lookups throw if their id is missing or the view is of another type.
    target.rvResult = Utils.findOptionalViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartment'", TextView.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", CustomSearchView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    target.layoutSelectDepartment = Utils.findRequiredViewAsType(source, R.id.layout_select_department, "field 'layoutSelectDepartment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddShareStaffFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResult = null;
    target.tvDepartment = null;
    target.svSearch = null;
    target.tvNoResult = null;
    target.layoutSelectDepartment = null;

    super.unbind();
  }
}
