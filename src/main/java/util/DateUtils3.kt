package util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date formats by pattern and parsing of the server's date texts. Also read as
 * app.util.DateUtils3 (a typealias of this one).
 */
object DateUtils3 {
    @JvmStatic
    fun getDateFormat(pattern: String, locale: Locale = Locale.getDefault()): SimpleDateFormat = SimpleDateFormat(pattern, locale)

    @JvmStatic
    fun createDateFormat(pattern: String, locale: Locale = Locale.getDefault()): SimpleDateFormat = getDateFormat(pattern, locale)

    @JvmStatic
    fun getFormatter(pattern: String): SimpleDateFormat = getDateFormat(pattern, Locale.US)

    /** The date that [text] holds in [pattern], or null when it does not hold one. */
    @JvmStatic
    fun parseDate(text: String, pattern: String): Date? = try {
        getDateFormat(pattern, Locale.US).parse(text)
    } catch (e: ParseException) {
        null
    }

    @JvmStatic
    fun parse(text: String, pattern: String): Date? = parseDate(text, pattern)

    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String = date?.let { getDateFormat(pattern).format(it) } ?: ""

    @JvmStatic
    fun currentDate(): Date = Date()
}
