package jp.syvemex.app.domain.model.chat

/**
 * The value is the integer used for a member operation, as in RoomMemberEdit.operation.
 */
enum class RoomEditOperation(val value: Int) {
    ADD(0),
    DELETE(1),
    EDIT(2)
}
