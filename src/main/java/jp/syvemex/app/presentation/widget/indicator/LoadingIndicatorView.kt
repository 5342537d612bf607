/*
 * Draws an eight-dot spinner and animates it while the view is attached to a window. init builds
 * the dots, sizes each one and places it top-centred, adds them as children, then rotates dot i by
 * 45·i degrees around a shared pivot so they form a ring. Attaching calls start, which runs tick
 * at once and then every 70 ms through the handler. Each tick resets every dot to half alpha and
 * brightens a five-dot tail for the current step, and then step advances modulo eight. Detaching
 * calls stop, which hides the view and removes the pending frame.
 */
package jp.syvemex.app.presentation.widget.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import kotlin.math.roundToInt
import app.util.DimenConverter

class LoadingIndicatorView : RelativeLayout {

    companion object {
        private fun runTick(view: LoadingIndicatorView) {
            view.tick()
        }
    }

    /**
     * Milliseconds between the frames that tick posts.
     */
    private val frameDelay = 70L
    private var running = false
    /**
     * Base size from which the dot width, height, corner radius and rotation pivot are all
     * derived.
     */
    private val dotSize = DimenConverter.dp(45f)
    private val dotCount = 8

    private val dots = mutableListOf<IndicatorDot>()

    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the view.
     */
    private val handler = Handler()
    /**
     * Non-null only between start and stop, and tick reposts only while it is set.
     */
    private var tickTask: Runnable? = null
    /**
     * Index of the dot lit on the next frame, kept in 0 until dotCount by advance.
     */
    private var step = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        init()
    }

    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(
        context,
        set,
        defStyle
    ) {
        init()
    }

    private fun init() {
        createDots()
        layoutDots()
        addDots()
        initRotations()
    }

    private fun addDots() {
        repeat(dotCount) { addView(dots[it]) }
    }

    // The lit dot first, followed by the four dots trailing behind it.
    private fun getDotOrder(step: Int): IntArray = when (step) {
        // Each order counts down from the lit dot and wraps below 0 to 7, so step 2 gives 2, 1, 0,
        // 7, 6; the else branch covers 7 and any other value.
        0 -> makeOrder(0, 7, 6, 5, 4)
        1 -> makeOrder(1, 0, 7, 6, 5)
        2 -> makeOrder(2, 1, 0, 7, 6)
        3 -> makeOrder(3, 2, 1, 0, 7)
        4 -> makeOrder(4, 3, 2, 1, 0)
        5 -> makeOrder(5, 4, 3, 2, 1)
        6 -> makeOrder(6, 5, 4, 3, 2)
        else -> makeOrder(7, 6, 5, 4, 3)
    }

    private fun applyFadeAlpha(order: IntArray) {
        var alpha = 1f
        // The five listed dots get about 1.0, 0.9, 0.8, 0.7 and 0.6, and the other three keep the
        // 0.5 set by dimAllDots.
        for (idx in order) { dots[idx].alpha = alpha; alpha -= 0.1f }
        invalidate()
    }

    private fun makeOrder(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) =
        intArrayOf(first, second, third, fourth, fifth)

    private fun layoutDots() {
        for (i in 0 until dotCount) {
            val dot = dots[i]
            dot.id = View.generateViewId()
            // If dotSize is 100, a dot is 13 wide and 60 tall.
            val params = LayoutParams(
                (dotSize * 0.13).roundToInt(),
                (dotSize * 0.6).roundToInt()
            )
            params.addRule(ALIGN_PARENT_TOP)
            params.addRule(CENTER_HORIZONTAL)
            dot.layoutParams = params
        }
    }

    private fun createDots() {
        for (i in 0 until dotCount) {
            // The corner radius for every dot is dotSize/10.
            dots.add(IndicatorDot(context, (dotSize / 10).toFloat()))
        }
    }

    private fun tick() {
        // Returns without reposting once stop has cleared running, so a frame that has already
        // been queued ends the loop.
        if (!running) return
        dimAllDots()
        advance()
        tickTask?.let { handler.postDelayed(it, frameDelay) }
    }

    private fun dimAllDots() {
        for (dot in dots) dot.alpha = 0.5f
    }

    private fun rotateDot(dot: IndicatorDot, degrees: Float) {
        val anim = RotateAnimation(
            0f,
            degrees,
            (dotSize / 10).toFloat(),
            dotSize.toFloat()
        )
        // Zero duration with fillAfter keeps the rotated pose as a fixed transform instead of
        // playing an animation.
        anim.duration = 0
        anim.setFillAfter(true)
        dot.animation = anim
        anim.start()
    }

    private fun showStep(step: Int) {
        applyFadeAlpha(getDotOrder(step))
    }

    private fun initRotations() {
        // 360 / dotCount uses integer division and gives 45, so dot 3 is turned 135 degrees.
        for ((i, dot) in dots.withIndex()) rotateDot(dot, 0f + (360 / dotCount * i).toFloat())
    }

    /**
     * Restores the alpha that stop set to 0 and creates a fresh runnable before the first tick,
     * which runs synchronously.
     */
    private fun start() { alpha = 1f; running = true; tickTask = Runnable { runTick(this) }; tick() }

    /**
     * Hides the view at once; the already queued frame is removed and tickTask cleared.
     */
    private fun stop() { running = false; alpha = 0f; invalidate(); tickTask?.let { handler.removeCallbacks(it) }; tickTask = null }

    private fun advance() {
        if (!running) return
        showStep(step)
        // Increments first and then wraps, so from 7 the step becomes 8, which is reset to 0.
        step = if (++step >= dotCount) 0 else step
    }

    /**
     * Because start and stop follow window attachment, frames are posted only while the view is
     * attached.
     */
    override fun onAttachedToWindow() { super.onAttachedToWindow(); start() }

    override fun onDetachedFromWindow() { super.onDetachedFromWindow(); stop() }

    @SuppressLint("ViewConstructor")
    private class IndicatorDot(context: Context, private val radius: Float) :
        RelativeLayout(context) {

        init {
            init()
        }

        private fun init() {
            background = createDrawable()
            alpha = 0.5f
        }

        private fun createDrawable(): ShapeDrawable {
            val color = Color.argb(0xFF, 0, 0, 0)
            val r = radius
            val outerRadius = floatArrayOf(r, r, r, r, r, r, r, r)
            val roundRectShape = RoundRectShape(outerRadius, null, null)

            val drawable = ShapeDrawable()
            drawable.paint.color = color
            drawable.shape = roundRectShape
            drawable.paint.isAntiAlias = true
            return drawable
        }
    }
}
