package jp.syvemex.app.domain.model.chat

import q3.c_2

class ListMessagesCommand : ChatEvent() {

    override fun commandName(): String {
        return "list_message"
    }

    @c_2("user")
    var user: String? = null

    @c_2("room")
    var room: String? = null

    /**
     * Nullable paging fields: limit caps the count, and message with direction gives the anchor
     * and paging side.
     */
    @c_2("limit")
    var limit: Int? = null

    @c_2("message")
    var message: String? = null

    @c_2("direction")
    var direction: Int? = null
}
