// Stand-in: the made-up name lm.l_2 for retrofit2.http.FormUrlEncoded (served Retrofit 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package lm

typealias l_2 = retrofit2.http.FormUrlEncoded
