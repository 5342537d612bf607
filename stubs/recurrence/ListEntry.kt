// Stand-in: the made-up name recurrence.ListEntry for com.google.ical.values.WeekdayNum (served google-rfc-2445); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package recurrence

typealias ListEntry = com.google.ical.values.WeekdayNum
