// Stand-in: the made-up name w3.RecurrenceRule for com.google.ical.values.RRule (served google-rfc-2445); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package w3

typealias RecurrenceRule = com.google.ical.values.RRule
