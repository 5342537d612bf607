/*
 * Drives an event detail screen: it loads one calendar event, keeps its target id, attachment list
 * and meeting request ids for the view to read, and runs delete, accept-status, attachment-link
 * and stop-with-content requests. Every request has the same shape: a loading or progress
 * indicator on subscribe, off again in doFinally, the result or error passed to the attached view,
 * and the subscription added to one shared CompositeDisposable. setView must come first for
 * results to reach the screen, because every callback goes through the nullable view. detachView
 * clears the view and disposes the composite, which cancels running requests.
 */
package app.calendar.presenter

import app.calendar.share.RecurrenceScope
import app.calendar.share.SharePermission
import app.calendar3.CalendarEventLoader
import app.calendar3.EventTypeLoader
import app.interactor.TextRequester
import app.usecase2.OpeningPageUseCase
import app.view.EventDetailView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.OpeningPage
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.domain.model.calendar.Event
import jp.syvemex.app.domain.model.calendar.EventAttachFile
import jp.syvemex.app.domain.model.calendar.EventMeetingAccepting
import jp.syvemex.app.domain.model.calendar.EventStaff
import javax.inject.Inject

class EventDetailPresenter {

    @Inject
    lateinit var eventDetailUC: CalendarEventLoader

    @Inject
    lateinit var openingPageUC: OpeningPageUseCase

    @Inject
    lateinit var deleteEventUC: EventTypeLoader

    @Inject
    lateinit var stopAllRequestInFrameMeetingUseCase: TextRequester

    /**
     * Null until setView and again after detachView; every callback uses a safe call, so results
     * that arrive without a view are dropped.
     */
    private var view: EventDetailView? = null

    /**
     * Taken from the last loaded event; null until loadEventDetail succeeds.
     */
    var targetId: String? = null
        private set
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Filled in doOnNext from the requests of a loaded EventMeetingAccepting, one id per request,
     * before the result reaches the view.
     */
    var meetingIds: MutableList<String> = arrayListOf()
        private set
    /**
     * Refilled in place only when the loaded event has a non-null attachment list; a null list
     * keeps whatever was here before.
     */
    var attachFiles: ArrayList<EventAttachFile>? = arrayListOf()
        private set
    /**
     * Starts as an empty Event, so readers never see null before the first load.
     */
    var event: Event = Event()
        private set

    /**
     * Whether the top tab of the opening page is 4.
     */
    private val topTabFlag: Boolean by lazy {
        // blockingFirst holds the calling thread until the first page arrives; being lazy, this
        // runs once, on the first read in deleteEventWithContent's success callback, and the
        // result is cached.
        val openingPageSubscriber = openingPageUC.fetchPageOrDefault().blockingFirst()
        val tabNumber = (openingPageSubscriber as OpeningPage).topTab
        (tabNumber != null && tabNumber == 4)
    }

    private fun removePlacesIfStaffOnly(event: Event) {
        // Changes the event in place: a staff event shared with SCHEDULE_ONLY authority loses its
        // places before it is shown.
        if (event is EventStaff && event.authority == SharePermission.SCHEDULE_ONLY) {
            event.eventPlaces = null
        }
    }

    /**
     * For a null event both comparisons see null, so the result is false.
     */
    fun isMeetingCalendar(event: Event?): Boolean {
        return event?.calendarType == CalendarType.MEETING_ACCEPTING
                || event?.calendarType == CalendarType.MEETING_MEDIATOR
    }

    fun deleteEvent(eventId: String?, deleteOption: RecurrenceScope) {
        // Sends an empty content string and the scope's toString as the third argument; on success
        // the detail screen closes, unlike in deleteEventWithContent.
        stopAllRequestInFrameMeetingUseCase.sendText(eventId, "", deleteOption.toString())
                .compose(applySchedulers())
                .doOnSubscribe { view?.showLoading(true) }
                .doFinally { view?.showLoading(false) }
                .subscribe({ view?.closeEventDetail() }) { e ->
                    view?.showError(e)
                }.addTo(disposables)
    }

    fun setView(view: EventDetailView) {
        this.view = view
    }

    fun updateAcceptingStatus(eventId: String, type: CalendarType, deleteEvent: Boolean) {
        // The deleteEvent flag is passed through unchanged; on success the detail screen closes.
        deleteEventUC.fetchEvents(eventId, type, deleteEvent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading(true) }
                .doFinally { view?.showLoading(false) }
                .subscribe({ view?.closeEventDetail() }) { e ->
                    view?.showError(e)
                }.addTo(disposables)
    }

    fun detachView() {
        view = null
        // Disposing the composite cancels running requests, and any later addTo on it disposes the
        // new subscription at once.
        disposables.dispose()
    }

    fun loadEventDetail(
        eventId: String?,
        type: CalendarType
    ) {
        // Each emission is stored and shown, so the fields hold the most recently emitted event.
        eventDetailUC.fetchEvents(eventId, type)
            .doOnNext { event ->
                if (event is EventMeetingAccepting) {
                    event.requests?.forEach {
                        meetingIds.add(it.meetingId)
                    }
                }
            }.compose(applySchedulers())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(
                { event ->
                    targetId = event.targetId
                    this.event = event
                    // Copies into the existing list instead of replacing the reference, so holders
                    // of attachFiles see the new contents.
                    event.eventAttachFiles?.let {
                        attachFiles?.clear()
                        attachFiles?.addAll(it)
                    }
                    // Runs before showEvent, so the view never gets the places of a schedule-only
                    // staff event; it alters the same object stored in the event field.
                    removePlacesIfStaffOnly(this.event)
                    view?.showEvent(this.event)
                },
                { e ->
                    view?.showError(e)
                }).addTo(disposables)
    }

    fun openAttachment(path: String, label: String?) {
        eventDetailUC.getDownloadUrl(path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe(
                {
                    view?.showLoading(false)
                    // Passes the resolved download result together with the caller's label to the
                    // view.
                    view?.setEventLabels(it, label)
                },
                {
                    view?.showError(it)
                }
            ).addTo(disposables)
    }

    fun deleteEventWithContent(eventId: String?, contentStop: String = "", deleteOption: RecurrenceScope) {
        // Shows a progress dialog rather than the loading indicator; on success the view gets the
        // cached top-tab check, true when the opening page's topTab is 4, and false when it is
        // null or any other number.
        stopAllRequestInFrameMeetingUseCase.sendText(eventId, contentStop, deleteOption.toString())
                .compose(applySchedulers())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe({ view?.setEventFavorite(topTabFlag) }) { e ->
                    view?.showError(e)
                }.addTo(disposables)
    }
}
