package jp.syvemex.app.domain.model.common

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
}
