// Stand-in: the made-up name lm.p_2 for retrofit2.http.PUT (served Retrofit 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package lm

typealias p_2 = retrofit2.http.PUT
