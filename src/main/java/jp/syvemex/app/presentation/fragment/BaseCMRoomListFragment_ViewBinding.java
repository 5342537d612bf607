/*
 * Binds the list view of a room list screen into the fragment after the base bindings, and clears
 * it on unbind before the parent clears its own fields.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public class BaseCMRoomListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseCMRoomListFragment roomListFragment;

  @UiThread
  public BaseCMRoomListFragment_ViewBinding(BaseCMRoomListFragment roomListFragment, View source) {
    super(roomListFragment, source);
    this.roomListFragment = roomListFragment;

    // Optional lookup: a layout without this id leaves rcvList null instead of failing, so
    // fragment code must check it before use.
    roomListFragment.rcvList = Utils.findOptionalViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseCMRoomListFragment roomListFragment = this.roomListFragment;
    if (roomListFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.roomListFragment = null;

    roomListFragment.rcvList = null;

    super.unbind();
  }
}
