/*
 * Stores the groups RecyclerView from the root view on the fragment, after the parent binding has
 * run so its views are ready too. unbind clears that field and then lets the parent release the
 * rest.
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
public final class SelectOuterGroupCalendarFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectOuterGroupCalendarFragment target;

  @UiThread
  public SelectOuterGroupCalendarFragment_ViewBinding(SelectOuterGroupCalendarFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks rv_groups or that view is not a RecyclerView, so a mismatched
    // layout fails here rather than later.
    target.rvGroups = Utils.findRequiredViewAsType(source, R.id.rv_groups, "field 'rvGroups'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectOuterGroupCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroups = null;

    super.unbind();
  }
}
