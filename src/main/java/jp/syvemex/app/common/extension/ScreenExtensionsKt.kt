package jp.syvemex.app.common.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

/** Lays the fragment's views out again after their contents or visibility changed. */
fun refreshLayout(fragment: Fragment) {
    fragment.view?.requestLayout()
}

/** Shows [text] with each occurrence of [highlight] in it drawn in [color]. */
fun TextView.setHighlightedText(@ColorInt color: Int, text: String, highlight: String) {
    val spannable = SpannableString(text)
    if (highlight.isNotEmpty()) {
        var start = text.indexOf(highlight)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(highlight, start + highlight.length)
        }
    }
    setText(spannable)
}
