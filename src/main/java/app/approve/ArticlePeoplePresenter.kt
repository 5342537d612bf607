/*
 * Loads and shows the people lists for an article or for one of its comments: who has seen it, who
 * has not, and who has confirmed it. handleArguments reads ids from the screen's Bundle and picks
 * one of three load paths. Each path turns id lists from a loader into User lists through
 * getUsersOrEmpty, runs on the app's background scheduler, and reports to the attached view on the
 * main thread. A view must be attached before handleArguments, because every view call uses ?. and
 * does nothing while the view is null. setListMode must be called before handleArguments for the
 * confirmed-only path to be chosen.
 */
package app.approve

import android.os.Bundle
import app.group.CommentUserIdUseCase as CommentPeopleConfirmedUseCase
import app.group.ArticleVoterLoader as ArticlePeopleConfirmedUseCase
import app.group.ArticleSeenMembersUseCase as ArticlePeopleSeenUseCase
import app.group.GroupUserRepository as FirInfoUserUseCase
import app.util.AppContext
import app.view.group.GroupTypeView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import javax.inject.Inject

class ArticlePeoplePresenter {

    @Inject
    lateinit var getArticlePeopleSeenUseCase: ArticlePeopleSeenUseCase

    @Inject
    lateinit var getArticlePeopleConfirmedUseCase: ArticlePeopleConfirmedUseCase

    @Inject
    lateinit var getCommentPeopleConfirmedUse: CommentPeopleConfirmedUseCase

    @Inject
    lateinit var getFirInfoUserUseCase: FirInfoUserUseCase

    /**
     * Null before attachView and after detachView, so any result that arrives while detached is
     * dropped.
     */
    private var view: GroupTypeView? = null

    /**
     * Only read when the Bundle carries no comment id.
     */
    private var listMode = false

    /**
     * Every load subscription is added here, so one clear in detachView stops them all.
     */
    private val disposables = CompositeDisposable()

    fun attachView(view: GroupTypeView) {
        this.view = view
    }

    fun detachView() {
        // clear disposes the pending loads but keeps the container usable, so the presenter can
        // load again after a later attachView.
        disposables.clear()
        view = null
    }

    fun isListMode() = listMode

    fun setListMode(mode: Boolean) {
        listMode = mode
    }

    fun handleArguments(bundle: Bundle?) {
        // A missing Bundle closes the screen and starts no load.
        bundle ?: run {
            view?.screenBack()
            return
        }
        // These four keys are required, and a missing one throws from !!. Only the comment id may
        // be absent.
        val groupId: String = bundle.getString("KEY_GROUP_ID")!!
        val groupType: GroupType = bundle.getParcelable("KEY_GROUP_TYPE")!!
        val articleId: String = bundle.getString("KEY_ARTICLE_ID")!!
        val contributorId: String = bundle.getString("KEY_CONTRIBUTOR_ID")!!
        // getInt gives 0 when the key is missing.
        val listType: Int = bundle.getInt("KEY_LIST_TYPE")
        val commentId: String? = bundle.getString("KEY_COMMENT_ID")

        view?.setStepCount(listType)

        // Branch order matters: a comment id wins over listMode. For example, listMode true with a
        // comment id still loads the comment lists.
        when {
            commentId != null -> loadCommentUsers(groupId, articleId, commentId, contributorId, groupType)
            listMode -> loadConfirmedOnly(groupId, articleId, groupType)
            else -> loadArticleUsers(groupId, articleId, contributorId, groupType)
        }
    }

    /**
     * Unlike the other two paths, this one shows no no-internet dialog before loading.
     */
    private fun loadConfirmedOnly(groupId: String, articleId: String, type: GroupType) {
        loadConfirmedUsers(groupId, articleId)
            .subscribeOn(AppContext.instance.getBackgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { view?.showMembersOfType(it, type) },
                { err -> view?.handleError(err) }
            )
            .addTo(disposables)
    }

    /**
     * flatMap chains the id lookup into the user lookup, so each emitted id list becomes one
     * lookup of User records.
     */
    private fun loadConfirmedUsers(groupId: String, articleId: String): Observable<List<User>> =
        getArticlePeopleConfirmedUseCase.loadUserIdsForArticle(groupId, articleId)
            .flatMap { usersIdConfirmed -> getFirInfoUserUseCase.getUsersOrEmpty(usersIdConfirmed) }

    private fun loadCommentConfirmedUsers(articleId: String, commentId: String): Observable<List<User>> =
        getCommentPeopleConfirmedUse.getCommentUserIds(articleId, commentId)
            .flatMap { usersIdConfirmed -> getFirInfoUserUseCase.getUsersOrEmpty(usersIdConfirmed) }

