/*
 * Compares two GroupUser lists for DiffUtil when the list may start with an unseen-articles header
 * row. Whether each side shows the header is fixed at construction from its unseen count, using
 * inner counts for GroupType.Inside and outer counts otherwise. Positions are shifted past the
 * header before the user lists are indexed, and the header only ever matches the other header.
 */
package app.content

import androidx.recyclerview.widget.DiffUtil
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser

/**
 * Positions include an optional header row at position 0, shown when the groups hold five or
 * more unseen articles, but not the adapter's fixed top row (GroupListAdapter adds it).
 */
class GroupUserDiffCallback(
    private val oldGroupUsers: List<GroupUser>,
    private val newGroupUsers: List<GroupUser>,
    groupType: GroupType
) : DiffUtil.Callback() {

    /**
     * The header shows at five or more unseen. With 5 unseen and 4 users the list has 5 rows; with
     * 4 unseen it has 4 rows.
     */
    private val oldShowHeader = if (groupType is GroupType.Inside) {
        GroupUser.getNumberUnSeenInner(oldGroupUsers) >= 5
    } else {
        GroupUser.getNumberUnSeenOuter(oldGroupUsers) >= 5
    }
    /**
     * These counts are computed only when both sides show the header and DiffUtil compares the two
     * header rows.
     */
    private val oldUnseenCount: Int by lazy {
        if (groupType is GroupType.Inside) {
            GroupUser.getNumberUnSeenInner(oldGroupUsers)
        } else {
            GroupUser.getNumberUnSeenOuter(oldGroupUsers)
        }
    }
    private val oldUnseenToCount: Int by lazy {
        if (groupType is GroupType.Inside) {
            GroupUser.getNumberUnSeenToInner(oldGroupUsers)
        } else {
            GroupUser.getNumberUnSeenToOuter(oldGroupUsers)
        }
    }

    private val newShowHeader = if (groupType is GroupType.Inside) {
        GroupUser.getNumberUnSeenInner(newGroupUsers) >= 5
    } else {
        GroupUser.getNumberUnSeenOuter(newGroupUsers) >= 5
    }

    private val newUnseenCount: Int by lazy {
        if (groupType is GroupType.Inside) {
            GroupUser.getNumberUnSeenInner(newGroupUsers)
        } else {
            GroupUser.getNumberUnSeenOuter(newGroupUsers)
        }
    }
    private val newUnseenToCount: Int by lazy {
        if (groupType is GroupType.Inside) {
            GroupUser.getNumberUnSeenToInner(newGroupUsers)
        } else {
            GroupUser.getNumberUnSeenToOuter(newGroupUsers)
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Header rows count as unchanged only when both the unseen count and the unseen-to count
        // match, so a change in either one rebinds the header.
        return if (oldShowHeader && newShowHeader && oldItemPosition == 0 && newItemPosition == 0) {
            if (oldUnseenCount == newUnseenCount) {
                oldUnseenToCount == newUnseenToCount
            } else {
                false
            }
        } else {
            val adjustedOldPosition = adjustIndex(oldShowHeader, oldItemPosition)
            val adjustedNewPosition = adjustIndex(newShowHeader, newItemPosition)
            oldGroupUsers[adjustedOldPosition] == newGroupUsers[adjustedNewPosition]
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldShowHeader && newShowHeader && oldItemPosition == 0 && newItemPosition == 0) {
            // The header is the same item only as the other header. When just one side shows it,
            // that row matches no user row, so DiffUtil treats it as removed or inserted.
            true
        } else if (oldShowHeader && newShowHeader && oldItemPosition == 0 && newItemPosition != 0) {
            false
        } else if (oldShowHeader && newShowHeader && oldItemPosition != 0 && newItemPosition == 0) {
            false
        } else if (oldShowHeader && !newShowHeader && oldItemPosition == 0) {
            false
        } else if (!oldShowHeader && newShowHeader && newItemPosition == 0) {
            false
        } else {
            // Example: with a header in the old list and none in the new one, old position 3 reads
            // oldGroupUsers[2] and new position 2 reads newGroupUsers[2].
            val adjustedOldPosition = adjustIndex(oldShowHeader, oldItemPosition)
            val adjustedNewPosition = adjustIndex(newShowHeader, newItemPosition)
            // Users are the same item when their ids match; their contents are then compared with
            // equals.
            oldGroupUsers[adjustedOldPosition].id == newGroupUsers[adjustedNewPosition].id
        }
    }

    // Maps an adapter position to a list index, skipping the header row when it is shown.
    private fun adjustIndex(hasHeader: Boolean, index: Int): Int {
        return if (hasHeader) index - 1 else index
    }

    override fun getNewListSize(): Int {
        // The list has one extra row when the header is shown.
        return newGroupUsers.size + (if (newShowHeader) 1 else 0)
    }

    override fun getOldListSize(): Int {
        return oldGroupUsers.size + (if (oldShowHeader) 1 else 0)
    }
}
