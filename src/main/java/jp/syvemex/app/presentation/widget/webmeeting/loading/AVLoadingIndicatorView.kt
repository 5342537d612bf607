package jp.syvemex.app.presentation.widget.webmeeting.loading

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The web meeting's "calling" indicator: three dots that pulse in turn while it is shown. The
 * screen shows it with [j] and hides it with [f] (at once) or [i] (fading out).
 */
class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 3f).apply {
        duration = 900L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    /** Shows the indicator and starts the pulse. */
    fun j() {
        animate().cancel()
        alpha = 1f
        visibility = VISIBLE
        if (!animator.isStarted) animator.start()
    }

    /** Hides the indicator at once. */
    fun f() {
        animate().cancel()
        animator.cancel()
        visibility = GONE
    }

    /** Hides the indicator, fading it out first. */
    fun i() {
        animate().alpha(0f).setDuration(200L).withEndAction { f() }.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (resources.displayMetrics.density * DOT_DP).toInt()
        setMeasuredDimension(resolveSize(size * 5, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width / 10f, height / 2f)
        for (dot in 0 until 3) {
            // The dot whose turn it is is drawn full size, the others smaller.
            val scale = if (phase.toInt() == dot) 1f else 0.6f
            canvas.drawCircle(width * (dot * 2 + 1) / 6f, height / 2f, radius * scale, paint)
        }
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DOT_DP = 12f
    }
}
