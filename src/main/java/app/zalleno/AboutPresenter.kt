/*
 * Fetches a version result from the use case on an IO thread and hands its newVersion to the
 * view's showFileName on the main thread, or the failure to showError; detachView disposes pending
 * requests and drops the view.
 */
package app.zalleno

import app.chat.attachment.VersionCodeUseCase as AboutUseCase
import app.view.contract.FileNameView as AboutView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.common.extension.addTo
import io.reactivex.schedulers.Schedulers

class AboutPresenter {

    /**
     * Must be assigned before checkNewVersion runs, or the lateinit access throws.
     */
    lateinit var aboutUC: AboutUseCase
    private var view: AboutView? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: AboutView) {
        this.view = view
    }

    fun detachView() {
        disposables.dispose()
        this.view = null
    }

    fun checkNewVersion() {
        val s = aboutUC.fetchVersionCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.showFileName(it.newVersion) }, { t: Throwable -> view?.showError(t) })
        s.addTo(disposables)
    }
}
