/*
 * Requests an invitation nonce for a search condition and shows it on the attached view. It shows
 * an error instead when the call fails or returns unusable data. Set qrRepos and attach a view
 * first; detach cancels the request and drops the view.
 */
package app.welterio

import app.approach.NonceInfo
import app.approach.UserSearchCondition
import app.core.service.CatalogService
import app.error.ErrorResponse
import contract.QRInvitationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.data.repository.api.error.ApiException

class QRInvitationPresenter {
    lateinit var qrRepos: CatalogService
    private var view: QRInvitationView? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: QRInvitationView) {
        this.view = view
    }

    /**
     * Clearing before dropping the view lets doFinally hide the progress dialog on the
     * still-attached view.
     */
    fun detach() {
        disposables.clear()
        view = null
    }

    fun createInvitation(body: UserSearchCondition) {
        qrRepos.submitReview(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe({
                showInvitation(it)
            }, {
                view?.showError(it)
            }
            )
            .addTo(disposables)
    }

    private fun showLoading() {
        view?.showProgressDialog(true)
    }

    private fun hideLoading() {
        view?.showProgressDialog(false)
    }

    /**
     * A null or invalid response becomes an ApiException with a fixed error code and status 500,
     * so the view handles it through the same showError path as a failed request; a null id or
     * token is passed on as an empty string.
     */
    private fun showInvitation(nonceInfo: NonceInfo?) {
        if (nonceInfo != null && nonceInfo.isValidInfo()) {
            view?.showNonce(nonceInfo.nonceId ?: "", nonceInfo.nonceToken ?: "")
        } else {
            view?.showError(ApiException(ErrorResponse().apply { errorCodes = listOf("QR_E002_3") }, 500))
        }
    }
}
