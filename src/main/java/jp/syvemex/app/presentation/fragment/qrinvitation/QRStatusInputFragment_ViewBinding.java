/*
 * Binds the status-input screen's status label and memo input to its fragment and sends taps on
 * the status row to onClickStatus. All three ids are required, so a layout missing one throws
 * during construction. unbind clears the fields, detaches the row's listener and then releases the
 * base bindings; it may run only once.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class QRStatusInputFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QRStatusInputFragment target;

  private View viewStatus;

  @UiThread
  public QRStatusInputFragment_ViewBinding(final QRStatusInputFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The field tvStatus is tied to the tv_status_value id, not to tv_status.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatus'", TextView.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    // The whole status row receives the tap, not the label, so a tap anywhere in it calls the
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_status, "method 'onClickStatus'");
    viewStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStatus();
      }
    });
  }

  @Override
  public void unbind() {
    QRStatusInputFragment target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.etMemo = null;

    viewStatus.setOnClickListener(null);
    viewStatus = null;

    super.unbind();
  }
}
