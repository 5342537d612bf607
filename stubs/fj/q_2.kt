// Stand-in: the made-up name fj.q_2 for kotlin.Unit (served Kotlin stdlib); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package fj

typealias q_2 = kotlin.Unit
