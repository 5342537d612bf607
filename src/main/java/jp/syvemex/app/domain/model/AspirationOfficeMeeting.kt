/*
 * Copies the room-existence and received-message flags of a MessageStatus entity into a mutable
 * data class whose fields default to null.
 */
package jp.syvemex.app.domain.model

import app.meeting4.MessageStatus

data class AspirationOfficeMeeting(
    var isExistedRoom: Boolean? = null,
    var receivedMessage: Boolean? = null
) {
    companion object {
        fun convertFromEntity(entity: MessageStatus): AspirationOfficeMeeting = AspirationOfficeMeeting().also {
            it.isExistedRoom = entity.isExistedRoom
            it.receivedMessage = entity.receivedMessage
        }
    }
}
