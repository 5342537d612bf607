package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import app.comment.GroupUserRecord
import app.community.ArticleThread
import jp.syvemex.app.domain.model.User

/**
 * A group as the signed-in user sees it in the group list: its title and type, the latest article
 * and who posted it, the user's unseen counts and pin.
 */
class GroupUser() : Parcelable {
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

    /** Cleared by the group list where the latest article must not be shown to this user. */
    var showLastArticle: Boolean = true

    fun getContributorName(): String? = contributorName

    /** A contributor whose account was made invalid is shown as such. */
    fun isContributorInvalid(): Boolean = contributorStatus == User.INVALID

    /** The latest article line shows only once something was posted. */
    fun isShowLastArticle(): Boolean = showLastArticle && !lastArticle.isNullOrEmpty()

    /** Reads in the order writeToParcel writes. */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        type = GroupType.fromString(parcel.readInt().toString())
        lastArticle = parcel.readString()
        lastArticlePosted = parcel.readValue(Long::class.java.classLoader) as Long?
        unseenCount = parcel.readInt()
        unseenToCount = parcel.readInt()
        val flags = parcel.createBooleanArray() ?: BooleanArray(5)
        isPinned = flags[0]; isNew = flags[1]; isDeptGroup = flags[2]
        sendToMedicalStaff = flags[3]; showLastArticle = flags[4]
        timestamp = parcel.readValue(Long::class.java.classLoader) as Long?
        authority = parcel.readValue(Int::class.java.classLoader) as Int?
        contributorId = parcel.readString()
        contributorOfficeId = parcel.readString()
        contributorName = parcel.readString()
        contributorStatus = parcel.readValue(Int::class.java.classLoader) as Int?
        medicalOfficeName = parcel.readString()
        pharmacyOfficeId = parcel.readString()
        pharmacyOfficeName = parcel.readString()
        unseen = parcel.readParcelable(UnSeen::class.java.classLoader)
        unseenTo = parcel.readParcelable(UnseenTo::class.java.classLoader)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(type.value)
        parcel.writeString(lastArticle)
        parcel.writeValue(lastArticlePosted)
        parcel.writeInt(unseenCount)
        parcel.writeInt(unseenToCount)
        parcel.writeBooleanArray(booleanArrayOf(isPinned, isNew, isDeptGroup, sendToMedicalStaff, showLastArticle))
        parcel.writeValue(timestamp)
        parcel.writeValue(authority)
        parcel.writeString(contributorId)
        parcel.writeString(contributorOfficeId)
        parcel.writeString(contributorName)
        parcel.writeValue(contributorStatus)
        parcel.writeString(medicalOfficeName)
        parcel.writeString(pharmacyOfficeId)
        parcel.writeString(pharmacyOfficeName)
        parcel.writeParcelable(unseen, flags)
        parcel.writeParcelable(unseenTo, flags)
    }

    companion object CREATOR : Parcelable.Creator<GroupUser> {
        override fun createFromParcel(parcel: Parcel) = GroupUser(parcel)

        override fun newArray(size: Int) = arrayOfNulls<GroupUser>(size)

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

        // A page lists one kind of group (the handling page's adapter counts with the inner pair, its list diff with
        // the outer one), so each count is over the whole list; a type filter made the handling page's counts 0.
        fun getNumberUnSeenToInner(groups: List<GroupUser>): Int = groups.sumOf { it.unseenToCount }

        /** Unseen articles, over the groups of the list. */
        fun getNumberUnSeenInner(groups: List<GroupUser>): Int = groups.sumOf { it.unseenCount }

        /** Unseen articles addressed to the user, over the groups of the list. */
        fun getNumberUnSeenToOuter(groups: List<GroupUser>): Int = groups.sumOf { it.unseenToCount }

        /** Unseen articles, over the groups of the list. */
        fun getNumberUnSeenOuter(groups: List<GroupUser>): Int = groups.sumOf { it.unseenCount }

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
