package jp.syvemex.app.common.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** Draws [view] into a new bitmap of [width] x [height] pixels (a snapshot of what it shows). */
fun captureView(view: View, width: Int, height: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}

/** Makes the characters [start] until [end] of this text ([subString]) a tappable span that runs [onClick]. */
fun TextView.makeClickable(subString: String, start: Int, end: Int, onClick: () -> Unit) {
    val text = SpannableString(subString)
    val from = start.coerceIn(0, text.length)
    val to = end.coerceIn(from, text.length)
    text.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
        override fun updateDrawState(ds: TextPaint) {
            ds.color = currentTextColor
            ds.isUnderlineText = false
        }
    }, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(text)
    movementMethod = LinkMovementMethod.getInstance()
}
