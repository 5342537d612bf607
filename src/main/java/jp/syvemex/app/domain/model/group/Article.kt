/*
 * Extends Contents with survey, comment-summary and group fields, and builds Articles from a
 * Firebase ThreadSummary or a RealmArticle, from another Article via copy, or from a Parcel. The
 * companion keeps process-wide maps: assigning groupId once id is known records article id to
 * group id, which getGroupIdByArticleId reads back. calculateTextCommentCount turns
 * contributorCommentCount and the first comment contributor into a coloured summary line.
 * updateUIData and both converters call it after the counts are filled. The Parcel constructor
 * must read fields in the same order writeToParcel writes them.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.util.AppEnvironment
import app.community.ThreadSummary
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.orDefault
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import app.comment.RealmArticle
import java.util.Date

open class Article : Contents  {
    var survey: Surveys? = null
    var contributorCommentCount: Int = 0
    var firstCommentContributor: User? = null
    var latestComment: Comment? = null
    var commentCount = 0
    var firstCommentContributorId: String? = null
    /**
     * The setter records the mapping only when both id and the new value are non-null, so a
     * groupId assigned before id is never added to the shared map.
     */
    var groupId: String? = null
        get() = field
        set(value) {
            id?.let { id ->
                value?.let { groupId ->
                    CREATOR.setArticleGroupId(groupId, id)
                }
            }

            field = value
        }
    /**
     * Derived by calculateTextCommentCount and not written to the parcel, so an unparceled Article
     * has it null until updateUIData runs.
     */
    var textCommentCount: SpannableString? = null
    var toUserTimestamp: Long? = null

    constructor() : super()

    constructor(id: String) : super(id)

    /**
     * super(id) runs before groupId is assigned, so the setter already sees the id and records the
     * mapping.
     */
    constructor(id: String, groupId: String? = null) : super(id) {
        this.groupId = groupId
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side shifts every later
     * field.
     */
    constructor(parcel: Parcel) : super(parcel) {
        this.survey = parcel.readParcelable(Surveys::class.java.classLoader)
        this.contributorCommentCount = parcel.readInt()
        this.firstCommentContributor = parcel.readParcelable(User::class.java.classLoader)
        this.latestComment = parcel.readParcelable(Comment::class.java.classLoader)
        this.groupId = parcel.readString()
        this.commentCount = parcel.readInt()
        this.firstCommentContributorId = parcel.readString()
        // writeToParcel writes 0 for a null timestamp, so a null comes back as 0L, not null.
        this.toUserTimestamp = parcel.readLong()
    }

    /**
     * survey, firstCommentContributor and latestComment are rebuilt as fresh objects filled by
     * copy only when the source has them. When the source holds null, the current value is kept,
     * not cleared. The plain fields are overwritten even with null, and groupId passes through its
     * setter, updating the shared map.
     */
    override fun copy(newContent: Contents) {
        super.copy(newContent)
        if (newContent is Article) {
            if (newContent.survey != null) {
                survey = Surveys()
                newContent.survey?.let { survey?.copy(it) }
            }
            contributorCommentCount = newContent.contributorCommentCount
            commentCount = newContent.commentCount
            firstCommentContributorId = newContent.firstCommentContributorId
            if (newContent.firstCommentContributor != null) {
                firstCommentContributor = User()
                newContent.firstCommentContributor?.let { firstCommentContributor?.copy(it) }
            }
            if (newContent.latestComment != null) {
                latestComment = Comment()
                newContent.latestComment?.let { latestComment?.copy(it) }
            }
            groupId = newContent.groupId
            textCommentCount = newContent.textCommentCount
            toUserTimestamp = newContent.toUserTimestamp
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when the stamp-free text is non-empty and the contributor reports full info. A
     * null contributorUser gives false.
     */
    fun hasInfo(): Boolean {
        when {
            textWithoutStamp.isNotEmpty() && contributorUser?.hasFullInfo() == true -> return true
        }
        return false
    }

    override fun updateUIData() {
        super.updateUIData()
        // Recomputed after super.updateUIData so the summary reflects the current counts and
        // contributor.
        textCommentCount = CREATOR.calculateTextCommentCount(contributorCommentCount, firstCommentContributor)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(this.survey, flags)
        parcel.writeInt(this.contributorCommentCount)
        parcel.writeParcelable(this.firstCommentContributor, flags)
        parcel.writeParcelable(this.latestComment, flags)
        parcel.writeString(this.groupId)
        parcel.writeInt(this.commentCount)
        parcel.writeString(this.firstCommentContributorId)
        parcel.writeLong(toUserTimestamp ?: 0L)
    }

    companion object CREATOR : Parcelable.Creator<Article> {
        /**
         * A single map shared by every Article in the process, handed out by
         * getHashArticleHtmlContent.
         */
        private val hashArticleHtmlContent: HashMap<String, String> =  HashMap<String, String>()
        /**
         * Article id to group id, filled by the groupId setter. A later group for the same article
         * replaces the earlier one.
         */
        private val hashArticleGroupId: HashMap<String, String> =  HashMap<String, String>()

        override fun createFromParcel(parcel: Parcel): Article {
            return Article(parcel)
        }

        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }

        fun calculateTextCommentCount(content: Article): SpannableString? {
            return calculateTextCommentCount(content.contributorCommentCount, content.firstCommentContributor)
        }

        /**
         * Returns null when the count is 0 or the contributor or its name is null. Positive counts
         * pick one of four branches by count (1 or more) and by accountInvalid, and a negative
         * count falls to the empty string. Spans assume the formatted text starts with the name.
         * Example with count 3, an active contributor whose name has 4 chars and an
         * otherMemberLabel of 2: the combined name is 6 chars, the first span covers 0..4, and the
         * second starts at 7 and runs 1 + 2 = 3 chars to 10.
         */
        fun calculateTextCommentCount(contributorCommentCount: Int, firstCommentContributor: User?): SpannableString? {
            var textCommentCount: SpannableString? = null
            if (contributorCommentCount != 0 && firstCommentContributor?.name != null) {
                val appEnvironment = AppEnvironment
                val invalidMemberLabel = appEnvironment.getString2(R.string.AP3000_C_LBL_3_4_2)
                val singleCommentFormat = appEnvironment.getString2(R.string.AP3000_C_LBL_29_1)
                val multiCommentFormat = appEnvironment.getString2(R.string.AP3000_C_LBL_29_2)
                val otherMemberLabel = appEnvironment.getString2(R.string.AP3000_C_LBL_3_4_1)
                val colorText = ContextCompat.getColor(appEnvironment.application, R.color.common_text_primary)
                val colorOtherMember = ContextCompat.getColor(appEnvironment.application, R.color.ap3003_color_text_to_more_member)
                val contributorName = firstCommentContributor.name
                when {
                    // An invalid account shows invalidMemberLabel in place of the name, and only
                    // that label is coloured.
                    contributorCommentCount == 1 && firstCommentContributor.accountInvalid -> {
                        val formatted = String.format(singleCommentFormat, invalidMemberLabel)
                        textCommentCount = SpannableString(formatted)
                        textCommentCount.setSpan(ForegroundColorSpan(colorText), 0, invalidMemberLabel.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }

                    contributorCommentCount == 1 && !firstCommentContributor.accountInvalid -> {
                        // For an active contributor, otherMemberLabel is appended to the name, but
                        // the primary colour covers only the name itself.
                        val formatted = String.format(singleCommentFormat, contributorName + otherMemberLabel)
                        textCommentCount = SpannableString(formatted)
                        textCommentCount.setSpan(ForegroundColorSpan(colorText), 0, contributorName?.length.orDefault(0), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }

                    contributorCommentCount > 1 && firstCommentContributor.accountInvalid -> {
                        // The format receives count minus one, the commenters beyond the first.
                        // The second span's width is based on the digits of the full count, not of
                        // count minus one.
                        val formatted = String.format(multiCommentFormat, invalidMemberLabel, contributorCommentCount - 1)
                        textCommentCount = SpannableString(formatted)
                        textCommentCount.setSpan(ForegroundColorSpan(colorText), 0, invalidMemberLabel.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        textCommentCount.setSpan(ForegroundColorSpan(colorOtherMember), invalidMemberLabel.length + 1, invalidMemberLabel.length + 1 + contributorCommentCount.toString().length + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }

                    contributorCommentCount > 1 && !firstCommentContributor.accountInvalid -> {
                        var firstCommentContributorName = contributorName + otherMemberLabel
                        val formatted = String.format(multiCommentFormat, firstCommentContributorName, contributorCommentCount - 1)
                        textCommentCount = SpannableString(formatted)
                        textCommentCount!!.setSpan(ForegroundColorSpan(colorText), 0, contributorName?.length.orDefault(0), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        textCommentCount.setSpan(ForegroundColorSpan(colorOtherMember), firstCommentContributorName.length + 1, firstCommentContributorName.length + 1 + contributorCommentCount.toString().length + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }

                    else -> textCommentCount = SpannableString("")
                }
            }
            return textCommentCount
        }

        fun setArticleGroupId(groupId: String, articleId: String) {
            // Blank group ids are ignored, leaving any existing mapping for the article in place.
            if (!groupId.isBlank()) {
                hashArticleGroupId.put(articleId, groupId)
            }
        }

        fun getGroupIdByArticleId(articleId: String): String? {
            // Null when no group was ever recorded for this article in the current process.
            return hashArticleGroupId[articleId]
        }

        fun getHashArticleHtmlContent(): HashMap<String, String> {
            return hashArticleHtmlContent
        }

        @JvmStatic
        fun convertFromFirebaseEntity(thread: ThreadSummary, officeUserId: String): Article {
            val article = Article()
            Contents.CREATOR.convertFromFirebaseEntity(thread, article, officeUserId)
            if (thread.surveysFlag == true) {
                article.survey = Surveys(article.id!!)
            }
            article.firstCommentContributorId = thread.firstCommentContributorId
            article.contributorCommentCount = thread.contributorCommentCount?.toInt() ?: 0
            article.commentCount = thread.commentCount ?: 0

            // A latestComment is always attached, even when the thread has no latest comment, with
            // empty text and sendToMedicalStaff false in that case.
            val latestComment = Comment()
            latestComment.contributorOfficeId = thread.latestCommentContributorId
            latestComment.text = thread.latestCommentContent ?: ""
            latestComment.textWithoutStamp = Contents.CREATOR.getContentWithoutStamp(thread.latestCommentContent ?: "")
            latestComment.sendToMedicalStaff = thread.latestCommentSendToMedicalStaff ?: false
            article.latestComment = latestComment

            article.toUserTimestamp = thread.toUserTimestamp

            // Computed after the counts are filled, since it reads contributorCommentCount and
            // firstCommentContributor.
            article.textCommentCount = calculateTextCommentCount(article)

            return article
        }

        @JvmStatic
        fun convertFromRealmEntity(content: RealmArticle): Article {
            val article = Article()

            article.id = content.id
            val user = User(content.contributor_office_user_id!!)
            article.contributorUser = user
            article.textFormatted = content.text!!
            article.stamp = Contents.CREATOR.getStampFromContent(content.text!!)
            article.created = Date(content.created_time!!)
            article.editDate = Date(content.edit_time ?: 0)
            val toUserIds = content.to_user_ids
            if (toUserIds != null) {
                for (toUserId in toUserIds) {
                    article.toUsersDisplay.add(User(toUserId!!))
                }
            }
            article.toUserCount = content.to_user_count ?: 0
            article.isUserInListTo = content.user_in_list_to ?: false

            val attachmentIds = content.attachment_ids
            if (attachmentIds != null) {
                for (attachmentId in attachmentIds) {
                    article.attachments.add(Attachment(attachmentId!!))
                }
            }
            article.seenCount = content.seen_count ?: 0
            article.isUserSeen = content.user_seen ?: false
            article.isUserInListSeen = content.user_in_list_seen ?: false

            article.confirmedCount = content.confirmed_count ?: 0
            article.isUserConfirmed = content.user_confirmed ?: false
            val firstConfirmedUserId = content.first_confirmed_user_id
            if (firstConfirmedUserId != null) {
                article.firstConfirmed = Confirmed(firstConfirmedUserId)
            }

            if (content.has_survey) {
                article.survey = Surveys(article.id!!)
            }

            article.contributorCommentCount = content.contributor_comment_count
            article.commentCount = content.comment_count
            article.firstCommentContributorId = content.first_comment_contributor_id
            // Stored as "text||contributorOfficeId||sendToMedicalStaff"
            val latestComment = content.latest_comment
            // Any split other than exactly three parts leaves latestComment null, including text
            // that itself contains "||". Example: "hi||u1||true" gives text "hi", contributor "u1"
            // and sendToMedicalStaff true. parseBoolean treats anything but a case-insensitive
            // "true" as false.
            val parts = if (latestComment != null) latestComment.split("||") else null
            if (parts != null && parts.size == 3) {
                val comment = Comment()
                comment.text = parts[0]
                comment.textWithoutStamp = Contents.CREATOR.getContentWithoutStamp(parts[0])
                comment.contributorOfficeId = parts[1]
                comment.sendToMedicalStaff = java.lang.Boolean.parseBoolean(parts[2])
                article.latestComment = comment
            }

            // This converter never assigns firstCommentContributor, so the result here is null
            // until updateUIData runs after a contributor is set.
            article.textCommentCount = calculateTextCommentCount(article)
            article.contributorOfficeId = content.contributor_office_id
            article.sendToMedicalStaff = content.isSend_to_medical_staff
            article.toUserTimestamp = content.to_user_timestamp
            // Assigned last, after id, so the setter records the article-to-group mapping when
            // groupId is non-null and not blank.
            article.groupId = content.groupId

            return article
        }
    }
}
