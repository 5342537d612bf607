// Stand-in for PhotoView (com.github.chrisbanes.photoview, a zoomable ImageView; not served on Maven Central): an ImageView
// whose scale is kept between minimumScale and maximumScale and applied to the view. Pinch and double-tap zoom are not rebuilt.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var minimumScale: Float = 1.0f

    var maximumScale: Float = 3.0f

    fun getScale(): Float = scaleX

    fun setScale(scale: Float) {
        val clamped = scale.coerceIn(minimumScale, maximumScale)
        scaleX = clamped
        scaleY = clamped
    }
}
