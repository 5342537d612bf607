/*
 * Computes the value once on first read by double-checked locking. The volatile read skips the
 * lock once the value is set, and the check is repeated inside the lock so only one thread runs
 * the initializer.
 */
package app.functional

import java.io.Serializable

/**
 * @property _value holds [UNINITIALIZED_VALUE] until the value is produced.
 * @property initializer null once the value is produced.
 */
internal class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
	private var initializer: (() -> T)? = initializer
	@Volatile
	private var _value: Any? = UNINITIALIZED_VALUE
	/**
	 * Without a lock argument the instance itself is the monitor.
	 */
	private val lock = lock ?: this

	fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

	override val value: T
		get() {
			val _v1 = _value
			if (_v1 !== UNINITIALIZED_VALUE) {
				@Suppress("UNCHECKED_CAST")
				return _v1 as T
			}

			return synchronized(lock) {
				val _v2 = _value
				if (_v2 !== UNINITIALIZED_VALUE) {
					@Suppress("UNCHECKED_CAST") (_v2 as T)
				} else {
					// If the initializer throws, _value stays unset and the next read retries;
					// after success the initializer is dropped.
					initializer!!.invoke().also {
						_value = it
						initializer = null
					}
				}
			}
		}

	override fun toString(): String =
		if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
