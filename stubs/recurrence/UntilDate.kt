// Stand-in: the made-up name recurrence.UntilDate for com.google.ical.values.DateValueImpl (served google-rfc-2445); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package recurrence

typealias UntilDate = com.google.ical.values.DateValueImpl
