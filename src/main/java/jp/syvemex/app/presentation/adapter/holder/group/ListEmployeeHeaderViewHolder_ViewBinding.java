/*
 * Wires a ListEmployeeHeaderViewHolder to its header text and row layout, found by id under the
 * item's root view, and clears both again on unbind. Both lookups are optional, so a layout that
 * lacks either id leaves that field null instead of failing.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ListEmployeeHeaderViewHolder_ViewBinding implements Unbinder {
  private ListEmployeeHeaderViewHolder target;

  @UiThread
  public ListEmployeeHeaderViewHolder_ViewBinding(ListEmployeeHeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findOptionalViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.rlItem = Utils.findOptionalViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ListEmployeeHeaderViewHolder target = this.target;
    // The target reference is dropped on the first call, so a second unbind throws here rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.rlItem = null;
  }
}
