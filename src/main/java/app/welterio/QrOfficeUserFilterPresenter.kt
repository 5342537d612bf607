/*
 * Loads the users of one office and shows the subset that matches a name filter and two
 * registration toggles. fetchUsers replaces the stored list. Each change to the name filter or a
 * toggle reruns applyFilter over that stored list without a new request. Adapter clicks go
 * straight to the view, and detach clears subscriptions and drops the view.
 */
package app.welterio

import app.qr.invitation.MedicalOfficeUserAdapter
import app.response.QRMedicalOfficeUser
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.ApiResponse
import app.drugsearch.scroll.MedicalOfficeUserView
import office.OfficeSearch

class QrOfficeUserFilterPresenter : MedicalOfficeUserAdapter.Listener {
    
    lateinit var qrMedicalOfficeUseCase: OfficeSearch
    
    private var view: MedicalOfficeUserView? = null
    private val disposables = CompositeDisposable()
    /**
     * Holds the last fetched list unfiltered. applyFilter reads it but never changes it.
     */
    private val users = ArrayList<QRMedicalOfficeUser>()
    private var nameFilter = ""
    private var showRegistered = true
    private var showUnregistered = true
    
    override fun onClickBtnQRGenerate(user: QRMedicalOfficeUser) {
        view?.openUser(user)
    }
    
    override fun onClickBtnViewStatus(user: QRMedicalOfficeUser) {
        view?.openSearchDr(user.searchDrViewId)
    }
    
    fun attach(view: MedicalOfficeUserView) {
        this.view = view
    }
    
    fun detach() {
        disposables.clear()
        view = null
    }
    
    fun setNameFilter(nameFilter: String) {
        this.nameFilter = nameFilter
        applyFilter()
    }
    
    fun isShowRegistered(): Boolean = showRegistered
    
    fun isShowUnregistered(): Boolean = showUnregistered
    
    fun toggleRegistered() {
        showRegistered = !showRegistered
        applyFilter()
    }
    
    fun toggleUnregistered() {
        showUnregistered = !showUnregistered
        applyFilter()
    }
    
    /**
     * Each result replaces users entirely. A null data field throws inside map and is routed to
     * handleError, leaving users unchanged.
     */
    fun fetchUsers(officeId: String, forceRefresh: Boolean = false) {
        qrMedicalOfficeUseCase.fetchOffices(officeId)
            .map { extractList(it) }
            .compose(applySchedulers())
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .subscribe(
                { handleUsers(it) },
                { handleError(it) }
            )
            .addTo(disposables)
    }
    
    private fun extractList(response: ApiResponse<List<QRMedicalOfficeUser>>): List<QRMedicalOfficeUser> {
        return response.data!!.toList()
    }
    
    private fun handleUsers(list: List<QRMedicalOfficeUser>) {
        users.clear()
        users.addAll(list)
        applyFilter()
    }
    
    private fun handleError(error: Throwable) {
        view?.showError(error)
    }
    
    private fun showProgress() {
        view?.showProgressDialog(true)
    }
    
    private fun hideProgress() {
        view?.showProgressDialog(false)
    }
    
    private fun matchesName(user: QRMedicalOfficeUser): Boolean {
        return user.isMatchingFilterName(nameFilter)
    }
    
    /**
     * With both toggles on, every user passes. With one on, only that group passes. The else
     * branch is reached only when both are off, a case applyFilter already returns early for.
     */
    private fun matchesRegistration(user: QRMedicalOfficeUser): Boolean {
        return when {
            showRegistered && showUnregistered -> true
            showRegistered -> user.isRegistered
            showUnregistered -> !user.isRegistered
            else -> false
        }
    }
    
    fun applyFilter() {
        if (!showRegistered && !showUnregistered) {
            view?.showEmpty()
            return
        }
        // A user must pass both the name check and the registration check. The result is a new
        // list, so the view cannot change users through it.
        val filtered = ArrayList(users.filter { matchesName(it) && matchesRegistration(it) })
        if (filtered.isEmpty()) {
            view?.showEmpty()
        }
        else {
            view?.showUsers(filtered)
        }
    }
}
