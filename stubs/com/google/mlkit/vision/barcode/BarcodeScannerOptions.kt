/* Stand-in for ML Kit's BarcodeScannerOptions (com.google.mlkit:barcode-scanning, published only on Google's Maven): the formats to look for. */
package com.google.mlkit.vision.barcode

class BarcodeScannerOptions private constructor(val formats: IntArray) {
    class Builder {
        private var formats = IntArray(0)

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int): Builder {
            formats = intArrayOf(format, *moreFormats)
            return this
        }

        fun build(): BarcodeScannerOptions = BarcodeScannerOptions(formats)
    }
}
