// Stand-in: the made-up name fj.Pair2 for kotlin.Pair (served Kotlin stdlib); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package fj

typealias Pair2<A, B> = kotlin.Pair<A, B>
