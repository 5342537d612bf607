/*
 * Pages through an office's users that match a last and first name, 20 per page, and appends each
 * page to a stored list. fetchFirstPage works out the next page from that list's size and calls
 * fetchPage. fetchPage maps the service response into a nullable list and hands it to the view.
 * Status and QR clicks go straight to the view, and detach clears subscriptions and drops the
 * view.
 */
package app.welterio

import app.qr.invitation.MedicalOfficeUserAdapter2
import app.core.service.CatalogService
import app.response.QRMedicalOfficeUser
import app.response.SearchUserResponse
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import app.drugsearch.scroll.MedicalOfficeUserView2

class QrOfficeUserListPresenter : MedicalOfficeUserAdapter2.HistoryListener {
    
    lateinit var repos: CatalogService
    
    private var view: MedicalOfficeUserView2? = null
    private val disposables = CompositeDisposable()
    /**
     * Grows across pages and is never cleared in this class, so its size sets the page number in
     * fetchFirstPage.
     */
    private val users = ArrayList<QRMedicalOfficeUser>()
    
    override fun onClickStatus(user: QRMedicalOfficeUser) {
        view?.selectUser(user)
    }
    
    override fun onClickGenerateQR(user: QRMedicalOfficeUser) {
        view?.openUser(user)
    }
    
    fun getUsers(): ArrayList<QRMedicalOfficeUser> = users
    
    fun attach(view: MedicalOfficeUserView2) {
        this.view = view
    }
    
    fun detach() {
        disposables.clear()
        view = null
    }
    
    fun fetchFirstPage(officeId: String, lastName: String, firstName: String) {
        // For example, 40 users gives page 2. 0 users gives page 0. A partial count such as 30
        // means the last page was short, so nothing is fetched.
        val hasFullPage = users.size % 20 == 0
        if (hasFullPage) {
            val page = users.size / 20
            fetchPage(officeId, lastName, firstName, page)
        }
    }
    
    fun fetchPage(officeId: String, lastName: String, firstName: String, page: Int = 0,
                  size: Int = 20) {
        // onErrorReturn comes before the last map, so a failed request becomes an error-flagged
        // ApiResponse and reaches handleUsers, not handleError. handleError only sees failures
        // raised after that point.
        repos.fetchRecommendations(officeId, lastName, firstName, page, size)
            .map { extractItems(it) }
            .map { wrapListResponse(it) }
            .onErrorReturn { fallbackOnError(it) }
            .map { extractList(it) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { hideLoading() }
            .subscribe(
                { handleUsers(it) },
                { handleError(it) }
            )
            .addTo(disposables)
    }
    
    private fun extractItems(response: SearchUserResponse): List<QRMedicalOfficeUser>? {
        // A null items field stays null rather than becoming an empty list.
        return response.items?.toList()
    }
    
    private fun wrapListResponse(list: List<QRMedicalOfficeUser>?): ApiResponse<List<QRMedicalOfficeUser>?> {
        return ApiResponse(DataSource.API, list)
    }
    
    private fun fallbackOnError(throwable: Throwable): ApiResponse<List<QRMedicalOfficeUser>?> {
        return ApiResponse(DataSource.API, isError = true)
    }
    
    private fun extractList(response: ApiResponse<List<QRMedicalOfficeUser>?>): List<QRMedicalOfficeUser>? {
        return response.data?.toList()
    }
    
    private fun handleUsers(list: List<QRMedicalOfficeUser>?) {
        // Only a non-null page is appended to users. The view always receives a list, empty in
        // place of null, holding just this page rather than everything loaded so far.
        list?.let { users.addAll(it) }
        view?.showUsers(list ?: ArrayList())
    }
    
    private fun handleError(error: Throwable) {
        view?.showError(error)
    }
    
    private fun hideLoading() {
        view?.showProgressDialog(false)
    }
    
    companion object
}
