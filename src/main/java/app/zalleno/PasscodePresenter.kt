/*
 * Sends a passcode to verifyPasscode on an IO thread and reports back on the main thread. Success
 * makes the attached view show its empty state, and any failure goes to the view's handleError.
 * detachView disposes pending subscriptions and clears the view, and a callback that meets a null
 * view does nothing.
 */
package app.zalleno

import app.view.contract.EmptyStateView
import app.usecase2.PasscodeUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo

class PasscodePresenter {

    private var view: EmptyStateView? = null
    /**
     * Must be assigned before updatePassCode is called.
     */
    lateinit var updatePassCodeUseCase: PasscodeUseCase
    private val disposables = CompositeDisposable()

    fun attachView(view: EmptyStateView) {
        this.view = view
    }

    fun updatePassCode(passcode: String) {
            val s = updatePassCodeUseCase.verifyPasscode(passcode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onUpdateSuccess() }, { onUpdateError(it) })
            s.addTo(disposables)
    }

    private fun onUpdateError(thr: Throwable) {
        view?.apply {
            handleError(thr)
        }
    }

    private fun onUpdateSuccess() {

        view?.showEmptyState()
    }

    fun detachView() {
        disposables.dispose()
        this.view = null
    }
}
