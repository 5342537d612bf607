/*
 * Pairs a model with a change-type code that can be reassigned, normally one of the five companion
 * constants.
 */
package app.community

data class ChangePayload<T>(
        var type: Int,
        val model: T
) {
    companion object {
        const val EMPTY = 0
        const val ADDED = 1
        const val REMOVED = 2
        const val MOVED = 3
        const val CHANGED = 4
    }
}
