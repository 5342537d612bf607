/*
 * Group list for GroupType.Handling that inserts each new GroupUser at a chosen position and tells
 * the view which row was added. Users with no posted article go just after the leading pinned
 * entries. Other users are placed by GroupUser.CREATOR.comparatorGroup. An id already in the list
 * is ignored.
 */
package app.approve

import app.group.contents.GroupListPresenter
import callback.GroupListView
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser

class SortedGroupUserList : GroupListPresenter<GroupListView>(){
    override fun getGroupType(): GroupType {
        return GroupType.Handling()
    }

    override fun compareGroupUsers(groupUser: GroupUser, groupUser1: GroupUser): Int {
        return GroupUser.CREATOR.comparatorGroup(groupUser, groupUser1)
    }

    override fun addGroupUser(groupUser: GroupUser) {
        // Duplicates are checked by id only. The first user into an empty list skips this check.
        if(groupUsers.isNotEmpty()) {
            for (item in groupUsers) {
                if(item.id==groupUser.id)
                    return
            }
            // Goes before the first unpinned entry. For example, [pinned, pinned, x] puts the new
            // user at index 2. If every entry is pinned, the user is appended.
            if (groupUser.lastArticlePosted == null) {
                // Users without posts go right after the pinned ones
                var posInsert: Int = -1
                for (j in 0..groupUsers.size - 1)
                {
                    if (!groupUsers[j].isPinned) {
                        posInsert = j
                        break
                    }
                }
                if (posInsert == -1) {
                    groupUsers.add(groupUser)
                    view?.addItemGroup(groupUsers.lastIndex)
                } else {
                    groupUsers.add(posInsert, groupUser)
                    view?.addItemGroup(posInsert)
                }
            } else {
                // Inserts before the first existing item whose comparison with the new user
                // returns exactly 1. Other positive results do not count. If no item returns 1,
                // the user is appended.
                var posInsert: Int = -1
                for (i in 0..groupUsers.size - 1)
                {
                    val stateCompare: Int = compareGroupUsers(groupUsers[i], groupUser)
                    if (stateCompare == 1) {
                        posInsert = i
                        break
                    }
                }
                if (posInsert == -1) {
                    groupUsers.add(groupUser)
                    view?.addItemGroup(groupUsers.lastIndex)
                } else {
                    groupUsers.add(posInsert, groupUser)
                    // The second argument is true only when the user lands at the top of the list.
                    view?.addItemGroup(posInsert, posInsert == 0)
                }
            }
        }
        else
        {
            // The first user enables the list for the view.
            groupUsers.add(groupUser)
            view?.addItemGroup(0)
            view?.setListEnabled(true)
        }
    }
}
