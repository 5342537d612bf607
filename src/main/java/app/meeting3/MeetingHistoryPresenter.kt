/*
 * Loads meeting history into two fixed sections, where meetings[0] holds requested meetings and
 * meetings[1] holds past ones. Each section is fetched 20 items at a time and has its own page
 * counter, where -1 marks that no pages are left. ensureMeetings must run before any page arrives,
 * because the handlers index both sections directly. A reset load first fetches the request page
 * and then the past page, and the loading flag stays set across both calls. Subscriptions go into
 * a CompositeDisposable, and detachView clears it so that a later attach can load again.
 */
package app.meeting3

import app.interactor.ScheduleUseCase
import app.meeting.dto.VisitorHistoriesResponse
import app.meeting.view.PermissionView
import app.util.AppEnvironment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.meeting.MeetingVisitor
import jp.syvemex.app.domain.model.meeting.PastMeeting

class MeetingHistoryPresenter {

    @Inject
    lateinit var meetingHistoryUc: ScheduleUseCase

    private var view: PermissionView? = null
    private var loading: Boolean = false

    /**
     * Each counter is passed unchanged as the skip argument, so after one full page the next call
     * sends skip = 1.
     */
    private var requestPage = 0
    private var pastPage = 0

    var requestFiltered = false
    var pastFiltered = false

    var count: Int? = null
    var selectedIndex: Int? = null


    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    val meetings = ArrayList<PastMeeting>()

    // Evaluated on each read, from the current page counters.
    val requestEnd get() = requestPage == -1
    val pastEnd get() = pastPage == -1

    var requestKeyword = ""
    var pastKeyword = ""

    /**
     * Read on first access only. A missing current user makes the !! throw at that point.
     */
    val currentUser: User by lazy {
        AppEnvironment.instance.application.getCurrentUser()!!
    }

    fun attachView(view: PermissionView) {
        this.view = view
    }

    fun detachView() {
        // clear is used rather than dispose so the container can take new subscriptions after
        // reattaching. The loading flag is reset because a cancelled chain would never clear it.
        disposables.clear()
        loading = false
        view = null
    }

    fun resetPaging() {
        // Only clears when both sections exist, so calling this before ensureMeetings is harmless.
        // firstLoad is left unchanged.
        if (meetings.size >= 2) {
            meetings[0].listMeetingVisitor?.clear()
            meetings[1].listMeetingVisitor?.clear()
        }
        pastPage = 0
        requestPage = 0
        requestKeyword = ""
        pastKeyword = ""
        requestFiltered = false
        pastFiltered = false
    }

    /**
     * Errors are only logged through Timber and are not shown on the view.
     */
    fun loadMeetingCount() {
        val meetingHistorySub: io.reactivex.disposables.Disposable = meetingHistoryUc.fetchSummary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ignoreCountResult(it) }, { timber.log.Timber.e(it) })
        meetingHistorySub.addTo(disposables)
    }

    private fun ignoreCountResult(response: Any) {
    }

    /**
     * The loading flag drops repeat calls until the chain finishes; an error clears it, so later
     * loads can run.
     */
    fun loadRequestMeetings(reset: Boolean) {
        if (loading) return
        loading = true
        if (reset) requestPage = 0
        fetchRequestPage(reset)
    }

    private fun fetchRequestPage(reset: Boolean) {
        val meetingHistorySub: io.reactivex.disposables.Disposable =
            meetingHistoryUc.fetchSchedules(skip = requestPage, limit = 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showRequestProgress() }
                .doFinally { hideRequestProgress(reset) }
                .subscribe(
                    { handleRequestPage(reset, it) },
                    { handleRequestError(it) }
                )
        meetingHistorySub.addTo(disposables)
    }

    private fun showRequestProgress() {
        view?.showProgressDialog(true)
    }

    /**
     * On a reset the dialog stays up, because the past fetch follows and hidePastProgress closes
     * it.
     */
    private fun hideRequestProgress(reset: Boolean) {
        if (!reset)
            view?.showProgressDialog(false)
    }

    private fun handleRequestPage(reset: Boolean, response: VisitorHistoriesResponse) {
        if (reset) meetings[0].listMeetingVisitor?.clear()

        // A null item list makes the !! throw, and that reaches the error handler. For example, 20
        // items move the counter from 0 to 1, while 7 items set it to -1 so requestEnd becomes
        // true.
        if (response.visitorHistoriesItemList?.size!! >= 20)
            requestPage++
        else
            requestPage = -1

        val data = ArrayList<MeetingVisitor>().apply {
            response.visitorHistoriesItemList?.forEach {
                add(
                    MeetingVisitor.CREATOR
                        .convertFromEntity(it)
                        .also { mv ->
                            mv.isMeetingPast = false
                        })
            }
        }
        meetings[0].listMeetingVisitor?.addAll(data)
        // On a reset, loading stays true until handlePastPage finishes, which blocks new request
        // loads during the chained fetch.
        if (reset) {
            fetchPastPage(reset)
        } else {
            loading = false
            view?.showPermissionRationale()
        }
    }

    /**
     * Hides the dialog here as well, because hideRequestProgress skips hiding on a reset.
     */
    private fun handleRequestError(e: Throwable) {
        loading = false
        view?.showError(e)
        view?.showProgressDialog(false)
    }

    /**
     * This is public and has no loading check, so a direct call can run at the same time as a
     * request load.
     */
    fun fetchPastPage(reset: Boolean) {
        if (reset) pastPage = 0
        val meetingHistorySub: io.reactivex.disposables.Disposable =
            meetingHistoryUc.fetchSchedulesByRange(skip = pastPage, limit = 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showPastProgress() }
                .doFinally { hidePastProgress() }
                .subscribe(
                    { handlePastPage(reset, it) },
                    { handlePastError(it) })

        meetingHistorySub.addTo(disposables)
    }

    private fun showPastProgress() {
        view?.showProgressDialog(true)
    }

    private fun hidePastProgress() {
        view?.showProgressDialog(false)
    }

    private fun handlePastPage(reset: Boolean, response: VisitorHistoriesResponse) {
        loading = false
        if (reset) meetings[1].listMeetingVisitor?.clear()

        // Uses the same 20-item rule as the request counter, applied to pastPage.
        if (response.visitorHistoriesItemList?.size!! >= 20)
            pastPage++
        else
            pastPage = -1
        val data = ArrayList<MeetingVisitor>().apply {
            response.visitorHistoriesItemList?.forEach {
                add(
                    MeetingVisitor.CREATOR
                        .convertFromEntity(it)
                        .also { mv ->
                            mv.isMeetingPast = true
                        })
            }
        }
        meetings[1].listMeetingVisitor?.addAll(data)

        view?.showPermissionRationale()
        // Passes true on the first past page this presenter completes and on every reset, and
        // false on later page appends.
        view?.setPermissionGranted(firstLoad || reset)
        firstLoad = false
    }

    private var firstLoad = true

    private fun handlePastError(e: Throwable) {
        loading = false
        view?.showError(e)
        view?.showProgressDialog(false)
    }

    /**
     * Creates the two sections only once. The title holds a string resource id, and each section's
     * visitor list starts empty and non-null, which the handlers need for their addAll calls.
     */
    fun ensureMeetings() {
        if (meetings.isEmpty()) {
            for (i in 0..1) {
                meetings.add(PastMeeting().apply {
                    title = if (i == 0)
                        R.string.AP1025_request_meeting_header
                    else
                        R.string.AP1025_past_meeting_header
                    listMeetingVisitor?.clear()
                    listMeetingVisitor = arrayListOf()
                })
            }
        }
    }
}
