package jp.syvemex.app.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat

object DrawableRenderer {

    /**
     * Returns null when the resource has no drawable. Pass -1 to draw at intrinsic size.
     */
    fun renderToBitmap(context: Context, drawableId: Int, lengthInPx: Int = -1): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null

        val width = (if (lengthInPx != -1) lengthInPx else drawable.getIntrinsicWidth()).coerceAtLeast(1)
        val height = (if (lengthInPx != -1) lengthInPx else drawable.getIntrinsicHeight()).coerceAtLeast(1)
        // The bitmap takes lengthInPx when given, else the intrinsic size (at least one pixel).
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        var drawableHeight = canvas.height
        var drawableWidth = canvas.width

        // A given length draws the drawable as a square of that size
        if (lengthInPx != -1) {
            drawableHeight = lengthInPx
            drawableWidth = lengthInPx
        }

        drawable.setBounds(0, 0, drawableWidth, drawableHeight)
        drawable.draw(canvas)

        return bitmap
    }

}
