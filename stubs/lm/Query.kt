// Stand-in: the made-up name lm.Query for retrofit2.http.Query (served Retrofit 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package lm

typealias Query = retrofit2.http.Query
