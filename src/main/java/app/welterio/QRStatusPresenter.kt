/*
 * Loads selectable statuses through qrRepos.fetchCategories, keeps them in statuses and shows them
 * on the attached view. statusCode is set from outside, and getStatus resolves it against the last
 * loaded list. It returns null before loading or for an unknown code.
 */
package app.welterio

import app.approach.DrStatusResponse
import app.core.service.CatalogService
import contract.StatusSelectView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import app.approach.DrStatus as QRStatus

class QRStatusPresenter {
    lateinit var qrRepos: CatalogService
    private var view: StatusSelectView? = null
    private var statuses = ArrayList<QRStatus>()
    private val disposables = CompositeDisposable()

    var statusCode: String = ""
    var invitationId: String = ""
    var invitationName: String = ""
    var invitationNote: String = ""

    fun attachView(view: StatusSelectView) {
        this.view = view
    }

    /**
     * Clearing first lets doFinally's hideLoading reach the view before it is dropped.
     */
    fun detach() {
        disposables.clear()
        view = null
    }

    fun loadStatuses() {
        qrRepos.fetchCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe({
                applyStatuses(it)
            }, {
                view?.showError(it)
            })
            .addTo(disposables)
    }

    private fun showLoading() {
        view?.showProgressDialog(true)
    }

    private fun hideLoading() {
        view?.showProgressDialog(false)
    }

    /**
     * Replaces the whole list on each load; because code 04 is removed here, getStatus with
     * statusCode 04 returns null.
     */
    private fun applyStatuses(response: DrStatusResponse) {
        // Status code "04" is left out of the selectable statuses
        statuses = response.drStatusList?.filter { it.statusCode != "04" } as ArrayList<QRStatus>
        view?.showStatuses(statuses)
    }

    fun getStatus(): QRStatus? = findStatus(statusCode)

    /**
     * If codes repeat, the first match in list order wins.
     */
    private fun findStatus(statusCode: String) = statuses.firstOrNull { it.statusCode == statusCode }
}
