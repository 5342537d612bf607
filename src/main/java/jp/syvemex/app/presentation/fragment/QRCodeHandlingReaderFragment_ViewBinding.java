/*
 * Binds the QR scanning screen. The barcode scanner view, a close button, a permission-request
 * panel and its button become fragment fields, and tapping the browse text calls onClickBrowse.
 * Required lookups throw IllegalStateException if an id is missing or has the wrong view type.
 * unbind clears the fields and the listener and may run only once.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class QRCodeHandlingReaderFragment_ViewBinding extends BaseFragment_ViewBinding {
    private QRCodeHandlingReaderFragment target;

    private View viewBrowse;

    @UiThread
    public QRCodeHandlingReaderFragment_ViewBinding(final QRCodeHandlingReaderFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_view, "field 'barcodeView'", CompoundBarcodeView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", AppCompatImageView.class);
        // The permission panel and its button are plain fields; this class wires no clicks to
        // them.
        target.requestPermissionLayout = Utils.findRequiredViewAsType(source, R.id.rlPermissionRequest, "field 'requestPermissionLayout'", RelativeLayout.class);
        target.btRequestPermission = Utils.findRequiredViewAsType(source, R.id.bt_request_permission, "field 'btRequestPermission'", AppCompatButton.class);
        view = Utils.findRequiredView(source, R.id.tv_browse, "method 'onClickBrowse'");
        viewBrowse = view;
        // A debounced listener keeps a quick double tap from running onClickBrowse twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClickBrowse();
            }
        });
    }

    @Override
    public void unbind() {
        QRCodeHandlingReaderFragment target = this.target;
        // target was nulled by the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.barcodeView = null;
        target.btnClose = null;
        target.requestPermissionLayout = null;
        target.btRequestPermission = null;

        viewBrowse.setOnClickListener(null);
        viewBrowse = null;

        super.unbind();
    }
}
