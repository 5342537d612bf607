package jp.syvemex.app.presentation.adapter.holder.group

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.group.adapter.AttachmentAdapter
import app.group.adapter.GroupContentAdapter
import app.group.adapter.GroupDetailAdapter
import app.group.adapter.SurveyAdapter
import app.richtext.RichTextUtils
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.StringUtils
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.StampGroup
import jp.syvemex.app.domain.model.group.Surveys
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.GroupActionButton
import jp.syvemex.app.presentation.widget.StampView
import jp.syvemex.app.presentation.widget.ToUserView
import java.util.Date

/**
 * A row of a group's timeline: one post (an article, a comment, an unseen article) with its
 * contributor, dates, text, addressees, attachments and stamps, and the like, confirm and
 * favourite controls. ContentViewHolder_ViewBinding binds the views that every post layout has;
 * the nested holders add what only articles (survey, comments) or comments (load more) show.
 */
open class ContentViewHolder(
    protected val context: Context?,
    itemView: View,
    protected val currentUser: User,
    protected val interactor: GroupContentAdapter.Interactor
) : RecyclerView.ViewHolder(itemView) {

    @JvmField var vAvatarContainer: RelativeLayout? = null
    @JvmField var imvAvatar: CircleImageView? = null
    @JvmField var tvName: TextView? = null
    @JvmField var tvDepartment: TextView? = null
    @JvmField var tvCreatedAt: TextView? = null
    @JvmField var tvModifiedTime: TextView? = null
    @JvmField var imbFavorite: ImageButton? = null
    @JvmField var imbDelete: ImageButton? = null
    @JvmField var imbEdit: ImageButton? = null
    @JvmField var ivAccountLock: AppCompatImageView? = null
    @JvmField var imbCopyLink: ImageButton? = null
    @JvmField var rvToMember: ToUserView? = null
    @JvmField var rvAttachFile: RecyclerView? = null
    @JvmField var wvContent: WebView? = null
    @JvmField var btnConfirm: GroupActionButton? = null
    @JvmField var layoutInfoContributor: LinearLayout? = null
    @JvmField var imvIndicatorUnseenComment: ImageView? = null
    @JvmField var rvStamp: StampView? = null
    @JvmField var layoutArticleContent: RelativeLayout? = null
    @JvmField var tvLimitViewer: TextView? = null
    @JvmField var tvLimitWarning: TextView? = null
    @JvmField var tvSeenPeople: TextView? = null
    @JvmField var layoutAttachment: View? = null
    @JvmField var colorBlue: Int = 0
    @JvmField var colorTextSecondary: Int = 0
    @JvmField var textSeen: String? = null
    @JvmField var textInvalidAccount: String? = null
    @JvmField var textAnonymousCreator: String? = null

    private val attachmentAdapter: AttachmentAdapter

    init {
        ButterKnife.bind(this, itemView)
        attachmentAdapter = AttachmentAdapter(itemView.context) { interactor.onClickSeeAttachment(adapterPosition, it) }  // the row first, as the presenter reads it
        rvAttachFile?.layoutManager = LinearLayoutManager(itemView.context)
        rvAttachFile?.adapter = attachmentAdapter
        wvContent?.isVerticalScrollBarEnabled = false
        itemView.setOnClickListener { interactor.onClickItem(adapterPosition) }
        layoutInfoContributor?.setOnClickListener { interactor.onClickArticleMenu(adapterPosition) }   // the writer's profile
        imbFavorite?.setOnClickListener { interactor.onClickContributor(adapterPosition) }   // the presenter's onClickContributor toggles the like
        btnConfirm?.setOnClickListener { interactor.onClickLike(adapterPosition) }   // the presenter's onClickLike toggles the confirmation
        imbDelete?.setOnClickListener { interactor.onClickDelete(adapterPosition) }
        imbCopyLink?.setOnClickListener { interactor.onClickFavorite(adapterPosition) }   // its body copies the post's link
        tvSeenPeople?.setOnClickListener { interactor.onClickSeeSeenList(adapterPosition) }
        rvToMember?.setOnClickMoreListener { interactor.onClickSeeContent(adapterPosition) }
    }

    /**
     * Binds the whole post. [isDetail] is the detail screen (whole text, seen count);
     * [limitLines] folds the text to the list's height; [showActions] shows edit and delete on
     * one's own posts.
     */
    open fun bind(content: Contents, contributorVisible: Boolean, isDetail: Boolean, limitLines: Boolean, showActions: Boolean) {
        bindContributorInfo(content, contributorVisible)
        tvCreatedAt?.text = formatDate(content.created)
        bindEditDate(content.editDate)
        bindContentHtml(content)
        bindToUsers(content.toUsersDisplay, content.toUserCount, isDetail)
        bindAttachments(content.attachments, content is Article)
        bindStamps(content.stamp)
        bindFavorite(content)
        bindConfirmState(content)
        bindSeenCount(content.seenCount)
        tvSeenPeople?.setVisible(isDetail)
        bindSeenIndicator(content, currentUser.officeUserId.orEmpty())
        bindErrorState(content)
        if (showActions) bindActions(content, currentUser) else {
            imbEdit?.setVisible(false)
            imbDelete?.setVisible(false)
        }
        wvContent?.layoutParams?.let { params ->
            params.height = if (limitLines) itemView.resources.getDimensionPixelSize(R.dimen.group_content_folded_height) else RelativeLayout.LayoutParams.WRAP_CONTENT
            wvContent?.layoutParams = params
        }
    }

    /**
     * The contributor's avatar, name and department; another user's anonymous survey (version 2 and later, as the
     * presenter counts it) or a locked account shows a label instead.
     */
    fun bindContributorInfo(content: Contents, contributorVisible: Boolean) {
        val user = content.contributorUser
        val survey = (content as? Article)?.survey
        layoutInfoContributor?.setVisible(true)
        when {
            survey != null && survey.anonymousCreatorFlag && survey.version > 1 && user?.officeUserId != currentUser.officeUserId -> {
                imvAvatar?.setImageResource(R.drawable.thumb_user_gray)
                tvName?.text = textAnonymousCreator
                tvDepartment?.text = ""
                ivAccountLock?.setVisible(false)
            }
            user == null || user.accountInvalid -> {
                imvAvatar?.setImageResource(R.drawable.thumb_user_gray)
                tvName?.text = textInvalidAccount
                tvDepartment?.text = ""
                ivAccountLock?.setVisible(false)
            }
            else -> {
                imvAvatar?.loadAvatarImage(user.officeUserId, user.imageUrl, lastName = user.lastName, avatarContainer = vAvatarContainer)
                tvName?.text = user.fullName
                tvDepartment?.text = user.department.orEmpty()
                ivAccountLock?.setVisible(user.accountLock)
            }
        }
    }

    /** The text as HTML (the formatted text when there is one), in the post's web view. */
    fun bindContentHtml(content: Contents) {
        val html = if (!content.textFormatted.isNullOrEmpty()) RichTextUtils.formatHtmlWithDepth(content.textFormatted!!, 0)
        else StringUtils.escapeHtml(content.textWithoutStamp.ifEmpty { content.text })
        wvContent?.loadDataWithBaseURL(null, RichTextUtils.wrapHtml(html), "text/html", "UTF-8", null)
        tvLimitViewer?.setVisible(content.sendToMedicalStaff)
        tvLimitWarning?.setVisible(content.sendToMedicalStaff && !content.isShowContent)
    }

    /** The edit time, when the post was edited. */
    fun bindEditDate(editDate: Date?) {
        tvModifiedTime?.setVisible(editDate != null && editDate.time > 0)
        tvModifiedTime?.text = formatDate(editDate)
    }

    /** The addressees (at most the ones the server sent) and their whole count. */
    fun bindToUsers(users: List<User>, count: Int, expanded: Boolean) {
        if (users.isEmpty()) {
            rvToMember?.setVisible(false)
            rvToMember?.clearUsers()
            return
        }
        rvToMember?.setVisible(true)
        if (expanded) rvToMember?.setMaxItemDisplay(users.size)
        rvToMember?.setUsers(users, count)
    }

    /** The attached files; an article groups its images into one tile. */
    fun bindAttachments(attachments: List<Attachment>, isArticle: Boolean) {
        val shown = attachments.filter { it.size > 0 || it.mimeType != null }
        layoutAttachment?.setVisible(shown.isNotEmpty())
        rvAttachFile?.setVisible(shown.isNotEmpty())
        if (shown.isNotEmpty()) attachmentAdapter.updateItems(shown, isArticle)
    }

    fun bindStamps(stamps: List<StampGroup>) {
        rvStamp?.setVisible(stamps.isNotEmpty())
        rvStamp?.setData(stamps)
    }

    fun bindFavorite(content: Contents) {
        imbFavorite?.isActivated = content.isUserFavorite
    }

    /** The confirm button is marked when the user has confirmed; its label carries the count. */
    fun bindConfirmState(content: Contents) {
        btnConfirm?.isActivated = content.isUserConfirmed
        btnConfirm?.text = content.confirmedCount.toString()
        btnConfirm?.textColor = if (content.isUserConfirmed) colorBlue else colorTextSecondary
    }

    fun bindSeenCount(seenCount: Int) {
        tvSeenPeople?.text = String.format("%s %d", textSeen.orEmpty(), seenCount)
    }

    /** The dot of a post that the user is an addressee of and has not seen yet. */
    fun bindSeenIndicator(content: Contents, officeUserId: String) {
        val own = content.contributorUser?.officeUserId == officeUserId
        imvIndicatorUnseenComment?.setVisible(!own && content.isUserInListTo && !content.isUserSeen)
    }

    /** A post that failed to send is faded and offers a retry on tap. */
    fun bindErrorState(content: Contents) {
        itemView.alpha = if (content.isError) 0.5f else 1f
        if (content.isError) itemView.setOnClickListener { interactor.onClickRetry(adapterPosition) }
        else itemView.setOnClickListener { interactor.onClickItem(adapterPosition) }
    }

    /** Edit and delete show only on the user's own posts. */
    fun bindActions(content: Contents, user: User) {
        val own = content.contributorUser?.officeUserId != null && content.contributorUser?.officeUserId == user.officeUserId
        imbEdit?.setVisible(own)
        imbDelete?.setVisible(own)
    }

    protected fun formatDate(date: Date?): String =
        date?.let { DateFormat.format(itemView.context.getString(R.string.MONTH_DATE_FORMAT_TIME_3), it).toString() } ?: ""

    /** An article: a post with its survey, its comment count and its latest comment. */
    open class ArticleVH(context: Context?, itemView: View, currentUser: User, interactor: GroupContentAdapter.Interactor) :
        ContentViewHolder(context, itemView, currentUser, interactor) {

        private val tvCommentCount: TextView? = itemView.findViewById(R.id.tv_comment_count)
        private val tvFirstComment: TextView? = itemView.findViewById(R.id.tv_first_comment)
        private val tvLikedPeople: TextView? = itemView.findViewById(R.id.tv_liked_people)
        private val imvScheduleComment: ImageView? = itemView.findViewById(R.id.imv_schedule_comment)
        private val rvSurvey: RecyclerView? = itemView.findViewById(R.id.rv_survey)
        private val surveyAdapter = SurveyAdapter(
            itemView.context, currentUser, interactor,
            { questionIndex, oldChoiceIndex, choiceIndex, selectedCount ->
                interactor.onClickConfirmRange(adapterPosition, questionIndex, oldChoiceIndex, choiceIndex, selectedCount)
            },
            { questionIndex, choiceIndex, isChecked, selectedCount, surveys ->
                interactor.onClickAnswerSurvey(adapterPosition, questionIndex, choiceIndex, isChecked, selectedCount, surveys)
            },
            // a choice's count: in the detail, who chose it (the first commit's onClickSeeStamp); in the list, the detail
            { questionIndex, choiceIndex -> if (isDetail) interactor.onClickSeeStamp(adapterPosition, questionIndex, choiceIndex) else interactor.onClickSeeSurvey(adapterPosition) }
        )
        private var currentSurvey: Surveys? = null
        private var isDetail = false

        init {
            rvSurvey?.layoutManager = LinearLayoutManager(itemView.context)
            rvSurvey?.adapter = surveyAdapter
            tvCommentCount?.setOnClickListener { interactor.onClickComment(adapterPosition) }
            tvLikedPeople?.setOnClickListener { interactor.onClickSeePeopleConfirmContent(adapterPosition) }
            imbEdit?.setOnClickListener { interactor.onClickMore(adapterPosition) }   // one's own article's editor, as a comment's
        }

        override fun bind(content: Contents, contributorVisible: Boolean, isDetail: Boolean, limitLines: Boolean, showActions: Boolean) {
            super.bind(content, contributorVisible, isDetail, limitLines, showActions)
            this.isDetail = isDetail
            val article = content as? Article ?: return
            bindCommentCount(article)
            bindLikedPeople(article)
            bindFirstComment(article.latestComment, !isDetail)
            bindSurvey(article.survey)
            bindScheduleComment(article.hasScheduleComment)
        }

        fun bindCommentCount(article: Article) {
            tvCommentCount?.setVisible(article.commentCount > 0)
            tvCommentCount?.text = article.textCommentCount ?: article.commentCount.toString()
        }

        fun bindLikedPeople(article: Article) {
            tvLikedPeople?.setVisible(article.confirmedCount > 0)
            tvLikedPeople?.text = article.textConfirmed ?: Contents.calculateTextConfirmed(article)
        }

        /** The latest comment under the article, in the list only. */
        fun bindFirstComment(comment: Comment?, visible: Boolean) {
            tvFirstComment?.setVisible(visible && comment != null)
            tvFirstComment?.text = comment?.let { c -> c.textWithoutStamp.ifEmpty { c.text } }
        }

        fun bindSurvey(survey: Surveys?) = bindSurveyContent(survey, false)

        fun bindSurveyContent(survey: Surveys?, forced: Boolean) {
            currentSurvey = survey
            rvSurvey?.setVisible(survey != null)
            if (survey != null) surveyAdapter.updateSurveys(survey, forced) else surveyAdapter.clearQuestions()
        }

        /** A survey whose answer period ended while shown: its choices are drawn again, closed. */
        fun notifySurveyExpired(survey: Surveys?, position: Int) = bindSurveyContent(survey, true)

        fun bindScheduleComment(hasScheduleComment: Boolean) {
            imvScheduleComment?.setVisible(hasScheduleComment)
        }
    }

    /** A comment of the detail screen; the first one also carries "load earlier comments". */
    open class CommentVH(context: Context?, itemView: View, currentUser: User, private val commentInteractor: GroupDetailAdapter.CommentInteractor) :
        ContentViewHolder(context, itemView, currentUser, commentInteractor) {

        private val tvLoadMore: TextView? = itemView.findViewById(R.id.tv_load_more)
        private val pbLoadMore: View? = itemView.findViewById(R.id.pb_load_more)
        private val tvConfirmed: TextView? = itemView.findViewById(R.id.tv_liked_people)

        init {
            imbEdit?.setOnClickListener { commentInteractor.onClickMore(adapterPosition) }   // the presenter's onClickMore opens the comment's editor
        }

        /** The comment's confirm button with its count, and who confirmed it. */
        fun bindCommentConfirmed(comment: Comment) {
            bindConfirmState(comment)
            tvConfirmed?.setVisible(comment.confirmedCount > 0)
            tvConfirmed?.text = comment.textConfirmed ?: Contents.calculateTextConfirmed(comment)
        }

        /** Comments are hidden with their article when the article is hidden from this user. */
        fun bindParentComment(isShowContent: Boolean) {
            wvContent?.setVisible(isShowContent)
        }

        fun bindLoadMore(comment: Comment) {
            tvLoadMore?.setVisible(comment.isShowLoadMore && !comment.isLoadingMore)
            pbLoadMore?.setVisible(comment.isLoadingMore)
        }
    }

    /** An article of the unseen-articles list, with the label of the group it was posted to. */
    class UnseenArticleVH(context: Context?, itemView: View, currentUser: User, interactor: GroupContentAdapter.Interactor) :
        ArticleVH(context, itemView, currentUser, interactor) {

        private val tvTargetLabel: TextView? = itemView.findViewById(R.id.tv_target_label)

        fun bindUnseenArticle(content: Contents, contributorVisible: Boolean, isDetail: Boolean, targetLabel: String, limitLines: Boolean, showActions: Boolean) {
            bind(content, contributorVisible, isDetail, limitLines, showActions)
            tvTargetLabel?.text = targetLabel
        }
    }
}
