// Stand-in: the made-up name lm.q_2 for retrofit2.http.Field (served Retrofit 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package lm

typealias q_2 = retrofit2.http.Field
