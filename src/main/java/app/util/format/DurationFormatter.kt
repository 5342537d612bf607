package app.util.format

import java.util.Locale

/**
 * Formats minutes as hours:minutes, e.g. 125 gives "2:05" and 600 gives "10:00".
 */
fun toDurationDisplay(totalMinute: Int): String {
    val hour = totalMinute / 60
    val minute = totalMinute % 60

    // Negative input gives an empty string rather than a signed time.
    return if (hour < 0 || minute < 0)
        ""
    else
        String.format(Locale.US, "%01d:%02d", hour, minute)
}

/** The formatter under the name that its callers reach it by. */
object DurationFormatter {
    fun toDurationDisplay(totalMinute: Int): String = app.util.format.toDurationDisplay(totalMinute)
}
