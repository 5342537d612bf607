/*
 * Makes ClickableSpans in a TextView respond to touch without allowing free text selection: a
 * press selects the span under the finger and a release fires its onClick. Touches that miss every
 * span clear the selection and return false, so the widget's other handling can continue.
 */
package app.zalrerel

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class SpanClickMovementMethod : BaseMovementMethod() {
    override fun canSelectArbitrarily(): Boolean {
        return false
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.getActionMasked()) {

            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP -> {
                var x: Int = event.getX().toInt()
                var y: Int = event.getY().toInt()

                // Converts the touch point into layout coordinates by subtracting the padding and
                // then adding the scroll; for example, x = 50 with 16 padding and 10 scroll gives
                // 44.
                x = x - widget.getTotalPaddingLeft()
                y = y - widget.getTotalPaddingTop()

                x = x + widget.getScrollX()
                y = y + widget.getScrollY()

                var layout: Layout = widget.getLayout()
                var line: Int = layout.getLineForVertical(y)
                var off: Int = layout.getOffsetForHorizontal(line, x.toFloat())

                // Looks up the spans covering that offset; if several overlap, only the first
                // element of the result is used.
                val link = buffer.getSpans(off, off, ClickableSpan::class.java!!)

                if (link.size != 0) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        link!![0].onClick(widget)
                    } else {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]))
                    }
                    return true
                } else {
                    Selection.removeSelection(buffer)
                }
            }
        }
        return false
    }

    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }
}
