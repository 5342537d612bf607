/*
 * Binds the optional barcode_view of a CheckInQrCodeFragment layout into the fragment and clears
 * it again on unbind, which throws if called twice.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;

import androidx.annotation.UiThread;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class CheckInQrCodeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CheckInQrCodeFragment target;

  @UiThread
  public CheckInQrCodeFragment_ViewBinding(CheckInQrCodeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup: when the layout has no barcode_view, barcodeView is set to null instead of
    // throwing, so code reading it has to handle null.
    target.barcodeView = Utils.findOptionalViewAsType(source, R.id.barcode_view, "field 'barcodeView'", CompoundBarcodeView.class);
  }

  @Override
  public void unbind() {
    CheckInQrCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeView = null;

    super.unbind();
  }
}
