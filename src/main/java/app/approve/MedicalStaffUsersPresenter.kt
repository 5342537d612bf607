/*
 * Loads two kinds of approval data and shows each result in the attached view. Each request runs
 * on the io scheduler, switches to the main thread, and shows a progress dialog on subscribe that
 * is hidden in doFinally. Results go to the view on success and errors go to handleError.
 * approveUseCase must be set before any request, and output reaches the view only while one is
 * attached.
 */
package app.approve

import app.search2.OfficeRecord
import app.usecase2.ChatRepository
import app.view.group.ChatRequestView
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.chat.request.StaffUserList
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MedicalStaffUsersPresenter {

    private var view: ChatRequestView? = null
    /**
     * Must be assigned before approveToOffices or approvePost, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var approveUseCase: ChatRepository
    private val disposables = CompositeDisposable()

    fun attachView(view: ChatRequestView) {
        this.view = view
    }

    fun detachView() {
        // clear() disposes the running requests but keeps the container usable, so the presenter
        // can be attached and used again.
        disposables.clear()
        view = null
    }

    fun approveToOffices(toOfficeIds: ArrayList<String>) {
        // doFinally runs on success, on error and on disposal, so the dialog is always asked to
        // close; after detachView the view is null and those calls do nothing.
        val d = approveUseCase.getRoomMembers(toOfficeIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(::showApproveProgress)
                .doFinally(::hideApproveProgress)
                .subscribe(::showApproveResult, ::showApproveError)
        d.addTo(disposables)
    }

    fun approvePost(approvePostId: String) {
        val d = approveUseCase.getApprovePost(approvePostId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(::showPostApproveProgress)
                .doFinally(::hidePostApproveProgress)
                .subscribe(::showPostApproveResult, ::showPostApproveError)
        d.addTo(disposables)
    }

    /**
     * The Disposable parameter is unused; it is there only to match the Consumer<Disposable> that
     * doOnSubscribe expects.
     */
    private fun showApproveProgress(disposable: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideApproveProgress() {
        view?.showProgressDialog(false)
    }

    private fun showApproveResult(ret: ArrayList<OfficeRecord>) {
        view?.showChatTargets(ret)
    }

    private fun showApproveError(ex: Throwable) {
        view?.handleError(ex)
    }

    private fun showPostApproveProgress(disposable: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hidePostApproveProgress() {
        view?.showProgressDialog(false)
    }

    private fun showPostApproveResult(ret: StaffUserList) {
        view?.showChatRequest(ret)
    }

    private fun showPostApproveError(ex: Throwable) {
        view?.handleError(ex)
    }
}
