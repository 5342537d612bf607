// Stand-in: the made-up name w3.RepeatRule for com.google.ical.values.Frequency (served google-rfc-2445); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package w3

typealias RepeatRule = com.google.ical.values.Frequency
