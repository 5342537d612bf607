package app.approve

import android.os.Bundle
import app.group.ArticleDetailLoader
import app.group.ArticleListLoader
import app.group.GroupArticleLoader2
import app.group.GroupMemberUseCase
import app.group.GroupStatusUseCase
import app.group.PostCommentUseCase
import app.group.SyncEngine
import app.group.contents.GroupContentsPresenter
import app.message.AuthorityLevel
import app.util.AppEnvironment
import app.view.group.ArticleView
import event.ArticleListEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ

/**
 * Presenter of one group's article list (GroupArticleListFragment): the group comes from the host
 * activity's extras, the articles from GroupArticleLoader2, live changes from ArticleListLoader
 * and the unseen marks from SyncEngine.
 */
class GroupDetailPresenter : GroupContentsPresenter<ArticleView>() {

    lateinit var groupArticleLoader: GroupArticleLoader2
    lateinit var articleDetailLoader: ArticleDetailLoader
    lateinit var groupMemberUseCase: GroupMemberUseCase
    lateinit var groupStatusUseCase: GroupStatusUseCase
    lateinit var articleListLoader: ArticleListLoader
    internal lateinit var syncEngine: SyncEngine
    lateinit var postCommentUseCase: PostCommentUseCase
    lateinit var surveyUseCase: app.group.SurveyRepository

    private var group = Group()
    private var articleId: String? = null
    private var commentId: String? = null
    private var notificationId: String? = null
    private var meetingType = -1
    private var unseenCount = 0
    private val members = ArrayList<Member>()

    /** Set while a page of articles is being fetched; the list's scroll listener clears it. */
    @set:JvmName("setLoadingFlag")
    var isLoading = false

    private val userOfficeId: String
        get() = AppEnvironment.application.getLoginUser()?.officeUserId ?: ""

    fun getCurrentGroup(): Group = group

    @JvmName("currentMemberOrUser")
    fun getCurrentMember(): Member = currentMember

    @JvmName("getUserOfficeUserId")
    fun getOfficeUserId(): String = userOfficeId

    fun getArticleId(): String? = articleId

    fun getCommentId(): String? = commentId

    fun getNotificationId(): String? = notificationId

    fun getMeetingType(): Int = meetingType

    fun setMeetingType(type: Int) {
        meetingType = type
    }

    fun getUnseenCount(): Int = unseenCount

    fun getPharmacyOfficeId(): String? = group.pharmacyOfficeId

    fun isInsideOrOfficial(): Boolean = isInsideOrOfficialGroup()

    override fun isInsideOrOfficialGroup(): Boolean = group.type is GroupType.Inside || group.type is GroupType.Official

    override fun getGroup(position: Int): Group? = group

    override fun getContent(position: Int): Contents? = contentsList.getOrNull(position)

    override fun restoreState(savedInstanceState: Bundle?) = restoreFromBundle(savedInstanceState)

    /** Reads the group and the article to open from the host activity's extras. */
    fun restoreFromBundle(bundle: Bundle?) {
        // The screen reads the signed-in member as soon as its list is set up, before loadGroup
        // has answered; loadGroup then adds the member's settings in this group.
        AppEnvironment.application.getLoginUser()?.let { currentMember = Member(it) }
        if (bundle == null) return
        group.id = bundle.getString("KEY_GROUP_ID")
        group.name = bundle.getString("KEY_GROUP_NAME")
        bundle.getParcelable<GroupType>("KEY_GROUP_TYPE")?.let { group.type = it }
        group.deptGroupFlag = bundle.getBoolean("KEY_DEPT_GROUP")
        group.medicalOfficeName = bundle.getString("KEY_GROUP_MEDICAL_OFFICE_NAME")
        group.pharmacyOfficeId = bundle.getString("KEY_GROUP_PHARMACY_OFFICE_ID")
        group.isOfficeGroup = !group.medicalOfficeName.isNullOrEmpty()
        articleId = bundle.getString("KEY_ARTICLE_ID")
        commentId = bundle.getString("KEY_COMMENT_ID")
        notificationId = bundle.getString("KEY_NOTIFICATION_ID")
    }

    /** The group name as shown: with an office name it carries the group prefix. */
    fun buildGroupDisplayName(): String {
        val prefix = AppEnvironment.application.getString(R.string.GROUP_NAME_PREFIX)
        return when {
            group.medicalOfficeName.isNullOrEmpty() -> group.name ?: ""
            group.name?.trim().isNullOrEmpty() -> prefix + group.medicalOfficeName
            else -> prefix + group.name
        }
    }

