/*
 * Routes an email address to one of two use cases based on the action of the launching intent.
 * handleIntent stores that action and shows or hides the confirm UI, and submitEmail later reads
 * it, so handleIntent must run first. Each request runs on the computation scheduler, returns on
 * the main thread and reports progress, success or error to the attached view.
 */
package app.zalleno

import android.content.Intent
import app.chat.attachment.EmailCheckUseCase
import app.chat.attachment.MailAddInteractor
import app.util.AppEnvironment
import app.view.contract.ConfirmView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.common.extension.addTo

class EmailPresenter {

    private var view: ConfirmView? = null
    private val disposables = CompositeDisposable()

    lateinit var addEmailUC: EmailCheckUseCase
    lateinit var updateEmailUC: MailAddInteractor
    lateinit var action: String

    private fun updateEmail(mailAddress: String) {
        val checkEmail = updateEmailUC.addMailAddress(mailAddress)
            .subscribeOn(AppEnvironment.instance.computationScheduler)
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = checkEmail
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { view?.showConfirmMessage(mailAddress) },
                { view?.handleError(it) })

        disposable.addTo(disposables)
    }

    private fun addEmail(mailAddress: String) {
        val checkEmail = addEmailUC.checkEmail(mailAddress)
            .subscribeOn(AppEnvironment.instance.computationScheduler)
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = checkEmail
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { view?.showConfirmMessage(mailAddress) },
                { view?.handleError(it) })

        disposable.addTo(disposables)
    }

    fun handleIntent(intent: Intent?){
        // A null intent or action becomes an empty string, which matches neither action, so
        // nothing changes on screen and later submits do nothing.
        action = intent?.action?: ""
        if (action == "ADD_MAIL_ACTION") {
            view?.showConfirm()
        } else if (action == "UPDATE_MAIL_ACTION") {
            view?.hideConfirm()
        }
    }

    fun submitEmail(mailAddress: String) {
        if (action == "ADD_MAIL_ACTION") {
            addEmail(mailAddress)
        } else if (action == "UPDATE_MAIL_ACTION") {
            updateEmail(mailAddress)
        }
    }

    fun attachView(view: ConfirmView) {
        this.view = view
    }

    fun detachView() {
        // Cancels pending requests so their callbacks cannot reach a view that is being released.
        disposables.dispose()
        view = null
    }

}
