package app.functional

import java.io.Serializable

/**
 * A generic data class that contains a pair of values.
 */
data class Pair2<out A, out B>(
	val first: A,
	val second: B
) : Serializable {
	/**
	 * Prints "(first, second)" instead of the data class default.
	 */
	override fun toString(): String = "($first, $second)"
}
