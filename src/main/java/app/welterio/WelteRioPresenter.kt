/*
 * Runs a lookup by ID on the IO scheduler, shows a progress dialog while it is pending, and on the
 * main thread hands either the result or the error to the attached StatusHistoryView. qrRepos must
 * be assigned before any search or the lateinit access throws, and the view calls are null-safe,
 * so results that arrive after detach are dropped.
 */
package app.welterio

import app.core.service.CatalogService
import contract.StatusHistoryView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo

class WelteRioPresenter {

    private var view: StatusHistoryView? = null


    lateinit var qrRepos: CatalogService

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    fun attachView(view: StatusHistoryView) {
        this.view = view
    }

    fun detachView() {
        // Disposing cancels pending searches, and a disposed CompositeDisposable disposes anything
        // added later, so a search started after detach is cancelled at once.
        disposables.dispose()
        view = null
    }

    fun searchByDrViewId(searchDrViewId: String) {
        qrRepos.fetchBanner(searchDrViewId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({
                    userDetail ->
                view?.showUserDetail(userDetail)
            },
                {
                        throwable ->
                    view?.showErrorMessage(throwable)
                })
            .addTo(disposables)

    }
}
