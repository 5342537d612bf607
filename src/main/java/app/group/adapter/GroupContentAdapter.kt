/*
 * Feeds a RecyclerView a list of group contents, drawing schedule groups, articles and an optional
 * trailing loading row through three view types. A full bind of an article row draws it and then
 * checks which of its pieces are still empty: contributor, recipients, attachments, survey
 * questions, first confirmer, latest comment and first comment contributor. For each empty piece
 * it asks the Interactor to load it, passing the content id and the row position. updateItem
 * stores new content and sends payload keys, and the payload overload of onBindViewHolder redraws
 * only the parts those keys name. listContent is the same list object the caller passed in, and
 * every mutating method notifies the adapter after changing it.
 */
package app.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.PlaceholderViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.ListExtensions
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.ScheduleGroup
import jp.syvemex.app.domain.model.group.Surveys
import jp.syvemex.app.presentation.adapter.holder.group.ContentViewHolder
import jp.syvemex.app.presentation.adapter.holder.group.ContentViewHolder.ArticleVH
import jp.syvemex.app.presentation.adapter.holder.group.ScheduleGroupViewHolder

/**
 * The no-argument constructor leaves the lateinit fields unset, and only the secondary constructor
 * fills them. A subclass that uses the primary one must assign interactor, currentUser,
 * listContent and layoutInflater before getItemCount or any bind runs, or the access throws.
 */
