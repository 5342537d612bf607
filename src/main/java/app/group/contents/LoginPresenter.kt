/*
 * Drives the login screen. login sends the credentials through the login use case, switches
 * threads with applySchedulers, and turns the returned approval status into either an error or a
 * shown file on the attached view. detachView clears pending login work and drops the view.
 * fetchHeightKeyboard asks the consent service about a type and only logs failures.
 */
package app.group.contents

import app.core.service.ConsentService
import app.meeting4.ApprovalStatus
import app.screenmenu.EventBus
import app.usecase2.LoginUseCase
import app.util.AppEnvironment
import callback.FileView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers

class LoginPresenter {
    private var view: FileView? = null
    lateinit var useLogin: LoginUseCase
    lateinit var heightKeyBoardRepos: ConsentService
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun attachView(view: FileView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun login(id: String, pass: String) {
        // A denied status goes to the view as an error with a validation string. Any other status
        // first marks the application as logged in, then passes the status to the view. EventBus
        // is notified after either branch, but not when the call itself fails.
        val d = useLogin.login(id, pass).compose(applySchedulers()).subscribe({ approvalStatus ->
                if (approvalStatus == ApprovalStatus.PERMISSION_DENIED) {
                    view?.handleError(Exception("Permission denied"), R.string.AP6002_VALIDATE_PERSONAL_FLAG)
                } else {
                    AppEnvironment.application.setLoggedIn(true)
                    view?.showFile(approvalStatus)
                }
                EventBus.notifyLoginResult()
            }, { e ->
                view?.showError(e)
            })
        d.addTo(disposables)
    }

    fun fetchHeightKeyboard(type: Int) {
        // The consent result is ignored. This subscription is not added to disposables, so
        // detachView does not cancel it.
        heightKeyBoardRepos.hasConsent(type).subscribeOn(AppEnvironment.networkScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe({
            }, { error ->
                error.printStackTrace()
            })
    }
}
