/*
 * Shows one group article followed by its comments in a RecyclerView, reusing GroupContentAdapter
 * and replacing its view-type, create and bind logic. getItemViewType classifies rows by position
 * and item class, onCreateViewHolder inflates a layout per type, and onBindViewHolder dispatches
 * on the resulting holder class. Item 0 of the shared listContent is always treated as the
 * article. Two partial updates avoid full rebinds: updatePrevCommentLoadMore refreshes only the
 * first comment's load-more state, and setScheduleExpanded changes one flag read by the schedule
 * toggle rows.
 */
package app.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.ScheduleComment
import jp.syvemex.app.presentation.adapter.holder.group.ContentViewHolder
import jp.syvemex.app.presentation.adapter.holder.group.ScheduleCommentViewHolder
import jp.syvemex.app.presentation.adapter.holder.group.ShowScheduleCommentViewHolder

class GroupDetailAdapter() : GroupContentAdapter() {


    /**
     * One flag shared by all schedule toggle rows; read when such a holder is created and each
     * time it is bound, changed only by the constructor and setScheduleExpanded.
     */
    private var scheduleExpanded: Boolean = false

    constructor(
        context: Context?,
        currentUser: User,
        isContributor: Boolean,
        interactor: CommentInteractor,
        listArticle: ArrayList<Contents>,
        scheduleExpanded: Boolean
    ) : this() {
        layoutInflater = LayoutInflater.from(context)
        this.contributorVisible = isContributor
        this.interactor = interactor
        this.currentUser = currentUser
        this.listContent = listArticle
        this.context = context
        this.scheduleExpanded = scheduleExpanded
    }


