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

/** Drops the view's background (an avatar frame left from a recycled row). */
fun android.view.View.clearBackground() {
    background = null
}

/** A list row's date: the time for today, the month and day within this year, else the full date; none leaves it blank. */
fun TextView.setDateText(date: java.util.Date?) {
    if (date == null) {
        text = ""
        return
    }
    val now = java.util.Calendar.getInstance()
    val then = java.util.Calendar.getInstance().apply { time = date }
    val pattern = when {
        util.DateUtils2.isSameDay(now, then) -> "HH:mm"
        now.get(java.util.Calendar.YEAR) == then.get(java.util.Calendar.YEAR) -> "M/d"
        else -> "yyyy/M/d"
    }
    text = java.text.SimpleDateFormat(pattern, java.util.Locale.JAPAN).format(date)
}

/** A post's date and time, with its year when [withYear]; none leaves it blank. */
fun TextView.setDateTimeText(date: java.util.Date?, withYear: Boolean) {
    text = date?.let { java.text.SimpleDateFormat(if (withYear) "yyyy/M/d HH:mm" else "M/d HH:mm", java.util.Locale.JAPAN).format(it) } ?: ""
}

/** The same for a time in epoch milliseconds. */
fun TextView.setDateText(time: Long?) = setDateText(time?.let { java.util.Date(it) })

/** [setSwitchChecked] under the name the side menu's rows call it. */
fun android.widget.CompoundButton.updateChecked(
    checked: Boolean,
    animate: Boolean = true,
    listener: android.widget.CompoundButton.OnCheckedChangeListener? = null
) = setSwitchChecked(checked, animate, listener)
