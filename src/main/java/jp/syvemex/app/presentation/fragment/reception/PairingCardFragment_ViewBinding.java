/*
 * Connects the pairing-card fragment's fields to views in its inflated layout, sends taps on the
 * remove view to onClickRemove, and undoes both in unbind. The constructor first lets the base
 * binding run. It then looks up each view by id, requiring each to exist, and keeps the clickable
 * view so its listener can be detached later. unbind may succeed only once after construction; a
 * second call throws.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class PairingCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only so unbind can clear the fragment's fields; nulling it there also marks this binding
   * as spent.
   */
  private PairingCardFragment target;

  /**
   * Kept solely so unbind can remove the listener set on it.
   */
  private View viewTvRemove;

  @UiThread
  public PairingCardFragment_ViewBinding(final PairingCardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.layoutPairing = Utils.findRequiredViewAsType(source, R.id.pairing_card_layout, "field 'layoutPairing'", RelativeLayout.class);
    target.layoutUnPairing = Utils.findRequiredViewAsType(source, R.id.un_pairing_card_layout, "field 'layoutUnPairing'", LinearLayout.class);
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_view, "field 'barcodeView'", CompoundBarcodeView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", RelativeLayout.class);
    viewTvRemove = Utils.findRequiredView(source, R.id.tv_remove, "method 'onClickRemove'");
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so a double tap runs onClickRemove once.
    viewTvRemove.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemove();
      }
    });
  }

  @Override
  public void unbind() {
    PairingCardFragment target = this.target;
    // Because this.target is nulled right after this check, a repeated unbind throws instead of
    // running over already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPairing = null;
    target.layoutUnPairing = null;
    target.barcodeView = null;
    target.layoutLoading = null;

    // Detaching the listener drops its captured reference to the fragment, so the view no longer
    // keeps the fragment reachable.
    viewTvRemove.setOnClickListener(null);
    viewTvRemove = null;

    super.unbind();
  }
}
