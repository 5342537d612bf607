/*
 * Runs two independent background requests for a group and office user, a membership check and a
 * join, and maps each outcome onto a status of the attached StatusView. Both follow the same
 * pattern: work on the IO scheduler, results on the main thread, and a progress dialog shown on
 * subscribe and hidden in doFinally. Each subscription is kept in disposables. detachView clears
 * the disposables before dropping the view, so pending requests are disposed first.
 */
package app.group.contents

import app.article.PostJoinHandlingGroupRequest
import app.group.GroupUserUseCase
import app.result.EmptyResult
import callback.StatusView
import group.handling.GroupUserSource
import group.handling.OfficeUserChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.common.extension.addTo

class GroupJoinPresenter {
    @Inject lateinit var checkMemberExistGroupUseCase: OfficeUserChecker
    @Inject
    lateinit var joinHandlingGroupUsecase: GroupUserSource
    @Inject
    lateinit var memberUseCase: GroupUserUseCase
    private var view: StatusView? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: StatusView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    /**
     * Only groupId and officeUserId from the request are passed on. The result carries no data, so
     * success is signalled only through showStatusEmpty.
     */
    fun joinGroup(requestEntity: PostJoinHandlingGroupRequest) {
        joinHandlingGroupUsecase.fetchOfficeUser(
             requestEntity.groupId,
             requestEntity.officeUserId
        )
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .doOnSubscribe { onJoinStart(it) }
             .doFinally { onJoinEnd() }
             .subscribe(
                  { onJoinSuccess(it) },
                  { onJoinError(it) }
             )
             .addTo(disposables)
    }

    /**
     * A true result shows the ok status and false shows the error status. A failure of the request
     * itself goes to showError instead.
     */
    fun checkMemberExist(groupId: String, officeUserId: String) {
        checkMemberExistGroupUseCase.isOfficeUser(groupId, officeUserId)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .doOnSubscribe { onCheckStart(it) }
             .doFinally { onCheckEnd() }
             .subscribe(
                  { onCheckMemberResult(it) },
                  { onCheckError(it) }
             )
             .addTo(disposables)
    }

    private fun onCheckStart(d: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun onCheckEnd() {
        view?.showProgressDialog(false)
    }

    private fun onCheckMemberResult(isExist: Boolean) {
        if(isExist) {
            view?.showStatusOk()
        } else {
            view?.showStatusError()
        }
    }

    private fun onCheckError(throwable: Throwable) {
        view?.let { it.showError(throwable) }
    }

    private fun onJoinStart(d: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun onJoinEnd() {
        view?.showProgressDialog(false)
    }

    private fun onJoinSuccess(result: EmptyResult) {
        view?.showStatusEmpty()
    }

    /**
     * After showing the error, the view is put into its loading status, whereas success leaves it
     * in the empty status.
     */
    private fun onJoinError(throwable: Throwable) {
        view?.let { it.showError(throwable) }
        view?.showStatusLoading()
    }

}
