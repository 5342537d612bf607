package datetime

import org.joda.time.LocalDate
import java.util.Date

/**
 * Day arithmetic on a date (a calendar day in the default time zone, without time): each step gives a new
 * calculator. A null date stands for today.
 */
class DateCalculator private constructor(private val day: LocalDate) {

    constructor(date: Date?) : this(LocalDate.fromDateFields(date ?: Date()))

    fun year(): Int = day.year

    /** 1 for January. */
    fun month(): Int = day.monthOfYear

    fun toMonthStart(): DateCalculator = DateCalculator(day.withDayOfMonth(1))

    fun minusOneDay(): DateCalculator = DateCalculator(day.minusDays(1))

    fun plusOneMonth(): DateCalculator = DateCalculator(day.plusMonths(1))

    fun addMonths(months: Int): DateCalculator = DateCalculator(day.plusMonths(months))

    /** The day at 00:00. */
    fun toDate(): Date = day.toDate()

    companion object {
        fun getNow(): LocalDate = LocalDate.now()
    }
}
