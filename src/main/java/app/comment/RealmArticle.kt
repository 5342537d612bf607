/*
 * Persists one group article as a Realm row. The factory create copies a domain Article, plus a
 * group id the caller supplies, into the private fields. It flattens the contributor, recipients
 * and attachments to id strings and the latest comment to one delimited string. The snake-case
 * properties and the proxy-interface overrides are two views onto the same private fields, so a
 * value written through one is read back through the other. create needs an Article whose
 * contributor office user id and creation time are present, because both are force-unwrapped.
 */
package app.comment

import io.realm.RealmArticleRealmProxyInterface
import io.realm.RealmList
import io.realm.RealmObject
import jp.syvemex.app.domain.model.group.Article

/**
 * Nullable fields that create leaves unset stay null in storage, so readers must tell "absent"
 * apart from zero or false. Only hasSurvey, commentCount, contributorCommentCount and
 * sendToMedicalStaff are non-null, and they default to false or 0.
 */
open class RealmArticle : RealmObject(), RealmArticleRealmProxyInterface {

    var groupId: String? = null
    var id: String? = null
    private var contributorOfficeUserId: String? = null
    private var contributorOfficeId: String? = null
    var text: String? = null
    private var createdTime: Long? = null
    private var editTime: Long? = null
    /**
     * Holds only the office user ids of the displayed recipients. toUserCount is copied from
     * article.toUserCount and is not computed from this list's size.
     */
    private var toUserIds: RealmList<String>? = null
    private var toUserCount: Int? = null
    private var userInListTo: Boolean? = null
    private var attachmentIds: RealmList<String>? = null
    private var seenCount: Int? = null
    private var userSeen: Boolean? = null
    private var userInListSeen: Boolean? = null
    private var confirmedCount: Int? = null
    private var userConfirmed: Boolean? = null
    private var firstConfirmedUserId: String? = null
    private var hasSurvey: Boolean = false
    private var commentCount: Int = 0
    private var contributorCommentCount: Int = 0
    private var firstCommentContributorId: String? = null
    /**
     * Holds the latest comment's text, contributor office id and medical-staff flag joined by "||"
     * into one string, built in create.
     */
    private var latestComment: String? = null
    private var toUserTimestamp: Long? = null
    private var sendToMedicalStaff = false
    /**
     * create never writes this field; in the shown code it is reached only through getLabels and
     * setLabels.
     */
    private var seenUserIds: RealmList<String>? = null

    /**
     * Each snake-case property below is a plain pass-through with no checks. Reading or writing it
     * is the same as touching its private field, so it shares storage with the proxy accessors at
     * the end of the class.
     */
    var contributor_office_user_id: String?
        get() = contributorOfficeUserId
        set(a) {
            contributorOfficeUserId = a
        }

    var contributor_office_id: String?
        get() = contributorOfficeId
        set(a) {
            contributorOfficeId = a
        }

    var created_time: Long?
        get() = createdTime
        set(l) {
            createdTime = l
        }

    var edit_time: Long?
        get() = editTime
        set(l) {
            editTime = l
        }

    var first_comment_contributor_id: String?
        get() = firstCommentContributorId
        set(a) {
            firstCommentContributorId = a
        }

    var first_confirmed_user_id: String?
        get() = firstConfirmedUserId
        set(a) {
            firstConfirmedUserId = a
        }

    var latest_comment: String?
        get() = latestComment
        set(a) {
            latestComment = a
        }

    var seen_count: Int?
        get() = seenCount
        set(first) {
            seenCount = first
        }

    var isSend_to_medical_staff: Boolean
        get() = sendToMedicalStaff
        set(first) {
            sendToMedicalStaff = first
        }

    var has_survey: Boolean
        get() = hasSurvey
        set(first) {
            hasSurvey = first
        }

    var to_user_count: Int?
        get() = toUserCount
        set(first) {
            toUserCount = first
        }

    var to_user_ids: RealmList<String>?
        get() = toUserIds
        set(items) {
            toUserIds = items
        }

    var to_user_timestamp: Long?
        get() = toUserTimestamp
        set(items) {
            toUserTimestamp = items
        }

