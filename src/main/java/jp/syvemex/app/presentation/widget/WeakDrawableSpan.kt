/*
 * An ImageSpan that keeps its drawable only through a weak reference and loads it again with
 * getDrawable() when the reference has been cleared. draw shifts the image vertically against the
 * text's font metrics. getSize reports the paint's own metrics, so the image does not change the
 * line height. A null context throws at construction because of the non-null assertion.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class WeakDrawableSpan(context: Context?, resourceId: Int) :
    ImageSpan(context!!, resourceId) {
    private var drawableRef: WeakReference<Drawable?>? = null

    // Reloads the drawable whenever the weak reference has been cleared.
    private val cachedDrawable: Drawable?
        get() {
            var drawable: Drawable? = null
            drawableRef?.let {
                drawable = it.get()
            }
            if (drawable == null) {
                drawable = getDrawable()
                drawableRef = WeakReference<Drawable?>(drawable)
            }
            return drawable
        }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b = cachedDrawable
        canvas.save()
        // Offsets the drawable vertically against the font's ascent and descent.
        val translateY =
            bottom - b!!.bounds.bottom + (b.intrinsicHeight - (paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent)) / 2
        // For example, bottom 100, bounds bottom 48, intrinsic height 48 and a text height of 40
        // give 100-48+(48-40)/2 = 56, using integer division.
        canvas.translate(x, translateY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d = cachedDrawable
        val rect = d!!.bounds
        // Copying the paint's metrics means the line keeps the text's own height, even for a
        // taller image.
        if (fm != null) {
            fm.ascent = paint.getFontMetricsInt().ascent
            fm.descent = paint.getFontMetricsInt().descent
            fm.top = paint.getFontMetricsInt().top
            fm.bottom = paint.getFontMetricsInt().bottom
        }
        // The span's width is the drawable bounds' right edge.
        return rect.right
    }
}
