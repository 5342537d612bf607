/*
 * Looks up the owner list RecyclerView in the root view and stores it on the fragment after the
 * parent binding has done its own lookups. unbind reverses this, clearing the field before the
 * parent releases its views.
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
public final class SelectMeetingFrameOwnerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectMeetingFrameOwnerFragment target;

  @UiThread
  public SelectMeetingFrameOwnerFragment_ViewBinding(SelectMeetingFrameOwnerFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvMeetingOwner = Utils.findRequiredViewAsType(source, R.id.rv_select_meeting_frame_owner, "field 'rvMeetingOwner'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectMeetingFrameOwnerFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be torn
    // down only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeetingOwner = null;

    super.unbind();
  }
}
