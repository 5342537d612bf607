package jp.syvemex.app.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.res.StyleableIndexes

/**
 * An image view over a filled circle of a colour that callers set (a calendar's colour swatch);
 * its image, such as a check mark, is drawn on top. attr bgColor gives the first colour.
 */
open class ColorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableIndexes.ColorImageView, defStyleAttr, 0)
        paint.color = a.getColor(StyleableIndexes.ColorImageView_bgColor, Color.TRANSPARENT)
        a.recycle()
    }

    val color: Int
        get() = paint.color

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
        super.onDraw(canvas)
    }
}
