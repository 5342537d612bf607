/*
 * Computes a rectangle around the image as currently scaled by the image matrix, and can stroke it
 * on top of the zoomable image. onDraw recomputes the rectangle on every draw. getFrameRect hands
 * it out, computing it first only when no draw has done so yet.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.chrisbanes.photoview.PhotoView
import jp.syvemex.app.R

class FrameImageView : PhotoView {

    private val strokeWidth = 10
    private var frameRect: Rect? = null
    private val framePaint = Paint()
    private var frameBounds: IntArray? = null

    private var showFrame = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        framePaint.style = Paint.Style.STROKE
        framePaint.strokeWidth = 10f
        if (context != null) {
            framePaint.color = ContextCompat.getColor(context, R.color.colorPrimaryDark)
        }

    }

    private fun updateFrame(image: Drawable) {
        frameBounds = computeFrameBounds(image)
        if (frameBounds != null) {
            // With strokeWidth 10, each edge moves inward by 3 px, so bounds left 40, top 560,
            // width 1000, height 800 give the rect 43, 563, 1037, 1357.
            frameRect = Rect(
                frameBounds!![0] + strokeWidth / 2 - 2,
                frameBounds!![1] + strokeWidth / 2 - 2,
                frameBounds!![0] + frameBounds!![2] - strokeWidth / 2 + 2,
                frameBounds!![1] + frameBounds!![3] - strokeWidth / 2 + 2
            )
        }

    }

    /**
     * Reads only the matrix scale, not its translation, and centers the scaled size in the view.
     * For example, view 1080x1920, image 500x400 and scale 2 give size 1000x800 at left 40, top
     * 560.
     */
    private fun computeFrameBounds(image: Drawable): IntArray {
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        val scaleX = values.get(Matrix.MSCALE_X)
        val scaleY = values.get(Matrix.MSCALE_Y)

        val imagePaddedIntrinsicWidth = image.getIntrinsicWidth()
        val imagePaddedIntrinsicHeight = image.getIntrinsicHeight()

        // get actual image size with scale
        val actualWidth = Math.round(scaleX * imagePaddedIntrinsicWidth)
        val actualHeight = Math.round(scaleY * imagePaddedIntrinsicHeight)
        val actualLeft = (width - actualWidth) / 2
        val actualTop = (height - actualHeight) / 2
        return intArrayOf(actualLeft, actualTop, actualWidth, actualHeight)
    }

    fun getFrameRect(image: Drawable): Rect {
        if (frameRect == null) {
            updateFrame(image)
        }
        return frameRect!!
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = getDrawable()
        // The rect is rebuilt on every draw because zooming changes the image matrix; it is
        // stroked only while showFrame is true.
        if (image != null) {
            updateFrame(image)
            if (showFrame && frameRect != null) {
                canvas.drawRect(frameRect!!, framePaint)
            }
        }

    }
}
