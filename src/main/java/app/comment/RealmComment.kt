/*
 * Persists one comment on an article as a Realm row. create copies a domain Comment into the
 * fields, tagged with the group and article ids the caller passes. Recipients become office user
 * id strings. Each attachment is stored twice: as an id in attachmentIds and as an embedded
 * AttachmentRecord in attachments. Snake-case properties are pass-throughs to private fields,
 * while contributorOfficeUserId, text, ids and both attachment lists are public.
 */
package app.comment

import app.attachment.AttachmentRecord
import io.realm.RealmList
import io.realm.RealmObject
import jp.syvemex.app.domain.model.group.Comment

/**
 * Fields create leaves unset stay null; only sendToMedicalStaff and showLoadMore are non-null and
 * default to false.
 */
open class RealmComment : RealmObject() {

    var id: String? = null
    var contributorOfficeUserId: String? = null
    private var contributorOfficeId: String? = null
    private var createdTime: Long? = null
    private var editTime: Long? = null
    private var toUserIds: RealmList<String>? = null
    private var toUserCount: Int? = null
    private var userInListTo: Boolean? = null
    var attachmentIds: RealmList<String>? = null
    var attachments: RealmList<AttachmentRecord>? = null
    private var seenCount: Int? = null
    private var userSeen: Boolean? = null
    private var userInListSeen: Boolean? = null
    private var confirmedCount: Int? = null
    private var userConfirmed: Boolean? = null
    private var firstConfirmedUserId: String? = null
    var text: String? = null
    var groupId: String? = null
    var articleId: String? = null
    private var sendToMedicalStaff = false
    private var showLoadMore = false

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

    var edit_time: Long?
        get() = editTime
        set(l) {
            editTime = l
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

    var seen_count: Int?
        get() = seenCount
        set(first) {
            seenCount = first
        }

    var confirmed_count: Int?
        get() = confirmedCount
        set(c) {
            confirmedCount = c
        }

    var first_confirmed_user_id: String?
        get() = firstConfirmedUserId
        set(a) {
            firstConfirmedUserId = a
        }

    var isSendToMedicalStaff: Boolean
        get() = sendToMedicalStaff
        set(a) {
            sendToMedicalStaff = a
        }

    var isShowLoadMore: Boolean
        get() = showLoadMore
        set(a) {
            showLoadMore = a
        }

    companion object CommentFactory {

        /**
         * Both groupId and articleId come from the parameters, so the caller decides which article
         * the row belongs to.
         */
        fun create(comment: Comment, groupId: String, articleId: String): RealmComment {
            val rlm = RealmComment()

            rlm.id = comment.id

            // The !! throws NullPointerException when the comment has no contributor user or that
            // user has no office user id; the creation time below is force-unwrapped the same way.
            rlm.contributorOfficeUserId = comment.contributorUser?.officeUserId!!

            // Stores textFormatted rather than a raw text value.
            rlm.text = comment.textFormatted
            rlm.created_time = comment.created!!.time
            rlm.edit_time = comment.editDate?.time
            // With no displayed recipients, to_user_ids, to_user_count and user_in_list_to all
            // stay null, even if the comment reports a count.
            if (comment.toUsersDisplay.isNotEmpty()) {
                rlm.to_user_ids = RealmList()
                comment.toUsersDisplay.forEach {
                    rlm.to_user_ids!!.add(it.officeUserId)
                }
                rlm.to_user_count = comment.toUserCount
                rlm.user_in_list_to = comment.isUserInListTo
            }
            // Both lists are created together and filled in the same loop, so the record at index
            // i matches the id at index i. For example, two attachments give two ids and two
            // records in the same order. No attachments leaves both lists null. groupId is passed
            // into convertToRlmEntity for each record.
            if (comment.attachments.isNotEmpty()) {
                rlm.attachmentIds = RealmList()
                rlm.attachments = RealmList()
                comment.attachments.forEach {
                    rlm.attachments?.add(it.convertToRlmEntity(groupId))
                    rlm.attachmentIds?.add(it.id)
                }
            }
            rlm.seen_count = comment.seenCount
            rlm.user_seen = comment.isUserSeen
            rlm.user_in_list_seen = comment.isUserInListSeen
            rlm.confirmed_count = comment.confirmedCount
            rlm.user_confirmed = comment.isUserConfirmed
            rlm.groupId = groupId
            rlm.articleId = articleId
            rlm.first_confirmed_user_id = comment.firstConfirmed?.officeUserId
            rlm.contributor_office_id = comment.contributorOfficeId
            rlm.isSendToMedicalStaff = comment.sendToMedicalStaff
            // The load-more flag is copied from the domain comment as is.
            rlm.isShowLoadMore = comment.isShowLoadMore

            return rlm
        }
    }

}
