package jp.syvemex.app.presentation.widget.webmeeting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.util.DimenUtils

/**
 * The pointer marker of one web meeting participant on the shared document: a circle in the
 * participant's colour ([color], "#rrggbb"), filled while [clicked], a ring otherwise. It is
 * 36 dp wide, so the screen moves it up and left by 18 dp to centre it on the point.
 */
class MouseView(context: Context, color: String) : View(context) {

    private val size = DimenUtils.dpToPx(36f)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = try { Color.parseColor(color) } catch (e: IllegalArgumentException) { Color.DKGRAY }
        strokeWidth = DimenUtils.dpToPx(3f).toFloat()
    }

    var clicked: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = if (clicked) Paint.Style.FILL else Paint.Style.STROKE
        val radius = (size - paint.strokeWidth) / 2f
        canvas.drawCircle(size / 2f, size / 2f, radius, paint)
    }
}
