package jp.syvemex.app.common.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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

/** Gives the list a vertical LinearLayoutManager unless it already has a layout manager. */
fun setupRecyclerView(recyclerView: RecyclerView) {
    if (recyclerView.layoutManager == null) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }
}

/** The same as [Int.isTrue], called with the value: `isTrue(value)`. */
fun isTrue(value: Int): Boolean = value.isTrue()
