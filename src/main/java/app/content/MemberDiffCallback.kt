/*
 * Diffs two Member lists for DiffUtil. Members are the same item when userData.officeUserId
 * matches and unchanged when equals holds. No change payload is given, so changed rows are rebound
 * in full.
 */
package app.content

import androidx.recyclerview.widget.DiffUtil
import jp.syvemex.app.domain.model.Member

open class MemberDiffCallback(
    private val oldMembers: List<Member>,
    private val newMembers: List<Member>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldMembers[oldItemPosition] == newMembers[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldMembers[oldItemPosition].userData.officeUserId == newMembers[newItemPosition].userData.officeUserId
    }

    override fun getNewListSize(): Int {
        return newMembers.size
    }

    override fun getOldListSize(): Int {
        return oldMembers.size
    }
}
