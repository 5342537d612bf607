package app.functional

import java.io.Serializable

/**
 * Represents either a value of type [T] or a failure holding an exception.
 */
@JvmInline
value class Result<out T>(val value: Any?) : Serializable {
	/**
	 * Gives null for a success, even when the success value itself is null.
	 */
	fun exceptionOrNull(): Throwable? = when (value) {
		is Failure -> value.exception
		else -> null
	}

	val isFailure: Boolean
		get() = value is Failure

	/**
	 * value holds either the success value itself or a Failure wrapper.
	 */
	companion object

	/**
	 * Represents the failed result and wraps the [exception].
	 */
	internal class Failure(@JvmField val exception: Throwable) : Serializable {
		override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
		override fun hashCode(): Int = exception.hashCode()
		override fun toString(): String = "Failure($exception)"
	}
}
