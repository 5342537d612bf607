/*
 * Stores the stamp RecyclerView and the empty-state text from the root view on the fragment after
 * the parent binding, and clears both in unbind before the parent releases its views.
 */
package jp.syvemex.app.presentation.fragment.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

/**
 * It provides binding an element to a property.
 *
 */
public final class HistoryStampFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HistoryStampFragment target;

  @UiThread
  public HistoryStampFragment_ViewBinding(HistoryStampFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rcvStamps = Utils.findRequiredViewAsType(source, R.id.rcv_stamp, "field 'rcvStamps'", RecyclerView.class);
    // Required lookup: a layout without tv_empty fails at bind time instead of leaving tvEmpty
    // null.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryStampFragment target = this.target;
    // Guards against a second unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvStamps = null;
    target.tvEmpty = null;

    super.unbind();
  }
}
