/*
 * Binds the user status-history list to its fragment and sends add-status button taps to
 * goToStatusHistoryScreen. The button is click-only and held in this binding so unbind can detach
 * its listener. A second unbind throws, because the first one nulls the target.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class QRUserStatusHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QRUserStatusHistoryFragment target;

  private View viewAddStatus;

  @UiThread
  public QRUserStatusHistoryFragment_ViewBinding(final QRUserStatusHistoryFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvHistoryStatus = Utils.findRequiredViewAsType(source, R.id.rv_history_status, "field 'rvHistoryStatus'", RecyclerView.class);
    // The id is looked up only within this fragment's source view, so other layouts using
    // btn_add_status do not interfere. A debounced tap here calls goToStatusHistoryScreen.
    view = Utils.findRequiredView(source, R.id.btn_add_status, "method 'goToStatusHistoryScreen'");
    viewAddStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToStatusHistoryScreen();
      }
    });
  }

  @Override
  public void unbind() {
    QRUserStatusHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoryStatus = null;

    // Detaching the listener releases the captured fragment before the base bindings are cleared.
    viewAddStatus.setOnClickListener(null);
    viewAddStatus = null;

    super.unbind();
  }
}
