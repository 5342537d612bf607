package app.content

/**
 * One step that turns an old list into a new one, as the differs of this package emit it: items inserted at a
 * position, a count of items removed from a position, or one item changed at a position with the names of the
 * fields that changed (for a partial rebind).
 */
sealed class DiffOperation<T> {
    class Insert<T>(val position: Int, val items: List<T>) : DiffOperation<T>()
    class Remove<T>(val position: Int, val count: Int) : DiffOperation<T>()
    class Change<T>(val position: Int, val item: T, val payloads: List<String>) : DiffOperation<T>()
}