open class GroupContentAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected var context: Context? = null
    /**
     * Passed to the view holders on every full bind, on KEY_CONTRIBUTOR and on KEY_SURVEY
     * refreshes.
     */
    protected var contributorVisible: Boolean = false
    protected lateinit var interactor: Interactor
    protected lateinit var currentUser: User
    /**
     * Holds the caller's list object, not a copy, so changes made through this adapter show up in
     * the caller's list. Changes made directly on that list must be followed by a notify call.
     */
    protected lateinit var listContent: ArrayList<Contents>
    /**
     * When true, one extra row after the last content shows the loading layout.
     */
    private var showFooter = false
    /**
     * One-shot flag read by the KEY_SURVEY payload: when it is set, the next survey refresh draws
     * the survey content and resets the flag to false.
     */
    var surveyPending = false

    protected lateinit var layoutInflater: LayoutInflater

    constructor(
        context: Context?,
        contributorVisible: Boolean,
        interactor: Interactor,
        currentUser: User,
        listArticle: ArrayList<Contents>
    ) : this() {
        layoutInflater = LayoutInflater.from(context)
        this.contributorVisible = contributorVisible
        this.interactor = interactor
        this.currentUser = currentUser
        listContent = listArticle
        this.context = context
    }

    /**
     * A contributor is requested only when a contributor user exists but has no name yet. The
     * content id and the contributor's officeUserId are then asserted with !!, so a null in either
     * throws.
     */
    private fun fetchContributor(content: Contents, position: Int) {
        if (content.contributorUser == null) {
            return
        }

        if (content.contributorUser!!.name == null) {
            interactor.loadContributor(
                content.id!!,
                content.contributorUser!!.officeUserId!!, position
            )
        }
    }

    /**
     * Only the name of the first displayed recipient is checked. If it is null, the whole
     * toUsersDisplay list is passed on to be loaded, and an empty list triggers nothing.
     */
    private fun fetchToUsers(article: Contents, position: Int) {
        if (article.toUsersDisplay.isNotEmpty() && article.toUsersDisplay[0].name == null) {
            interactor.loadToUsers(
                article.id!!,
                article.toUsersDisplay,
                position
            )
        }
    }

    // Failed contents reload attachments without dimensions; others reload uploaded attachments without a name.
    private fun fetchAttachments(article: Contents, position: Int) {
        var shouldLoad: Boolean
        val attachments = article.attachments
        if (article.isError) {
            shouldLoad = attachments.any { attachment -> attachment.width == null || attachment.height == null }
        } else {
            // An uploaded attachment marked as an error is not requested again, even when its name
            // is missing.
            shouldLoad = attachments.any { attachment -> attachment.isUploaded && !attachment.isError && attachment.name == null }
        }

        if (shouldLoad) {
            interactor.loadAttachments(
                article.id!!,
                article.attachments, position
            )
        }
    }

    /**
     * Questions are requested when a survey object exists but holds none yet. An article without a
     * survey triggers nothing.
     */
    open fun fetchSurvey(article: Article, position: Int) {
        if (article.survey != null && article.survey!!.questions.isEmpty()) {
            interactor.loadSurveyQuestions(
                article.id!!,
                position
            )
        }
    }

    /**
     * All four conditions must hold. With confirmedCount 2 and firstConfirmed null, the name check
     * passes but the officeUserId check fails, so nothing is loaded.
     */
    private fun fetchFirstConfirmed(article: Contents, position: Int) {
        if (article.confirmedCount > 0 && article.firstConfirmed?.name == null && article.id != null && article.firstConfirmed?.officeUserId != null) {
            interactor.loadFirstConfirmed(
                article.id!!,
                article.firstConfirmed?.officeUserId!!, position
            )
        }
    }

    /**
     * The latest comment is loaded only when comments exist, the comment has no contributor user
     * yet, and its contributor office id is known. Both callers in this class pass true for
     * shouldFetchComment.
     */
    private fun fetchLatestComment(
        article: Article,
        position: Int,
        shouldFetchComment: Boolean
    ) {
        if (shouldFetchComment && article.commentCount > 0 && article.latestComment?.contributorUser == null && article.latestComment?.contributorOfficeId != null) {
            interactor.loadLatestComment(
                article.id!!,
                article.latestComment?.contributorOfficeId!!, position
            )
        }
    }

    /**
     * Loads the first commenter when comments exist, that user is not set yet and its id is known.
     * article.id is asserted non-null.
     */
    open fun fetchFirstCommentContributor(article: Article, position: Int) {
        if (article.commentCount > 0 && article.firstCommentContributor == null && article.firstCommentContributorId != null) {
            interactor.loadFirstCommentContributor(
                article.id!!, article.firstCommentContributorId!!, position
            )
        }
    }

    /**
     * Runs on every full bind of an article row, so a check that stays true makes the same request
     * again on each rebind. The contributor, recipient and attachment checks apply to every
     * content. Articles add the survey, first confirmed, latest comment and first comment
     * contributor checks, and comments add only first confirmed.
     */
    protected open fun fetchContent(
        content: Contents,
        position: Int,
        shouldFetchComment: Boolean
    ) {
        fetchContributor(content, position)
        fetchToUsers(content, position)
        fetchAttachments(content, position)

        if (content is Article) {
            fetchSurvey(content, position)
            fetchFirstConfirmed(content, position)
            fetchLatestComment(content, position, shouldFetchComment)
            fetchFirstCommentContributor(content, position)
        } else if (content is Comment) {
            fetchFirstConfirmed(content, position)
        }
    }

    /**
     * The holder must be a ContentViewHolder for the cast. Recipients are redrawn from the stored
     * display list and the total count.
     */
    protected open fun bindToUsers(holder: RecyclerView.ViewHolder, position: Int) {
        val contents = listContent[position]
        (holder as ContentViewHolder).bindToUsers(
            contents.toUsersDisplay,
            contents.toUserCount,
            false
        )
    }

    /**
     * The position must lie within listContent, or removeAt throws. The removal happens before the
     * notify, so the adapter reports the new count.
     */
    fun removeItem(position: Int) {
        listContent.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Removes itemCount entries starting at position and reports that same range as removed.
     */
    fun removeItems(position: Int, itemCount: Int) {
        ListExtensions.removeRange(listContent, position, itemCount)
        notifyItemRangeRemoved(position, itemCount)
    }

    /**
     * Clearing and refilling keeps the same list object, so the caller's reference stays in step
     * with the adapter.
     */
    fun replaceItems(listContent: List<Contents>) {
        this.listContent.clear()
        this.listContent.addAll(listContent)
        notifyDataSetChanged()
    }

    fun clearItems() {
        listContent.clear()
        notifyDataSetChanged()
    }

    fun insertItem(index: Int, content: Contents) {
        listContent.add(index, content)
        notifyItemInserted(index)
    }

    /**
     * By default the entries are appended at the end. For example, with 5 items and 3 added, the
     * call is notifyItemRangeInserted(5, 3). An empty list changes nothing and sends no
     * notification.
     */
    fun addAll(index: Int = listContent.size, contents: List<Contents>) {
        if (contents.isNotEmpty()) {
            listContent.addAll(index, contents)
            notifyItemRangeInserted(index, contents.size)
        }
    }

    /**
     * Override points for subclasses. The base versions cast the row to Article.
     */
    protected open fun onBindNumberComment(position: Int) {
        val article = listContent[position] as Article
        fetchFirstCommentContributor(article, position)
    }

    /**
     * The base version ignores the holder and only requests the latest comment, with the fetch
     * flag forced to true.
     */
    protected open fun bindCommentPreview(holder: RecyclerView.ViewHolder, position: Int) {
        fetchLatestComment(listContent[position] as Article, position, true)
    }

    /**
     * Draws the stored latest comment into an ArticleVH. It does not request anything.
     */
    protected open fun bindLatestComment(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ArticleVH)
            .bindFirstComment((listContent[position] as Article).latestComment, true)
    }

    /**
     * The content must be an Article, and the holder must be an ArticleVH.
     */
    protected open fun bindNumberConfirm(holder: RecyclerView.ViewHolder, content: Contents) {
        (holder as ArticleVH)
            .bindLikedPeople(content as Article)
    }

    protected open fun bindSeenCount(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContentViewHolder).bindSeenCount(listContent[position].seenCount)
    }

    /**
     * Positions outside listContent are ignored, and so is the footer index, so such a call
     * neither throws nor notifies.
     */
    fun updateUserSeen(position: Int, userSeen: Boolean) {
        if (position < 0 || position >= listContent.size) {
            return
        }

        listContent[position].isUserSeen = userSeen
        notifyItemChanged(position)
    }

    /**
     * Returns false while the list is unset or empty. Otherwise, any article with loaded survey
     * questions gives true, and without one only a page above 0 does. For example, page 0 with no
     * surveys gives false, and page 2 gives true.
     */
    fun hasMoreItems(page: Int): Boolean {
        if (::listContent.isInitialized && listContent.isNotEmpty()) {
            if (hasSurveys()) {
                return true
            }

            return page > 0
        }

        return false
    }

    fun setShowFooter(showFooter: Boolean) {
        this.showFooter = showFooter
        if (showFooter) {
            // showFooter is set first, so itemCount already counts the footer here; the notified
            // position is the footer's index, which is itemCount - 1.
            notifyItemInserted(itemCount - 1)
        } else {
            // itemCount has already dropped the footer here, so itemCount is the footer's old
            // index; with 3 contents that is position 3, where the footer was.
            notifyItemRemoved(itemCount)
        }
    }

    /**
     * Each key is sent as its own payload for the same position. A null or empty key list asks for
     * a full rebind instead.
     */
    fun updateItem(content: Contents, position: Int, notifyKeys: List<String?>?) {
        listContent[position] = content
        if (notifyKeys != null && notifyKeys.isNotEmpty()) {
            for (key in notifyKeys) {
                notifyItemChanged(position, key)
            }
        } else {
            notifyItemChanged(position)
        }
    }

    /**
     * With 3 contents and the footer shown, this returns 4.
     */
    override fun getItemCount(): Int {
        return listContent.size + if (showFooter) 1 else 0
    }

    /**
     * The footer is recognized by position alone, as the index just past the last content. Every
     * content that is not a ScheduleGroup, comments included, uses the article layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == listContent.size) return VIEW_TYPE_FOOTER
        return if (listContent[position] is ScheduleGroup) VIEW_TYPE_SCHEDULE_ARTICLE else VIEW_TYPE_ARTICLE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The footer type, and any other value, falls through to the loading layout.
        return when (viewType) {
            VIEW_TYPE_SCHEDULE_ARTICLE -> {
                val view = layoutInflater.inflate(R.layout.item_schedule_group, parent, false)
                // The method references tie the schedule holder's delete, edit and attachment
                // callbacks to this adapter's interactor when the holder is created.
                ScheduleGroupViewHolder(
                    view,
                    interactor::onClickDeleteScheduleArticle,
                    interactor::onClickEditScheduleArticle,
                    interactor::onClickSeeAttachment
                )
            }

            VIEW_TYPE_ARTICLE -> {
                val view = layoutInflater.inflate(R.layout.item_article, parent, false)
                ArticleVH(
                    context,
                    view,
                    currentUser,
                    interactor
                )
            }

            else -> {
                val progressView =
                    layoutInflater.inflate(R.layout.listitem_loading, parent, false)
                PlaceholderViewHolder(progressView)
            }
        }
    }

    /**
     * A schedule row is only drawn. An article row is drawn and then has its missing parts
     * requested. The footer holder gets no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleVH) {
            val article = listContent[position]

            holder.bind(article, contributorVisible, false, true, false)
            fetchContent(article, position, true)
        } else if (holder is ScheduleGroupViewHolder) {
            holder.bind(listContent[position] as ScheduleGroup)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Each payload is compared with the key strings, and anything else is ignored. Most keys
        // cast the holder directly. Only KEY_CREATED_TIME, KEY_SEEN_STATE and
        // KEY_UPDATE_SCHEDULE_COMMENT_STATUS check its type first. The KEY_GET_ keys start loads
        // instead of drawing.
        if (payloads.isNotEmpty()) {
            for (key in payloads) {
                when (key) {
                    "KEY_FAILED_CONTENT" -> (holder as ContentViewHolder).bindErrorState(
                        listContent[position]
                    )

                    "KEY_CONTRIBUTOR" -> {
                        (holder as ContentViewHolder).bindContributorInfo(
                            listContent[position],
                            contributorVisible
                        )
                    }

                    "KEY_FAVORITE_STATE" -> (holder as ContentViewHolder).bindFavorite(
                        listContent[position]
                    )

                    "KEY_CONFIRM_STATE" -> (holder as ContentViewHolder).bindConfirmState(
                        listContent[position]
                    )

                    "KEY_TO_USER" -> bindToUsers(holder, position)
                    "KEY_GET_TO_USER" -> fetchToUsers(
                        listContent[position],
                        position
                    )

                    "KEY_STAMP" -> (holder as ContentViewHolder).bindStamps(
                        listContent[position].stamp
                    )

                    "KEY_CONTENT" -> (holder as ContentViewHolder).bindContentHtml(
                        listContent[position]
                    )

                    "KEY_MODIFIED_TIME" -> (holder as ContentViewHolder).bindEditDate(
                        listContent[position].editDate
                    )

                    "KEY_CREATED_TIME" -> if (holder is ContentViewHolder) {
                        holder.bindActions(listContent[position], currentUser)
                    }

                    "KEY_ATTACHMENT" -> {
                        (holder as ContentViewHolder).bindAttachments(
                            listContent[position].attachments,
                            listContent[position] is Article
                        )
                    }

                    "KEY_GET_ATTACHMENT" -> fetchAttachments(
                        listContent[position],
                        position
                    )

                    "KEY_EXPIRED_SURVEY" -> (holder as ArticleVH).notifySurveyExpired(
                        (listContent[position] as Article).survey, position
                    )

                    "KEY_SURVEY" -> {
                        // The return leaves the whole method, so any keys after KEY_SURVEY in the
                        // same payload list are not handled in this call. When the flag is clear,
                        // the survey and the contributor info are redrawn instead.
                        if (surveyPending) {
                            surveyPending = false
                            (holder as ArticleVH).bindSurveyContent(
                                (listContent[position] as Article).survey,
                                true
                            )
                            return
                        }

                        (holder as ArticleVH)
                            .bindSurvey((listContent[position] as Article).survey)

                        (holder as ContentViewHolder)
                            .bindContributorInfo(listContent[position], contributorVisible)
                    }

                    "KEY_SURVEY_CHOICE" -> (holder as ArticleVH).bindSurvey(
                        (listContent[position] as Article).survey
                    )

                    "KEY_NUMBER_CONFIRM" -> bindNumberConfirm(
                        holder,
                        listContent[position]
                    )

                    "KEY_GET_FIRST_CONFIRMED" -> fetchFirstConfirmed(
                        listContent[position],
                        position
                    )

                    "KEY_NUMBER_COMMENT" -> (holder as ArticleVH).bindCommentCount(
                        listContent[position] as Article
                    )

                    "KEY_GET_NUMBER_COMMENT" -> onBindNumberComment(position)
                    "KEY_LATEST_COMMENT" -> bindLatestComment(holder, position)
                    "KEY_GET_LATEST_COMMENT" -> bindCommentPreview(
                        holder,
                        position
                    )

                    "KEY_NUMBER_SEEN" -> bindSeenCount(holder, position)
                    "KEY_SEEN_STATE" -> if (holder is ContentViewHolder) {
                        // currentUser.officeUserId is asserted non-null here.
                        holder.bindSeenIndicator(
                            listContent[position],
                            currentUser.officeUserId!!
                        )
                    }

                    "KEY_UPDATE_SCHEDULE_COMMENT_STATUS" -> if (holder is ArticleVH) {
                        holder.bindScheduleComment(listContent[position].hasScheduleComment)
                    }
                }
            }
        } else {
            // With no payloads, the row gets the same full bind as a fresh one, fetch checks
            // included.
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Returns null instead of throwing for negative or past-the-end positions, including the
     * footer index.
     */
    fun getItem(position: Int): Contents? {
        return if (position > -1 && position < listContent.size) {
            listContent[position]
        } else null
    }

    /**
     * A null anywhere in the chain, or a content that is not an Article, counts as no survey.
     */
    fun hasSurveys(): Boolean {
        return listContent.any { content ->
            (content as? Article)?.survey?.questions?.isNotEmpty() == true
        }
    }

    /**
     * Receives click events from the row holders and the load requests started by the fetch
     * methods. Each load method is given the content id and the row position.
     */
    interface Interactor {
        fun onClickLike(position: Int)

        fun onClickConfirm(position: Int)

        fun onClickFavorite(position: Int)

        fun onClickRetry(position: Int)
        fun onClickItem(position: Int)
        fun onClickContributor(position: Int)
        fun onClickArticleMenu(position: Int)
        /**
         * isSeeContent defaults to false, so callers can omit it.
         */
        fun onClickSeeAttachment(
            attachmentID: Int,
            position: Int,
            isSeeContent: Boolean = false
        )

        fun loadContributor(id: String, officeUserId: String, position: Int)
        fun isNetworkAvailable(): Boolean

        fun showDialogNoInternet()
        fun loadToUsers(id: String, toUsersDisplay: List<User>, position: Int)
        fun onClickDeleteScheduleArticle(position: Int, groupId: String?)
        fun onClickEditScheduleArticle(position: Int, groupId: String?)
        fun onClickMore(contentId: Int)
        fun onClickDelete(position: Int)
        fun onClickAnswerSurvey(
            position: Int,
            surveyChoice: Int,
            userSurveyChoice: Int,
            isMultipleChoice: Boolean,
            maxSurveyUsers: Int,
            survey: Surveys?
        )

        fun loadSurveyQuestions(id: String, position: Int)
        fun onClickSeeSurvey(contentId: Int)
        fun loadFirstConfirmed(id: String, officeUserId: String, position: Int)
        fun onClickSeeStamp(position: Int, stampID: Int, attachmentID: Int)
        fun onClickConfirmRange(
            itemPosition: Int,
            confirmCount: Int,
            likeCount: Int,
            commentCount: Int,
            seenCount: Int
        )

        fun loadLatestComment(id: String, contributorOfficeId: String, position: Int)
        fun onClickSeeCommentList(contentId: Int)
        fun loadAttachments(
            id: String,
            attachments: List<Attachment>,
            position: Int
        )

        fun onClickComment(position: Int)
        fun onClickSeePeopleConfirmContent(contentId: Int, isFavorite: Boolean? = false)
        fun onClickSeeSeenList(contentId: Int)
        fun loadFirstCommentContributor(articleId: String, itemValue: String, position: Int)
        fun onClickSeeContent(contentId: Int)
    }

    /**
     * These values are returned by getItemViewType and switched on in onCreateViewHolder. The
     * footer type is used only for the index equal to listContent.size.
     */
    companion object {
        const val VIEW_TYPE_SCHEDULE_ARTICLE = 0
        const val VIEW_TYPE_ARTICLE = 1
        const val VIEW_TYPE_FOOTER = 2
    }
}
