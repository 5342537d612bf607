/*
 * Draws a filled circle, then the image clipped to a circle of the same radius, then a ring border
 * on top. Attributes are read once in init into two Paints and an overlay flag. The public
 * properties write straight into those Paints and invalidate. onDraw recomputes every radius from
 * the current size on each pass.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.res.StyleableIndexes

/**
 * An image view that shows its image cut to a circle, over an optional fill colour and under an
 * optional border (attrs of StyleableIndexes.CircleImageView).
 */
open class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    /**
     * When true, fill and image use the full radius and the border covers their edge; when false
     * they shrink by the border width.
     */
    private var borderOverlay = false

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableIndexes.CircleImageView, defStyleAttr, 0)
        borderOverlay = a.getBoolean(StyleableIndexes.CircleImageView_civ_border_overlay, false)
        // civ_circle_background_color wins; fill_color is the fallback, then transparent.
        fillPaint.color = a.getColor(StyleableIndexes.CircleImageView_civ_circle_background_color,
            a.getColor(StyleableIndexes.CircleImageView_fill_color, Color.TRANSPARENT))
        borderPaint.strokeWidth = a.getDimension(StyleableIndexes.CircleImageView_image_border_stroke, 0f)
        borderPaint.color = a.getColor(StyleableIndexes.CircleImageView_stroke_color, Color.TRANSPARENT)
        a.recycle()
    }

    var borderColor: Int
        get() = borderPaint.color
        set(value) {
            borderPaint.color = value
            invalidate()
        }

    var borderWidth: Float
        get() = borderPaint.strokeWidth
        set(value) {
            borderPaint.strokeWidth = value
            invalidate()
        }

    var circleBackgroundColor: Int
        get() = fillPaint.color
        set(value) {
            fillPaint.color = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val border = borderPaint.strokeWidth
        // A 100x80 view gives centre (50, 40) and outer 40; with a 4px border and no overlay,
        // inner is 36.
        val outer = minOf(cx, cy)
        val inner = if (borderOverlay) outer else outer - border
        if (fillPaint.color != Color.TRANSPARENT) canvas.drawCircle(cx, cy, inner, fillPaint)
        clipPath.reset()
        clipPath.addCircle(cx, cy, inner, Path.Direction.CW)
        // Save and restore limit the clip to the image, so the border drawn after it is not cut.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        // A zero width or a transparent colour draws no border.
        if (border > 0f && borderPaint.color != Color.TRANSPARENT) {
            // The stroke is centred on its radius: with outer 40 and border 4 the radius is 38, so
            // the ring spans 36 to 40 and stays inside the view.
            canvas.drawCircle(cx, cy, outer - border / 2f, borderPaint)
        }
    }
}
