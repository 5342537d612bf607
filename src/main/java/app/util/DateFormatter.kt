package app.util

import android.annotation.SuppressLint
import android.text.format.Time
import app.constants.BundleKeys
import datetime.DateCalculator
import app.content.change.DateInterval
import jp.syvemex.app.common.extension.parseTimeRange
import com.google.ical.values.WeekdayNum
import com.google.ical.values.Weekday
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateFormatter {

    // Cache for frequently used date formatters to avoid recreating them
    private val formatCache by lazy { HashMap<String, SimpleDateFormat>() }

    // Clear the format cache to release memory
    fun clearFormatCache() {
        formatCache.clear()
    }

    /** The Julian day number of [calendar]'s date (the callers' name for toJulianDay). */
    fun toDayNumber(calendar: Calendar): Int = toJulianDay(calendar)

    // Convert calendar to Julian Day Number
    private fun toJulianDay(calendar: Calendar): Int {
        // Fliegel–Van Flandern style formula using only the date fields, so time of day is
        // ignored. For the epoch day: a = 1, y = 6769, (153 * 10 + 2) / 5 = 306, and the sum comes
        // to 2440588.
        val month = calendar.get(Calendar.MONTH) + 1
        val adjustedMonth = (14 - month) / 12
        val adjustedYear = calendar.get(Calendar.YEAR) + 4800 - adjustedMonth

        val julianDay = calendar.get(Calendar.DAY_OF_MONTH) +
                (153 * (month + 12 * adjustedMonth - 3) + 2) / 5 +
                365 * adjustedYear +
                adjustedYear / 4 -
                adjustedYear / 100 +
                adjustedYear / 400 - 32045

        return julianDay
    }

    // Convert Julian Day to a week index counted from the 1970 epoch
    private fun julianToWeekIndex(julianDay: Int, weekStart: Int): Int {
        val reference = 4 - weekStart
        // 2440588 is the Julian day of the Unix epoch day, a Thursday. Subtracting the offset
        // gives the nearest weekStart day on or before it (0 = Sunday … 6 = Saturday). weekStart 0
        // gives 2440584 (a Sunday), 1 gives 2440585 (a Monday), and 6 takes the other branch, 11 -
        // 6 = 5, giving 2440583 (a Saturday).
        val startJD = 2440588 - (if (reference < 0) 11 - weekStart else reference)

        // Integer division truncates toward zero, so up to six days before startJD also land in
        // week 0.
        return (julianDay - startJD) / 7
    }

    // Get day string label at month boundary
    fun dayLabel(calendar: Calendar, date: Date, format: String): String {
        calendar.time = date
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Check if it's the first day of month
        if (day == 1) {
            // Only the first day of a month gets the formatted label, and every other day shows
            // its plain number. The calendar passed in is left set to date.
            return getFormat(format).format(date)
        }
        return day.toString()
    }

    // Get week index for given calendar
    fun weekNumber(calendar: Calendar, weekStart: Int): Int {
        val julian = toJulianDay(calendar)
        val weekNumber = julianToWeekIndex(julian, weekStart)
        return weekNumber
    }

    // Calculate how many weeks between input date and date range limits
    fun weeksBetween(day: Date, weekStart: Int, rangeYears: Int = BundleKeys.maxVisibleEvents): Int {
        // Get current year
        val tempCalendar = Calendar.getInstance()
        val currentYear = tempCalendar.get(Calendar.YEAR)

        // Calculate week number of input day
        tempCalendar.time = day
        val inputDayWeek = weekNumber(tempCalendar, weekStart)

        // Calculate week number of January 1st, half the range before the current year
        tempCalendar.set(currentYear - rangeYears / 2, 0, 1)
        val earliestWeek = weekNumber(tempCalendar, weekStart)

        // Return the weeks between input day and earliest possible date
        return inputDayWeek - earliestWeek
    }

    /** The calendar day of a date in the default time zone (its year, month and day). */
    fun toDateFields(date: Date): org.joda.time.LocalDate = org.joda.time.LocalDate.fromDateFields(date)

    // Split a date into year, month (1-based) and day of month
    fun yearMonthDay(date: Date): Triple<Int, Int, Int> {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return Triple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    // Number of days between two calendars using Julian day numbers
    fun julianDayDiff(source: Calendar, target: Calendar, isAllDay: Boolean = true): Int {
        // Set milliseconds to zero for both calendars
        source[Calendar.MILLISECOND] = 0
        target[Calendar.MILLISECOND] = 0

        // Create Time objects
        val sourceTime = Time()
        sourceTime.set(source.timeInMillis)

        val targetTime = Time()
        // Subtracting 1 ms makes an end at exactly midnight count as the previous day. Source Jan
        // 1 00:00 to target Jan 2 00:00 gives 0, or 1 when isAllDay is set.
        targetTime.set(target.timeInMillis - 1)

        // Calculate Julian day numbers
        val sourceJulian = Time.getJulianDay(sourceTime.toMillis(true), sourceTime.gmtoff)
        val targetJulian = Time.getJulianDay(targetTime.toMillis(true), targetTime.gmtoff)

        // Return difference, counting one more day when isAllDay is set
        return if(isAllDay) {
            targetJulian - sourceJulian + 1
        } else {
            targetJulian - sourceJulian
        }
    }

    // Format date using given format string
    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date?, format: String?): String? {
        if (date != null && !format.isNullOrEmpty()) {
            return getFormat(format).format(date)
        }
        return null
    }

    /** formatDate under the name that most callers use. */
    fun format(date: Date?, format: String?): String? = formatDate(date, format)

    // Format date using Japanese locale
    @SuppressLint("SimpleDateFormat")
    fun formatDateJapan(date: Date?, format: String?): String? {
        if (date != null && !format.isNullOrEmpty()) {
            return getFormat(format, Locale.JAPAN).format(date)
        }
        return null
    }

    // Parse string into Date object
    @SuppressLint("SimpleDateFormat")
    fun parseDate(dateStr: String, format: String): Date {
        val sdf = SimpleDateFormat(format)
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        sdf.isLenient = false

        return try {
            sdf.parse(dateStr)
        } catch (e: ParseException) {
            // The checked ParseException is rethrown as an unchecked IllegalArgumentException,
            // with the original as its cause.
            throw IllegalArgumentException(e)
        }
    }

    /** parseDate under the name that most callers use. */
    fun parse(dateStr: String, format: String): Date = parseDate(dateStr, format)

    // Create calendar set to given date
    /** A calendar at the current time, in the default time zone and locale. */
    fun getCalendar(): Calendar = Calendar.getInstance()

    fun toCalendar(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    // Format date with specific timezone
    fun formatWithZone(date: Date,format: String, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): String {
        // A fresh instance is used here, so setting the time zone never touches the shared
        // formatters in formatCache.
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.timeZone = timeZone
        return sdf.format(date)
    }

    // Get year and month as a pair
    fun getYearMonth(date: Date): Pair<Int, Int> {
        val dateCalculator = DateCalculator(date)
        return Pair(dateCalculator.year(), dateCalculator.month())
    }

    // Field-wise difference between two dates
    fun timeDifference(start: Date, end: Date): DateInterval {
        // These are the local-time fields of each date, subtracted one by one, so they may be
        // negative. For example, 10:50 to 11:10 gives hours 1 and minutes -40.
        val interval = DateInterval(
            end.year - start.year,
            end.month - start.month,
            end.date - start.date,
            end.hours - start.hours,
            end.minutes - start.minutes,
            end.seconds - start.seconds
        )
        // Equal instants give false.
        interval.isEndTimeGreaterThanStartTime = end.time - start.time > 0L
        return interval
    }

    // Add two months to a date
    fun plusTwoMonths(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MONTH, 2)
        return calendar.time
    }

    // Generate all days of month view grid
    fun buildCalendarGrid(firstDay: Calendar, weekStart: Int, weeks: Int? = null): ArrayList<Calendar> {
        val resultData = arrayListOf<Calendar>()
        val tempCalendar = firstDay.clone() as Calendar

        // Set first day of week based on weekStart preference
        if (weekStart == 1) {
            // The first day of the week must be set before getActualMaximum below, because
            // WEEK_OF_MONTH depends on it. weekStart 1 means Monday, and any other value means
            // Sunday.
            tempCalendar.setFirstDayOfWeek(Calendar.MONDAY)
        } else {
            tempCalendar.setFirstDayOfWeek(Calendar.SUNDAY)
        }

        // Get maximum weeks for the month
        val maxWeeks = if (weeks == null) {
            tempCalendar.getActualMaximum(Calendar.WEEK_OF_MONTH)
        } else {
            weeks
        }

        // Move to start of first week of month view
        if (weekStart == 1) {
            // This steps back at most six days to the first cell of the grid.
            while (tempCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                tempCalendar.add(Calendar.DATE, -1)
            }
        } else {
            while (tempCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                tempCalendar.add(Calendar.DATE, -1)
            }
        }

        // Add all days of the grid
        val totalDays = maxWeeks * 7
        for (i in 0 until totalDays) {
            // Each entry is cloned so that advancing tempCalendar doesn't change the stored
            // entries.
            val dayEntry = tempCalendar.clone() as Calendar
            resultData.add(dayEntry)
            tempCalendar.add(Calendar.DATE, 1)
        }

        return resultData
    }

    // Add one day to given date
    fun nextDay(day: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = day
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.time
    }

    // Create date from year, month, and day
    fun dateOf(year: Int, month: Int, day: Int): Date {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }.time
    }

    // Add one year to given date
    fun plusOneYear(day: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = day
        calendar.add(Calendar.YEAR, 1)
        return calendar.time
    }

    // Convert day index to Weekday
    fun weekdayFromIndex(index: Int): Weekday {
        // Any index outside 0..6 falls back to Sunday.
        return when (index) {
            0 -> Weekday.SU
            1 -> Weekday.MO
            2 -> Weekday.TU
            3 -> Weekday.WE
            4 -> Weekday.TH
            5 -> Weekday.FR
            6 -> Weekday.SA
            else -> Weekday.SU
        }
    }

    // Get weekday entry for the given date
    fun weekInfoOf(day: Date): WeekdayNum {
        val calendar = Calendar.getInstance()
        calendar.time = day
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the 0..6 index
        // that weekdayFromIndex expects.
        val weekdayDayOfWeek = day - 1
        val index = weekdayFromIndex(weekdayDayOfWeek)
        val entry = WeekdayNum(0, index)
        return entry
    }

    // Get date with time set to start of day
    fun startOfToday(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Timestamp for day 00:00:00
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    // Format date with given pattern, or empty string when date is null
    fun dayString(date: Date?, pattern: String): String {
        return if (date != null) getFormat(pattern).format(date) else ""
    }

    // Create calendar for current time
    fun createNowCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        DateUtils2.clearTimeOfDay(calendar)
        return calendar
    }

    // Convert calendar to month count value
    fun toMonthIndex(calendar: Calendar): Double {
        return (calendar[Calendar.YEAR] * 12).toDouble() +
                calendar[Calendar.MONTH] +
                (calendar[Calendar.DAY_OF_MONTH] - 1).toDouble() / calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    // Create Japan calendar
    fun createJapanCalendar(): Calendar {
        val calendar = Calendar.getInstance(Locale.JAPAN)
        DateUtils2.clearHourMinuteSecond(calendar)
        return calendar
    }

    /** The date picker's grid of the month of [month], its weeks starting on [weekStart] (1 is Monday). */
    fun createMonthDays(month: Calendar, weekStart: Int): ArrayList<Calendar> = buildCalendarGrid(firstDateOfMonth(month.time), weekStart)

    /** The date picker's grid of [weeks] weeks from the week of [day]. */
    fun createWeekModeDays(day: Calendar, weekStart: Int, weeks: Int): ArrayList<Calendar> = buildCalendarGrid(day, weekStart, weeks)

    /** How many cells the date picker's grid of the month of [day] has. */
    fun getDayCount(day: Calendar, weekStart: Int): Int = maxDaysOfWeeks(firstDateOfMonth(day.time), weekStart)

    // Get calendar at first day of the month of given date
    fun firstDateOfMonth(date: Date?): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.DATE, 1)
        return calendar
    }

    // Convert time string to date object
    fun withTimeOf(timeStr: String): Date {
        val now = Calendar.getInstance().getTime()
        val (hour, minute) = timeStr.parseTimeRange()
        // Seconds and milliseconds are kept from the current moment.
        now.setHours(hour)
        now.setMinutes(minute)
        return now
    }

    // Get cached formatter for the pattern, creating it on first use
    fun getFormat(
        format: String = "yyyy-MM-dd'T'HH:mm:ssZ",
        locale: Locale = Locale.getDefault()
    ): SimpleDateFormat {
        // The cache is keyed by locale and pattern, so each locale gets its own formatter for a
        // pattern.
        val key = "$locale|$format"
        if (formatCache[key] == null) {
            formatCache[key] = SimpleDateFormat(format, locale);
        }
        return formatCache[key]!!
    }

    // The names that callers ask for the cached formatter under
    fun getDateFormat(format: String, locale: Locale = Locale.getDefault()) = getFormat(format, locale)
    fun formatter(format: String, locale: Locale = Locale.getDefault()) = getFormat(format, locale)
    fun getFormatter(format: String, locale: Locale = Locale.getDefault()) = getFormat(format, locale)
    fun createFormat(format: String, locale: Locale = Locale.getDefault()) = getFormat(format, locale)
    fun createFormatter(format: String, locale: Locale = Locale.getDefault()) = getFormat(format, locale)
    fun localeDateFormat(format: String, locale: Locale = Locale.getDefault()) = getFormat(format, locale)
    fun simpleDateFormat(format: String, locale: Locale = Locale.getDefault()) = getFormat(format, locale)
    fun getInstance(format: String, locale: Locale = Locale.getDefault()) = getFormat(format, locale)

    // The ISO 8601 parser is the cache's default pattern
    fun isoParser() = getFormat()

    // The names that callers ask for dateOf and weeksBetween under
    fun createDate(year: Int, month: Int, day: Int) = dateOf(year, month, day)
    fun getWeekPosition(day: Date, weekStart: Int) = weeksBetween(day, weekStart)

    /** A new formatter (not the cached one), by default for the server's date-time form. */
    fun createDateFormat(format: String = "yyyy-MM-dd'T'HH:mm:ssZ", locale: Locale = Locale.getDefault()) =
        SimpleDateFormat(format, locale)

    /** The current moment, and the moments one year before and after a date. */
    fun getNow(): Date = Date()

    fun getOneYearBefore(date: Date): Date = Calendar.getInstance().apply { time = date; add(Calendar.YEAR, -1) }.time

    fun getOneYearAfter(date: Date): Date = Calendar.getInstance().apply { time = date; add(Calendar.YEAR, 1) }.time

    // Get maximum days to display in calendar
    fun maxDaysOfWeeks(calendar: Calendar, weekStart: Int): Int {
        val tempCalendar = calendar.clone() as Calendar
        if (weekStart == 1) {
            tempCalendar.setFirstDayOfWeek(Calendar.MONDAY)
        } else {
            tempCalendar.setFirstDayOfWeek(Calendar.SUNDAY)
        }
        // For example, 5 weeks gives 35 days.
        return tempCalendar.getActualMaximum(Calendar.WEEK_OF_MONTH) * 7
    }

    // Get number of days in a month
    fun daysInMonth(month: Int, year: Int): Int {
        // month is 0-based.
        val dateCalendar = GregorianCalendar(year, month, 1)
        return dateCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    // Fill array with dates for the week
    fun fillWeekDays(week: Int, subWeek: Int, out: Array<Date>, weekStart: Int): Array<Date> {
        val startDate = Calendar.getInstance()

        // Set to first day of week based on weekStart preference
        if (weekStart == 1) {
            // This starts from the current week, not from a passed-in date.
            while (startDate[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) {
                startDate.add(Calendar.DATE, -1)
            }
        } else {
            while (startDate[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
                startDate.add(Calendar.DATE, -1)
            }
        }

        // Add days based on week difference
        startDate.add(Calendar.DATE, (week - subWeek) * 7)

        // Fill the array with dates for each day of week
        for (i in 0..6) {
            val date = startDate.time
            // out must hold at least 7 elements. It is filled in place and the same array is
            // returned.
            out[i] = date
            startDate.add(Calendar.DAY_OF_MONTH, 1)
        }
        return out
    }

    // Range from the first day of the month to the end of its last day
    fun weekRange(date: Date): Pair<Date, Date> {
        val dateCalculator = DateCalculator(date)

        // First day of month
        val startDate = dateCalculator
            .toMonthStart()
            .toDate()

        // Last day of month
        val endDate = dateCalculator
            .toMonthStart()
            .plusOneMonth()
            .minusOneDay()
            .toDate()

        // Set end date time to end of day (23:59:59)
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endDate
        // Milliseconds are not cleared, so they carry over from endDate.
        endCalendar[Calendar.HOUR_OF_DAY] = 23
        endCalendar[Calendar.MINUTE] = 59
        endCalendar[Calendar.SECOND] = 59

        return Pair(startDate, endCalendar.getTime())
    }

    // Range from 00:00:00 to 23:59:59 of the given day
    fun dayRange(date: Date): Pair<Date, Date> {
        val now = Calendar.getInstance()
        now.time = date
        now[Calendar.HOUR_OF_DAY] = 0
        now[Calendar.MINUTE] = 0
        now[Calendar.SECOND] = 0
        val start = now.time
        now.time = date
        now[Calendar.HOUR_OF_DAY] = 23
        now[Calendar.MINUTE] = 59
        now[Calendar.SECOND] = 59
        val end = now.time
        val pair = Pair(start, end)
        return pair
    }

    // Get first day of the month of a date
    fun startOfWeek(date: Date?): Date {
        return DateCalculator(date)
            .toMonthStart()
            .toDate()
    }

    // Calculate end of month time
    fun endOfMonth(date: Date?): Date {
        return DateCalculator(date)
            .toMonthStart()
            .plusOneMonth()
            .minusOneDay()
            .toDate()
            .let { lastDayOfMonth ->
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.DATE, 1)
                    time = lastDayOfMonth
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }
                calendar.time
            }
    }

    // Get first day of week calendar based on weekStart preference
    fun firstDayOfWeekOf(date: Date?, weekStart: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date

        // Move to first day of week based on weekStart preference
        if (weekStart == 1) {
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                calendar.add(Calendar.DATE, -1)
            }
        } else {
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                calendar.add(Calendar.DATE, -1)
            }
        }

        return calendar
    }
}
