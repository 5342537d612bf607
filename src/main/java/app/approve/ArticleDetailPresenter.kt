package app.approve

import android.os.Bundle
import app.group.ArticleDetailLoader
import app.group.ContentHtmlUseCase
import app.group.ContentsSender
import app.group.GroupMemberUseCase
import app.group.GroupStatusUseCase
import app.group.RecentDraftCommentContentUseCase
import app.group.SyncEngine
import app.group.adapter.GroupDetailAdapter
import app.group.TempCommentUseCase
import app.group.contents.GroupContentsPresenter
import callback.GroupContentView
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.GroupType

/**
 * Presenter of the article detail screen (GroupArticleDetailFragment): one article of one group
 * with its comments. The host's intent extras name the group and the article; the users the
 * article is addressed to make the screen's member row.
 */
class ArticleDetailPresenter : GroupContentsPresenter<GroupContentView>(), GroupDetailAdapter.CommentInteractor {

    lateinit var articleDetailLoader: ArticleDetailLoader

    lateinit var groupMemberUseCase: GroupMemberUseCase

    lateinit var recentDraftCommentContentUseCase: RecentDraftCommentContentUseCase

    lateinit var contentHtmlUseCase: ContentHtmlUseCase

    lateinit var groupStatusUseCase: GroupStatusUseCase

    lateinit var contentsSender: ContentsSender

    internal lateinit var syncEngine: SyncEngine

    lateinit var tempCommentUseCase: TempCommentUseCase

    private val group = Group()

    private var articleId: String? = null

    private var article: Article? = null

    /** The users the article is addressed to, in the order of the member row. */
    val members = ArrayList<Member>()

    val groupId: String?
        get() = group.id

    override val currentArticle: Article?
        get() = article

    override fun getGroup(): Group? = group

    override fun getGroup(position: Int): Group? = group

    override fun getContent(position: Int): Contents? = contentsList.getOrNull(position)

    override fun isInsideOrOfficialGroup(): Boolean = group.type.let { it is GroupType.Inside || it is GroupType.Official }

    override fun restoreState(savedInstanceState: Bundle?) {
        // Without the group and the article there is nothing to show, so the screen closes.
        val groupId = savedInstanceState?.getString("KEY_GROUP_ID")
        articleId = savedInstanceState?.getString("KEY_ARTICLE_ID")
        if (groupId == null || articleId == null) {
            view?.screenBack()
            return
        }
        group.id = groupId
        Article.setArticleGroupId(groupId, articleId!!)  // the comment routes find the group by the article
        savedInstanceState.getParcelable<GroupType>("KEY_GROUP_TYPE")?.let { group.type = it }
        group.medicalOfficeName = savedInstanceState.getString("KEY_GROUP_MEDICAL_OFFICE_NAME")
        group.pharmacyOfficeName = savedInstanceState.getString("KEY_GROUP_PHARMACY_OFFICE_NAME")
        group.pharmacyOfficeId = savedInstanceState.getString("KEY_GROUP_PHARMACY_OFFICE_ID")
    }

    /** The signed-in user's membership of the group comes first; the article loads after it. */
    override fun loadGroups() {
        val groupId = group.id ?: return
        observeGroupInfo(true)  // the liked ids that each load marks the article and its comments with, kept as they change
        groupMemberUseCase.getMember(groupId, officeUserId, 0L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                currentMember = it
                setLoading(false)
            }, { view?.handleError(it) })
            .addTo(actionDisposables)
    }

    override fun setLoading(isLoading: Boolean) {
        val groupId = group.id ?: return
        val articleId = articleId ?: return
        articleDetailLoader.loadArticleDetail(groupId, articleId, officeUserId)
            // the formatted texts of the article and its comments come from the server, as the article list reads them
            .flatMap { r -> contentHtmlUseCase.repos.getGroupInfoHistory((listOf(r.article) + r.listComment).mapNotNull { it.id }.joinToString(","))
                .map { infos -> (listOf(r.article) + r.listComment).forEach { c -> infos.firstOrNull { it.contentId == c.id }?.contentsHtml?.let { c.textFormatted = it } }; r }
                .onErrorReturnItem(r) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ showArticleDetail(it) }, { view?.handleError(it) })
            .addTo(actionDisposables)
    }

    private fun showArticleDetail(result: ArticleDetailLoader.ResultArticleDetail) {
        article = result.article
        members.clear()
        result.article.toUsersDisplay.mapTo(members) { Member(it) }
        busy = true
        // The sync starts before the list shows, so the seen mark that showing it sends is heard as a change.
        if (!syncing) syncComments(result.listComment.size)
        // The adapter shares contentsList and fills it: the article first, then its comments.
        view?.showContents((listOf<Contents>(result.article) + result.listComment).also { markFavorites(it) }, false, true)
    }

    private var syncing = false

    /**
     * The article and its comments as they change (ContentsSender: the article edited or seen, a comment posted, edited
     * or deleted, by this user or another member): the shown ones are skipped, and each later change reads the article
     * and its comments again.
     */
    private fun syncComments(shown: Int) {
        syncing = true
        contentsSender.syncContents(group.id ?: return, articleId ?: return, shown, 0L, officeUserId, System.currentTimeMillis())
            .filter { (_, content) -> content.id != null }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setLoading(false) }, { view?.handleError(it) })
            .addTo(actionDisposables)
    }

    // The article arrives with its survey, and the survey is on this screen already.
    override fun loadSurveyQuestions(id: String, position: Int) {}

    override fun onClickSeeSurvey(contentId: Int) {}

    // The screen lists no scheduled comments, so their rows and toggle never show.
    override fun onClickCommentItem(articleId: Int) {}

    override fun onClickEditScheduleComment(contentId: Int) {}

    override fun onClickDeleteScheduleComment(contentId: Int) {}

    override fun onClickRetry() {}

    override fun onToggleExpanded(position: Int, isExpanded: Boolean) {}

    /** A tap on the member row opens that user's profile. */
    fun onClickMember(position: Int) {
        members.getOrNull(position)?.let { view?.showContributorProfile(it.userData) }
    }
}
