package jp.syvemex.app.domain.model.common

import app.community.ArticleThread
import app.message.AuthorityLevel
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType

/**
 * One group row of a group search result (written from its callers, the group search rows): the
 * group, its unseen counts and its latest content with who posted it.
 */
class GroupRoom {
    var id: String? = null
    var name: String? = null
    var groupType: GroupType? = null
    var unseen: Int = 0
    var unseenTo: Int = 0
    var lastContent: String? = null
    var lastContentTimeStamp: Long? = null
    var lastContributor: String? = null
    var lastContributorInvalid: Boolean = false

    /** The signed-in user's role in the group, and whether it is a department group. */
    var authority: AuthorityLevel = AuthorityLevel.NO_AUTHORITY
    var deptGroupFlag: Boolean = false

    companion object {
        /** A group of the user's group list (the Firebase entry) as a search result row. */
        fun convertFromEntity(entity: ArticleThread): GroupRoom = GroupRoom().also {
            it.id = entity.id
            it.name = entity.title
            it.groupType = GroupType.fromString((entity.type ?: GroupType.INSIDE).toString())
            it.unseen = entity.unseenCount
            it.unseenTo = entity.unseenToCount
            it.lastContent = entity.lastArticle
            it.lastContentTimeStamp = entity.lastArticlePosted
            it.lastContributor = entity.contributorName
            it.lastContributorInvalid = entity.contributorStatus == User.INVALID
            it.authority = AuthorityLevel.values().firstOrNull { a -> a.value == entity.authority }
                ?: AuthorityLevel.NO_AUTHORITY
            it.deptGroupFlag = entity.isDeptGroup
        }

        /** Search results list the groups by name. */
        fun comparatorSearchGroup(first: GroupRoom, second: GroupRoom): Int =
            compareValues(first.name, second.name)
    }
}
