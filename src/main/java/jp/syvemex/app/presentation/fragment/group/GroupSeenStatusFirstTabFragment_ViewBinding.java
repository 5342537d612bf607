/*
 * Binds the single RecyclerView of the first seen-status tab into a
 * GroupSeenStatusFirstTabFragment. Unlike the other bindings it implements Unbinder directly
 * rather than extending a base binding, so neither the constructor nor unbind() has a super call
 * to make. unbind() nulls the one field and throws if it has already run.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class GroupSeenStatusFirstTabFragment_ViewBinding implements Unbinder {
  private GroupSeenStatusFirstTabFragment fragment;

  @UiThread
  public GroupSeenStatusFirstTabFragment_ViewBinding(GroupSeenStatusFirstTabFragment fragment,
      View source) {
    this.fragment = fragment;
    // Required lookup: the constructor throws if rv_people_seen is missing or is not a
    // RecyclerView.
    fragment.rvPeopleSeen = Utils.findRequiredViewAsType(source, R.id.rv_people_seen, "field 'rvPeopleSeen'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupSeenStatusFirstTabFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.rvPeopleSeen = null;
  }
}
