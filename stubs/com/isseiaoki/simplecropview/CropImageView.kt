// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served by Maven Central): an image view
// that shows the picture it is given and crops the largest centred square of it, the frame of its CIRCLE_SQUARE mode.
// Only the members that the app calls.
package com.isseiaoki.simplecropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.isseiaoki.simplecropview.callback.CropCallback

class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    enum class CropMode { CIRCLE_SQUARE }

    private var cropMode = CropMode.CIRCLE_SQUARE
    private var debug = false

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun setCropMode(mode: CropMode) {
        cropMode = mode
        invalidate()
    }

    /** The shown picture cut to its largest centred square, or null while no picture is shown. */
    val croppedBitmap: Bitmap?
        get() {
            val source = sourceBitmap() ?: return null
            val side = minOf(source.width, source.height)
            return Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
        }

    /** Crops the shown picture (taken from [sourceUri]) after the current frame and reports the result on the main thread. */
    fun cropAsync(sourceUri: Uri?, callback: CropCallback) {
        post {
            val cropped = try { croppedBitmap } catch (e: RuntimeException) { callback.onError(e); return@post }
            if (cropped != null) callback.onSuccess(cropped) else callback.onError(IllegalStateException("no image to crop: $sourceUri"))
        }
    }

    private fun sourceBitmap(): Bitmap? {
        val d = drawable ?: return null
        if (d is BitmapDrawable && d.bitmap != null) return d.bitmap
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return null
        val bitmap = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        d.setBounds(0, 0, canvas.width, canvas.height)
        d.draw(canvas)
        return bitmap
    }
}
