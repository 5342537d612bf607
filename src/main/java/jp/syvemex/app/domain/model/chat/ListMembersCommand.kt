package jp.syvemex.app.domain.model.chat

import q3.c_2

class ListMembersCommand : ChatEvent() {

    /**
     * This name identifies the command, while the c_2-annotated fields below carry its room and
     * user values.
     */
    override fun commandName(): String {
        return "list_member"
    }

    @c_2("room")
    var roomId: String? = null

    @c_2("user")
    var user: String? = null

}
