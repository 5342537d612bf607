/*
 * Extends the room list parent binding with the no-result text and an optional shimmer container
 * for OuterRoomListFragment. unbind clears both and then lets the parent clear its own fields.
 */
package jp.syvemex.app.presentation.fragment.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseRoomListFragment_ViewBinding;

/**
 * It provides binding an element to a property.
 *
 */
public final class OuterRoomListFragment_ViewBinding extends BaseRoomListFragment_ViewBinding {
  private OuterRoomListFragment target;

  @UiThread
  public OuterRoomListFragment_ViewBinding(OuterRoomListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.txtNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'txtNoResult'", TextView.class);
    // Optional lookup: when the layout has no shimmer_container, shimmerContainer is null, so code
    // that starts or stops the shimmer must check it.
    target.shimmerContainer = Utils.findOptionalViewAsType(source, R.id.shimmer_container, "field 'shimmerContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    OuterRoomListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNoResult = null;
    target.shimmerContainer = null;

    super.unbind();
  }
}
