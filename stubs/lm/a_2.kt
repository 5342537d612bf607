// Stand-in: the made-up name lm.a_2 for retrofit2.http.Body (served Retrofit 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package lm

typealias a_2 = retrofit2.http.Body
