/*
 * Pairs an optional room id with a pin flag that defaults to false.
 */
package app.model3

class PinnedRoom(
    val roomId: String? = null,
    val isPinned: Boolean = false
)
