/*
 * Pages through a staff search and drives the attached view's progress indicators, results and
 * staff taps. searchStaff requests one page of PAGE_SIZE rows and turns an error response into an
 * exception. On the main thread it passes the rows to onSearchResult or the failure to
 * onSearchError. A clear search starts at page 0, while a follow-on search is skipped once hasMore
 * is false.
 */
package app.zalleno

import app.chat.attachment.StaffListFetcher
import app.notification.StaffAdapter
import app.view.contract.StaffListScreenView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.Department
import jp.syvemex.app.domain.model.Staff

class StaffListPresenter: StaffAdapter.StaffInteractor {
    private var view: StaffListScreenView? = null
    /**
     * Starts true so the first paging search runs, and onSearchResult resets it from the size of
     * each page received.
     */
    private var hasMore: Boolean = true
    private var department: Department? = null
    private var textSearch: String? = null

    companion object {
        private const val PAGE_SIZE = 20
    }

    private val staffList = ArrayList<Staff>()

    fun getStaffList(): ArrayList<Staff> {
        return staffList
    }

    private val disposables = CompositeDisposable()

    lateinit var getInnerStaffUseCase: StaffListFetcher

    private fun setLoading(loading: Boolean) {
        if (loading)
            view?.showProgressDialog(false)
        else
            view?.setStaffListBusy(false)
    }

    private fun isSuccess(apiResponse: ApiResponse<*>): Boolean {
        return !apiResponse.isError
    }

    /**
     * A clear search shows the blocking progress dialog, and a paging search marks the list busy
     * instead; setLoading reverses the same choice.
     */
    private fun showLoading(loading: Boolean) {
        if (loading)
            view?.showProgressDialog(true)
        else
            view?.setStaffListBusy(true)
    }

    private fun setLoadingOnSubscribe(loading: Boolean): Unit = showLoading(loading)

    /**
     * Runs from doFinally, so it runs after success, error or disposal alike, and it also hides
     * the staff list screen.
     */
    private fun finishLoading(loading: Boolean) {
        setLoading(loading)
        view?.hideStaffListScreen()
    }

    private fun onSearchResult(clear: Boolean, response: ApiResponse<*>) {
        // A null data payload returns here without touching hasMore or the view.
        val staffList = response.data as List<Staff>? ?: return

        // A full page of 20 means more may follow, and a page of 7 sets hasMore to false.
        this.hasMore = staffList.size == PAGE_SIZE

        // For a clear search only the new page decides emptiness; when paging, the result is empty
        // only if the held list and the new page both are.
        val isEmpty = if (clear) {
            staffList.isEmpty()
        } else {
            this.staffList.isEmpty() && staffList.isEmpty()
        }

        view?.showStaffListScreen(staffList, isEmpty, clear)
    }

    private fun onSearchError(thr: Throwable) {
        this.view?.showError(thr)
    }

    override fun onClickStaff(position: Int) {
        view?.apply {
            if (isNetworkAvailable()) {
                val user: Staff = this@StaffListPresenter.staffList[position]

                // Locked accounts are ignored, and null ids reach the view as empty strings.
                if (!user.accountLock) {
                    if (user.accountTemp) {

                        this.showStaffListDetails(user.id
                                ?: "", user.officeId ?: "", user.officeUserId ?: "")
                    } else
                        this.showStaffListDetails(user.id
                                ?: "", user.officeId ?: "", user.officeUserId ?: "")
                }
            } else {
                showDialogNoInternet()
            }
        }

    }

    fun detachView() {
        disposables.dispose()
        this.view = null
    }

    fun attachView(view: StaffListScreenView) {
        this.view = view
    }

    fun searchStaff(textSearch: String, clear: Boolean) {
        this.textSearch = textSearch
        if(!clear && !hasMore) return

        // With 45 held rows, 45 / 20 gives page 2.
        val page: Int = if (clear) 0 else (staffList.size / PAGE_SIZE)
        department?.id
        // An error response is thrown as IllegalStateException so that it reaches onSearchError.
        val s: Disposable = getInnerStaffUseCase
                .fetchStaffList(page, PAGE_SIZE, "", textSearch)
                .map { apiResponse: ApiResponse<*> ->
                    if (!isSuccess(apiResponse)) throw IllegalStateException("Staff search failed")
                    apiResponse
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setLoadingOnSubscribe(clear) }
                .doFinally { finishLoading(clear) }
                .subscribe({ resp: ApiResponse<*> ->
                    onSearchResult(clear, resp)
                },
                        { t: Throwable -> onSearchError(t) })
        s.addTo(disposables)
    }
}