    /**
     * zip pairs the seen and unseen lookups, so a result emits only once both have emitted. Only
     * the unseen side is filtered. For example, an unseen user with accountValid false and
     * accountLock true is kept. An unseen user whose officeUserId equals contributorId is dropped,
     * even with a valid account.
     */
    private fun loadSeenUsers(
        groupId: String,
        articleId: String,
        contributorId: String
    ): Observable<Pair<List<User>, List<User>>> =
        getArticlePeopleSeenUseCase.getSeenUsers(groupId, articleId)
            .flatMap { (seenIds, unseenIds) ->
                Observable.zip(
                    getFirInfoUserUseCase.getUsersOrEmpty(seenIds),
                    getFirInfoUserUseCase.getUsersOrEmpty(unseenIds),
                    BiFunction { usersInfoSeen: List<User>, usersInfoUnseen: List<User> ->
                        // Unseen list keeps only usable accounts and leaves out the contributor
                        Pair(usersInfoSeen, usersInfoUnseen.filter { (it.accountValid || it.accountLock) && it.officeUserId != contributorId })
                    }
                )
            }

    /**
     * Same as loadSeenUsers but keyed by comment. The unseen filter is duplicated, so a change to
     * one must be made to both.
     */
    private fun loadCommentSeenUsers(
        groupId: String,
        articleId: String,
        commentId: String,
        contributorId: String
    ): Observable<Pair<List<User>, List<User>>> =
        getArticlePeopleSeenUseCase.getCommentSeenUsers(groupId, articleId, commentId)
            .flatMap { (seenIds, unseenIds) ->
                Observable.zip(
                    getFirInfoUserUseCase.getUsersOrEmpty(seenIds),
                    getFirInfoUserUseCase.getUsersOrEmpty(unseenIds),
                    BiFunction { usersInfoSeen: List<User>, usersInfoUnseen: List<User> ->
                        // Unseen list keeps only usable accounts and leaves out the contributor
                        Pair(usersInfoSeen, usersInfoUnseen.filter { (it.accountValid || it.accountLock) && it.officeUserId != contributorId })
                    }
                )
            }

    private fun loadArticleUsers(
        groupId: String,
        articleId: String,
        contributorId: String,
        type: GroupType
    ) {
        // The comparison with true makes a null view count as no network. The else branch's view?.
        // call then also does nothing.
        if (view?.isNetworkAvailable() == true) {
            // zip waits for both the seen/unseen pair and the confirmed list. An error from either
            // side goes to handleError. doFinally hides the progress dialog on completion, on
            // error, or on disposal.
            Observable.zip(
                loadSeenUsers(groupId, articleId, contributorId),
                loadConfirmedUsers(groupId, articleId),
                BiFunction { (seen, unseen): Pair<List<User>, List<User>>, userConfirmed: List<User> ->
                    Triple(seen, unseen, userConfirmed)
                }
            )
                .subscribeOn(AppContext.instance.getBackgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe(
                    { (seen, unseen, confirmed) ->
                        view?.showNewGroupConfirm(seen, unseen, type)
                        // The confirmed list is shown after the seen/unseen lists, in the same
                        // main-thread callback.
                        view?.showMembersOfType(confirmed, type)
                    },
                    { err -> view?.handleError(err) }
                )
                .addTo(disposables)
        } else {
            view?.showDialogNoInternet()
        }
    }

    private fun loadCommentUsers(
        groupId: String,
        articleId: String,
        commentId: String,
        contributorId: String,
        type: GroupType
    ) {
        if (view?.isNetworkAvailable() == true) {
            // Comment variant of loadArticleUsers. Here the confirmed ids come from the comment
            // loader, which takes no group id.
            Observable.zip(
                loadCommentSeenUsers(groupId, articleId, commentId, contributorId),
                loadCommentConfirmedUsers(articleId, commentId),
                BiFunction { (seen, unseen): Pair<List<User>, List<User>>, userConfirmed: List<User> ->
                    Triple(seen, unseen, userConfirmed)
                }
            )
                .subscribeOn(AppContext.instance.getBackgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe(
                    { (seen, unseen, confirmed) ->
                        view?.showNewGroupConfirm(seen, unseen, type)
                        view?.showMembersOfType(confirmed, type)
                    },
                    { err -> view?.handleError(err) }
                )
                .addTo(disposables)
        } else {
            view?.showDialogNoInternet()
        }
    }
}