    fun initGroupView() {
        view?.setTextHeaderBar(buildGroupDisplayName())
    }

    override fun loadGroups() = loadGroup()

    override fun setLoading(isLoading: Boolean) {
        group.id?.let { loadArticles(it, isLoading) }
    }

    /** Loads the signed-in member of the group, then the articles, the live changes, the unseen marks and the members strip. */
    fun loadGroup() {
        val groupId = group.id ?: return
        observeGroupInfo(true)  // the liked ids that each load marks its articles with (markFavorites), kept as they change
        groupMemberUseCase.getMember(groupId, userOfficeId, 3333L)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ member ->
                member.userData = currentMember.userData
                currentMember = member
                // the settings panel: editing for the group's manager, posting and leaving for every member
                view?.setButtonsEnabled(member.authority == AuthorityLevel.ADMIN, true, true)
                loadArticles(groupId, false)
                listenArticles(groupId)
                listenUnseen(groupId)
                loadSettingInfo()
            }, { view?.showError(it) })
            .addTo(contentsDisposables)
    }

    fun loadArticles(groupId: String, isRefresh: Boolean) {
        isLoading = true
        groupArticleLoader.fetchGroupArticlesByMode(groupId, userOfficeId, null, null, 20, isNetworkAvailable())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (!response.isError) {
                    val contents = ArrayList<Contents>()
                    response.data?.let { contents.addAll(it.first); contents.addAll(it.second) }
                    contents.forEach { keepSurvey(it) }
                    contentsList.clear()
                    contentsList.addAll(contents)
                    markFavorites(contentsList)
                    view?.showContents(ArrayList(contentsList), false, true)
                    if (isRefresh) view?.refreshArticles() else view?.hideLoadingView()
                    view?.showContentPage(ArrayList(), 0)
                    scheduleNextHalfHour()
                } else {
                    isLoading = false
                    view?.hideLoadingView()
                    view?.showError(IllegalStateException())
                }
            }, { view?.showError(it) })
            .addTo(contentsDisposables)
    }

    /** After a send, the list is fetched again unless a page is being fetched already. */
    fun shouldReload(): Boolean = !isLoading

    fun reloadContents() {
        group.id?.let { loadArticles(it, true) }
    }

    /**
     * The child events' types: 4 (added) adds an article, 1 (changed) replaces it and 2 removes it.
     * The list's adapter holds contentsList itself, so its insert and remove change the list once.
     */
    private fun listenArticles(groupId: String) {
        articleListLoader.loadArticles(groupId, 3333L, userOfficeId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (type, article) ->
                val index = contentsList.indexOfFirst { it.id == article.id }
                when {
                    type == 4 && index < 0 -> {
                        view?.showContentChanged(article, 0)
                    }
                    (type == 1 || type == 4) && index >= 0 -> {
                        keepSurvey(article)
                        applyFavorite(article)
                        contentsList[index] = article
                        view?.showContentOptions(article, index, null)
                    }
                    type == 2 && index >= 0 -> {
                        view?.showRange(index, 1)
                    }
                }
            }, { view?.showError(it) })
            .addTo(contentsDisposables)
    }

    private fun listenUnseen(groupId: String) {
        syncEngine.observeUnSeen(userOfficeId, groupId, true, 3333L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ unSeen ->
                unseenCount = unSeen.article.size
                view?.setBusy(unseenCount > 0)
            }, { view?.showError(it) })
            .addTo(contentsDisposables)
    }

    /** Loads the members shown in the member panel. */
    fun loadSettingInfo() {
        val groupId = group.id ?: return
        getMemberList(groupId, group.type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                members.clear()
                members.addAll(list)
                view?.showMembers(list)
                view?.showMessage3(group.description ?: "")
            }, { view?.showError(it) })
            .addTo(contentsDisposables)
    }

    fun onClickMember(position: Int) {
        members.getOrNull(position)?.let { view?.showContributorProfile(it.userData) }
    }

    fun onClickEditGroup() {
        when (group.type) {
            is GroupType.Outside -> view?.showGroupInfo(group)
            is GroupType.Handling -> view?.showGroup(group)
            else -> view?.showGroupDetail(group)
        }
    }

    fun leaveGroup() {
        val groupId = group.id ?: return
        groupStatusUseCase.getGroupStatus(groupId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ view?.hideLoading() }, { view?.showError(it) })
            .addTo(actionDisposables)
    }

    fun markArticleSeen(id: String?) {
        val index = contentsList.indexOfFirst { it.id == id }
        if (index >= 0) markItemsSeen(arrayListOf(index), false, null)
    }

    /** Marks every article of the group seen on the server, then in the list. */
    fun markAllSeen() {
        val groupId = group.id ?: return
        groupArticleLoader.groupArticleV2Repos.deleteArticle(groupId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                contentsList.forEach { it.isUserSeen = true }
                unseenCount = 0
                view?.setBusy(false)
                view?.showContents(ArrayList(contentsList), false, true)
            }, { view?.showError(it) })
            .addTo(actionDisposables)
    }

    /** Deletes the scheduled article at position once the user confirmed it. */
    fun deleteArticle(position: Int, id: String) {
        val index = findContentIndex(position, id)
        if (index >= 0) createContentUseCase.getArticle(id).observeOn(AndroidSchedulers.mainThread())   // DELETE dr/gr/article/schedules
            .subscribe({ reloadContents() }, { view?.showError(it) }).addTo(actionDisposables)
    }

    override fun onClickDeleteScheduleArticle(position: Int, groupId: String?) {
        contentsList.getOrNull(position)?.id?.let { view?.setTitleWithCount(position, it) }
    }

    /** A scheduled article's edit button opens the post screen on it (ArticleView.showErrorCode: its position and id). */
    override fun onClickEditScheduleArticle(position: Int, groupId: String?) {
        contentsList.getOrNull(position)?.id?.let { view?.showErrorCode(position, it) }
    }

    override fun onClickComment(position: Int) {
        val article = contentsList.getOrNull(position) as? jp.syvemex.app.domain.model.group.Article ?: return
        view?.showArticleDetail(article, group, currentMember, unseenCount)
    }

    override fun onClickSeeSurvey(contentId: Int) = onClickComment(contentId)

    override fun onClickItem(position: Int) = onClickComment(position)

    /** The last survey that each article's survey stream (loadSurveyQuestions) sent, by article id. */
    private val streamedSurveys = HashMap<String, jp.syvemex.app.domain.model.group.Surveys>()

    /** A new copy of a listed article comes with no survey questions, and its row's stream is open already (loadSurveyQuestions opens none): it takes what that stream sent. */
    private fun keepSurvey(article: Contents) {
        if (article is jp.syvemex.app.domain.model.group.Article && article.survey != null) streamedSurveys[article.id ?: return]?.let { article.survey = it }
    }

    /** The row's survey comes with no questions; they are read from surveys/{a} and the row redrawn. */
    override fun loadSurveyQuestions(id: String, position: Int) {
        if (surveyUseCase.isChecked(id)) return
        surveyUseCase.fetchFirebaseSurveys(id, userOfficeId).doOnSubscribe { surveyUseCase.markChecked(id) }
            .doFinally { surveyUseCase.unmarkChecked(id) }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ surveys ->
                streamedSurveys[id] = surveys
                val index = findContentIndex(position, id)
                if (index >= 0) { (contentsList[index] as jp.syvemex.app.domain.model.group.Article).survey = surveys; view?.showStatus(index) }
            }, { view?.showError(it) })
            .addTo(contributorDisposables)
    }

    /** Marks the opened article's row when it has a scheduled comment waiting. */
    fun checkPendingComment() {
        val groupId = group.id ?: return
        val id = articleId ?: return
        groupArticleLoader.getScheduledCommentArticleId(groupId, id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pendingId ->
                val index = contentsList.indexOfFirst { it.id == pendingId }
                if (index >= 0) view?.showPosition(index)
            }, { view?.showError(it) })
            .addTo(actionDisposables)
    }

    /** Opens the article of a notification when its comment still exists. */
    fun deleteComment(articleId: String, commentId: String, event: ArticleListEvent) {
        articleDetailLoader.checkCommentRead(articleId, commentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ exists ->
                event.isOpenDetail = exists
                view?.showFeed(event)
            }, { view?.showError(it) })
            .addTo(actionDisposables)
    }

    /** Opens the article of a notification when it still exists. */
    fun loadArticleDetail(groupId: String, articleId: String, event: ArticleListEvent) {
        articleDetailLoader.loadArticleEntity(groupId, articleId, userOfficeId)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ entity ->
                event.isOpenDetail = entity.id != null
                view?.showFeed(event)
            }, { view?.showError(it) })
            .addTo(actionDisposables)
    }

    fun buildWMRoomRequest(): WMRoomRQ = WMRoomRQ().apply {
        roomType = 2
        id = group.id
        senderData = buildGroupDisplayName()
        members = listOf(userOfficeId)
    }
}
