/*
 * Loads calendar events for date ranges from a local store and the API. requestMonth pushes ranges
 * into a subject, and observeEvents handles them one at a time. It skips loading for ranges
 * outside the visible month and its two neighbours, and emits an EventCacheWrapper per result.
 * pendingDates links the duplicate filter to removeAndCache, which clears the start date and
 * writes any events back. getEventLists and getEvents read the store directly.
 */
package app.calendar3

import app.calendar.realm.CalendarEventEntity
import app.calendar.share.EventCacheWrapper
import app.core.service.EventService
import app.meeting4.MeetingCalendarEvent
import app.util.DateFormatter
import app.util.isSameMonth
import calendar.CalendarEventSource
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import jp.syvemex.app.domain.model.calendar.EventSummary
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class MonthEventsLoader {

    lateinit var apiRepos: EventService
    lateinit var daoRepos: CalendarEventSource

    /**
     * A publish subject keeps nothing, so ranges sent before observeEvents is subscribed are lost.
     */
    private val requestSubject = PublishSubject.create<Triple<Date, Date, Boolean>>()
    /**
     * Holds the start dates now being loaded: a key is added when a request passes the filter and
     * removed in removeAndCache.
     */
    private val pendingDates = mutableMapOf<Date, Boolean>()
    private lateinit var visibleMonth: Date

    fun getEventLists(calendar: Calendar, startDate: Date, endDate: Date): List<List<EventSummary>> {
        // A null result gives an empty list; each null inner list becomes empty and null events
        // are dropped.
        return daoRepos.getMonthlyEvents(calendar, startDate, endDate)?.map { it.orEmpty().filterNotNull() }.orEmpty()
    }

    fun getEvents(calendar: Calendar, startDate: Date, endDate: Date): List<EventSummary> {
        return daoRepos.getDailyEvents(calendar, startDate, endDate).orEmpty().filterNotNull()
    }

    fun requestMonth(currentMonth: Date, date: Date, forceFetch: Boolean) {
        visibleMonth = currentMonth
        val (startDate, endDate) = DateFormatter.startOfWeek(date) to DateFormatter.endOfMonth(date)
        requestSubject.onNext(Triple(startDate, endDate, forceFetch))
    }

    /**
     * A request whose start date is still pending is dropped, even with forceFetch true; concatMap
     * waits for each load to finish before starting the next.
     */
    fun observeEvents(): Observable<EventCacheWrapper> {
        return requestSubject
                .filter { (startDate) -> pendingDates[startDate] == null }
                .doOnNext { (startDate) -> pendingDates[startDate] = true }
                .concatMap(::fetchIfVisible)
                .map(::removeAndCache)
    }

    private fun loadEvents(startDate: Date, endDate: Date): Observable<List<EventSummary>> {
        return apiRepos.fetchEvents(startDate, endDate)
                .observeOn(Schedulers.computation())
                .map { storeAndConvertEvents(startDate, endDate, it) }
    }

    private fun storeAndConvertEvents(startDate: Date, endDate: Date,
                              entities: List<MeetingCalendarEvent>): List<EventSummary> {
        // Runs on the computation scheduler after the API responds: it clears the range in
        // daoRepos, then passes each converted entity to setListener.
        daoRepos.deleteEvents(startDate, endDate)
        entities.asSequence().map { it.toEventEntity(startDate, endDate) }.forEach {
            daoRepos.setListener(it)
        }
        return entities.map(EventSummary.Companion::convertFromEntity)
    }

    private fun MeetingCalendarEvent.toEventEntity(startDate: Date, endDate: Date): CalendarEventEntity {
        // The first argument is the sum of both bounds' epoch milliseconds.
        return CalendarEventEntity.fromCalendarEvent(startDate.time + endDate.time, this)
    }

    private fun isInVisibleRange(date: Date): Boolean {
        // A range starts on its month's first (startOfWeek); the day after, checked here, is in the same month.
        val checkDate = org.joda.time.LocalDate(date).plusDays(1)
        val visibleDate = org.joda.time.LocalDate(visibleMonth)
        // Example: visible March and start Feb 28 give check date Mar 1, which matches March;
        // start Dec 31 gives Jan 1, which matches none of Feb, Mar and Apr.
        return listOf(visibleDate.plusMonths(1), visibleDate.plusMonths(-1), visibleDate)
                .any { checkDate.isSameMonth(it) }
    }

    private fun fetchIfVisible(date: Triple<Date, Date, Boolean>): Observable<EventCacheWrapper> {
        val (startDate, endDate, forceFetch) = date
        if (!isInVisibleRange(startDate))
            // Out-of-range requests load nothing; the null events make removeAndCache clear the
            // pending key without writing to the store.
            return Observable.just(EventCacheWrapper(startDate, endDate, null))
        return loadEventsOrCache(startDate, endDate, forceFetch)
    }

    private fun removeAndCache(wrapper: EventCacheWrapper): EventCacheWrapper {
        pendingDates.remove(wrapper.startDate)
        wrapper.events?.let {
            daoRepos.replaceEvents(wrapper.startDate, wrapper.endDate, it)
        }
        return wrapper
    }

    private fun loadEventsOrCache(startDate: Date, endDate: Date, forceFetch: Boolean): Observable<EventCacheWrapper> {
        val loader = if (forceFetch)
            loadEvents(startDate, endDate)
        else {
            // Without forceFetch, the stored events are emitted before the API result.
            Observable.concat(
                    daoRepos.fetchEvents(startDate, endDate),
                    loadEvents(startDate, endDate))
        }
        return loader
                .subscribeOn(Schedulers.io())
                .doOnNext { checkPendingEvents(startDate, endDate, it) }
                .map { createWrapper(startDate, endDate, it) }
                .onErrorReturn { emptyWrapperOnError(startDate, endDate, it) }
    }

    private fun checkPendingEvents(startDate: Date, endDate: Date, events: List<EventSummary>) {
        EventSummary.checkForPendingLoadEvent(startDate, endDate, events)
    }

    private fun createWrapper(startDate: Date, endDate: Date, events: List<EventSummary>): EventCacheWrapper {
        return EventCacheWrapper(startDate, endDate, events)
    }

    private fun emptyWrapperOnError(startDate: Date, endDate: Date, error: Throwable): EventCacheWrapper {
        timber.log.Timber.e(error)
        return EventCacheWrapper(startDate, endDate, null)
    }
}
