/*
 * Groups four values of any types into one read-only data value.
 */
package app.content.change

data class Quad<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
