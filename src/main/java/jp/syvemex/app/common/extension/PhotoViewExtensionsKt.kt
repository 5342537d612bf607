package jp.syvemex.app.common.extension

import android.graphics.RectF
import com.github.chrisbanes.photoview.PhotoView

/**
 * Where the shown page is drawn, in its parent's coordinates: left, top, width and height (the web meeting
 * screen places the other participants' pointers on it). Null while no picture is set.
 */
fun PhotoView.getViewBounds(): FloatArray? {
    val picture = drawable ?: return null
    val rect = RectF(0f, 0f, picture.intrinsicWidth.toFloat(), picture.intrinsicHeight.toFloat())
    imageMatrix.mapRect(rect)
    // The view's zoom (scaleX/scaleY around its pivot) and its offset move the drawn rectangle too.
    val left = x + pivotX + (rect.left - pivotX) * scaleX
    val top = y + pivotY + (rect.top - pivotY) * scaleY
    return floatArrayOf(left, top, rect.width() * scaleX, rect.height() * scaleY)
}

/** Shifts the shown page by the given offset from its place (0, 0 puts it back). */
fun PhotoView.setViewOffset(offsetX: Float, offsetY: Float) {
    translationX = offsetX
    translationY = offsetY
}
