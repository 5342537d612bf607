// Stand-in: the made-up name fj.Pair for kotlin.Pair (served Kotlin stdlib); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package fj

typealias Pair<A, B> = kotlin.Pair<A, B>
