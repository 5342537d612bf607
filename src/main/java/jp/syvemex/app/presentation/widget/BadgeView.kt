/*
 * Draws a rounded rectangle filled with the color parsed from colorBadge, then a white single-line
 * label ellipsized to the view width and centered. Both steps share one lazily created paint, so
 * the label must be drawn after the background to switch its color to white. Setting text or
 * colorBadge does not invalidate the view.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import dimen.dp

class BadgeView : View {

    var text: String? = null
    var colorBadge: String? = null
    private val paint: TextPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            textSize = 11f.dp
        }
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private fun drawBackground(canvas: Canvas) {
        val rect = RectF()
        // colorBadge must hold a string that Color.parseColor accepts, such as #RRGGBB or
        // #AARRGGBB.
        paint.color = Color.parseColor(colorBadge)
        rect.set(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        // The clip covers the whole canvas and is undone by the restore in draw.
        canvas.clipRect(rect)
        canvas.drawRoundRect(rect, 10f, 10f, paint)
    }

    private fun drawLabel(canvas: Canvas) {
        val label = TextUtils.ellipsize(text, paint, width.toFloat(), TextUtils.TruncateAt.END)
        val bounds = Rect()
        paint.color = Color.WHITE
        paint.getTextBounds(text, 0, label?.length ?: 0, bounds)
        // Horizontal centering uses the measured bounds; the vertical formula puts the baseline
        // below the middle by half of ascent plus descent.
        val paddingW = (width - bounds.width()) / 2
        val paddingH = (height / 2 - (paint.descent() + paint.ascent()) / 2).toInt()

        canvas.drawText(label.toString(), paddingW.toFloat(), paddingH.toFloat(), paint)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.save()
        drawBackground(canvas)
        drawLabel(canvas)
        canvas.restore()
    }
}
