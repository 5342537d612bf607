// Stand-in: the made-up name fj.c_2 for kotlin.Function (served Kotlin stdlib); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package fj

typealias c_2<R> = kotlin.Function<R>
