/*
 * Sends an email-handling request through the use case and reports progress, results and errors to
 * whichever view is attached. Call attachView first, then sendHandlingMail. The request runs on
 * the computation scheduler and its results arrive on the main thread. Progress is shown on
 * subscribe and hidden in doFinally, so it is cleared on success, on error or on disposal.
 * detachView clears every pending subscription and drops the view, so late results are never
 * delivered.
 */
package app.zalleno

import app.util.AppEnvironment
import app.view.contract.UserHandlingView
import group.handling.HandlingMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.group.handling.EmailHandlingModel

class EmailHandlingPresenter {

    /**
     * Must be assigned before sendHandlingMail is called, or reading this lateinit property
     * throws.
     */
    lateinit var handlingUseCase: HandlingMapper

    private val disposables = CompositeDisposable()
    private var view: UserHandlingView? = null

    private val currentMember: Member by lazy {
        // The !! makes the first read throw if no current user is available at that moment.
        val user = AppEnvironment.instance.application.getCurrentUser()!!
        Member(user)
    }

    fun attachView(view: UserHandlingView) {
        this.view = view
    }

    fun detachView() {
        // clear disposes the running requests but leaves the container reusable, so a view can be
        // attached again and send new mail.
        disposables.clear()
        this.view = null
    }

    fun sendHandlingMail(mailAddress: String, isHandling: Boolean) {
        handlingUseCase.getEmailHandling(mailAddress, isHandling)
            .subscribeOn(AppEnvironment.instance.computationScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressStart(it) }
            .doFinally { hideProgress() }
            .subscribe({ showUsers(it) }, { showError(it) })
            .addTo(disposables)
    }

    private fun showProgressStart(disposable: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideProgress() {
        view?.showProgressDialog(false)
    }

    private fun showUsers(emailHandling: EmailHandlingModel) {
        // A null users list becomes an empty list, so the view is always given a list.
        view?.showUserHandling(emailHandling.users ?: arrayListOf())
    }

    private fun showError(throwable: Throwable) {
        view?.showError(throwable)
    }
}
