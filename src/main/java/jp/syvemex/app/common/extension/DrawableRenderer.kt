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

        val width = drawable.getIntrinsicWidth()
        val height = drawable.getIntrinsicHeight()
        // The bitmap always keeps the intrinsic size, so a lengthInPx larger than it is clipped
        // and a smaller one leaves empty space.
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
