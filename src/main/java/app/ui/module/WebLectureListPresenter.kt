/*
 * Shows a paged list of web lectures for one calendar day in a ResourceListView, filtered by a
 * SearchFilter. loadSearchParams loads a stored filter, or builds a new one if loading fails,
 * stamps it with the current date and starts a reset fetch. A reset fetch also saves the filter.
 * Pages hold 50 items: the next page index comes from lectures.size / 50, and a page shorter than
 * 50 stops further paging. Day changes, clearing filters and keyword resets all go through
 * resetAndReload. A view must be attached first, because several calls use view!! or cast it to
 * ListWebLectureFragment.
 */
package app.ui.module

import app.adapter.meeting.AdapterCallbacks
import app.data.EventEntityLoader
import app.data.LectureListFetcher
import app.data.SubmitUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.presentation.fragment.mr.ListWebLectureFragment
import app.model2.SearchFilter
import app.model2.WebLecture
import app.util.AppEnvironment
import app.meeting.view.ResourceListView
import java.util.Calendar

class WebLectureListPresenter : AdapterCallbacks.OnItemClickListener {

    private var view: ResourceListView? = null
    private val disposables = CompositeDisposable()

    private var keyword = ""
    val lectures = ArrayList<WebLecture>()
    var calendar: Calendar = Calendar.getInstance()
        private set
    /**
     * Stays true until the first resetAndReload. It is passed to buildDateTime and decides whether
     * an empty first result triggers one more reload.
     */
    private var initialLoad = true
    private var loadingEnabled = true
    /**
     * Set from the size of the last page received and reset to true by every reset fetch.
     */
    private var hasMorePages = true // 是否有下一頁

    var searchParams = SearchFilter.build(calendar, true)
        private set

    lateinit var wbLectureDAOGetUseCase: EventEntityLoader
    lateinit var listWebLectureUseCase: LectureListFetcher
    lateinit var wLFilterDAOUpdateUseCase: SubmitUseCase

    /**
     * Uses the progress dialog rather than the inline indicator, because this load always ends in
     * a reset fetch.
     */
    fun loadSearchParams() {
        wbLectureDAOGetUseCase.loadEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(applySchedulers())
                .doOnSubscribe { showLoading(true) }
                .doFinally { hideLoading(true) }
                .subscribe({
                    d1 ->
                    applySearchParams(d1)
                }, this::onSearchParamsError)
                .addTo(disposables)
    }

    /**
     * The stored filter is re-stamped with the current calendar before chips are drawn and the
     * list is fetched, so a restored filter uses today's view date.
     */
    private fun applySearchParams(d: SearchFilter) {
        searchParams = d
        searchParams.buildDateTime(calendar, initialLoad)
        showFilters()
        fetchLectures(true)
    }

    /**
     * On failure a default filter is built and fetched, but no chips are drawn.
     */
    private fun onSearchParamsError(e: Throwable) {
        searchParams = SearchFilter.build(calendar, initialLoad)
        fetchLectures(true)
    }

    /**
     * A reset starts at page 0 and saves the filter without waiting, ignoring its result and
     * errors. Otherwise the page is derived from items already held, e.g. 120 lectures gives page
     * 2, and nothing happens once hasMorePages is false.
     */
    private fun fetchLectures(reset: Boolean) {
        if (reset) {
            searchParams.page = 0
            hasMorePages = true
            view?.showProgress4()
            wLFilterDAOUpdateUseCase.submit(searchParams)
                    .subscribeOn(Schedulers.io())
                    .compose(applySchedulers())
                    .subscribe({ }, { })
                    .addTo(disposables)
        } else {
            if (!hasMorePages) {
                return
            }
            searchParams.page = lectures.size / 50
        }
        // This local keyword hides the keyword field of the same name.
        val keyword = searchParams.product.trim().toString()
        val speaker = searchParams.speaker.trim().toString()
        val content = searchParams.content.trim().toString()
        // Needs an attached view and throws if detachView has already run.
        val typeParams = searchParams.getTypeParams(view!!)
        loadLectures(keyword, content, speaker, typeParams, searchParams.getFieldsParams(),
                searchParams.getPrefecturesParams(), searchParams.getPeriodParams(), searchParams.startDate,
                searchParams.endDate, searchParams.startTime, searchParams.page, reset)
    }

    /**
     * showDialog is the reset flag, so reset fetches use the progress dialog and paging fetches
     * use the inline loading state.
     */
    private fun loadLectures(product: String,
                             content: String,
                             speaker: String,
                             typeParams: String,
                             fieldsParams: String,
                             prefecturesParams: String,
                             periodParams: String,
                             startDate: String,
                             endDate: String,
                             startTime: String,
                             page: Int,
                             showDialog: Boolean) {
        // Arguments go to the fetcher in the order startDate, startTime, endDate, with a fixed
        // page size of 50.
        listWebLectureUseCase.fetchLectures(product, content, speaker, typeParams, fieldsParams,
                prefecturesParams, periodParams, startDate, startTime, endDate, page, 50)
                .map { response -> extractLectures(response) }
                .compose(applySchedulers())
                .doOnSubscribe { showLoading(showDialog) }
                .doFinally {
                    hideLoading(showDialog)
                    view?.clearItems()
                }
                .subscribe({ response -> onLecturesLoaded(response) }, { this.onLoadFailed(it) })
                .addTo(disposables)
    }

    /**
     * A null payload becomes an empty list. Otherwise a new list is built from the payload.
     */
    private fun extractLectures(response: ApiResponse<List<WebLecture>?>): List<WebLecture> {
        val (_, lects) = response
        if (lects != null) {
            return lects.toList()
        }
        return ArrayList()
    }

