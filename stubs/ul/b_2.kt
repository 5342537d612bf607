// Stand-in: the made-up name ul.b_2 for org.joda.time.DateTime (served Joda-Time, with android.joda); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package ul

typealias b_2 = org.joda.time.DateTime
