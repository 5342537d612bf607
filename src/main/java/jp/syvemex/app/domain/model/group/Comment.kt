/*
 * Builds Comment objects from several data sources (an API article, a Firebase read receipt, a
 * Realm row, and a latest-comment option), all through the nested CommentCreator. The companion
 * object also exposes that creator as the Parcelable CREATOR. Each converter starts from an empty
 * Comment and fills fields it inherits from Contents, such as text, stamp, recipients,
 * attachments, and seen and confirmed counts, along with the contributor. Two load-more flags hold
 * list state and are copied from Realm. equalsFirebase lets callers tell whether a comment's
 * visible text or author changed.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import app.article.Article2
import app.comment.RealmComment
import app.comment.SelectableOption
import app.community.ReadReceipt
import app.domain.helpers.CollectionUtils
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment

open class Comment : Contents {
    companion object {
        @JvmField
        val CREATOR = CommentCreator()

        @JvmStatic
        fun convertFromApiEntity(
            entity: Article2,
            officeUserId: String
        ): Comment {
            return CREATOR.convertFromApiEntity(entity, officeUserId)
        }

        @JvmStatic
        fun convertFromFirebaseEntity(
            entity: ReadReceipt,
            officeUserId: String
        ): Comment {
            return CREATOR.convertFromFirebaseEntity(entity, officeUserId)
        }

        @JvmStatic
        fun convertFromRealmEntity(entity: RealmComment): Comment {
            return CREATOR.convertFromRealmEntity(entity)
        }
    }

    constructor() {
    }

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Builds an otherwise empty comment that carries only its id.
     */
    constructor(id: String) : this() {
        this.id = id
    }

    /**
     * Set together through updateLoadMoreState; only isShowLoadMore is filled by
     * convertFromRealmEntity.
     */
    var isLoadingMore = false
    var isShowLoadMore = false

    class CommentCreator : Parcelable.Creator<Comment?> {
        /**
         * Always returns a new Comment built by the Parcel constructor, even though the declared
         * return type is nullable.
         */
        override fun createFromParcel(parcel: Parcel): Comment? {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }

        fun convertFromApiEntity(
            entity: Article2,
            officeUserId: String
        ): Comment {
            val comment = Comment()
            // ID
            comment.id = entity.id
            // 投稿者情報
            entity.contributorId?.let {
                comment.contributorUser = User(it)
            }
            // コメント内容
            comment.textWithoutStamp = Contents.CREATOR.getContentWithoutStamp(entity.content)
            entity.content?.let { content ->
                comment.stamp = Contents.CREATOR.getStampFromContent(content)
                comment.text = content
            }
            // 作成日
            comment.created = java.util.Date(entity.createdAt)
            // 編集日
            comment.editDate = java.util.Date(entity.updatedAt ?: 0L)
            // 宛先ユーザ
            comment.toUserCount = entity.toUsers?.size ?: 0
            var index = 0
            // With 10 or fewer recipients, all are displayed; above 10 the display drops to 9. For
            // example, 11 recipients give 9 displayed users with toUserCount 11.
            val maxTo = if (comment.toUserCount > 10) 9 else comment.toUserCount
            comment.toUsersDisplay = ArrayList<User>()
            entity.toUsers?.forEach {
                if (index < maxTo) {
                    comment.toUsersDisplay.add(User(it))
                }
                // This check runs for every recipient, not just the displayed ones, so
                // isUserInListTo is correct past the display cap.
                if (it == officeUserId) {
                    comment.isUserInListTo = true
                }
                index++
            }
            // 添付ファイル
            entity.attachmentInfos?.forEach {
                comment.attachments.add(Attachment.CREATOR.convertFromAttachmentInfo(it))
            }
            // 確認件数
            comment.confirmedCount = entity.confirmeds?.size ?: 0
            comment.isUserConfirmed = entity.confirmeds?.contains(officeUserId) ?: false
            // 閲覧件数
            comment.seenCount = entity.totalUserSeen
            comment.isUserSeen = entity.isSeen
            // The API entity has no separate list-seen flag, so it mirrors isUserSeen.
            comment.isUserInListSeen = comment.isUserSeen
            // Sorting happens before the first entry is read below, so firstConfirmed depends on
            // the order CollectionUtils.sort leaves.
            entity.confirmeds?.let{ confirmeds ->
                CollectionUtils.sort(confirmeds)
            }
            // TextConfirmed
            entity.confirmeds?.let {
                if (it.isNotEmpty()) {
                    comment.firstConfirmed = Confirmed(it[0])
                }
            }
            // Must run after confirmedCount and firstConfirmed are set, because it reads them from
            // the comment.
            comment.textConfirmed = Contents.CREATOR.calculateTextConfirmed(comment)
            comment.contributorOfficeId = entity.contributorOfficeId
            comment.sendToMedicalStaff = entity.sendToMedicalStaff ?: false
            return comment
        }

        fun convertFromFirebaseEntity(
            entity: ReadReceipt,
            officeUserId: String
        ): Comment {
            val comment = Comment()
            // Contents.CREATOR fills the comment passed in, using officeUserId for the per-user
            // flags.
            Contents.CREATOR.convertFromFirebaseEntity(entity, comment, officeUserId)
            return comment
        }

        /**
         * Maps the generic option getters onto the author: code to officeUserId, detail to
         * officeId and contributorOfficeId, hint to name, count to accountStatus, and extra to
         * imageUrl. It never returns null despite the nullable return type.
         */
        fun convertFromLatestComment(rlmCommentEntity: SelectableOption): Comment? {
            val comment = Comment()
            comment.id = rlmCommentEntity.getId()
            val oUser = User()
            oUser.officeUserId = rlmCommentEntity.getCode()
            oUser.officeId = rlmCommentEntity.getDetail()
            oUser.name = rlmCommentEntity.getHint()
            oUser.accountStatus = rlmCommentEntity.getCount()
            oUser.imageUrl = rlmCommentEntity.getExtra()
            comment.contributorUser = oUser
            comment.text = rlmCommentEntity.getDescription() ?: ""
            comment.textWithoutStamp =
                Contents.CREATOR.getContentWithoutStamp(comment.text)
            comment.sendToMedicalStaff = rlmCommentEntity.isEnabled()
            comment.contributorOfficeId = rlmCommentEntity.getDetail()
            return comment
        }

        fun convertFromRealmEntity(entity: RealmComment): Comment {
            val comment = Comment()
            // ID
            comment.id = entity.id
            // 投稿者情報
            entity.contributorOfficeUserId?.let {
                comment.contributorUser = User(it)
            }
            // コメント内容
            entity.text?.let { content ->
                comment.textFormatted = content
                comment.stamp = Contents.CREATOR.getStampFromContent(content)
            }
            // 作成日
            comment.created = java.util.Date(entity.created_time ?: 0L)
            // 編集日
            comment.editDate = java.util.Date(entity.edit_time ?: 0L)
            // Realm already stores only the displayed recipients, so no cap is applied; the count
            // and the in-list flag come from their own columns.
            entity.to_user_ids?.forEach {
                comment.toUsersDisplay.add(User(it))
            }
            comment.toUserCount = entity.to_user_count ?: 0
            comment.isUserInListTo = entity.user_in_list_to ?: false
            // 添付ファイル
            entity.attachments?.forEach { attachmentEntity ->
                if (!attachmentEntity.name.isNullOrEmpty()) { // caption があるもの
                    comment.attachments.add(
                        Attachment.CREATOR.convertFromRealmChatEntity(
                            attachmentEntity,
                            true
                        )
                    )
                }
            } ?: run {
                entity.attachmentIds?.forEach { id ->
                    comment.attachments.add(Attachment(id))
                }
            }
            // 閲覧件数
            comment.seenCount = entity.seen_count ?: 0
            comment.isUserSeen = entity.user_seen ?: false
            // 自分が表示リストに入っているかどうか
            comment.isUserInListSeen = entity.user_in_list_seen ?: false
            // 確認件数
            comment.confirmedCount = entity.confirmed_count ?: 0
            comment.isUserConfirmed = entity.user_confirmed ?: false
            // 最初の確認者
            entity.first_confirmed_user_id?.let {
                comment.firstConfirmed = Confirmed(it)
            }
            comment.contributorOfficeId = entity.contributor_office_id
            comment.sendToMedicalStaff = entity.isSendToMedicalStaff
            comment.isShowLoadMore = entity.isShowLoadMore
            return comment
        }
    } // end CREATOR

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 本文・投稿者名・アカウント状態が同じかどうかを比較する
     */
    fun equalsFirebase(comment: Comment?): Boolean {
        // With a null argument, every right-hand side is null, so the result is true only if this
        // comment's text, contributor name and account status are all null too.
        if (text != comment?.text) return false
        if (contributorUser?.name != comment?.contributorUser?.name) return false
        if (contributorUser?.accountStatus != comment?.contributorUser?.accountStatus) return false
        return true
    }

    /**
     * Sets both flags in one call so they stay consistent with each other.
     */
    fun updateLoadMoreState(
        isShowLoadMore: Boolean,
        isLoadingMore: Boolean
    ) {
        this.isShowLoadMore = isShowLoadMore
        this.isLoadingMore = isLoadingMore
    }

}
