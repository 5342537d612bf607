/*
 * Models chat list update payloads. ChatMessagePayload carries a message view, a list of change
 * keys and a position. Its calculatePayload compares two ContentMessage values one field group at
 * a time. For each group that differs, it records a string key and writes the new values onto a
 * fresh ContentMessage built from the old one, then returns both.
 */
package app.content.change

import java.util.ArrayList

import jp.syvemex.app.domain.model.chat.ContentMessage
import jp.syvemex.app.domain.model.chat.view.MessageItemView

sealed class ChatPayload {
    class ChatMessagePayload(
        val message: MessageItemView,
        val payload: ArrayList<String>,
        val position: Int
    ) : ChatPayload() {
        companion object {
            @JvmStatic
            fun calculatePayload(
                oldMessage: ContentMessage,
                newMessage: ContentMessage
            ): Pair<ContentMessage, ArrayList<String>> {
                val payload = ArrayList<String>()
                // Changes are written to this separate object, so the assignments below never
                // modify oldMessage itself.
                val oldItem = ContentMessage()
                oldItem.copy(oldMessage)
                // Same message: collect the fields that changed and apply them to the copy
                if (newMessage == oldMessage) {
                    if (newMessage.isDiffStarred(oldMessage)) {
                        payload.add("payload_star_change")
                        oldItem.starred = newMessage.starred
                    }
                    if (newMessage.isDiffThankCount(oldMessage)) {
                        payload.add("payload_Thank_change")
                        oldItem.thankedTotal = newMessage.thankedTotal
                    }
                    if (newMessage.isDiffSeenCount(oldMessage)) {
                        payload.add("payload_unread_change")
                        oldItem.seenCnt = newMessage.seenCnt
                    }
                    if (newMessage.isDiffPostTimeSchedule(oldMessage)) {
                        payload.add("payload_update_schedule_posttime")
                        oldItem.postTimeSchedule = newMessage.postTimeSchedule
                    }

                    // A deletion change copies both deleted and textDeleted under a single key.
                    if (newMessage.isDiffDeletedStatus(oldMessage)) {
                        payload.add("payload_message_deleted")
                        oldItem.deleted = newMessage.deleted
                        oldItem.textDeleted = newMessage.textDeleted
                    }
                }
                // Keys follow the order of the checks: if only starred and seenCnt differ, the
                // result is [payload_star_change, payload_unread_change]. When the messages are
                // not equal, the list is empty.
                return Pair(oldItem, payload)
            }
        }
    }
}
