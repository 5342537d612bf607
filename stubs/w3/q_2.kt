// Stand-in: the made-up name w3.q_2 for com.google.ical.values.WeekdayNum (served google-rfc-2445); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package w3

typealias q_2 = com.google.ical.values.WeekdayNum
