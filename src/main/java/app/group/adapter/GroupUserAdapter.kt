/*
 * Reuses GroupListAdapter for GroupUser rows. It changes only the view type chosen for each
 * position and the two unseen counters, which it hands to GroupUser.CREATOR.
 */
package app.group.adapter

import android.content.Context
import adapter.GroupListAdapter
import jp.syvemex.app.domain.model.group.GroupUser

class GroupUserAdapter(context: Context?, listGroup: ArrayList<GroupUser>,
                       interactor: GroupListAdapter.GroupListInteractor)
    : GroupListAdapter(context, listGroup, interactor) {

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderVisible()) {
            // Position 0 always has type 8. With the header visible, position 1 has type 0 and
            // each later position has type 1.
            if (position == 0) 8
            else if (position == 1) 0
            else 1
        } else {
            if (position == 0) 8
            else 1
        }
    }

    override fun countUnseenTo(listGroup: ArrayList<GroupUser>) = GroupUser.CREATOR.getNumberUnSeenToInner(listGroup)

    override fun countUnseen(listGroup: ArrayList<GroupUser>) = GroupUser.CREATOR.getNumberUnSeenInner(listGroup)
}
