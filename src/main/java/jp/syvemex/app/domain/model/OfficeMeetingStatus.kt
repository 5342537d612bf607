package jp.syvemex.app.domain.model

import app.meeting4.MessageStatus

/**
 * Where a hospital notice's office stands with the user: a chat room with it exists, or a message
 * from it came in. The notice list shows its meeting button from these.
 */
class OfficeMeetingStatus {
    var isExistedRoom: Boolean? = null
    var receivedMessage: Boolean? = null

    companion object {
        fun convertFromEntity(entity: MessageStatus): OfficeMeetingStatus = OfficeMeetingStatus().apply {
            isExistedRoom = entity.isExistedRoom
            receivedMessage = entity.receivedMessage
        }
    }
}
