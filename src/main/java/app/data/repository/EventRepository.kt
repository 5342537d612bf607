/*
 * Adapts EventCache to CalendarEventSource. List queries and writes delegate straight to the
 * cache. fetchEvents and fetchEventsForDate wrap cache reads in Observables that emit once and
 * complete, and the date query drops multi-day events that only touch that day at midnight.
 */
package app.data.repository

import app.calendar.realm.CalendarEventEntity
import app.calendar.share.isMultipleEvent
import app.repository.EventCache
import app.util.DateUtils2
import calendar.CalendarEventSource
import jp.syvemex.app.domain.model.calendar.EventSummary
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date

class EventRepository : CalendarEventSource {

    lateinit var dao: EventCache

    override fun getMonthlyEvents(calendar: Calendar, dateStart: Date, dateEnd: Date): List<List<EventSummary>> {
        return dao.getDailyEvents(calendar, dateStart, dateEnd)
    }

    override fun getDailyEvents(calendar: Calendar, dateStart: Date, dateEnd: Date): List<EventSummary> {
        return dao.getUniqueEvents(calendar, dateStart, dateEnd)
    }

    override fun fetchEvents(start: Date, end: Date): Observable<List<EventSummary>> {
        return Observable.create { emitter ->
            val o = Observable.just(dao.loadEvents(start, end))
            o.subscribe({
                emitter.onNext(it)
            }, { e ->
                emitter.onError(e)
            }, {
                emitter.onComplete()
            })
        }
    }

    override fun setListener(event: CalendarEventEntity) {
        dao.cacheEvent(event)
    }

    override fun fetchEventsForDate(date: Date): Observable<List<EventSummary>> {
        return Observable.create {
            val events = dao.getEventsOn(date)
            // Multi-day events that end exactly at midnight of this date are left out
            val list = events?.filter {
                // allDay is nullable, so only an explicit true keeps the event here, and null
                // falls through to the midnight check.
                if (it.allDay == true) {
                    true
                } else if (it.isMultipleEvent()
                    && DateUtils2.isSameDay(it.end, date)
                    && it?.end?.hours == 0
                    && it?.end?.minutes == 0
                ) {
                    // For example, an event that started the previous day and ends at 00:00 on
                    // this date is dropped, while one ending at 00:30 is kept. Hours and minutes
                    // are read from Date in the default time zone.
                    false
                } else {
                    true
                }
            }
            // A null cache result becomes an empty list, so the subscriber still gets one list
            // before completion.
            it.onNext(list ?: emptyList())
            it.onComplete()
        }
    }

    override fun deleteEvents(firstDate: Date, lastDate: Date) {
        dao.persistRange(firstDate, lastDate)
    }

    override fun replaceEvents(dateStart: Date, dateEnd: Date, events: List<EventSummary>) {
        dao.cacheRange(dateStart, dateEnd, events)
    }
}
