/*
 * Binds the QR reader screen's drawer, scanner view and close button onto the fragment's fields.
 * It attaches no click listeners, so unbind only clears fields.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class QRCodeReaderFragment_ViewBinding extends BaseFragment_ViewBinding {
    private QRCodeReaderFragment target;

    @UiThread
    public QRCodeReaderFragment_ViewBinding(QRCodeReaderFragment target, View source) {
        super(target, source);

        this.target = target;

        // These are three required lookups; a missing id or a wrong view type throws
        // IllegalStateException naming the field.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_view, "field 'barcodeView'", CompoundBarcodeView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        QRCodeReaderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling this.target before the fields makes a repeated unbind throw at the check above.
        this.target = null;
        target.drawerLayout = null;
        target.barcodeView = null;
        target.btnClose = null;

        super.unbind();
    }
}
