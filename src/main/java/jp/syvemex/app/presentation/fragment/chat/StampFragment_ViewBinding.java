/*
 * Binds the stamp RecyclerView into a StampFragment and clears it on unbind. It implements
 * ButterKnife's Unbinder itself rather than extending the base fragment binding, so no superclass
 * views are bound or released here.
 */
package jp.syvemex.app.presentation.fragment.chat;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class StampFragment_ViewBinding implements Unbinder {
  private StampFragment target;

  @UiThread
  public StampFragment_ViewBinding(StampFragment target, View source) {
    this.target = target;

    // This lookup is required, so a layout without this id, or with a non-RecyclerView under it,
    // throws at bind time.
    target.rcvStamps = Utils.findRequiredViewAsType(source, R.id.rcv_stamp, "field 'rcvStamps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StampFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind sees null here and throws.
    this.target = null;

    target.rcvStamps = null;
  }
}