    private fun showLoading(showDialog: Boolean) {
        if (showDialog) {
            view?.showProgressDialog(true)
        } else {
            view?.setLoading(true)
        }
    }

    private fun hideLoading(showDialog: Boolean) {
        if (showDialog) {
            view?.showProgressDialog(false)
        } else {
            view?.setLoading(false)
        }
    }

    private fun onLecturesLoaded(lects: List<WebLecture>) {
        // Only a full page of 50 suggests more data, e.g. 37 items ends paging.
        hasMorePages = lects.size == 50
        // If this page and the held list are both empty on the first load, the list is reloaded
        // once. resetAndReload clears initialLoad, so a second empty result only hides the
        // progress instead of looping.
        if (!lects.isEmpty() || !lectures.isEmpty()) {
            view?.showItemList(lects)
        } else {
            if (initialLoad) {
                resetAndReload()
            } else {
                view?.hideProgress()
            }
        }
    }

    private fun onLoadFailed(e: Throwable) {
        view?.handleError(e)
    }

    fun attachView(view: ResourceListView) {
        this.view = view
    }

    fun detachView() {
        // Clearing disposables cancels running fetches before the view reference is dropped.
        disposables.clear()
        view = null
    }

    /**
     * Needs the view to be a ListWebLectureFragment. The date text is updated before the filter is
     * re-stamped and reloaded.
     */
    private fun refreshCalendarDate() {
        (view as ListWebLectureFragment).updateDateText()
        searchParams.buildDateTime(calendar, false)
        resetAndReload()
    }

    /**
     * An empty list, or a first entry marked as the all item, counts as all selected. Otherwise
     * the count must equal the app's field filter count, and it never matches while that list is
     * null.
     */
    private fun isFieldsAllSelected(): Boolean {
        if (searchParams.fields.isEmpty()) return true
        return if (!searchParams.fields[0].isAllItem) {
            searchParams.fields.size == AppEnvironment.instance.application.fieldFilters?.size
        } else true
    }

    private fun isPrefecturesAllSelected(): Boolean {
        if (searchParams.prefectures.isEmpty()) return true
        return if (!searchParams.prefectures[0].isAllItem) {
            searchParams.prefectures.size == AppEnvironment.instance.application.prefectureFilters?.size
        } else true
    }

    /**
     * The count is compared with the title array length minus one, e.g. 6 titles means 5 selected
     * types count as all.
     */
    private fun isTypesAllSelected(): Boolean {
        if (searchParams.types.isEmpty()) return true
        val types = view!!.getStringArray2(R.array.WL_TYPES_TITLE)
        return if (!searchParams.types[0].isAllItem) {
            searchParams.types.size == types.size - 1
        } else true
    }

    fun clearFilters() {
        searchParams.clear()
        resetAndReload()
    }

    /**
     * Chips are cleared and then rebuilt in order: types, fields, prefectures, then the period if
     * there is one.
     */
    fun showFilters() {
        (view as ListWebLectureFragment).clearFilterChips()
        showTypeFilters()
        showFieldFilters()
        showPrefectureFilters()
        val periodFilter = searchParams.getPeriodFilter()
        if (periodFilter != null) {
            (view as ListWebLectureFragment).addFilterChip(periodFilter.titleValue)
        }
    }

    private fun showTypeFilters() {
        if (isTypesAllSelected()) {
            return
        }
        for (filter in searchParams.types) {
            (view as ListWebLectureFragment).addFilterChip(filter.titleValue)
        }
    }

    private fun showFieldFilters() {
        if (isFieldsAllSelected()) {
            return
        }
        for (filter in searchParams.fields) {
            (view as ListWebLectureFragment).addFilterChip(filter.titleValue)
        }
    }

    /**
     * Unlike types and fields, a full prefecture selection still shows one "all" chip, and an
     * empty selection shows none.
     */
    private fun showPrefectureFilters() {
        if (searchParams.prefectures.isEmpty()) return
        if (isPrefecturesAllSelected()) {
            (view as ListWebLectureFragment).addFilterChip(view!!.getStringRes(R.string.WL_PREFECTURE_ALL))
            return
        }
        for (filter in searchParams.prefectures) {
            (view as ListWebLectureFragment).addFilterChip(filter.titleValue)
        }
    }

    /**
     * The calendar moves first, so the reload and the date picker both see the new day.
     */
    fun nextDay() {
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        refreshCalendarDate()
        (view as ListWebLectureFragment).updateDatePickerDates()
    }

    fun previousDay() {
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        refreshCalendarDate()
        (view as ListWebLectureFragment).updateDatePickerDates()
    }

    fun resetKeywordsIfNeeded() {
        if (searchParams.needToResetKeywords()) {
            searchParams.resetKeywords()
            resetAndReload()
        }
    }

    fun resetAndReload() {
        initialLoad = false
        searchParams.buildDateTime(calendar, false)
        fetchLectures(true)
    }

    /**
     * Copies the time into the existing calendar object, so references already taken from calendar
     * stay current.
     */
    fun setDate(date: Calendar) {
        calendar.time = date.time
        refreshCalendarDate()
        (view as ListWebLectureFragment).updateDatePickerDates()
    }

    fun setLoadingEnabled(loading: Boolean) {
        loadingEnabled = loading
    }

    fun isLoadingEnabled() = loadingEnabled

    /**
     * Loads the next page, and does nothing after a short page.
     */
    fun refresh() {
        fetchLectures(false)
    }

    override fun onClickItem(position: Int) {
        // position indexes into lectures and must be within its current size.
        view?.showItem(lectures[position])
    }

    companion object {}

}
