package app.support

/**
 * Called where a value that must be present is missing: it fails the way a null dereference
 * would, with a NullPointerException.
 */
object MissingValueHandler {
    fun onMissing(): Nothing = throw NullPointerException()
}
