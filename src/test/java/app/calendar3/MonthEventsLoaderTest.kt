/*
 * MonthEventsLoader is tested with its API source and local source replaced through apiRepos and
 * daoRepos. observeEvents is subscribed with test() before any requestMonth call, so no emission
 * can be missed. Each test then waits up to 2000 ms, checking every 10 ms. countingApi counts
 * fetchEvents calls and answers with an empty list after a delay. localSource hands back the given
 * observable for reads and records every list passed to replaceEvents.
 */
package app.calendar3

import app.calendar.realm.CalendarEventEntity
import app.core.service.EventService
import app.meeting4.MeetingCalendarEvent
import calendar.CalendarEventSource
import io.reactivex.Observable
import io.reactivex.observers.BaseTestConsumer
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import jp.syvemex.app.domain.model.calendar.EventSummary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonthEventsLoaderTest {

    @Test
    fun aRangeBeingFetchedIsAskedForOnce() {
        val fetches = AtomicInteger()
        val loader = MonthEventsLoader()
        // The 300 ms delay keeps the first fetch in flight while the second request for the same
        // range arrives.
        loader.apiRepos = countingApi(fetches, 300)
        loader.daoRepos = localSource(Observable.empty(), mutableListOf())
        val done = loader.observeEvents().test()
        val now = Date()
        loader.requestMonth(now, now, true)
        loader.requestMonth(now, now, true)
        // awaitCount returns after its timeout without failing. Waiting for two values gives a
        // second fetch or emission time to show up before the assertions expect exactly one of
        // each.
        done.awaitCount(2, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 2000)
        assertEquals(1, fetches.get())
        assertEquals(1, done.valueCount())
    }

    @Test
    fun theMonthBeforeTheShownOneIsFetched() {
        val fetches = AtomicInteger()
        val loader = MonthEventsLoader()
        loader.apiRepos = countingApi(fetches, 0)
        loader.daoRepos = localSource(Observable.empty(), mutableListOf())
        val done = loader.observeEvents().test()
        val shown = Date()
        // One calendar month before now. It is passed as the second date next to the shown one.
        val before = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time
        loader.requestMonth(shown, before, true)
        done.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 2000)
        assertEquals(1, fetches.get())
    }

    @Test
    fun theApiAnswerIsReplacedLastWhenTheLocalReadComesLater() {
        val replaced = mutableListOf<List<EventSummary>>()
        val loader = MonthEventsLoader()
        loader.apiRepos = object : EventService {
            override fun fetchEvents(startDate: Date, endDate: Date) = Observable.just(listOf(MeetingCalendarEvent()))
        }
        // The local read answers 150 ms late, after the immediate API answer. Even so, replaced
        // must record the empty local list first (size 0) and the API's single event last (size
        // 1).
        loader.daoRepos = localSource(
                Observable.just(emptyList<EventSummary>()).delay(150, TimeUnit.MILLISECONDS), replaced)
        val done = loader.observeEvents().test()
        val now = Date()
        loader.requestMonth(now, now, false)
        done.awaitCount(2, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 2000)
        assertEquals(listOf(0, 1), replaced.map { it.size })
    }

    private fun countingApi(fetches: AtomicInteger, delayMs: Long) = object : EventService {
        override fun fetchEvents(startDate: Date, endDate: Date): Observable<List<MeetingCalendarEvent>> {
            // The count rises when fetchEvents is called, not when its result is subscribed, so
            // every request is counted.
            fetches.incrementAndGet()
            return Observable.just(emptyList<MeetingCalendarEvent>()).delay(delayMs, TimeUnit.MILLISECONDS)
        }
    }

    private fun localSource(local: Observable<List<EventSummary>>, replaced: MutableList<List<EventSummary>>) =
            object : CalendarEventSource {
                override fun getMonthlyEvents(monthDays: Calendar, startDate: Date, endDate: Date) = null
                override fun getDailyEvents(day: Calendar, startDate: Date, endDate: Date) = null
                override fun fetchEvents(startDate: Date, endDate: Date) = local
                override fun setListener(listener: CalendarEventEntity) = Unit
                override fun fetchEventsForDate(date: Date) = Observable.empty<List<EventSummary>>()
                override fun deleteEvents(startDate: Date, endDate: Date) = Unit
                override fun replaceEvents(startDate: Date, endDate: Date, events: List<EventSummary>) {
                    replaced.add(events)
                }
            }
}
