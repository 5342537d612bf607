/*
 * Groups five values of any types into one read-only data value.
 */
package app.content.change

data class Penta<A, B, C, D, E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E
)
