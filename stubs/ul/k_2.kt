// Stand-in: the made-up name ul.k_2 for org.joda.time.LocalDate (served Joda-Time, with android.joda); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package ul

typealias k_2 = org.joda.time.LocalDate