    var user_confirmed: Boolean?
        get() = userConfirmed
        set(first) {
            userConfirmed = first
        }

    var user_in_list_seen: Boolean?
        get() = userInListSeen
        set(first) {
            userInListSeen = first
        }

    var user_in_list_to: Boolean?
        get() = userInListTo
        set(first) {
            userInListTo = first
        }

    var user_seen: Boolean?
        get() = userSeen
        set(first) {
            userSeen = first
        }

    var attachment_ids: RealmList<String>?
        get() = attachmentIds
        set(items) {
            attachmentIds = items
        }

    var comment_count: Int
        get() = commentCount
        set(count) {
            commentCount = count
        }

    var confirmed_count: Int?
        get() = confirmedCount
        set(first) {
            confirmedCount = first
        }

    var contributor_comment_count: Int
        get() = contributorCommentCount
        set(count) {
            contributorCommentCount = count
        }

    companion object ArticleFactory {

        /**
         * Builds a new unmanaged object field by field. groupId comes from the parameter, not from
         * the article, so the same article stored under two groups yields two rows that differ in
         * groupId.
         */
        fun create(article: Article, groupId: String) : RealmArticle {
            val rlm = RealmArticle()

            rlm.id = article.id

            // The !! throws NullPointerException when the article has no contributor user, or that
            // user has no office user id, and the whole conversion aborts.
            rlm.contributor_office_user_id = article.contributorUser?.officeUserId!!
            rlm.text = article.text
            // The creation time is required in the same way, while a missing editDate just leaves
            // edit_time null.
            rlm.created_time = article.created!!.time
            rlm.edit_time = article.editDate?.time

            // The recipient block is all-or-nothing. With an empty display list, to_user_ids,
            // to_user_count and user_in_list_to all stay null, even if the article reports a
            // count. With three display users, the list gets their three office user ids in
            // display order.
            if (article.toUsersDisplay.isNotEmpty()) {
                rlm.to_user_ids = RealmList()
                article.toUsersDisplay.forEach{
                    rlm.to_user_ids!!.add(it.officeUserId)
                }
                rlm.to_user_count = article.toUserCount
                rlm.user_in_list_to = article.isUserInListTo
            }

            // No attachments leaves attachment_ids null rather than an empty list; otherwise the
            // file ids keep the attachments' order.
            if (article.attachments.isNotEmpty()) {
                rlm.attachment_ids = RealmList()
                article.attachments.forEach {
                    rlm.attachment_ids!!.add(it.fileId)
                }
            }

            rlm.seen_count = article.seenCount
            rlm.user_seen = article.isUserSeen
            rlm.user_in_list_seen = article.isUserInListSeen

            rlm.confirmed_count = article.confirmedCount
            rlm.user_confirmed = article.isUserConfirmed
            rlm.first_confirmed_user_id = article.firstConfirmed?.officeUserId

            // has_survey is only ever raised here. A fresh object starts at false, so a null
            // survey leaves it false.
            if (article.survey != null) {
                rlm.has_survey = true
            }

            rlm.comment_count = article.commentCount
            rlm.contributor_comment_count = article.contributorCommentCount
            rlm.first_comment_contributor_id = article.firstCommentContributorId

            // Copying to a local val lets the null check smart-cast it. For example, text "See
            // you", contributorOfficeId "o1" and flag false give "See you||o1||false". A null
            // office id is concatenated as the text "null".
            val latestComment = article.latestComment
            if (latestComment != null) {
                // Stored as "text||contributorOfficeId||sendToMedicalStaff"
                rlm.latest_comment = latestComment.text +
                        "||" + latestComment.contributorOfficeId + "||" + latestComment.sendToMedicalStaff
            }

            rlm.to_user_timestamp = article.toUserTimestamp
            rlm.groupId = groupId
            rlm.contributor_office_id = article.contributorOfficeId
            rlm.isSend_to_medical_staff = article.sendToMedicalStaff

            return rlm
        }
    }

