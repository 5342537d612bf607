/*
 * Declares a contract that turns a month number or a Calendar into display text.
 */
package app.calendar2

import java.util.Calendar

interface CalendarFormatter {
    fun getMonthName(month: Int): String
    fun formatDate(calendar: Calendar): String
}
