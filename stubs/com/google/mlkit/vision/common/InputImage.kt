/* Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common, published only on Google's Maven): the bitmap that the barcode scanner stand-in decodes. */
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(val bitmap: Bitmap, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage = InputImage(bitmap, rotationDegrees)
    }
}
