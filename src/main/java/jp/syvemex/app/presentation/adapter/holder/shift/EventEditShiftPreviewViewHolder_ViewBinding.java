/*
 * Binding for an EventEditShiftPreviewViewHolder that never yields a usable object: the
 * constructor always throws, and unbind always throws IllegalStateException.
 */
package jp.syvemex.app.presentation.adapter.holder.shift;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class EventEditShiftPreviewViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public EventEditShiftPreviewViewHolder_ViewBinding(EventEditShiftPreviewViewHolder target,
      View source) {
    // The lookup still runs first, so a layout without this id fails with the lookup's exception
    // rather than the NullPointerException below.
    Utils.findRequiredViewAsType(source, R.id.lnl_edit_memo, "field 'lnlEditMemo'", LinearLayout.class);
    // Binding never completes for this holder.
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
