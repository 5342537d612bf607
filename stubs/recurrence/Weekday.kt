// Stand-in: the made-up name recurrence.Weekday for com.google.ical.values.Weekday (served google-rfc-2445); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package recurrence

typealias Weekday = com.google.ical.values.Weekday
