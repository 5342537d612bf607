/*
 * Loads the visitors to rate and the rating option items, records each answer the adapter reports,
 * then validates and sends the answers or stores them locally when offline. readArguments sets
 * meetingId and isFromAp1027, and attachView stores the view and starts watching network state.
 * load then picks one of three fetch paths; each adds to meetingVisitors and then chains
 * loadMeetingVisitors, which fills proprietyDetails and shows the list. buildRatingVisitors pairs
 * one RatingVisitor with each meeting visitor by position, and the edit callbacks write to both at
 * the same index. detachView clears both disposable sets and drops the view.
 */
package app.meeting3

import android.annotation.SuppressLint
import android.os.Bundle
import app.adapter.meeting.RatingAdapter
import app.log.Logger
import app.meeting.view.WebMeetingView
import app.meeting2.FeedbackEntity
import app.meeting2.MeetingFeedback
import app.office.repo.OfficeUserDetailFetcher
import app.office.repo.UserHistoryFetcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.usecase2.RlmRatingUseCase
import app.util.AppEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import jp.syvemex.app.common.extension.addTo
import app.meeting.dto.RatingList as RatingVisitorHistory
import app.meeting.dto.MeetingRating as RatingWebMeetingEntity
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.meeting.DetailPropriety
import jp.syvemex.app.domain.model.meeting.MeetingVisitor
import jp.syvemex.app.domain.model.meeting.RatingVisitor
import jp.syvemex.app.domain.model.meeting.RatingWebMeeting
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ

class RatingPresenter : RatingAdapter.RatingInteractor {
    /**
     * Holds the 25-second incoming-room timer; it sits outside both composite sets, so clearing
     * them leaves it running, and it is disposed only by room status changes, errors,
     * updateWebMeetingStatus or a restart.
     */
    private var timeoutSubscription: Disposable? = null
    lateinit var ratingUseCase: RlmRatingUseCase
    /**
     * True when at least one row has any answer by hasResponse's rule; recomputed after every
     * adapter edit.
     */
    var hasValidRatings = false
        private set
    lateinit var listenFirWMRoomUC: OfficeUserDetailFetcher
    lateinit var updateFirWMRoomStatusUC: UserHistoryFetcher
    /**
     * Holds the network requests and the room listener; onNetworkStatus clears it on disconnect,
     * which cancels pending loads and submissions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the network-state subscription, so a disconnect that clears disposables still
     * leaves reconnects observed.
     */
    private val secondaryDisposables = CompositeDisposable()
    /**
     * Option items from the rating summary, appended on each successful summary load and not
     * cleared in this class.
     */
    private val proprietyDetails = ArrayList<DetailPropriety>()
    /**
     * Row source for the view; after buildRatingVisitors, index i here pairs with
     * ratingVisitors[i].
     */
    val meetingVisitors: ArrayList<MeetingVisitor> =
        ArrayList<MeetingVisitor>()
    /**
     * Per-row answers used for validation and visitor-history submission; callbacks index it
     * directly, so a position beyond its size throws IndexOutOfBoundsException.
     */
    private val ratingVisitors: ArrayList<RatingVisitor> = ArrayList<RatingVisitor>()
    private var view: WebMeetingView? = null
    var meetingId: String? = null
        private set
    var isFromAp1027 = false
        private set
    /**
     * Read on first access only; the !! throws NullPointerException if no user is logged in at
     * that moment.
     */
    val user: User by lazy {
        AppEnvironment.application.getLoginUser()!!
    }
    /**
     * Blocks a second submit while one is in flight; it is released in the requests' doFinally, in
     * the offline branch, and when validation fails.
     */
    private var isSubmitting = false

    /**
     * Stops at the first answered row; an empty list gives false.
     */
    private fun hasAnyValidRating(): Boolean {
        for (ratingVisitor in ratingVisitors) {
            if (hasResponse(ratingVisitor)) {
                return true
            }
        }
        return false
    }

