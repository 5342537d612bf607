/*
 * Draws a drawable inline with text at its intrinsic size, centred vertically between the line's
 * top and bottom.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Shows the drawable [drawableRes] in place of text, centred on the text's line. */
class DrawableSpan(context: Context?, @DrawableRes drawableRes: Int) :
    ImageSpan(ContextCompat.getDrawable(context!!, drawableRes)!!.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        // Top 0, bottom 40 and a drawable 24 high give a shift of (0 + 40 - 24) / 2 = 8, so the
        // drawable fills rows 8 to 32.
        canvas.translate(x, (top + bottom - d.bounds.height()) / 2f)
        d.draw(canvas)
        canvas.restore()
    }
}
