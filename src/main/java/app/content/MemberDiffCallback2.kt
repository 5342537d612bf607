/*
 * Tells RecyclerView's DiffUtil how two member lists differ. Rows count as the same member when
 * their officeUserId values match.
 */
package app.content

import androidx.recyclerview.widget.DiffUtil
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity

class MemberDiffCallback2(
    private val oldMembers: List<UserHandlingEntity>,
    private val newMembers: List<UserHandlingEntity>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldMembers.size
    override fun getNewListSize(): Int = newMembers.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldMembers[oldItemPosition]
        val newItem = newMembers[newItemPosition]
        return oldItem.officeUserId == newItem.officeUserId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldMembers[oldItemPosition]
        val newItem = newMembers[newItemPosition]
        // Contents count as unchanged when both entities give the same toString text, so only
        // fields that appear in that text can mark a row as changed.
        return oldItem.toString() == newItem.toString()
    }
}
