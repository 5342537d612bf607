/*
 * Contract for the group list screen. It shows group users along with a DiffUtil result, search
 * keywords, filters, tags and times, and adds, removes or updates items by index. It also opens
 * the article list, article detail and group search screens.
 */
package callback

import androidx.recyclerview.widget.DiffUtil

import java.util.ArrayList

import app.community.GroupPost
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser

interface GroupListView : BaseView {
    fun showGroupMessage(isPublic: Boolean, keywords: String)
    /**
     * The list comes with its precomputed DiffResult, so the screen can dispatch only the changed
     * rows instead of rebinding everything.
     */
    fun showGroupUsers(users: List<GroupUser>, diffResult: DiffUtil.DiffResult)
    fun setGroupRefreshing(isRefreshing: Boolean)
    fun showGroupName(name: String)
    fun setListEnabled(enable: Boolean)
    fun showGroupEmpty()
    fun goToGroupSearch(keywords: String)
    /**
     * keyword, preKeyword and author all default to null, so callers may open the list with the
     * user alone.
     */
    fun goToArticleListScreen(user: GroupUser, keyword: String? = null, preKeyword: String? = null, author: String? = null)
    fun showGroupLoading()
    fun showGroupError()
    fun setGroupFavorite(isFav: Boolean)
    fun showGroupFilter(filter: GroupPost)
    /**
     * isState defaults to false when the caller gives only the index.
     */
    fun addItemGroup(index: Int, isState: Boolean = false)
    fun removeGroup(index: Int)
    fun showGroupItemState(index: Int, isState: Boolean)
    fun showGroupTags(position: Int, tags: ArrayList<String>?)
    fun showGroupTime(time: String?, timestamp: Long)
    fun showGroupCount(count: Int)
    /**
     * msg and docIds default to null, while titleName is required.
     */
    fun goToArticleDetailScreen(user: GroupUser, titleName: String,
                                msg: String? = null, docIds: ArrayList<String>? = null)
    fun showGroupsByType(groupUsers: ArrayList<GroupUser>, adminType: GroupType)
    /**
     * Uses a start and an end, unlike a start-plus-count range.
     */
    fun showGroupRange(start: Int, end: Int)
    fun closeSearch()
}
