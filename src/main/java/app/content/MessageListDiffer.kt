/*
 * Turns an old and a new list of NotificationMessage into ordered DiffOperation steps, reading
 * first() as the newest entry and last() as the oldest by sentAt. When the time ranges of the two
 * lists don't overlap, it returns a full remove followed by a reinsert. Otherwise inserts, removes
 * and changes are tracked on a working copy of oldList, so each index is valid only after the
 * steps before it.
 */
package app.content

import app.content.change.ItemChange
import app.message.NotificationMessage

object MessageListDiffer {

    /**
     * Computes the operations that turn oldList into newList. If the sent times of both lists
     * don't overlap, the whole list is replaced.
     */
    fun diffMessages(
        oldList: ArrayList<NotificationMessage>,
        newList: ArrayList<NotificationMessage>
    ): List<DiffOperation<NotificationMessage>> {
        if (oldList.isEmpty() && newList.isEmpty()) {
            return emptyList<DiffOperation<NotificationMessage>>()
        } else if (oldList.isEmpty()) {
            return listOf<DiffOperation<NotificationMessage>>(DiffOperation.Insert(0, newList))
        } else if (newList.isEmpty()) {
            return listOf<DiffOperation<NotificationMessage>>(DiffOperation.Remove(0, oldList.size))
        } else {
            val newFirstList = newList.last().sentAt!!
            val oldLastMsg = oldList.first().sentAt!!
            // There is no overlap when the oldest new message is newer than the newest old one, or
            // the newest new message is older than the oldest old one. Remove comes before Insert.
            if (newFirstList > oldLastMsg || newList.first().sentAt!! < oldList.last().sentAt!!) {
                return listOf(
                    DiffOperation.Remove(0, oldList.size),
                    DiffOperation.Insert(0, newList)
                )
            }

            val messagesChanged = ArrayList(oldList)
            val opList = ArrayList<DiffOperation<NotificationMessage>>()
            val insertList = newList - oldList
            val removeList = oldList - newList

            // Example: old sent at [500, 400, 300] and new at [600, 500, 400], with equal 500 and
            // 400 entries. 600 is newer than 500, so Insert(0) gives [600, 500, 400, 300]; 300 is
            // then found at 3, so Remove(3, 1) follows.
            if (insertList.isNotEmpty()) {
                val newLastMessage = oldList.first().sentAt!!
                val messagePartition = LinkedHashMap<Int, MutableList<NotificationMessage>>()

                for (message in insertList) {
                    val sentAt: Long = message.sentAt!!
                    // A message not newer than the newest old one is appended at the end, even if
                    // its time falls inside the old range.
                    val compareTo = if (sentAt > newLastMessage) 1 else -1

                    val getRetVal = messagePartition.getOrPut(compareTo) { ArrayList() }
                    getRetVal.add(message)
                }
                if (messagePartition.containsKey(1)) {
                    opList.add(DiffOperation.Insert(0, messagePartition[1]!!))
                    messagesChanged.addAll(0, messagePartition[1]!!)
                }
                if (messagePartition.containsKey(-1)) {
                    opList.add(DiffOperation.Insert(messagesChanged.size, messagePartition[-1]!!))
                    messagesChanged.addAll(messagePartition[-1]!!)
                }
            }

            if (removeList.isNotEmpty()) {
                for (description in removeList) {
                    // Each message is found by id in the working copy, so its index reflects the
                    // inserts above and any earlier removes.
                    val removeIndex = messagesChanged.indexOfFirst { it.id == description.id }
                    opList.add(DiffOperation.Remove(removeIndex, 1))
                    messagesChanged.removeAt(removeIndex)
                }
            }
            val oldIds = oldList.map { it.id!! }
            val newIds = newList.map { it.id!! }

            val updateList = newIds.intersect(oldIds)
            if (updateList.isNotEmpty()) {
                for (updateEntry in updateList) {
                    val updateIndex = messagesChanged.indexOfFirst { it.id == updateEntry }
                    val newMsg = newList.firstOrNull { it.id == updateEntry }!!
                    val oldMsg = oldList.firstOrNull { it.id == updateEntry }!!
                    // A Change step is emitted only for a non-empty payload, and it carries the
                    // new message.
                    val payload = ItemChange.Changed.getChangePayload(oldMsg, newMsg)
                    if (payload.isNotEmpty()) {
                        opList.add(DiffOperation.Change(updateIndex, newMsg, payload))
                    }
                }
            }
            return opList
        }
    }
}
