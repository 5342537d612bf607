/*
 * Sends one status update through the catalog service and reports the outcome to the attached
 * view. The request runs on the io scheduler and delivers its result on the Android main thread.
 * The progress dialog shows from subscription until the call succeeds, fails or is disposed.
 */
package app.welterio

import app.approach.StatusUpdateRequest
import app.core.service.CatalogService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import app.drugsearch.scroll.StatusInputView

class QrStatusUpdatePresenter {
    
    lateinit var qrRepos: CatalogService
    
    private var view: StatusInputView? = null
    private val disposables = CompositeDisposable()
    
    fun attach(view: StatusInputView) {
        this.view = view
    }
    
    fun detach() {
        disposables.clear()
        view = null
    }
    
    fun updateStatus(status: StatusUpdateRequest) {
        qrRepos.isReviewValid(status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { handleStatusResult(it) },
                { handleError(it) }
            )
            .addTo(disposables)
    }
    
    private fun handleStatusResult(success: Boolean) {
        if (success) {
            view?.onStatusUpdated()
        }
        else {
            // A false result carries no cause, so the view receives a plain Exception to show as
            // an error.
            view?.showError(Exception())
        }
    }
    
    private fun handleError(error: Throwable) {
        view?.showError(error)
    }
}
