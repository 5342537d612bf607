/*
 * Compares old and new chat messages by id and reports, per old position, the changed fields that
 * ChatPayload computes. Messages found in only one list produce nothing.
 */
package app.content

import app.content.change.ChatPayload
import jp.syvemex.app.domain.model.chat.ContentMessage

object ContentMessageDiffer {
    /**
     * 메시지 변경오 비교하여 payload를 반환한다.
     */
    fun computePayloadChanges(
        oldList: ArrayList<ContentMessage>,
        newList: ArrayList<ContentMessage>
    ): List<ListChange<ContentMessage>> {

        // If either list is empty there are no changes, even if the other list has messages.
        if(newList.isEmpty()) return emptyList()
        if(oldList.isEmpty()) return emptyList()

        val changes = mutableListOf<ListChange<ContentMessage>>()

        val newIds = newList.map { it.id }
        val oldIds = oldList.map{ it.id }

        oldIds.forEachIndexed { index, id ->
            // id가 없는 메시지는 일치하는 것으로 보지 않는다.
            val newIndex = newIds.indexOfFirst { it != null && it == id }
            if(newIndex != -1) {
                // The message is skipped when the new message's deleted flag is true or null and
                // it has no textDeleted value.
                if (newList[newIndex].deleted != false && newList[newIndex].textDeleted.isNullOrEmpty()) return@forEachIndexed
                val oldItem = oldList[index]
                val newItem = newList[newIndex]
                val (item, payload) = ChatPayload.ChatMessagePayload.calculatePayload(oldItem,newItem)
                if(payload.isNotEmpty()){
                    changes.add(ListChange.Change(index, item, payload))
                }
            }
        }
        return changes
    }
}
