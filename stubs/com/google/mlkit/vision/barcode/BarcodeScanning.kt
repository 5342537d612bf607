/*
 * Stand-in for ML Kit's BarcodeScanning and BarcodeScanner (com.google.mlkit:barcode-scanning, published only on Google's
 * Maven): finds the QR codes in an image with ZXing's multi QR reader, off the main thread, as a Play services Task.
 */
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import java.util.concurrent.Executors

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = BarcodeScanner(options)
}

class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions) {

    /** Only QR codes are read; a scanner asked for other formats alone finds nothing. */
    fun process(image: InputImage): Task<List<Barcode>> = Tasks.call(executor) {
        if (Barcode.FORMAT_QR_CODE !in options.formats) emptyList() else decodeQrCodes(image)
    }

    /** Holds no detector of its own (the executor is shared), so there is nothing to release. */
    fun close() {}

    private fun decodeQrCodes(image: InputImage): List<Barcode> {
        val bitmap = image.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val hints = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
            DecodeHintType.TRY_HARDER to true
        )
        return try {
            QRCodeMultiReader().decodeMultiple(binaryBitmap, hints).map { Barcode(it.text, Barcode.FORMAT_QR_CODE) }
        } catch (e: NotFoundException) {
            emptyList()
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
