/*
 * Checks an email address and its confirmation, then asks the account use case to send a
 * verification mail, reporting progress, success and failure to the attached view. The view is
 * held only between attachView and detachView, and detachView also clears the subscriptions so a
 * running request is disposed. Every view call is null-safe, so a result that arrives with no view
 * attached is dropped.
 */
package app.group.contents

import android.util.Patterns
import app.usecase2.AccountUseCase
import app.util.AppEnvironment
import app.result.EmptyResult
import callback.RefreshView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo

class ChangePasswordPresenter {

    @Inject lateinit var changePasswordUseCase: AccountUseCase

    private var view: RefreshView? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: RefreshView) {
        this.view = view
    }

    fun detachView() {
        view = null
        disposables.clear()
    }

    fun validateAndChangePassword(email: String, confirmedEmail: String) {
        // Checks run in order and only the first failing one shows an alert. For example, an empty
        // email reports that case even when the confirmation is also empty.
        when {
            email.isEmpty() -> { view?.let { it.showAlert(message = R.string.AP6004_VALIDATION_1_1) } }
            // The 64-character limit is checked before the format, so a long but well-formed
            // address gets the length alert.
            email.length > 64 -> view?.let { it.showAlert(message = R.string.AP6004_VALIDATION_1_2) }
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> view?.let { it.showAlert(message = R.string.AP6004_VALIDATION_4) }
            confirmedEmail.isEmpty() -> { view?.let { it.showAlert(message = R.string.AP6004_VALIDATION_2_1) } }
            confirmedEmail.length > 64 -> view?.let { it.showAlert(message = R.string.AP6004_VALIDATION_2_2) }
            email != confirmedEmail -> view?.let { it.showAlert(message = R.string.AP6004_VALIDATION_3) }
            else -> changePassword(email)
        }
    }

    private fun changePassword(email: String) {
        // The work runs on the computation scheduler and callbacks run on the main thread.
        // doOnSubscribe shows the progress dialog before the request starts, and doFinally hides
        // it after success, error or disposal.
        changePasswordUseCase.sendVerificationMail(email)
             .subscribeOn(AppEnvironment.computationScheduler)
             .observeOn(AndroidSchedulers.mainThread())
             .doOnSubscribe { onChangePasswordStart(it) }
             .doFinally { onChangePasswordEnd() }
             .subscribe(
                  { onChangePasswordSuccess(it) },
                  { onChangePasswordError(it) }
             )
             .addTo(disposables)
    }

    private fun onChangePasswordStart(d: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun onChangePasswordEnd() {
        view?.showProgressDialog(false)
    }

    private fun onChangePasswordSuccess(result: EmptyResult) {
        view?.onRefresh()
    }

    private fun onChangePasswordError(throwable: Throwable) {
        view?.let { it.handleError(throwable) }
    }
}
