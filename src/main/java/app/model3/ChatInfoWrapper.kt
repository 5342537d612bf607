/*
 * Wraps an optional ChatRoom, which defaults to null when none is given.
 */
package app.model3

class ChatInfoWrapper(
    val chatInfoData: ChatRoom? = null
)
