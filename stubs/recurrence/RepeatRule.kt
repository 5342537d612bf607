// Stand-in: the made-up name recurrence.RepeatRule for com.google.ical.values.Frequency (served google-rfc-2445); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package recurrence

typealias RepeatRule = com.google.ical.values.Frequency
