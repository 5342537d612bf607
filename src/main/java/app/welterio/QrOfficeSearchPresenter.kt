/*
 * Runs a paged search of medical offices for a view, filtered by a keyword and an optional
 * prefecture. The view attaches, loadPrefectures fills the prefecture list, and then search or
 * researchLast requests pages of 50 through the search use case. Results, empty states and errors
 * go back to the view. All Rx subscriptions sit in one CompositeDisposable, which detach clears
 * along with the view reference, so results that arrive later reach no view.
 */
package app.welterio

import app.qr.invitation.MedicalOfficeAdapter
import app.core.service.CatalogService
import app.response.PrefectureResponse
import app.response.QRMedicalOffice
import app.util.AppEnvironment
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.presentation.model.WLPrefecture
import app.drugsearch.scroll.MedicalOfficeSearchView
import office.MedicalOfficeSearch

class QrOfficeSearchPresenter : MedicalOfficeAdapter.SearchItemListener {
    
    lateinit var searchQRMedicalOfficeUseCase: MedicalOfficeSearch
    lateinit var qrRepos: CatalogService
    
    private var view: MedicalOfficeSearchView? = null
    private val disposables = CompositeDisposable()
    
    private var lastKeyword = ""
    private var prefectureId = ""
    private val offices = ArrayList<QRMedicalOffice>()
    private var prefectures = ArrayList<WLPrefecture>()
    private var prefectureNames = ArrayList<String>()
    /**
     * -1 means no prefecture is chosen. getOrNull returns null for it, so search sends an empty
     * prefecture id.
     */
    private var selectedPrefectureIndex = -1
    
    override fun onClickItem(office: QRMedicalOffice) {
        view?.onOfficeSelected(office)
    }
    
    fun attach(view: MedicalOfficeSearchView) {
        this.view = view
    }
    
    fun detach() {
        disposables.clear()
        view = null
    }

    fun search(keyword: String, force: Boolean = false) {
        // After loading, index 0 is the inserted all-prefectures entry with id "", so choosing it
        // filters the same as having no selection.
        prefectureId = prefectures.getOrNull(selectedPrefectureIndex)?.id ?: ""
        // The comparison is case-sensitive. A new keyword or force clears the view's list and
        // restarts at page 0.
        if (force || !lastKeyword.equals(keyword, false)) {
            lastKeyword = keyword
            view?.clearOffices()
            fetchOffices(keyword, 0, prefectureId)
        }
        else {
            // Same keyword: load the next page only when the last page came back full
            val currentPage = offices.size / 50
            val isFullPage = offices.size % 50 == 0
            if(isFullPage) {
                fetchOffices(keyword, currentPage, prefectureId)
            }
        }
    }
    
    fun researchLast() {
        search(lastKeyword, false)
    }
    
    fun getOffices(): ArrayList<QRMedicalOffice> = offices
    
    fun getPrefectureNames(): ArrayList<String> = prefectureNames
    
    fun getSelectedPrefectureIndex(): Int = selectedPrefectureIndex
    
    fun setSelectedPrefectureIndex(index: Int) {
        selectedPrefectureIndex = index
    }
    
    fun loadPrefectures() {
        qrRepos.fetchFilters()
            .compose(applySchedulers())
            .doOnSubscribe { showProgress(true) }
            .doFinally { finishLoadingTerminate() }
            .subscribe({ applyPrefectures(it) }, { handlePrefectureError(it) })
            .addTo(disposables)
    }
    
    /**
     * An exception thrown inside map, such as the non-null assertion on a missing data field, goes
     * to handleFetchError. doFinally runs after success, error or disposal.
     */
    private fun fetchOffices(keyword: String, page: Int, prefId: String) {
        searchQRMedicalOfficeUseCase.searchMedicalOffices(keyword, page, 50, prefId)
            .map { extractOfficeList(it) }
            .compose(applySchedulers())
            .doOnSubscribe { showProgress(true) }
            .doFinally { finishFetchTerminate() }
            .subscribe({ handleOfficeList(it) }, { handleFetchError(it) })
            .addTo(disposables)
    }
    
    private fun extractOfficeList(response: ApiResponse<List<QRMedicalOffice>>): List<QRMedicalOffice> {
        return response.data!!.toList()
    }
    
    private fun handleOfficeList(list: List<QRMedicalOffice>) {
        // The empty state shows only when both this page and the stored offices are empty.
        // Otherwise the page goes to the view with the current lastKeyword.
        if (list.isEmpty() && offices.isEmpty()) {
            view?.showEmpty()
        }
        else {
            view?.showOffices(list, lastKeyword)
        }
    }
    
    private fun handleFetchError(error: Throwable) {
        view?.showError(error)
    }
    
    private fun applyPrefectures(response: PrefectureResponse) {
        // A null list becomes an empty list. Only a non-empty list gets the all-prefectures entry
        // and rebuilt names; otherwise prefectureNames keeps its earlier value.
        prefectures = response.mrPrefectures ?: ArrayList()
        if (prefectures.isNotEmpty()) {
            val allLabel = AppEnvironment.application
                .getString(R.string.SM_SELECT_ALL_PREFECTURE)
            prefectures.add(0, WLPrefecture("", allLabel))
            prefectureNames = ArrayList(prefectures.map { it.name })
            val currentId = response.currentOfficePrefecture
            // This is -1 when the office's current prefecture is not in the list. The index only
            // goes to the view; selectedPrefectureIndex changes only through
            // setSelectedPrefectureIndex.
            val selectedIndex = prefectures.indexOfFirst { it.id == currentId }
            view?.selectPrefecture(selectedIndex)
        }
    }
    
    private fun handlePrefectureError(error: Throwable) {
        view?.showError(error)
    }
    
    /**
     * Every caller in this class passes true, so the progress dialog is used. false would switch
     * the view's loading flag instead.
     */
    private fun showProgress(isLoading: Boolean) {
        if (isLoading) view?.showProgressDialog(true)
        else view?.setLoading(true)
    }
    
    private fun hideProgress(isLoading: Boolean) {
        if (isLoading) view?.showProgressDialog(false)
        else view?.setLoading(false)
    }
    
    private fun finishFetchTerminate() {
        hideProgress(true)
        view?.onFetchFinished()
    }
    
    private fun finishLoadingTerminate() {
        hideProgress(true)
        view?.onFetchFinished()
    }
    
    companion object
}
