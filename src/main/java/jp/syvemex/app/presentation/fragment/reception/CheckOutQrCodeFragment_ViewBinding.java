/*
 * Binds the optional barcode_view and tv_scan views of a CheckOutQrCodeFragment layout into its
 * fields, and unbind nulls them, throwing on a repeated call. No click handlers are attached, so
 * the binding keeps no view references besides the target.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class CheckOutQrCodeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CheckOutQrCodeFragment target;

  @UiThread
  public CheckOutQrCodeFragment_ViewBinding(CheckOutQrCodeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.barcodeView = Utils.findOptionalViewAsType(source, R.id.barcode_view, "field 'barcodeView'", CompoundBarcodeView.class);
    // Like barcodeView, tvScan is looked up optionally and is null when the layout has no tv_scan.
    target.tvScan = Utils.findOptionalViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckOutQrCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeView = null;
    target.tvScan = null;

    super.unbind();
  }
}
