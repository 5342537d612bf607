package jp.syvemex.app.domain.model.group

import app.comment.GroupUserRecord
import app.community.ArticleThread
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
        /** A group as the user's entry in the Firebase data tree holds it (user/<id>/groups/<group>). */
        fun convertFromFirebaseEntity(entity: ArticleThread): GroupUser = GroupUser().also {
            it.id = entity.id
            it.title = entity.title
            it.type = GroupType.fromString((entity.type ?: GroupType.INSIDE).toString())
            it.lastArticle = entity.lastArticle
            it.lastArticlePosted = entity.lastArticlePosted
            it.unseenCount = entity.unseenCount
            it.unseenToCount = entity.unseenToCount
            it.isPinned = entity.isPinned
            it.isNew = entity.isNew
            it.isDeptGroup = entity.isDeptGroup
            it.timestamp = entity.timestamp
            it.authority = entity.authority
            it.contributorId = entity.contributorId
            it.contributorOfficeId = entity.contributorOfficeId
            it.contributorName = entity.contributorName
            it.contributorStatus = entity.contributorStatus
            it.medicalOfficeName = entity.medicalOfficeName
            it.pharmacyOfficeId = entity.pharmacyOfficeId
            it.pharmacyOfficeName = entity.pharmacyOfficeName
            it.sendToMedicalStaff = entity.sendToMedicalStaff
            it.unseen = entity.unseen?.let { u -> UnSeen.convertFromFirebaseEntity(u) }
            it.unseenTo = entity.unseenTo?.let { u -> UnseenTo.convertFromFirebaseEntity(u) }
        }

        /** Unseen articles addressed to the user, over the inside groups of the list. */
        /**
         * A group as the local store keeps it (GroupUserRecord): the fields the record holds, with
         * the unseen counts but without the unseen details.
         */
        fun convertFromRealmEntity(record: GroupUserRecord): GroupUser = GroupUser().also {
            it.id = record.getId()
            it.title = record.getTitle()
            it.type = GroupType.fromString((record.getType() ?: GroupType.INSIDE).toString())
            it.lastArticle = record.getLastArticle()
            it.lastArticlePosted = record.getLastArticlePosted()
            it.unseenCount = record.getUnseenCount()
            it.unseenToCount = record.getUnseenToCount()
            it.isPinned = record.isPinned()
            it.isNew = record.isNew()
            it.isDeptGroup = record.isDeptGroup()
            it.timestamp = record.getTimestamp()
            it.authority = record.getAuthority()
            it.contributorId = record.getContributorId()
            it.contributorOfficeId = record.getContributorOfficeId()
            it.contributorName = record.getContributorName()
            it.contributorStatus = record.getContributorStatus()
            it.medicalOfficeName = record.getMedicalOfficeName()
            it.pharmacyOfficeId = record.getPharmacyOfficeId()
            it.pharmacyOfficeName = record.getPharmacyOfficeName()
            it.sendToMedicalStaff = record.isSendToMedicalStaff()
        }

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

        /**
         * The group list's order: pinned groups first, then the latest post first. 1 when [a]
         * goes after [b], -1 when before, 0 when either may come first.
         */
        fun comparatorGroup(a: GroupUser, b: GroupUser): Int = when {
            a.isPinned != b.isPinned -> if (a.isPinned) -1 else 1
            else -> compareValues(b.lastArticlePosted ?: 0L, a.lastArticlePosted ?: 0L)
        }
    }
}