    // Accessors of the Realm proxy interface (z3_2 reads each under its column: contributorId is
    // contributorOfficeUserId, contents text, createdAt/editDate the created/edit times,
    // toUserDisplay toUserIds, attachments attachmentIds, firstConfirmed firstConfirmedUserId,
    // surveysFlag hasSurvey, lastComment latestComment, comments seenUserIds)
    override fun getTitle(): String? = latestComment
    /**
     * Each override reads or writes a private field directly. The method names do not describe the
     * data: setEnabled stores userConfirmed, getEndTime returns createdTime and setDuration writes
     * editTime. Go by each body before changing one.
     */
    override fun setEnabled(value: Boolean?) { userConfirmed = value }
    override fun getStartTime(): Long? = toUserTimestamp
    override fun getSubtitle(): String? = firstCommentContributorId
    override fun getEnabled(): Boolean? = userConfirmed
    override fun setLevel(value: Int?) { toUserCount = value }
    /**
     * id and groupId use the realmGet$/realmSet$ form and target the public fields that create
     * sets directly.
     */
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun setSelected(value: Boolean?) { userSeen = value }
    override fun getAliases(): RealmList<String>? = attachmentIds
    override fun setRank(value: Int?) { seenCount = value }
    override fun setItems(value: RealmList<String>?) { toUserIds = value }
    override fun getNote(): String? = firstConfirmedUserId
    override fun getVisible(): Boolean? = userInListSeen
    override fun setStartTime(value: Long?) { toUserTimestamp = value }
    /**
     * setIndex and setCount write the two non-null comment counters, which getIndex and getCount
     * read back.
     */
    override fun setIndex(value: Int) { commentCount = value }
    override fun setCount(value: Int) { contributorCommentCount = value }
    override fun getPriority(): Int? = confirmedCount
    override fun setDuration(value: Long?) { editTime = value }
    override fun getActive(): Boolean? = userInListTo
    override fun setVisible(value: Boolean?) { userInListSeen = value }
    override fun getItems(): RealmList<String>? = toUserIds
    override fun setTitle(value: String?) { latestComment = value }
    override fun getEndTime(): Long? = createdTime
    /**
     * isReady and setReady carry the non-null sendToMedicalStaff flag, the same storage as
     * isSend_to_medical_staff.
     */
    override fun isReady(): Boolean = sendToMedicalStaff
    override fun getIndex(): Int = commentCount
    override fun getCount(): Int = contributorCommentCount
    override fun setSubtitle(value: String?) { firstCommentContributorId = value }
    override fun setReady(value: Boolean) { sendToMedicalStaff = value }
    override fun setLabel(value: String?) { contributorOfficeUserId = value }
    override fun setCode(value: String?) { contributorOfficeId = value }
    override fun getCode(): String? = contributorOfficeId
    override fun getLabel(): String? = contributorOfficeUserId
    override fun setPriority(value: Int?) { confirmedCount = value }
    override fun getDuration(): Long? = editTime
    override fun setEndTime(value: Long?) { createdTime = value }
    override fun setDescription(value: String?) { text = value }
    override fun setNote(value: String?) { firstConfirmedUserId = value }
    /**
     * getLabels and setLabels are the only accessors for seenUserIds; no snake-case property
     * exposes it.
     */
    override fun getLabels(): RealmList<String>? = seenUserIds
    override fun `realmGet$groupId`(): String? = groupId
    override fun `realmSet$groupId`(value: String?) { groupId = value }
    override fun getLevel(): Int? = toUserCount
    /**
     * setClosed and isClosed carry hasSurvey, so setClosed(false) can clear a flag that create
     * only ever sets to true.
     */
    override fun setClosed(value: Boolean) { hasSurvey = value }
    override fun getDescription(): String? = text
    override fun setLabels(value: RealmList<String>?) { seenUserIds = value }
    override fun getRank(): Int? = seenCount
    override fun setAliases(value: RealmList<String>?) { attachmentIds = value }
    override fun getSelected(): Boolean? = userSeen
    override fun isClosed(): Boolean = hasSurvey
    override fun setActive(value: Boolean?) { userInListTo = value }
}
