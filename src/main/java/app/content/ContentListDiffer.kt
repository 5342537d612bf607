/*
 * Turns an old and a new list of Contents into ordered DiffOperation steps: inserts first, then
 * single-row removes, then changes. The steps are tracked on contentChanged, a working copy of
 * oldList, so each index is the position after all earlier steps, and the steps must be applied in
 * order. Change payloads come from payloadBetween, which defers to
 * ContentChange.ContentUpdate.calculatePayload except when an Article is paired with a Comment.
 */
package app.content

import app.content.change.ContentChange
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.Contents

object ContentListDiffer {

    private fun isErrorContent(contents: Contents): Boolean = contents.isError

    private fun payloadBetween(
        oldContent: Contents,
        newContent: Contents,
        officeUserId: String
    ): Pair<Contents?, List<String>> {
        // An Article and a Comment under one id get no payload, so no Change step is emitted for
        // that pair.
        return if ((oldContent is Article && newContent is Comment)
            || (oldContent is Comment && newContent is Article)
        ) {
            Pair<Contents?, List<String>>(null, emptyList<String>())
        } else {
            ContentChange.ContentUpdate.calculatePayload(oldContent, newContent, officeUserId, false)
                    as Pair<Contents?, List<String>>
        }
    }

    /**
     * Computes the operations that turn oldList into newList. Error entries are removed from oldList first.
     */
    fun diffContents(
        oldList: ArrayList<Contents>,
        newList: ArrayList<Contents>,
        officeUserId: String
    ): List<DiffOperation<Contents>> {
        if (oldList.isEmpty() && newList.isEmpty()) {
            return emptyList<DiffOperation<Contents>>()
        } else if (oldList.isEmpty() && newList.isNotEmpty()) {
            return listOf<DiffOperation<Contents>>(DiffOperation.Insert(0, newList))
        }

        val numError = oldList.count { it.isError }

        if (numError > 0) {
            // Mutates the caller's oldList, so its error entries are gone after the call, and
            // every later step sees only the cleaned list.
            oldList.removeAll { contents -> isErrorContent(contents) }
        }

        val contentChanged = ArrayList(oldList)
        val opList = ArrayList<DiffOperation<Contents>>()
        // Both differences use equals: insertList holds new entries with no equal old entry, and
        // removeList holds old entries with no equal new entry.
        val insertList = newList - oldList
        val removeList = oldList - newList

        if (insertList.isNotEmpty()) {
            val indexCommentComparator: Long
            // A one-entry old list gets every new entry appended after it.
            if (oldList.size == 1) {
                val indexInsert = contentChanged.size
                opList.add(DiffOperation.Insert(indexInsert, insertList))
                contentChanged.addAll(insertList)
            } else {
                // Otherwise oldList needs a Comment with a non-null created time. The last
                // Comment's time splits the new entries: later ones are appended and the others go
                // in at index 1. Example: old [article, comment at 100, comment at 200] with new
                // entries at 300 and 150 gives Insert(3) for the 300 entry and then Insert(1) for
                // the 150 entry. The append is emitted first, so its index is taken before the
                // list shifts.
                indexCommentComparator = oldList.last { it is Comment }.created!!.time
                val messagePartition = LinkedHashMap<Int, MutableList<Contents>>()
                for (description in insertList) {
                    val compareTo = if (description.created!!.time > indexCommentComparator) 1 else -1

                    val getRetVal = messagePartition.getOrPut(compareTo) { ArrayList() }
                    getRetVal.add(description)
                }
                if (messagePartition.containsKey(1)) {
                    val indexInsert = contentChanged.size
                    opList.add(DiffOperation.Insert(indexInsert, messagePartition[1]!!))
                    contentChanged.addAll(messagePartition[1]!!)
                }
                if (messagePartition.containsKey(-1)) {
                    opList.add(DiffOperation.Insert(1, messagePartition[-1]!!))
                    contentChanged.addAll(1, messagePartition[-1]!!)
                }
            }
        }

        if (removeList.isNotEmpty()) {
            for (description2 in removeList) {
                // Each entry is found by id in the working copy, so its index reflects the inserts
                // and any earlier removes.
                val removeIndex = contentChanged.indexOfFirst { it.id == description2.id }
                opList.add(DiffOperation.Remove(removeIndex, 1))
                contentChanged.removeAt(removeIndex)
            }
        }

        val oldIds = oldList.map { it.id!! }
        val newIds = newList.map { it.id!! }

        // intersect keeps the order of newIds and drops duplicates, so each shared id is checked
        // once, and an empty payload adds no step.
        val updateList = newIds.intersect(oldIds)
        if (updateList.isNotEmpty()) {
            for (updateEntry in updateList) {
                val updateIndex = contentChanged.indexOfFirst { it.id == updateEntry }
                val newContent = newList.firstOrNull { it.id == updateEntry }!!
                val oldContent = oldList.firstOrNull { it.id == updateEntry }!!
                val changeComb = payloadBetween(oldContent, newContent, officeUserId)
                val newItem = changeComb.first
                val payload = changeComb.second
                if (payload.isNotEmpty()) {
                    opList.add(DiffOperation.Change(updateIndex, newItem!!, payload))
                }
            }
        }

        return opList
    }
}
