/*
 * Binds the user status-history selection screen's list and add-status view to fields on its
 * fragment and nulls them on unbind. No clicks are wired, so unbind has only fields to clear and
 * throws if called twice.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class QRUserStatusHistorySelectFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QRUserStatusHistorySelectFragment target;

  @UiThread
  public QRUserStatusHistorySelectFragment_ViewBinding(QRUserStatusHistorySelectFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvHistoryStatus = Utils.findRequiredViewAsType(source, R.id.rv_history_status, "field 'rvHistoryStatus'", RecyclerView.class);
    // Here btn_add_status is bound as a TextView field, not given a listener. Any tap handling is
    // left to the fragment, and the view must be a TextView or a subclass or this lookup throws.
    target.tvAddStatus = Utils.findRequiredViewAsType(source, R.id.btn_add_status, "field 'tvAddStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    QRUserStatusHistorySelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoryStatus = null;
    target.tvAddStatus = null;

    super.unbind();
  }
}
