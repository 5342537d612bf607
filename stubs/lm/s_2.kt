// Stand-in: the made-up name lm.s_2 for retrofit2.http.Path (served Retrofit 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package lm

typealias s_2 = retrofit2.http.Path
