/*
 * Loads hospital meetings and pages Dr reports, converts each result into domain models and pushes
 * them to an attached view. Both loads subscribe on the io scheduler, deliver on the Android main
 * thread, and are collected in one CompositeDisposable that detachView disposes. Paging keeps the
 * loaded Drs in drs, derives the next page index from its size, and stops once a page returns
 * fewer than 20 rows. The use case must be assigned before any load, and view calls become no-ops
 * once view is null.
 */
package zalvevel

import app.adapter.meeting.SelectDrAdapter.SelectDrListener
import app.interactor.SurveyTypeUseCase
import app.meeting.dto.DrReportList
import app.model.OfficeInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.RxExtensions
import jp.syvemex.app.domain.model.meeting.Dr
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import app.drugsearch.scroll.DrJoinMeetingView

class MeetingDrPresenter : SelectDrListener{
    companion object {}

    /**
     * Must be assigned before loadJoinedMeetings or loadPage is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectDrJoinMeetingUsecase: SurveyTypeUseCase

    private var view: DrJoinMeetingView? = null
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Holds all Drs loaded since the last refresh, in the order they were shown; onClickItem
     * indexes it by row, and loadPage derives the page number from its size.
     */
    private val drs = ArrayList<Dr>()

    val meetings = ArrayList<HospitalMeeting>()

    var facilityId = ""
    var targetDate = ""

    var searchKeyword: String = ""
    /**
     * Becomes false once a page comes back short, after which only a refresh can load again, and
     * only a full page sets it back to true.
     */
    private var hasMore = true;



    //================================================================================
    // Meeting取得（Hospital）
    //================================================================================
    fun loadJoinedMeetings(refresh: Boolean, silent: Boolean) {
        // The progress dialog is shown on subscribe and hidden in doFinally, which runs after
        // success, error or disposal.
        val subscription: io.reactivex.disposables.Disposable = selectDrJoinMeetingUsecase.fetchSurveyTypes(refresh, silent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressOnStart(it) }
            .doFinally { hideProgressOnFinally() }
            .subscribe(
                { officeList: List<OfficeInfo> -> onMeetingsLoaded(officeList) },
                { e: Throwable -> onMeetingsError(e); }
            )
        RxExtensions.addTo(subscription, disposables)
    }

    private fun showProgressOnStart(subscription: io.reactivex.disposables.Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideProgressOnFinally() {
        view?.showProgressDialog(false)
    }

    private fun onMeetingsLoaded(offices: List<OfficeInfo>) {
        // Cleared first, so a reload replaces the list rather than appending to it.
        meetings.clear()
        for (office in offices) {
            meetings.add(HospitalMeeting.CREATOR.convertFromEntity(office))
        }
        view?.showMeetings()
    }

    private fun onMeetingsError(e: Throwable) {
        view?.showError(e)
    }

    //================================================================================
    // Dr取得
    //================================================================================

    private fun updateLoading(loading: Boolean) {
        // Undoes showLoading for each of its two modes: true (a refresh) hides the dialog, and
        // false (a next page) clears the inline loading state.
        if (loading) {
            view?.showProgressDialog(false)
        } else {
            view?.setLoading(false)
        }
    }

    private fun showLoading(showDialog: Boolean, silent: Boolean) {
        // A silent load shows no indicator.
        if (silent) return
        if (showDialog) {
            view?.showProgressDialog(true)
        } else {
            view?.setLoading(true)
        }
    }

    private fun finishLoading(loading: Boolean) {
        // Runs from doFinally whatever the value of silent, so the indicator for the mode is
        // hidden after success, error or disposal.
        updateLoading(loading)
        view?.onLoadingFinished()
    }

    private fun onDrReportsLoaded(refresh: Boolean, reportList: DrReportList) {
        val items = ArrayList<Dr>()
        // A null drReports is treated as an empty page.
        for (r in reportList.drReports ?: listOf()) {
            items.add(Dr.convertFromEntity(r))
            drs.add(Dr.convertFromEntity(r))
        }
        // a full page means more items may follow
        hasMore = items.size == 20
        // For example, 20 rows keep hasMore true, while 13 rows set it false, so the next
        // non-refresh loadPage returns at once.
        view?.showDrs(items, refresh)
    }

    private fun onDrReportsError(e: Throwable) {
        view?.showError(e)
    }

    private fun setLoadingOnStart(refresh: Boolean, silent: Boolean, subscription: io.reactivex.disposables.Disposable) {
        // A refresh uses the progress dialog, and a next page uses the inline indicator.
        showLoading(refresh, silent)
    }


    //================================================================================
    // View Setting
    //================================================================================
    fun attachView(view: DrJoinMeetingView) {
        this.view = view
    }

    override fun onClickItem(position: Int) {
        // position is a shown row; a refresh clears drs and the shown rows together.
        view?.onDrSelected(drs[position])
    }

    fun detachView() {
        // Clear all subscriptions
        disposables.dispose()
        // After this, calls on the view do nothing, because view is null.
        this.view = null
    }

    fun loadPage(refresh: Boolean, silent: Boolean = false) {
        // No more items to load
        if (!refresh && !hasMore) {
            return
        }

        // Cleared before the date check, so a refresh with no date leaves drs empty; the view's
        // rows are cleared with it, so no shown row indexes past drs.
        if (refresh) {
            drs.clear()
            view?.showDrs(ArrayList(), true)
        }

        // Without a target date nothing is requested, and hasMore is left as it was.
        if (targetDate == "") {
            view?.onTargetDateEmpty()
            return
        }

        // For example, after two full pages drs holds 40, so the next request asks for page 2 with
        // a size of 20; a refresh or an empty drs asks for page 0.
        val subscription = selectDrJoinMeetingUsecase.searchSurveys(
            facilityId,
            targetDate,
            // page index from the number of loaded drs, 20 per page
            if (!refresh && drs.size > 0) drs.size / 20 else 0,
            20,
            searchKeyword,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoadingOnStart(refresh, silent, it) }
            .doFinally { finishLoading(refresh) }
            .subscribe(
                { p: DrReportList -> onDrReportsLoaded(refresh, p) },
                { e: Throwable? -> onDrReportsError(e!!) })
        // Registered so that detachView can dispose it.
        RxExtensions.addTo(subscription, disposables)
    }
}
