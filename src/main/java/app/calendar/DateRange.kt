/*
 * Pairs a month value with a second date, both fixed at construction.
 */
package app.calendar

import java.util.Date

class DateRange(val currentMonth: Date, val date: Date)