    /**
     * Sends the single web-meeting rating on the IO scheduler and handles the result on the main
     * thread; doFinally runs after success, error or disposal, so the submit guard and progress
     * dialog are always released.
     */
    private fun submitWebMeetingRating(meetingRating: RatingWebMeetingEntity) {
        ratingUseCase
            .submitRating(meetingRating)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally {
                isSubmitting = false
                view?.showProgressDialog(false)
            }
            .subscribe(
                {
                    view?.showReady()
                },
                { e ->
                    if (view != null) {
                        view!!.showNetworkError(e)
                    }
                    e.printStackTrace()
                })
            .addTo(disposables)
    }

    /**
     * Linear scan for an exact match; a null list counts as not containing the id, and the loop
     * keeps going after a match without changing the result.
     */
    private fun containsId(id: String, proprietyIds: ArrayList<String>?): Boolean {
        var ret = false
        if (proprietyIds != null) {
            for (propertyId in proprietyIds) {
                if (id == propertyId) {
                    ret = true
                }
            }
        }
        return ret
    }

    /**
     * A row counts as answered if any one field is set: skippedResponse exactly true, a rating, at
     * least one option id, visibleForMr, a non-empty memo or a non-empty comment. For example, a
     * row with only memo "ok" is answered even with no rating.
     */
    private fun hasResponse(ratingVisitor: RatingVisitor): Boolean {
        return if (ratingVisitor.skippedResponse == true || ratingVisitor.rating != null || ratingVisitor.proprietyDetailIds.size > 0 || ratingVisitor.visibleForMr || !ratingVisitor.meetingMemo.isNullOrEmpty() || !ratingVisitor.comment.isNullOrEmpty()) true else false
    }

    /**
     * Returns the 1-based position of the first meeting visitor with isMiss set; with none set,
     * firstEmpty stays 0 and the result is 1. Example: isMiss first true at index 2 gives 3.
     */
    private fun findFirstMissPosition(): Int {
        var firstEmpty = 0
        val length = meetingVisitors.size
        for (i in 0..<length) {
            if (meetingVisitors[i].isMiss) {
                firstEmpty = i
                break
            }
        }
        return firstEmpty + 1
    }

    /**
     * Plain web-meeting path: the meeting fetched by id becomes the only visitor added. meetingId
     * is non-null here because load reaches this method only when isWebMeeting is true.
     */
    private fun loadVisitorHistories() {
        ratingUseCase
            .getMeetingById(meetingId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { visitorHistoriesResponse ->
                    meetingVisitors.add(
                        MeetingVisitor.CREATOR.convertFromEntity(visitorHistoriesResponse!!)
                    )
                    // The summary load starts only after the visitor is added, so showVisitors
                    // receives a list that already contains it.
                    loadMeetingVisitors()
                    view?.showProgressDialog(false)
                },
                { e ->
                    if (view != null) {
                        view!!.showServerError(e)
                    }
                    view?.showProgressDialog(false)
                    e.printStackTrace()
                })
            .addTo(disposables)
    }

