/*
 * Presenter for a list of unseen articles drawn from several groups. restoreState rebuilds minimal
 * groups, article stubs and comment keys from the saved bundle. loadGroups replaces those groups
 * with fetched details and, once every fetch completes, calls setLoading, which loads the
 * articles, attaches a change listener to each and shows them. Per-row loaders fill in
 * contributors, recipients, surveys and first confirmers on demand, marking an id as in flight
 * from subscribe until finish so a repeated request for the same id is skipped. Results are
 * applied only if findContentIndex still locates the row.
 */
package app.approve

import android.os.Bundle

import app.group.adapter.UnseenArticleAdapter

import app.view.group.ArticleEditView

import app.content.change.ContentChange

import app.group.contents.GroupContentsPresenter

import app.model3.ApprovalSettings as ApproveEntity
import app.model3.PostType

import io.reactivex.android.schedulers.AndroidSchedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Confirmed
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.domain.model.group.Surveys

import logging.Logger

import app.group.ArticleEntityLoader
import app.group.UnseenArticleLoader
import app.group.SurveyRepository

import app.util.AppEnvironment

/**
 * Presenter for the unseen articles of several groups
 */
class GroupArticlePresenter :
    GroupContentsPresenter<ArticleEditView>(),
    UnseenArticleAdapter.ArticleInteractor {

    /**
     * Source of the per-article change stream used by subscribeArticleUpdates; being lateinit, it
     * must be assigned before any article is subscribed.
     */
    lateinit var listenUnseenContentUseCase: ArticleEntityLoader

    /**
     * Supplies the article list in setLoading, starting from the stubs that restoreState put in
     * articles.
     */
    lateinit var getUnseenArticleGroupUseCase: UnseenArticleLoader

    /** The surveys of the listed articles, with their in-flight marks. */
    lateinit var surveyUseCase: SurveyRepository

    /**
     * Read back from the saved bundle; stays null when restoreState got no bundle, and
     * isInsideOrOfficialGroup then returns false.
     */
    private var groupType: GroupType? = null

    /**
     * Group id to Group: restoreState fills it with minimal groups, storeGroup replaces them with
     * fetched ones, and removeGroup drops entries. A missing id makes getGroup return null, so
     * click handlers do nothing and getTargetLabel gives "".
     */
    private val groupsById by lazy { newCommentMap() }

    /**
     * Article id to the comment key passed to showArticleEdit; an article with no entry gets "".
     */
    private val commentKeys by lazy { newGroupLookupMap() }

    /**
     * Article id to the Disposable of its change listener, so removeGroup can stop one article
     * without clearing actionDisposables.
     */
    private val subscriptions by lazy { newUnseenMap() }

    /**
     * Stubs built in restoreState from ids only; handed to the loader and reused by
     * resubscribeArticles.
     */
    private val articles = ArrayList<Article>()


    /**
     * Load the unseen articles of all groups
     */
    override fun setLoading(isRefresh: Boolean) {
        // wrapArticleList runs inside map, so each article is subscribed before anything is shown.
        // doOnNext sits before observeOn and so runs on the loader's thread. The progress dialog
        // is hidden in doFinally after success and after error alike.
        getUnseenArticleGroupUseCase.getUnseenArticles(articles, officeUserId)
                .map { wrapArticleList(it) }
                .doOnNext { finishArticleRefresh(isRefresh, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe(
                        { applyLoadedArticles(isRefresh, it) },
                        { handleLoadError(it) })
                .addTo(contributorDisposables)
    }



    /**
     * Every entry is cast to Article; the group comes from groupsById by the article's group id.
     */
    override fun getGroup(position: Int): Group? {
        val group = contentsList[position] as Article
        return groupsById[group.groupId]
    }


    /** The list spans several groups, so none is the screen's. */
    override fun getGroup(): Group? = null

    /**
     * Example: name "A" with office "B" gives prefix+"A"; a blank name "  " with office "B" gives
     * prefix+"B"; a null or empty office gives the bare name, or "" when the name is null.
     */
    override fun getTargetLabel(position: Int): String {
        val item = contentsList[position] as Article
        val group = groupsById[item.groupId]
        val prefix = AppEnvironment.application
                .getString(R.string.GROUP_NAME_PREFIX)
        return when {
            group == null -> ""
            group.medicalOfficeName.isNullOrEmpty() ->
                group.name ?: ""
            group.name?.trim().isNullOrEmpty() ->
                prefix + group.medicalOfficeName
            else -> prefix + group.name
        }
    }

    /**
     * A position past the end returns null instead of throwing.
     */
    override fun getContent(position: Int): Contents? {
        return if (position < contentsList.size)
            contentsList[position] else null
    }

    /**
     * Unlike onClickItem, this opens the editor even when isShowContent is false.
     */
    override fun onClickSeeSurvey(position: Int) {
        if (position >= 0 && position < contentsList.size) {
            val article = contentsList[position] as Article
            val group = getGroup(position)
            val commentKey = commentKeys[article.id]
            if (group != null) {
                view?.showArticleEdit(article, group, commentKey ?: "")
            }
        }
    }

    override fun onClickComment(position: Int) = onClickItem(position)

    /**
     * Opens the editor only for an in-range row whose group is known and whose content this member
     * may see, as set by currentMemberList or applyContentChange.
     */
    override fun onClickItem(position: Int) {
        if (position >= 0 && position < contentsList.size) {
            val article = contentsList[position] as Article
            val group = getGroup(position)
            val commentKey = commentKeys[article.id]
            if (group != null && article.isShowContent) {
                view?.showArticleEdit(article, group, commentKey ?: "")
            }
        }
    }

    /**
     * currentMember is later compared by office id to decide visibility; the !! throws
     * NullPointerException when no login user is available.
     */
    override fun attachView(view: ArticleEditView) {
        super.attachView(view)
        val userInfo =
                AppEnvironment.application.getLoginUser()
        currentMember = Member(userInfo!!)
    }

    /**
     * The Boolean is true for an empty list. Every emission of the loader re-subscribes all listed
     * articles; subscriptions keeps one listener per id.
     */
    private fun wrapArticleList(listArticle: List<Article>): Pair<List<Article>, Boolean> {
        onContentsLoaded(listArticle)
        return listArticle to listArticle.isEmpty()
    }

    /** Each loaded article is listened to, so its later changes reach the list. */
    private fun onContentsLoaded(listArticle: List<Article>) = listArticle.forEach { subscribeArticleUpdates(it) }

    /**
     * The pair is not read; the refresh indicator is stopped only for a pull-to-refresh load.
     */
    private fun finishArticleRefresh(isRefresh: Boolean, pair: Pair<List<Article>, Boolean>) {
        if (isRefresh) {
            view?.setRefreshing(false)
        }
    }

    /**
     * After showing, scheduleNextHalfHour is called; in this class it schedules only when some
     * article carries a survey.
     */
    private fun applyLoadedArticles(isRefresh: Boolean, pair: Pair<List<Article>, Boolean>) {
        val (listArticle, isListEmpty) = pair
        busy = true
        view?.showContents(currentMemberList(listArticle), isListEmpty, isRefresh)
        scheduleNextHalfHour()
    }

    private fun handleLoadError(throwable: Throwable) {
        view?.handleError(throwable, 3004)
    }

    /**
     * Articles sent to medical staff are shown only to the contributor's office
     */
    private fun currentMemberList(list: List<Article>): List<Article> {
        // Mutates the articles in place and returns the same list. Example: sendToMedicalStaff
        // with contributor office "o1" and member office "o2" sets isShowContent false; articles
        // not sent to medical staff keep their value.
        for (article in list) {
            if (article.sendToMedicalStaff) {
                article.isShowContent = article.contributorOfficeId == currentMember.userData.officeId
            }
        }
        return list
    }

    /**
     * Load the firstComment contributor
     */
    override fun loadFirstCommentContributor(articleId: String, contributorId: String, position: Int) {
        // Skipped when offline or when the id is already marked. The mark is set on subscribe and
        // cleared in doFinally after success, error or dispose, so a later bind can request again.
        if (view?.isNetworkAvailable() == true && !articleReadUseCase.isContentCached(articleId)) {
            articleReadUseCase.getUserFromRemote(contributorId)
                    .doOnSubscribe { onSurveyStarted(articleId) }
                    .doFinally { onSurveyFinished(articleId) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { applyFirstCommentContributor(position, articleId, it) },
                            { handleSurveyError(it) })
                    .addTo(contributorDisposables)
        }
    }

    private fun onSurveyStarted(articleId: String) = articleReadUseCase.markContentCached(articleId)
    private fun onSurveyFinished(articleId: String) = articleReadUseCase.unmarkContentCached(articleId)

    /**
     * An index of -1 means the row is no longer found, and the result is dropped. textCommentCount
     * is recomputed because it depends on the new contributor.
     */
    private fun applyFirstCommentContributor(position: Int, articleId: String, user: User?) {
        val index = findContentIndex(position, articleId)
        if (index != -1) {
            val item = contentsList[index] as Article
            item.firstCommentContributor = user
            item.textCommentCount = Article.calculateTextCommentCount(item)
            view?.showSection(index)
        }
    }

    private fun handleSurveyError(throwable: Throwable) {
        Logger.error(throwable)
    }

    /**
     * Load the contributor of a content
     */
    override fun loadContributor(contentId: String, contributorOfficeUserId: String, position: Int) {
        // The same in-flight guard, using contributorUseCase's own marks, so it does not block the
        // other loaders for the same id.
        if (view?.isNetworkAvailable() == true && !contributorUseCase.isContentCached(contentId)) {
            contributorUseCase.getUserFromRemote(contributorOfficeUserId)
                    .doOnSubscribe { contributorUseCase.markContentCached(contentId) }
                    .doFinally { contributorUseCase.unmarkContentCached(contentId) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { applyContributor(position, contentId, it) },
                            { handleContentError(it) })
                    .addTo(contributorDisposables)
        }
    }

    private fun applyContributor(position: Int, contentId: String, user: User?) {
        val index = findContentIndex(position, contentId)
        if (index != -1) {
            contentsList[index].contributorUser = user
            view?.showReplyCount(index)
        }
    }

    /**
     * Load the users a content is addressed to
     */
    override fun loadToUsers(contentId: String, listToUser: List<User>, position: Int) {
        // Each recipient's officeUserId is forced with !!, so a recipient without one throws while
        // the request is being built.
        if (view?.isNetworkAvailable() == true && !contentsService.isContentCached(contentId)) {
            contentsService.getUsersOrEmpty(listToUser.map { it.officeUserId!! })
                    .doOnSubscribe { contentsService.markContentCached(contentId) }
                    .doFinally { contentsService.unmarkContentCached(contentId) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { applyToUsers(position, contentId, it) },
                            { handleContentError(it) })
                    .addTo(contributorDisposables)
        }
    }

    /**
     * Replaces rather than appends, so repeated loads do not duplicate recipients.
     */
    private fun applyToUsers(position: Int, contentId: String, users: List<User>) {
        val index = findContentIndex(position, contentId)
        if (index != -1) {
            contentsList[index].toUsersDisplay.clear()
            contentsList[index].toUsersDisplay.addAll(users)
            view?.showContentCount(index)
        }
    }

    /**
     * Load the survey of an article
     */
    override fun loadSurveyQuestions(articleId: String, position: Int) {
        // Survey loads use surveyUseCase's checked marks as their in-flight guard.
        if (surveyUseCase.isChecked(articleId)) {
            return
        }
        // Declared before assignment so the success lambda can capture it; it is still null while
        // subscribe runs, so a value delivered during subscribe sees null.
        var disposable: io.reactivex.disposables.Disposable? = null
        disposable = surveyUseCase.fetchFirebaseSurveys(articleId, officeUserId)
                .doOnSubscribe { surveyUseCase.markChecked(articleId) }
                .doFinally { surveyUseCase.unmarkChecked(articleId) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { applySurvey(position, articleId, disposable, it) },
                        { handleContentError(it) })
        disposable?.addTo(contributorDisposables)
    }

    /**
     * surveys is forced with !!, so a null result throws here after the row is updated. Once the
     * survey is finished, its subscription is taken out of contributorDisposables.
     */
    private fun applySurvey(position: Int, articleId: String, disposable: io.reactivex.disposables.Disposable?, surveys: Surveys?) {
        val index = findContentIndex(position, articleId)
        if (index != -1) {
            (contentsList[index] as Article).survey = surveys
            view?.showStatus(index)
        }
        if (surveys!!.isSurveyFinished()) {
            if (disposable != null && !disposable.isDisposed) {
                contributorDisposables.remove(disposable)
            }
        }
    }

    /**
     * If a TextComment or a ReplyComment is deleted. Set the total count changing to UI
     */
    private fun mapContentEventToResult(it: Pair<Int, Article>): ContentChange {
        // The pair's first element picks the case. With 2, the article's current index is looked
        // up, for example index 3 gives ContentDeleted(id, 3). With 4, calculateFirebasePayload
        // returns the new content and a payload list, and an empty payload means NoChange. An
        // unknown id or any other value also gives NoChange.
        val (mOfficeUserId, report) = it
        fun createNoContentChange(): ContentChange.NoChange {
            return ContentChange.NoChange()
        }

        return when {

            mOfficeUserId == 2 -> {
                val position = contentsList.indexOfFirst { it.id == report.id }
                if (position == -1) createNoContentChange() else ContentChange.ContentDeleted(report.id!!, position)
            }
            mOfficeUserId == 4 -> {
                val index = contentsList.indexOfFirst { it.id == report.id }
                if (index == -1) createNoContentChange() else ContentChange.ContentUpdate.calculateFirebasePayload(contentsList[index], report, officeUserId).run {
                    if (second.isEmpty()) createNoContentChange() else ContentChange.ContentUpdate(first, second, index)
                }
            }
            else -> createNoContentChange()
        }
    }

    override fun scheduleNextHalfHour() {
        // Casts every entry to Article; the timer is scheduled only when at least one article has
        // a survey.
        val isShowOnly30m = contentsList.any { (it as Article).survey != null }
        if (isShowOnly30m) {
            super.scheduleNextHalfHour()
        }
    }

    private fun applyContentChange(changeInfo: ContentChange) {
        when (changeInfo) {
            is ContentChange.ContentUpdate -> {
                // The new content replaces the entry, and its visibility is recomputed with the
                // same office rule as currentMemberList before the view is told of the payload.
                contentsList[changeInfo.position] = changeInfo.newContent
                changeInfo.newContent.let {
                    if (it.sendToMedicalStaff) {
                        it.isShowContent = it.contributorOfficeId == currentMember.userData.officeId
                    }
                    view?.showContentOptions(it, changeInfo.position, changeInfo.payload)
                    // Common info is reloaded for a seen-to change; a non-Article entry is passed
                    // as null.
                    if (changeInfo.payload.contains("KEY_UPDATE_SEEN_TO")) {
                        loadArticleCommonInfo(changeInfo.newContent as? Article)

                    }

                    // A null toUserTimestamp clears the recipients of the first matching non-error
                    // entry and refreshes it with "KEY_TO_USER"; otherwise the article goes
                    // through deleteArticle.
                    if (changeInfo.payload.contains("KEY_UPDATE_TO_USER")) {
                        (changeInfo.newContent as? Article)?.let { article ->
                            if (article.toUserTimestamp == null) {
                                val k = contentsList.indexOfFirst { it.id == article.id && !it.isError }
                                if (k != -1) {
                                    (contentsList[k] as? Article).run {
                                        this?.toUsersDisplay?.clear()
                                        this?.toUserCount = 0
                                        this?.isUserInListTo = false
                                        this?.let { view?.showContentOptions(it, k, listOf("KEY_TO_USER")) }

                                    }
                                }
                            } else {
                                deleteArticle(article)
                            }

                        }
                    }

                }
            }
            is ContentChange.ContentDeleted -> {
                val itemCount = contentsList.size
                // Acts only when the position is still in range and still holds that id, since the
                // list can shift between mapping and the main thread.
                if (changeInfo.position in 0 until itemCount)
                    if (contentsList[changeInfo.position].id == changeInfo.contentId) {
                        view?.showAnswerCount(changeInfo.position)
                    }
            }
            else -> {}
        }
    }

    /** An article no longer addressed to the user leaves the list. */
    private fun deleteArticle(article: Article) {
        // Looks the article up by id; nothing happens when it is no longer listed.
        val index = contentsList.indexOfFirst { it.id == article.id }
        if (index != -1) view?.showAnswerCount(index)
    }

    private fun handleContentError(throwable: Throwable) {
        Logger.error(throwable)
    }

    /**
     * Listener errors go to the view, while row-detail errors in handleContentError are only
     * logged.
     */
    private fun handleContentSubscribeError(throwable: Throwable) {
        view?.handleError(throwable)
    }

    /**
     * Get first confirmed user
     */

    override fun loadFirstConfirmed(articleId: String, firstConfirmedOfficeUserId: String, position: Int) {
        if (view?.isNetworkAvailable() == true) {
            // The in-flight mark is kept in confirmedContentsUseCase, while the user itself comes
            // from getFirUserInfoUseCase.
            if (!confirmedContentsUseCase.isContentCached(articleId)) {
                getFirUserInfoUseCase.getUserFromRemote(firstConfirmedOfficeUserId)
                        .map { toConfirmed(it) }
                        .doOnSubscribe { onConfirmStarted(articleId) }
                        .doFinally { onConfirmFinished(articleId) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { applyFirstConfirmed(position, articleId, it) },
                                { handleContentError(it) })
                        .addTo(contributorDisposables)
            }
        }
    }

    /**
     * Builds a Confirmed by copying the fetched user into it.
     */
    private fun toConfirmed(userInfo: User): Confirmed {
        val confirmed = Confirmed()
        confirmed.copy(userInfo)
        return confirmed
    }

    private fun onConfirmStarted(articleId: String) = confirmedContentsUseCase.markContentCached(articleId)
    private fun onConfirmFinished(articleId: String) = confirmedContentsUseCase.unmarkContentCached(articleId)

    /**
     * textConfirmed is recomputed because it depends on the new first confirmer.
     */
    private fun applyFirstConfirmed(position: Int, articleId: String, confirmed: Confirmed?) {
        val index = findContentIndex(position, articleId)
        if (index != -1) {
            val item = contentsList[index] as Article
            item.firstConfirmed = confirmed
            item.textConfirmed = Contents.calculateTextConfirmed(item)
            view?.showIndex(index)
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // Without a bundle the screen is left and nothing is restored. Each group id is forced
        // with !!.
        if (savedInstanceState == null) {
            view?.screenBack()
        } else {
            groupType = savedInstanceState.getParcelable<GroupType>("KEY_GROUP_TYPE")
            val groupUIDs = savedInstanceState.getParcelableArrayList<GroupUser>("KEY_GROUP_USER")
                    ?: ArrayList()
            for (gu in groupUIDs) {
                val groupId = gu.id!!
                groupsById[groupId] = Group().apply {
                    id = gu.id
                    medicalOfficeName = gu.medicalOfficeName
                    pharmacyOfficeName = gu.pharmacyOfficeName
                    pharmacyOfficeId = gu.pharmacyOfficeId
                }
            }
            // Keeps the smallest comment key of each article
            for (gu in groupUIDs) {
                // Article ids are appended as listed; ids reached only through a comment are added
                // once, checked by id.
                gu.unseenTo?.article?.let {
                    for (id in it) {
                        articles.add(Article(id, gu.id))
                    }

                }
                gu.unseenTo?.comment?.let {
                    for ((commentKey, articleId) in it) {
                        if (articles.none { it.id == articleId })
                            articles.add(Article(articleId, gu.id))
                        val key = commentKeys[articleId]
                        // Keys are compared as strings. Example: keys "k2" and "k1" for "a1" keep
                        // "k1", and "k10" beats "k9".
                        if (key == null || commentKey < key)
                            commentKeys[articleId] = commentKey
                    }
                }
            }
        }
    }

    /**
     * Subscribe
     */
    private fun subscribeArticleUpdates(article: Article) {
        // The group id and article id are forced with !!. The listener is also added to
        // actionDisposables.
        listenUnseenContentUseCase
                .loadArticlePair(
                        article.groupId!!, article.id!!,
                        officeUserId
                )
                .map { mapContentEventToResult(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { applyContentChange(it) },
                        { handleContentSubscribeError(it) })
                .apply {
                    // Stored under the article id so it can be disposed singly; a second
                    // subscription for the same id replaces the map entry and disposes the earlier one.
                    addTo(actionDisposables)
                    subscriptions.put(article.id!!, this)?.dispose()
                }
    }

    fun removeGroup(groupId: String?) {
        // A null id is ignored. Articles of the group are walked from the last index to the first;
        // each one is reported to the view, and its listener is disposed and removed from
        // subscriptions.
        if (groupId != null) {
            groupsById.remove(groupId)
            // Видаляти артикли, які відносяться до групи, яка більше не існує
            for (h in (contentsList.indices).reversed()) {
                val z = contentsList[h] as Article
                if (z.groupId == groupId) {
                    view?.showAnswerCount(h)
                    val c = subscriptions.remove(contentsList[h].id)
                    c?.dispose()
                }
            }
        }
    }

    fun resubscribeArticles() {

        // Re-attaches listeners for the restored stubs; any existing listener for the same id is
        // disposed and replaced.
        for (article in articles) {
            subscribeArticleUpdates(article)
        }

    }

    private fun observeApproveEvents() {
        // Approval settings are delivered to getApproveSuccess and failures to getApproveErr,
        // tracked in actionDisposables.
        approveUseCase.loadApproveRepos(actionDisposables, ::getApproveSuccess, ::getApproveErr)
    }

    private fun getApproveSuccess(approve: ApproveEntity) {
        val approvers = approve.approvers
        val approvePostTypes = approve.approvePostTypes

        // True only when there is at least one approver and the post types include the article
        // type's string; setEnabled receives the negation, so empty approvers give
        // setEnabled(true).
        val shouldEnable = approvers?.isNotEmpty() == true &&
                approvePostTypes?.any { it == PostType.ARTICLE_TYPE.toString() } == true

        setEnabled(!shouldEnable)
    }

    private fun getApproveErr(error: Throwable) {
        Logger.error(error)
    }

    private fun newUnseenMap() = mutableMapOf<String, io.reactivex.disposables.Disposable>()

    private fun newCommentMap() = mutableMapOf<String, Group>()

    private fun newGroupLookupMap() = mutableMapOf<String, String>()

    /**
     * Check group type is Inside or Official
     */
    override fun isInsideOrOfficialGroup() = groupType.run { this is GroupType.Inside || this is GroupType.Official }

    /**
     * The group as the local store keeps it.
     */
    private fun fetchGroupDetail(group: Group) =
            choiceUseCase.fetchGroup(group.id!!)

    private fun showGroupLoading() {
        view?.showProgressDialog(true)
    }

    private fun storeGroup(group: Group) {
        // Replaces the restored stub, so names used by getTargetLabel come from the fetched group
        // after loadGroups.
        groupsById[group.id!!] = group
    }

    private fun handleGroupError(throwable: Throwable) {
        // An error ends the whole flatMap stream, so retryGroupLoad never runs and the articles
        // are not loaded.
        view?.showProgressDialog(false)
        view?.handleError(throwable, 3004)
    }

    private fun retryGroupLoad() {
        // Runs on completion, so articles load only after every group fetch has finished.
        setLoading(false)
    }

    override fun loadGroups() {
        // Group fetches are merged by flatMap and stored in arrival order; observeApproveEvents
        // starts right away without waiting for them.
        io.reactivex.Observable.fromIterable(groupsById.values)
                .flatMap(::fetchGroupDetail)
                .subscribeOn(AppEnvironment.mainScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showGroupLoading() }
                .subscribe(::storeGroup, ::handleGroupError, ::retryGroupLoad)
                .addTo(actionDisposables)
        observeApproveEvents()
    }

}
