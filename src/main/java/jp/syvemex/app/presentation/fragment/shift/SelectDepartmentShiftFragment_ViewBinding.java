/*
 * Binds the department RecyclerView, the department-name TextView and the child-selection
 * RelativeLayout of a SelectDepartmentShiftFragment layout into the fragment's fields, and nulls
 * them in unbind. No click handlers are installed, so unbind only has fields to clear before
 * delegating to the base binding.
 */
package jp.syvemex.app.presentation.fragment.shift;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectDepartmentShiftFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectDepartmentShiftFragment target;

  @UiThread
  public SelectDepartmentShiftFragment_ViewBinding(SelectDepartmentShiftFragment fragment,
      View source) {
    super(fragment, source);
    this.target = fragment;
    fragment.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
    fragment.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    // Each lookup checks the view's type as well as its presence. A layout that gives this id to
    // anything other than a RelativeLayout makes construction throw.
    fragment.layoutSelectChildren = Utils.findRequiredViewAsType(source, R.id.layout_select_children, "field 'layoutSelectChildren'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectDepartmentShiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rvDepartment = null;
    target.tvDepartmentName = null;
    target.layoutSelectChildren = null;
    super.unbind();
  }
}
