package app.util

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.text.SimpleDateFormat

/**
 * Date formats and parsing by pattern, and the bounds of a day (from its first to its last millisecond). A
 * pattern is read in the device's locale unless the caller names one. Parsing a text that does not fit the
 * pattern throws ParseException.
 */
object DateUtils3 {

    @JvmStatic
    fun getDateFormat(pattern: String, locale: Locale = Locale.getDefault()): SimpleDateFormat =
        SimpleDateFormat(pattern, locale)

    @JvmStatic
    fun createDateFormat(pattern: String, locale: Locale = Locale.getDefault()): SimpleDateFormat =
        getDateFormat(pattern, locale)

    @JvmStatic
    fun getFormatter(pattern: String): SimpleDateFormat = getDateFormat(pattern)

    @JvmStatic
    fun parse(text: String, pattern: String): Date = getDateFormat(pattern).parse(text)!!

    @JvmStatic
    fun parseDate(text: String, pattern: String): Date = parse(text, pattern)

    /** A time of day as "HH:mm", on today's date. */
    @JvmStatic
    fun parseDate(time: String): Date {
        val parsed = Calendar.getInstance().apply { this.time = parse(time, "HH:mm") }
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, parsed.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }

    /** The date in the pattern; an empty text when there is no date. */
    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String = date?.let { getDateFormat(pattern).format(it) } ?: ""

    @JvmStatic
    fun currentDate(): Date = Date()

    /** 00:00:00.000 of the date's day. */
    @JvmStatic
    fun startDate(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** 23:59:59.999 of the date's day. */
    @JvmStatic
    fun endDate(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time

    @JvmStatic
    fun toRangeStart(date: Date): Date = startDate(date)

    @JvmStatic
    fun toRangeEnd(date: Date): Date = endDate(date)
}
