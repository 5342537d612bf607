/*
 * Diffs two HospitalNotification lists for DiffUtil. Items match by id and contents by equals, and
 * a change in read or masked yields the partial-bind payload KEY_UNREAD_STATE.
 */
package app.content

import androidx.recyclerview.widget.DiffUtil
import jp.syvemex.app.domain.model.HospitalNotification

class InfoDiffCallback(
    private val oldInfos: List<HospitalNotification>,
    private val newInfos: List<HospitalNotification>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldInfos[oldItemPosition] == newInfos[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldInfos[oldItemPosition].id == newInfos[newItemPosition].id
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldInfo = oldInfos[oldItemPosition]
        val newInfo = newInfos[newItemPosition]

        // Only read and masked produce a payload. Any other change returns null, and RecyclerView
        // then rebinds the row in full.
        return if (oldInfo.read != newInfo.read || oldInfo.masked != newInfo.masked) {
            "KEY_UNREAD_STATE"
        } else {
            null
        }
    }

    override fun getNewListSize(): Int {
        return newInfos.size
    }

    override fun getOldListSize(): Int {
        return oldInfos.size
    }
}
