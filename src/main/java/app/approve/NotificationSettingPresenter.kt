/*
 * Reads a member's notification settings and changes three of them for one office user in one
 * group. Each change updates the view optimistically. If no network is reported, or the request
 * fails, the view is set back to a value derived from oldValue and an error is shown. The change
 * requests apply no schedulers here. The read switches to the main thread and toggles a loading
 * indicator. detachView disposes the container, so a presenter is not meant to be reused after it.
 */
package app.approve

import app.group.GroupArticleFetcher
import app.group.GroupInfoLoader
import app.group.MemberRepository
import app.group.OfficeUserUseCase
import app.view.group.MemberDetailView
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Member
import tb.EmptyResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class NotificationSettingPresenter {

    private var view: MemberDetailView? = null
    lateinit var getMemberNotificationUseCase: MemberRepository

    lateinit var changeStatusNotificationUseCase: GroupInfoLoader
    lateinit var changeStatusTimingNotificationUseCase: GroupArticleFetcher
    lateinit var chooseSoundTypeUseCase: OfficeUserUseCase

    private val disposables = CompositeDisposable()

    fun attachView(view: MemberDetailView) {
        this.view = view
    }

    fun detachView() {
        // dispose() is final, so anything added later is disposed as soon as it is added.
        this.disposables.dispose()
        this.view = null
    }

    fun setSoundType(officeUserId: String, groupId: String, soundType: Int, oldValue: Int) {
        // The check needs an explicit true, so a null view counts as offline and takes the else
        // branch, where every view call is a no-op.
        if (view?.isNetworkAvailable() == true) {
            val approve = chooseSoundTypeUseCase.getUserArticle(groupId, officeUserId,
                soundType).subscribe(::ignoreSoundTypeResult, { showSoundTypeError(oldValue, it) }
            )
            approve.addTo(disposables)
        } else {
            // Sound type is an Int and is restored as given, unlike the Boolean settings below,
            // which are restored as the negation of oldValue.
            view?.setRole(oldValue)
            view?.showDialogNoInternet()
        }
    }

    private fun ignoreSoundTypeResult(ignore: EmptyResult) {
        // The result is not used
    }

    private fun showSoundTypeError(oldValue: Int, ex: Throwable) {
        view?.setRole(oldValue)
        view?.handleError(ex)
    }

    /**
     * Despite its name, only getMemberNotification uses this as its subscribe hook.
     */
    private fun showSoundTypeLoading(d: Disposable) {
        view?.showLoading(true)
    }

    fun getMemberNotification(officeUserId: String, groupId: String) {
        // Only observeOn is applied, so which thread the fetch runs on depends on the Single
        // returned by fetchMember.
        val d = getMemberNotificationUseCase.fetchMember(groupId, officeUserId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::showSoundTypeLoading)
            .doFinally { view?.showLoading(false) }
            .subscribe(::showMemberNotification, ::showMemberNotificationError)
        d.addTo(disposables)
    }

    private fun showMemberNotification(member: Member) {
        view?.showMemberInfo(member)
    }

    private fun showMemberNotificationError(ex: Throwable) {
        view?.handleError(ex)
    }

    fun changeStatusNotification(officeUserId: String, groupId: String, oldValue: Boolean) {
        if (view?.isNetworkAvailable() == true) {
            val approve = changeStatusNotificationUseCase.loadGroupInfo(groupId, officeUserId,
                oldValue).subscribe(
                ::ignoreStatusResult, { showChangeStatusTimingError(oldValue, it) }
            )
            approve.addTo(disposables)
        } else {
            // With oldValue true, the view gets setFavorite(false).
            view?.setFavorite(!oldValue)
            view?.showDialogNoInternet()
        }
    }

    /**
     * Both Boolean setters use this as their shared success handler.
     */
    private fun ignoreStatusResult(ignore: EmptyResult) {
        // The result is not used
    }

    /**
     * Called when loadGroupInfo fails in changeStatusNotification, despite the word Timing in its
     * name.
     */
    private fun showChangeStatusTimingError(oldValue: Boolean, ex: Throwable) {
        view?.setFavorite(!oldValue)
        view?.handleError(ex)
    }


    fun changeStatusTiming(officeUserId: String, groupId: String, oldValue: Boolean) {
        if (view?.isNetworkAvailable() == true) {
            val approve = changeStatusTimingNotificationUseCase.fetchArticles(groupId, officeUserId,
                oldValue).subscribe(::ignoreStatusResult,
                { showChangeStatusNotificationError(oldValue, it) }
            )
            approve.addTo(disposables)
        } else {
            view?.setMuted(!oldValue)
            view?.showDialogNoInternet()
        }
    }

    /**
     * Called when fetchArticles fails in changeStatusTiming. With oldValue false, the view gets
     * setMuted(true).
     */
    private fun showChangeStatusNotificationError(oldValue: Boolean, ex: Throwable) {
        view?.setMuted(!oldValue)
        view?.handleError(ex)
    }
}
