/*
 * Binds the department screen's list, department name text and child-selection layout from the
 * inflated view into the fragment on top of the base binding. unbind clears those three fields
 * before the base binding releases its own; no click handlers are set here.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectDepartmentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectDepartmentFragment target;

  @UiThread
  public SelectDepartmentFragment_ViewBinding(SelectDepartmentFragment target, View source) {
    super(target, source);

    this.target = target;

    // All three views are required, so a layout without any one of these ids, or with a view of
    // another type, throws here at bind time.
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    target.layoutSelectChildren = Utils.findRequiredViewAsType(source, R.id.layout_select_children, "field 'layoutSelectChildren'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectDepartmentFragment target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDepartment = null;
    target.tvDepartmentName = null;
    target.layoutSelectChildren = null;

    super.unbind();
  }
}
