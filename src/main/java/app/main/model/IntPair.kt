/*
 * Holds two immutable integers in a plain class, so equality compares references and destructuring
 * is unavailable.
 */
package app.main.model

class IntPair(val first: Int, val second: Int)
