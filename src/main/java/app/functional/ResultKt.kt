/*
 * Helpers that wrap an exception as Failure and rethrow it.
 */
package app.functional

internal inline fun failure(exception: Throwable): Any =
	Result.Failure(exception)

internal inline fun throwOnFailure(value: Any?) {
	if (value is Result.Failure) throw value.exception
}
