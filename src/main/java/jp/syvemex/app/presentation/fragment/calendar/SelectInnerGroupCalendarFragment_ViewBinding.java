/*
 * Binds the group list: the required rv_groups RecyclerView is stored in the fragment at
 * construction and cleared in unbind before the base binding is released.
 */
package jp.syvemex.app.presentation.fragment.calendar;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SelectInnerGroupCalendarFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectInnerGroupCalendarFragment target;

  /**
   * target is not declared final here because no listener captures it.
   */
  @UiThread
  public SelectInnerGroupCalendarFragment_ViewBinding(SelectInnerGroupCalendarFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if rv_groups is absent or is not a RecyclerView.
    target.rvGroups = Utils.findRequiredViewAsType(source, R.id.rv_groups, "field 'rvGroups'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectInnerGroupCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroups = null;

    super.unbind();
  }
}
