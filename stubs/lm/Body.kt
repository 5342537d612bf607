// Stand-in: the made-up name lm.Body for retrofit2.http.Body (served Retrofit 2); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package lm

typealias Body = retrofit2.http.Body
