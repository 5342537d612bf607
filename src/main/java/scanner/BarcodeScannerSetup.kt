package scanner

import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import jp.syvemex.app.R

/**
 * Readies the scanner view of a QR reading screen (the view its binding finds as R.id.barcode_view) to decode
 * QR codes only, before decoding starts.
 */
object BarcodeScannerSetup {
    fun prepare(fragment: Fragment) {
        val barcodeView = fragment.view?.findViewById<DecoratedBarcodeView>(R.id.barcode_view) ?: return
        barcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
    }
}
