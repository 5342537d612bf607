/*
 * Extends the room-list binding with a required content layout, an optional unpin confirmation
 * layout and a required undo control whose clicks call onClickUnPinUndo on the fragment.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public class BaseRoomListFragment_ViewBinding extends BaseCMRoomListFragment_ViewBinding {
  /**
   * Separate from the parent's private roomListFragment field, which this class cannot reach; each
   * level nulls its own reference during unbind.
   */
  private BaseRoomListFragment roomListFragment2;

  private View unPinUndoView;

  @UiThread
  public BaseRoomListFragment_ViewBinding(final BaseRoomListFragment roomListFragment, View source) {
    super(roomListFragment, source);
    this.roomListFragment2 = roomListFragment;

    roomListFragment.contentLayout = Utils.findRequiredView(source, R.id.ln_list_message, "field 'contentLayout'");
    roomListFragment.layoutConfirmUnPin = Utils.findOptionalViewAsType(source, R.id.layout_confirm_un_pin, "field 'layoutConfirmUnPin'", RelativeLayout.class);
    // Required: a layout without this id throws before any listener is set.
    unPinUndoView = Utils.findRequiredView(source, R.id.tv_un_pin_undo, "method 'onClickUnPinUndo'");
    unPinUndoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        roomListFragment.onClickUnPinUndo();
      }
    });
  }

  @Override
  public void unbind() {
    BaseRoomListFragment roomListFragment2 = this.roomListFragment2;
    if (roomListFragment2 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.roomListFragment2 = null;

    roomListFragment2.contentLayout = null;
    roomListFragment2.layoutConfirmUnPin = null;

    // Detaching the listener drops the anonymous class's reference to the fragment that the view
    // would otherwise still hold.
    unPinUndoView.setOnClickListener(null);
    unPinUndoView = null;

    super.unbind();
  }
}
