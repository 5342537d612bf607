package app.functional

/**
 * A value that is computed on first access.
 */
interface Lazy<out T> {
	/**
	 * The first read computes the value; later reads return that same value.
	 */
	val value: T
}
