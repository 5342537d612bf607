/*
 * The constructor for an EventShiftPreviewViewHolder binding always ends in an exception, and
 * unbind always throws, so no instance of this class reaches use.
 */
package jp.syvemex.app.presentation.adapter.holder.shift;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class EventShiftPreviewViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public EventShiftPreviewViewHolder_ViewBinding(EventShiftPreviewViewHolder target, View source) {
    // The result is discarded; the call only checks that the background view exists before throw
    // null raises a NullPointerException.
    Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    // Binding never completes for this holder.
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
