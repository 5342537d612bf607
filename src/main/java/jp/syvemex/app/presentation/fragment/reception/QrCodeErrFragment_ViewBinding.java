/*
 * Binds three text views of the QR-code error fragment, each looked up as optional, so a layout
 * lacking one leaves that field null rather than failing. unbind clears them, then delegates to
 * the base binding; a second call throws.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class QrCodeErrFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QrCodeErrFragment target;

  @UiThread
  public QrCodeErrFragment_ViewBinding(QrCodeErrFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups yield null for absent ids, so the fragment has to null-check these fields
    // before use.
    target.tvExplanation = Utils.findOptionalViewAsType(source, R.id.tv_explanation, "field 'tvExplanation'", TextView.class);
    target.tvExplanationQR = Utils.findOptionalViewAsType(source, R.id.tv_explanation_qr, "field 'tvExplanationQR'", TextView.class);
    target.edtContentStop = Utils.findOptionalViewAsType(source, R.id.edt_content_stop, "field 'edtContentStop'", EditText.class);
  }

  @Override
  public void unbind() {
    QrCodeErrFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplanation = null;
    target.tvExplanationQR = null;
    target.edtContentStop = null;

    super.unbind();
  }
}
