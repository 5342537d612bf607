/*
 * Paints a rounded fill, then the image, then a rounded outline; the shape bounds are rebuilt from
 * the view's current size on every draw.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util.DimenConverter

/**
 * The icon or thumbnail of an attached file: the image inside a rounded rectangle with a thin
 * border, on a light fill.
 */
class RectBorderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radius = DimenConverter.dpToPx(4f)
    private val bounds = RectF()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = FILL_COLOR
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DimenConverter.dpToPx(1f)
        color = STROKE_COLOR
    }

    override fun onDraw(canvas: Canvas) {
        // A stroke is centred on its path, so insetting the rectangle by half the stroke keeps the
        // border inside the view: a 3px stroke on a 100px-wide view gives left 1.5 and right 98.5.
        val half = strokePaint.strokeWidth / 2
        bounds.set(half, half, width - half, height - half)
        canvas.drawRoundRect(bounds, radius, radius, fillPaint)
        // Drawing the image between the two shapes puts the fill under it and the border over it.
        super.onDraw(canvas)
        canvas.drawRoundRect(bounds, radius, radius, strokePaint)
    }

    private companion object {
        val FILL_COLOR = Color.parseColor("#FFF5F5F5")
        val STROKE_COLOR = Color.parseColor("#FFBDBDBD")
    }
}
