// Stand-in: the made-up name lm.o_2 for retrofit2.http.POST (served Retrofit 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package lm

typealias o_2 = retrofit2.http.POST
