package app.functional

import java.io.Serializable

/**
 * A group of three values.
 */

data class Triple<out A, out B, out C>(
	val first: A,
	val second: B,
	val third: C
) : Serializable {
	/**
	 * Prints "(first, second, third)" instead of the data class default.
	 */
	override fun toString(): String = "($first, $second, $third)"
}
