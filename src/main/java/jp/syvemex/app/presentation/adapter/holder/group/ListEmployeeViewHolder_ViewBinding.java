/*
 * Wires a ListEmployeeViewHolder to its job and name text views and to a plain view, all found
 * under the row's root, and nulls them all again on unbind; a missing id leaves the matching field
 * null.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ListEmployeeViewHolder_ViewBinding implements Unbinder {
  private ListEmployeeViewHolder target;

  @UiThread
  public ListEmployeeViewHolder_ViewBinding(ListEmployeeViewHolder target, View source) {
    this.target = target;

    target.tvJob = Utils.findOptionalViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This one uses findViewById directly, so there is no type check, and an absent id yields
    // null.
    target.view = source.findViewById(R.id.view);
  }

  @Override
  public void unbind() {
    ListEmployeeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJob = null;
    target.tvName = null;
    target.view = null;
  }
}
