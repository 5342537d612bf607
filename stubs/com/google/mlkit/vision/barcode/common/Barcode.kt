/* Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning, published only on Google's Maven): one code found in an image. */
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?, val format: Int) {
    companion object {
        const val FORMAT_QR_CODE = 256
    }
}
