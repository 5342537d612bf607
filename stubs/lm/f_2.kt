// Stand-in: the made-up name lm.f_2 for retrofit2.http.GET (served Retrofit 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package lm

typealias f_2 = retrofit2.http.GET
