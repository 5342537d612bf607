package jp.syvemex.app.domain.model.group

import jp.syvemex.app.domain.model.User

/**
 * A group as the signed-in user sees it in the group list: its title and type, the latest article
 * and who posted it, the user's unseen counts and pin.
 */
class GroupUser {
    var id: String? = null
    var title: String? = null
    var type: GroupType = GroupType.Inside()
    var lastArticle: String? = null
    var lastArticlePosted: Long? = null
    var unseenCount: Int = 0
    var unseenToCount: Int = 0
    var isPinned: Boolean = false
    var isNew: Boolean = false
    var isDeptGroup: Boolean = false
    var timestamp: Long? = null

    /** The signed-in user's role in the group, as the server numbers it. */
    var authority: Int? = null
    var contributorId: String? = null
    var contributorOfficeId: String? = null
    var medicalOfficeName: String? = null
    var pharmacyOfficeId: String? = null
    var pharmacyOfficeName: String? = null
    var sendToMedicalStaff: Boolean = false

    /** The unseen articles and comments, and those addressed to the user. */
    var unseen: UnSeen? = null
    var unseenTo: UnseenTo? = null

    @JvmField
    var contributorName: String? = null

    /** The contributor's account status (User.VALID, User.INVALID ...). */
    var contributorStatus: Int? = null

    fun getContributorName(): String? = contributorName

    /** A contributor whose account was made invalid is shown as such. */
    fun isContributorInvalid(): Boolean = contributorStatus == User.INVALID

    /** The latest article line shows only once something was posted. */
    fun isShowLastArticle(): Boolean = !lastArticle.isNullOrEmpty()

    companion object CREATOR {
        /** Unseen articles addressed to the user, over the inside groups of the list. */
        fun getNumberUnSeenToInner(groups: List<GroupUser>): Int =
            groups.filter { it.type is GroupType.Inside }.sumOf { it.unseenToCount }

        /** Unseen articles, over the inside groups of the list. */
        fun getNumberUnSeenInner(groups: List<GroupUser>): Int =
            groups.filter { it.type is GroupType.Inside }.sumOf { it.unseenCount }

        /** Unseen articles addressed to the user, over the outside groups of the list. */
        fun getNumberUnSeenToOuter(groups: List<GroupUser>): Int =
            groups.filter { it.type is GroupType.Outside }.sumOf { it.unseenToCount }

        /** Unseen articles, over the outside groups of the list. */
        fun getNumberUnSeenOuter(groups: List<GroupUser>): Int =
            groups.filter { it.type is GroupType.Outside }.sumOf { it.unseenCount }
    }
}