    /**
     * Left as no-ops, so this adapter binds no comment preview or latest comment when these hooks
     * are called.
     */
    override fun bindCommentPreview(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun bindLatestComment(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun bindNumberConfirm(
        holder: RecyclerView.ViewHolder,
        content: Contents
    ) {
        // Articles keep the base behaviour; any other item is assumed to be a Comment in a
        // CommentVH, and a different type would fail the casts.
        if (content is Article) {
            super.bindNumberConfirm(holder, content)
        } else {
            (holder as ContentViewHolder.CommentVH).bindCommentConfirmed(content as Comment)
        }
    }

    override fun bindToUsers(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listContent[position]
        (holder as ContentViewHolder).bindToUsers(item.toUsersDisplay, item.toUserCount, true)
    }

    override fun getItemViewType(position: Int): Int {
        // Example with items [article, X, schedule comment, comment, comment], where X is neither
        // kind of comment: positions map to ARTICLE, SHOW_SCHEDULE_COMMENT, SCHEDULE_COMMENT,
        // LOAD_MORE_COMMENT and COMMENT, since only the first Comment gets the load-more type.
        if (position == 0)
            return ITEM_TYPE_ARTICLE
        else {
            // Searched on every call; with no Comment the index is -1 and matches no position.
            val index = listContent.indexOfFirst { it is Comment }
            if (position == index)
                return ITEM_TYPE_LOAD_MORE_COMMENT
            else {
                return if (listContent[position] is Comment)
                    ITEM_TYPE_COMMENT
                else if (listContent[position] is ScheduleComment)
                    ITEM_SCHEDULE_COMMENT
                else ITEM_SHOW_SCHEDULE_COMMENT
            }
        }

    }

    override fun fetchSurvey(article: Article, position: Int) {
        if (article.survey != null) {
            // The id must be non-null whenever a survey is present, or !! throws.
            val articleId = article.id!!
            interactor.loadSurveyQuestions(articleId, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both comment view types produce a CommentVH, so this first branch also serves the
        // load-more row and adds bindLoadMore only for it.
        when (holder) {
            is ContentViewHolder.CommentVH -> {
                val comment = listContent[position] as Comment
                holder.bind(comment, contributorVisible, true, false, true)
                // The parent flag comes from item 0, the article, for every comment row.
                holder.bindParentComment(listContent[0].isShowContent)
                fetchContent(comment, position, false)
                if (getItemViewType(position) == ITEM_TYPE_LOAD_MORE_COMMENT) {
                    holder.bindLoadMore(comment)
                }
            }
            is ContentViewHolder.ArticleVH -> {
                val article = listContent[position]
                holder.bind(article, contributorVisible, true, false, true)
                fetchContent(article, position, false)
            }
            is ShowScheduleCommentViewHolder -> {
                holder.setExpanded(this.scheduleExpanded)
            }
            is ScheduleCommentViewHolder -> {
                val scheduleComment = listContent[position] as ScheduleComment
                holder.bind(scheduleComment)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Types 3 and 4 share CommentVH and differ only in layout; any other type, including the
        // article type, falls through to the base adapter.
        return when (viewType) {
            ITEM_TYPE_COMMENT -> {
                val view = layoutInflater.inflate(R.layout.item_comment_detail, parent, false)
                ContentViewHolder.CommentVH(
                    context,
                    view,
                    currentUser,
                    interactor as CommentInteractor
                )
            }
            ITEM_TYPE_LOAD_MORE_COMMENT -> {
                val view =
                    layoutInflater.inflate(R.layout.item_first_comment_detail, parent, false)
                ContentViewHolder.CommentVH(
                    context, view, currentUser, interactor as CommentInteractor
                )
            }
            ITEM_SHOW_SCHEDULE_COMMENT -> {
                val view =
                    layoutInflater.inflate(R.layout.item_show_schedule_comment, parent, false)
                // Receives the flag as it is at creation; later changes reach it through
                // setExpanded when the row is rebound.
                ShowScheduleCommentViewHolder(view, scheduleExpanded, interactor as CommentInteractor)
            }

            ITEM_SCHEDULE_COMMENT -> {
                val view =
                    layoutInflater.inflate(R.layout.item_schedule_comment, parent, false)
                val commentInteractor = interactor as CommentInteractor
                ScheduleCommentViewHolder(
                    view,
                    commentInteractor::onClickDeleteScheduleComment,
                    commentInteractor::onClickEditScheduleComment,
                    commentInteractor::onClickSeeAttachment)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Takes the partial path only for the load-more payload on a CommentVH, rebinding just the
        // load-more state and skipping fetchContent; anything else goes to the base
        // implementation.
        if (payloads.isNotEmpty() && payloads.contains(KEY_UPDATE_LOADING_MORE_PREV_COMMENT) && holder is ContentViewHolder.CommentVH) {
            listContent[position].let {
                holder.bindLoadMore(it as Comment)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun updatePrevCommentLoadMore(loadingMoreVisible: Boolean, showingLoadingProgress: Boolean) {
        // Needs the article plus at least one more item; the first Comment is the load-more row,
        // found as in getItemViewType, and the payload sends its bind through the partial path.
        if (listContent.size > 1) {
            val index = listContent.indexOfFirst { it is Comment }
            if (index == -1) return

            (listContent[index] as Comment).updateLoadMoreState(
                loadingMoreVisible,
                showingLoadingProgress
            )
            notifyItemChanged(index, KEY_UPDATE_LOADING_MORE_PREV_COMMENT)
        }

    }
    fun setScheduleExpanded(position: Int, expanded: Boolean) {
        // Changes the flag for every toggle row but rebinds only the given position, with no
        // payload, so the full bind calls setExpanded.
        this.scheduleExpanded = expanded
        notifyItemChanged(position)
    }

    companion object {
        const val KEY_UPDATE_LOADING_MORE_PREV_COMMENT =
            "KEY_UPDATE_LOADING_MORE_PREV_COMMENT"

        // View Types
        private const val ITEM_TYPE_ARTICLE = 1
        private const val ITEM_TYPE_COMMENT = 3
        private const val ITEM_TYPE_LOAD_MORE_COMMENT = 4
        private const val ITEM_SCHEDULE_COMMENT = 6
        private const val ITEM_SHOW_SCHEDULE_COMMENT = 5
    }


    interface CommentInteractor : GroupContentAdapter.Interactor {
        fun onClickCommentItem(articleId: Int)

        fun onClickEditScheduleComment(contentId: Int)

        fun onClickDeleteScheduleComment(contentId: Int)

        fun onClickRetry()
        fun onToggleExpanded(position: Int, isExpanded: Boolean)
    }

}
