/*
 * Extends the list-screen binding with the no-result text, the data container, the unpin
 * confirmation layout and an undo control whose clicks call onClickUnPinUndo on the fragment. The
 * parent chain binds the search view, list and base views first; unbind clears in the reverse
 * order, removing the click listener before passing to the parent.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public class BaseGroupListFragment_ViewBinding extends BaseCMListFragment_ViewBinding {
  private BaseGroupListFragment groupListFragment;

  /**
   * Kept only so unbind can detach the click listener; this view is not stored on the fragment.
   */
  private View unPinUndoView;

  @UiThread
  public BaseGroupListFragment_ViewBinding(final BaseGroupListFragment groupListFragment, View source) {
    super(groupListFragment, source);
    this.groupListFragment = groupListFragment;

    groupListFragment.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    groupListFragment.llViewData = Utils.findRequiredViewAsType(source, R.id.ll_view_data, "field 'llViewData'", LinearLayout.class);
    groupListFragment.layoutConfirmUnPin = Utils.findOptionalViewAsType(source, R.id.layout_confirm_un_pin, "field 'layoutConfirmUnPin'", RelativeLayout.class);
    unPinUndoView = Utils.findRequiredView(source, R.id.tv_un_pin_undo, "method 'onClickUnPinUndo'");
    // The debouncing listener ignores taps that arrive before it re-enables itself, so a fast
    // double tap runs onClickUnPinUndo only once.
    unPinUndoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        groupListFragment.onClickUnPinUndo();
      }
    });
  }

  @Override
  public void unbind() {
    BaseGroupListFragment groupListFragment = this.groupListFragment;
    if (groupListFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.groupListFragment = null;

    groupListFragment.tvNoResult = null;
    groupListFragment.llViewData = null;
    groupListFragment.layoutConfirmUnPin = null;

    unPinUndoView.setOnClickListener(null);
    unPinUndoView = null;

    super.unbind();
  }
}
