/*
 * Diffs two Notice lists for DiffUtil. Items match by id and contents by equals, and only a change
 * in read yields the KEY_UNREAD_STATE payload.
 */
package app.content

import androidx.recyclerview.widget.DiffUtil
import jp.syvemex.app.domain.model.Notification2 as Notice

class NoticeDiffCallback(
    private val oldItems: List<Notice>,
    private val newItems: List<Notice>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldInfo = oldItems[oldItemPosition]
        val newInfo = newItems[newItemPosition]

        // Unlike InfoDiffCallback, masked is not checked here. Any change other than read returns
        // null, so the row is rebound in full.
        return if (oldInfo.read != newInfo.read) {
            "KEY_UNREAD_STATE"
        } else {
            null
        }
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }
}
