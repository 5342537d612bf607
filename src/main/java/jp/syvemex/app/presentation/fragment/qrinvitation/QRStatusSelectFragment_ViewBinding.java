/*
 * Binds the status-selection screen's two lists, one for statuses and one for reasons, to its
 * fragment and clears them on unbind. There is no click handling. Both lists are required, so a
 * layout missing either id throws at construction, and a second unbind throws
 * IllegalStateException.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class QRStatusSelectFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QRStatusSelectFragment target;

  @UiThread
  public QRStatusSelectFragment_ViewBinding(QRStatusSelectFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each list is cast to RecyclerView inside the lookup; a different view class fails here, not
    // later.
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QRStatusSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStatus = null;
    target.rvReason = null;

    super.unbind();
  }
}
