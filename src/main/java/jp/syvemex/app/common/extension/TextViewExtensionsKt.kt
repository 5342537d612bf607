package jp.syvemex.app.common.extension

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Makes the web addresses, phone numbers and mail addresses in the text tappable (or plain again). */
fun TextView.setLinksEnabled(enabled: Boolean) {
    if (enabled) {
        Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES)
        movementMethod = LinkMovementMethod.getInstance()
    } else {
        movementMethod = null
    }
    linksClickable = enabled
}

/** Shows text that the server sends as HTML (a notice title or body, a department name). */
fun TextView.setHtmlText(html: String?) {
    text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/** Shows the value without its leading and trailing blanks. */
fun TextView.setTextTrim(value: String?) {
    text = value?.trim()
}

/** A long text shown folded to its first lines, or whole. */
fun setContentExpanded(view: TextView, expanded: Boolean) {
    view.maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
    view.ellipsize = if (expanded) null else android.text.TextUtils.TruncateAt.END
}

private const val COLLAPSED_LINES = 3

/** Gives a list that does not scroll by itself the height of its [count] rows of [rowHeightDp] each. */
fun setListHeight(list: android.view.View, count: Int, rowHeightDp: Float) {
    val params = list.layoutParams ?: return
    params.height = (app.util.DimenConverter.dpToPx(rowHeightDp) * count).toInt()
    list.layoutParams = params
}