    /**
     * Fetches the rating summary, converts each item to a DetailPropriety and passes visitors and
     * details to the view; a null item list adds nothing, but the visitors are still shown.
     */
    private fun loadMeetingVisitors() {
        ratingUseCase
            .getRatingSummary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { ratingSum ->
                    val items = ratingSum.items
                    if (items != null) {
                        for (item in items) {
                            proprietyDetails.add(
                                DetailPropriety.CREATOR.convertFromEntity(
                                    item
                                )
                            )
                        }
                    }
                    if (view != null) {
                        view!!.showVisitors(meetingVisitors, proprietyDetails)
                    }
                    view?.showProgressDialog(false)
                },
                { e ->
                    if (view != null) {
                        view!!.showErrorDetail(e)
                    }
                    view?.showProgressDialog(false)
                    e.printStackTrace()
                })
            .addTo(disposables)
    }

    /**
     * Ap1027 path: same flow as loadVisitorHistories but fetches the rating detail for meetingId,
     * which load has checked is non-empty.
     */
    private fun loadWebMeetingRatings() {
        ratingUseCase
            .getRatingDetail(meetingId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { visitorHistoriesResponse ->
                    meetingVisitors.add(
                        MeetingVisitor.CREATOR.convertFromEntity(visitorHistoriesResponse!!)
                    )
                    loadMeetingVisitors()
                    view?.showProgressDialog(false)
                },
                { e ->
                    if (view != null) {
                        view!!.showServerError(e)
                    }
                    view?.showProgressDialog(false)
                    e.printStackTrace()
                })
            .addTo(disposables)
    }

    @SuppressLint("SimpleDateFormat")
    private fun loadTodayVisitorHistories() {
        // today's date at midnight with a fixed +0900 offset
        val currentDate = SimpleDateFormat("yyyy-MM-dd'T'00:00:00+0900").format(
            Calendar.getInstance().getTime()
        )
        // The day in the date string comes from the device's default time zone, while the time and
        // offset text are literals, so the hour of the call never changes the string. Each
        // returned item becomes a visitor; a null list adds none, and the summary still loads.
        ratingUseCase
            .getRatingByPeriod(currentDate, -1, -1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe(
                { visitorHistoriesList ->
                    val visitorHistoriesItemList = visitorHistoriesList.visitorHistoriesItemList
                    if (visitorHistoriesItemList != null) {
                        for (entity in visitorHistoriesItemList) {
                            meetingVisitors.add(
                                MeetingVisitor.CREATOR.convertFromEntity(entity)
                            )
                        }
                    }
                    loadMeetingVisitors()
                    view?.showProgressDialog(false)
                },
                { e ->
                    if (view != null) {
                        view!!.showServerError(e)
                    }
                    view?.showProgressDialog(false)
                    e.printStackTrace()
                })
            .addTo(disposables)
    }

    /**
     * Order matters: a non-empty meetingId with isFromAp1027 wins, a non-empty meetingId alone
     * fetches that meeting, and a null or empty id loads today's list. Example: meetingId "" with
     * the flag set still loads today's list.
     */
    fun load() {
        if (meetingId != null && !meetingId!!.isEmpty() && isFromAp1027) {
            loadWebMeetingRatings()
        } else if (this.isWebMeeting) {
            loadVisitorHistories()
        } else {
            loadTodayVisitorHistories()
        }
    }

    /**
     * Each row gets its index as a string id ("0", "1", ...) and the visitor's id, and every
     * visitor gets a drResponse with an empty option list so the callbacks' ?. writes land. Rows
     * are appended without clearing, so indexes line up with meetingVisitors only when this runs
     * once after the visitors are loaded.
     */
    fun buildRatingVisitors() {
        for (i in meetingVisitors.indices) {
            val item = RatingVisitor()
            item.id = java.lang.String.valueOf(i)
            item.visitorHistoriesId = meetingVisitors[i].id
            item.proprietyDetailIds = ArrayList()
            if (meetingVisitors[i].drResponse == null) {
                meetingVisitors[i].drResponse = RatingWebMeeting()
                meetingVisitors[i].drResponse?.proprietyDetailIds = ArrayList()
            }
            // Only plain web-meeting mode stamps the meeting id; visitor 0's drResponse is what
            // buildRatingEntity sends in that mode.
            if (this.isWebMeeting && !isFromAp1027) {
                meetingVisitors[i].drResponse?.webMeetingId = meetingId
            }

            ratingVisitors.add(item)
        }
    }

    /**
     * True for any non-null, non-empty meetingId whatever the Ap1027 flag; the submit paths add
     * !isFromAp1027 themselves.
     */
    val isWebMeeting: Boolean
        get() = !(meetingId == null || meetingId!!.isEmpty())

    /**
     * Ap1027 mode checks only row 0 and throws if ratingVisitors is empty. Otherwise unanswered
     * rows are left out, and an answered row needs a rating unless skippedResponse is not exactly
     * false. Example: row 0 rated 4, row 1 with only a memo and skippedResponse false, row 2
     * untouched gives row 1 marked missing, ready false, and nothing sent.
     */
    fun validateAndSubmit() {
        if (isSubmitting) {
            return
        }

        var ready = true
        isSubmitting = true

        val submittedRatingVisitors = ArrayList<RatingVisitor>()

        if (isFromAp1027) {
            val ratingVisitor = ratingVisitors[0]
            if (ratingVisitor.skippedResponse == false && ratingVisitor.rating == null) {
                ready = false
            } else {
                submittedRatingVisitors.add(ratingVisitor)
            }
        } else {
            for (ratingVisitor in ratingVisitors) {
                var isMissValues = false
                val submitted = hasResponse(ratingVisitor)
                if (submitted) {
                    // if skipped response is false then all rating must be filled in
                    if (ratingVisitor.skippedResponse == false) {
                        if (ratingVisitor.rating == null) {
                            isMissValues = true
                            ready = false
                        } else {
                            submittedRatingVisitors.add(ratingVisitor)
                        }
                    } else {
                        submittedRatingVisitors.add(ratingVisitor)
                    }
                }
                // Set on every pass, so rows corrected since the last attempt lose their mark.
                ratingVisitor.isMissValues = isMissValues
            }
        }
        if (ready) {
            submitRatings(submittedRatingVisitors)
        } else {
            // No request will run its doFinally on this branch, so the guard is released here.
            isSubmitting = false
            notifyMissValues(ratingVisitors)
            view?.showErrorCode(this.findFirstMissPosition())
        }
    }

    /**
     * Reports each row's mark to the view in list order, starting at 0; a null isMissValues counts
     * as not missing.
     */
    private fun notifyMissValues(ratingVisitors: ArrayList<RatingVisitor>) {
        var size = 0
        for (ratingVisitor in ratingVisitors) {
            val isMissValues = ratingVisitor.isMissValues
            if (view != null) {
                view!!.showParticipant(size++, isMissValues == true)
            }
        }
    }

    override fun onFocusItem(id: Int) {
    }

    override fun onSubmit() {
        if (view != null) {
            view!!.showJoinError()
        }
    }

    /**
     * Each edit callback writes the same value to the row in ratingVisitors (used for visitor
     * history) and to the visitor's drResponse (used for web meetings), then recomputes
     * hasValidRatings.
     */
    override fun onCheckChanged(position: Int, checked: Boolean) {
        ratingVisitors[position].visibleForMr = checked
        meetingVisitors[position].drResponse?.visibleForMr = checked
        updateHasValidRatings()
    }

    override fun onAddComment(position: Int) {
        if (view != null) {
            view!!.showRoomCount(position)
        }
    }

    override fun onCommentChanged(position: Int, text: String) {
        ratingVisitors[position].meetingMemo = text
        meetingVisitors[position].drResponse?.meetingMemo = text
        updateHasValidRatings()
    }

    /**
     * With hasFocus true, the selected options are cleared before the rating is stored, so the new
     * rating starts with no options.
     */
    override fun onVisitorRated(position: Int, rate: Int, hasFocus: Boolean) {
        if (hasFocus) {
            ratingVisitors[position].proprietyDetailIds.clear()
            meetingVisitors[position].drResponse?.proprietyDetailIds?.clear()
        }

        ratingVisitors[position].rating = rate
        meetingVisitors[position].drResponse?.rating = rate
        updateHasValidRatings()
    }

    override fun onReasonChanged(position: Int, text: String) {
        ratingVisitors[position].comment = text
        meetingVisitors[position].drResponse?.comment = text
        updateHasValidRatings()
    }

    /**
     * Uses only the first visitor's mrInfo: a locked account stops at showConnecting, while an
     * empty list or missing mrInfo passes empty strings to showRoomInfo.
     */
    override fun onDetailsSaved() {
        var officeId: String? = null
        var userId: String? = null
        var officeUserId: String? = null

        if (!meetingVisitors.isEmpty()) {
            val mrInfo = meetingVisitors[0].mrInfo
            if (mrInfo != null && mrInfo.accountLock) {
                if (view != null) {
                    view!!.showConnecting()
                }
                return
            }

            userId = meetingVisitors[0].mrInfo?.userId
            officeId = meetingVisitors[0].mrInfo?.officeId
            officeUserId = meetingVisitors[0].mrInfo?.officeUserId
        }
        if (view != null) {
            view!!.showRoomInfo(userId.orEmpty(), officeId.orEmpty(), officeUserId.orEmpty())
        }
    }

    /**
     * An option is added only when absent from both lists, so selecting it twice adds nothing;
     * deselecting removes the first matching id from each.
     */
    override fun onOptionSelected(position: Int, idPropriety: String, selected: Boolean) {
        if (selected) {
            if (!containsId(
                    idPropriety,
                    ratingVisitors[position].proprietyDetailIds
                ) && !containsId(
                    idPropriety,
                    meetingVisitors[position].drResponse?.proprietyDetailIds
                )
            ) {
                ratingVisitors[position].proprietyDetailIds.add(idPropriety)
                meetingVisitors[position].drResponse?.proprietyDetailIds
                    ?.add(idPropriety)
            }
        } else {
            ratingVisitors[position].proprietyDetailIds.remove(idPropriety)
            meetingVisitors[position].drResponse?.proprietyDetailIds
                ?.remove(idPropriety)
        }
        updateHasValidRatings()
    }

    override fun onToggleChanged(position: Int, checked: Boolean) {
        ratingVisitors[position].skippedResponse = checked
        meetingVisitors[position].drResponse?.skippedResponse = checked
        updateHasValidRatings()
    }

    fun onCheckRemove() {
    }

    /**
     * Network observation starts on every attach; detachView clears secondaryDisposables, so
     * attach and detach pairs do not stack subscriptions.
     */
    fun attachView(view: WebMeetingView) {
        this.view = view
        observeNetworkStatus()
    }

    fun detachView() {
        disposables.clear()
        secondaryDisposables.clear()
        view = null
    }

    /**
     * A null bundle leaves meetingId null and the flag false, which sends load to today's list.
     */
    fun readArguments(bundle: Bundle?) {
        meetingId = bundle?.getString("MEETING_ID")

        isFromAp1027 = bundle?.getBoolean("FROM_AP1027") ?: false
    }

    /**
     * With no view or no network, non-Ap1027 answers are stored locally through sendRating and
     * Ap1027 answers are not stored. The casts rely on buildRatingEntity producing a
     * RatingWebMeetingEntity in plain web-meeting mode and a RatingVisitorHistory otherwise.
     */
    private fun submitRatings(submittedRatingVisitors: ArrayList<RatingVisitor>) {
        val entity = buildRatingEntity(submittedRatingVisitors)

        if (view == null || !view!!.isNetworkAvailable()) {
            if (!isFromAp1027) {
                sendRating(entity)
            }
            if (view != null) {
                view!!.showDialogNoInternet()
            }
            isSubmitting = false
        } else if (this.isWebMeeting && !isFromAp1027) {
            submitWebMeetingRating(entity as RatingWebMeetingEntity)
        } else {
            submitVisitorHistory(entity as RatingVisitorHistory)
        }
    }

    /**
     * Converts the entity to a MeetingFeedback or to a list of FeedbackEntity and calls the
     * matching save method directly, with no subscription here.
     */
    private fun sendRating(entity: Any?) {
        if (this.isWebMeeting && !isFromAp1027) {
            val meetingFeedback =
                MeetingFeedback.fromEntity(entity as RatingWebMeetingEntity)
            ratingUseCase.saveWebMeeting(meetingFeedback)
        } else {
            val ratingVisitorHistoriesList =
                (entity as RatingVisitorHistory).ratingVisitorHistoriesList
            val feedbacks = ratingVisitorHistoriesList.asSequence()
                .map { FeedbackEntity.fromEntity(it) }
            val jsonSlurper = feedbacks.toList()
            ratingUseCase.saveVisitors(jsonSlurper)
        }
    }

    /**
     * Plain web-meeting mode ignores the submitted rows and converts visitor 0's drResponse;
     * otherwise only the submitted rows are converted, in list order.
     */
    private fun buildRatingEntity(submittedRatingVisitors: ArrayList<RatingVisitor>): Any? {
        val entity: Any?
        if (this.isWebMeeting && !isFromAp1027) {
            entity = RatingWebMeeting.CREATOR.convertToEntity(
                meetingVisitors[0].drResponse
            )
        } else {
            val ratingList = RatingVisitorHistory()
            for (ratingVisitor in submittedRatingVisitors) {
                ratingList.ratingVisitorHistoriesList.add(
                    RatingVisitor.CREATOR.convertToEntity(ratingVisitor)
                )
            }
            entity = ratingList
        }
        return entity
    }

    /**
     * Same flow as submitWebMeetingRating, but it sends the visitor-history list through
     * requestRating.
     */
    private fun submitVisitorHistory(ratingList: RatingVisitorHistory) {
        ratingUseCase
            .requestRating(ratingList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally {
                isSubmitting = false
                view?.showProgressDialog(false)
            }
            .subscribe(
                {
                    view?.showReady()
                },
                { e ->
                    if (view != null) {
                        view!!.showNetworkError(e)
                    }
                    e.printStackTrace()
                })
            .addTo(disposables)
    }

    /**
     * Listens to the room for the logged-in user's officeUserId; with no id nothing is subscribed.
     * Status 0 builds a WMRoomRQ whose members are the sender and this user, shows the incoming
     * dialog and starts the timeout; null or any other status cancels the timeout and hides the
     * dialog.
     */
    private fun loadWebMeetingRoom() {
        val officeUserId = user.officeUserId
        if (officeUserId != null) {
            listenFirWMRoomUC
                .fetchUserDetail(officeUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { room ->
                        val status = room.status
                        if (status == null || status != 0) {
                            timeoutSubscription?.dispose()
                            if (view != null) {
                                view!!.showDialogIncomingWebMeeting(false)
                            }
                        } else {
                            val roomRq: WMRoomRQ = WMRoomRQ()
                            roomRq.roomType = 0
                            roomRq.roomId = room.roomId
                            roomRq.members =
                                arrayListOf(room.senderOfficeUserId!!, user.officeUserId!!)
                            roomRq.senderData = room.senderData
                            if (view != null) {
                                view!!.showDialogIncomingWebMeeting(true, roomRq)
                            }
                            startTimeout()
                        }
                    },
                    { throwable ->
                        timeoutSubscription?.dispose()
                        if (view != null) {
                            view!!.showError(throwable)
                        }
                    })
                .addTo(disposables)
        }
    }

    /**
     * The timeout is disposed first so the timer cannot close the dialog after this status is
     * sent; failures are only logged.
     */
    fun updateWebMeetingStatus(status: Int) {
        timeoutSubscription?.dispose()

        val officeUserId = user.officeUserId
        if (officeUserId != null) {
            updateFirWMRoomStatusUC
                .fetchHistory(officeUserId, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { e ->
                    Logger.e(
                        e
                    )
                })
                .addTo(disposables)
        }
    }

    /**
     * Kept in secondaryDisposables so the disconnect handling that clears disposables does not end
     * it.
     */
    private fun observeNetworkStatus() {
        val s = AppEnvironment.application.observeNetworkState().subscribe(
            { status ->
                onNetworkStatus(status)
            },
            { e -> Logger.e(e) })
        s.addTo(secondaryDisposables)
    }

    /**
     * Strings other than the two known states, null included, are logged and ignored. Each connect
     * starts another room listener, and each disconnect clears disposables, which also runs
     * doFinally on pending submissions and resets isSubmitting.
     */
    private fun onNetworkStatus(status: String?) {
        var isNetworkConnected: Boolean? = null

        if ("NETWORK_DISCONNECTED" == status) {
            isNetworkConnected = false
        } else if ("NETWORK_IS_CONNECTED" == status) {
            isNetworkConnected = true
        }
        Logger.d(isNetworkConnected.toString())
        if (isNetworkConnected != null) {
            if (isNetworkConnected) {
                loadWebMeetingRoom()
            } else {
                disposables.clear()
            }
        }
    }

    /**
     * A running timer is replaced rather than stacked; after 25 seconds it closes the dialog on
     * the main thread. It is in no composite set, so detachView leaves it running and the view
     * null check covers a detached view.
     */
    private fun startTimeout() {
        if (this.timeoutSubscription?.isDisposed == false) {
            this.timeoutSubscription?.dispose()
            timeoutSubscription = null
        }
        this.timeoutSubscription = Observable.timer(25, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    Logger.i("Time out!!!")
                    if (view != null) {
                        view!!.showDialogIncomingWebMeeting(false)
                    }
                },
                { throwable ->
                    if (view != null) {
                        view!!.showError(throwable)
                    }
                })
    }

    /**
     * Runs after every edit: it refreshes the flag and then calls showOffline on the view.
     */
    private fun updateHasValidRatings() {
        hasValidRatings = this.hasAnyValidRating()
        if (view != null) {
            view!!.showOffline()
        }
    }
}
