/*
 * Keeps a per-day in-memory cache of sorted EventSummary lists, and also stores
 * CalendarEventEntity rows in Realm. cacheRange fills the cache one day at a time. getEventsOn
 * reads a single day, and getDailyEvents and getUniqueEvents step a Calendar through a range and
 * read each day. The Realm rows are looked up by a key that is the sum of two millisecond
 * timestamps; loadEvents reads those rows and persistRange deletes them. Only cacheRange is
 * synchronized, though evictDays and the readers use the same dayCache.
 */
package app.repository

import android.text.TextUtils
import android.util.LruCache
import app.calendar.realm.CalendarEventEntity
import app.calendar.share.isMultipleAllDayEvent
import app.calendar.share.isMultipleEvent
import utils.DateUtils2 as DateUtils
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.domain.model.calendar.EventSummary
import timber.log.Timber
import org.joda.time.LocalDate
import io.reactivex.Observable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

class EventCache : BaseRealmDao<CalendarEventEntity>() {
    /**
     * Holds one entry per day. When a 366th day is added, LruCache drops the least recently used
     * day.
     */
    private val dayCache = LruCache<String, List<EventSummary>>(365) // For a year

    companion object {
        // LocalDate.toDate() gives the start of that day, so this checks whether that moment lies
        // between start and end according to DateUtils.isBetween.
        private fun EventSummary.overlapsDate(dateCalc: LocalDate): Boolean {
            return DateUtils.isBetween(dateCalc.toDate(), this.start, this.end)
        }

        private fun collectEvent(results: MutableList<EventSummary>, event: EventSummary) {
            results.add(event)
        }
    }

    @Synchronized
    fun cacheRange(dateStart: Date, dateEnd: Date, events: List<EventSummary>) {
        // Clearing the range first means a day that no longer has events cannot keep an old list.
        // An empty events list therefore just clears the range.
        evictDays(dateStart, dateEnd)
        if (events.isEmpty()) return
        val rangeStart = LocalDate(dateStart)
        val rangeEnd = LocalDate(dateEnd)
        var current = LocalDate(dateStart)
        // The walk covers every day from dateStart to dateEnd, counting both ends.
        while (current >= rangeStart && current <= rangeEnd) {
            val eventsOfDay = events.asSequence()
                .filter { it.overlapsDate(current) }
                .sortedWith { a, b -> compareWithAllDayRule(a, b) }
                .toList()
            // Month and day are not zero-padded, so evictDays and getEventsOn must build the key
            // exactly the same way.
            val cacheKey = "" + current.year + "-" + current.monthOfYear + "-" + current.dayOfMonth
            // The range was just evicted, so empty days are normally not stored, and getEventsOn
            // returns null for them.
            if (dayCache[cacheKey] != null || eventsOfDay.isNotEmpty()) {
                dayCache.put(cacheKey, eventsOfDay)
            }
            current = current.plusDays(1)
        }
    }

    /**
     * With no start date, this clears the whole cache and the Realm table as well. With a start
     * but no end, Joda treats LocalDate(null) as today, so days from dateStart through today are
     * removed. If dateStart is after today, nothing is removed.
     */
    fun evictDays(dateStart: Date? = null, dateEnd: Date? = null) {
        if (dateStart != null) {
            val rangeStart = LocalDate(dateStart)
            val rangeEnd = LocalDate(dateEnd)
            var current = LocalDate(dateStart)
            while (current >= rangeStart && current <= rangeEnd) {
                val cacheKey = "" + current.year + "-" + current.monthOfYear + "-" + current.dayOfMonth
                dayCache.remove(cacheKey)
                current = current.plusDays(1)
            }
        } else {
            dayCache.evictAll()
            clearTable(CalendarEventEntity::class.java)
        }
    }

    fun cacheEvent(event: CalendarEventEntity) {
        saveObject(event)
    }

    /**
     * Deletes the rows whose key equals firstDate.time + lastDate.time. Because the key is a sum,
     * the ranges 100..300 and 200..200 share key 400. Errors are logged and not rethrown.
     */
    fun persistRange(firstDate: Date, lastDate: Date) {
        val realm = getRealm()
        try {
            realm.executeTransaction { r ->
                r.where(CalendarEventEntity::class.java)
                    .equalTo("key", firstDate.time + lastDate.time)
                    .findAll()
                    .deleteAllFromRealm()
            }
        } catch (e: Throwable) {
            Timber.e(e)
        } finally {
            closeRealm(realm)
        }
    }

    /**
     * Returns null both for a day that was never cached and for a day with no events.
     */
    fun getEventsOn(date: Date): List<EventSummary>? {
        val calc = LocalDate(date)
        val cacheKey = "" + calc.year + "-" + calc.monthOfYear + "-" + calc.dayOfMonth
        return dayCache[cacheKey]
    }

    /**
     * The caller's calendar is moved forward and is left past dateEnd. The result has one list per
     * day, and a day with no cache entry gets an empty list.
     */
    fun getDailyEvents(calendar: Calendar, dateStart: Date, dateEnd: Date): List<List<EventSummary>> {
        val eventList = ArrayList<List<EventSummary>>()
        calendar.time = dateStart
        while (DateUtils.isBetween(calendar.time, dateStart, dateEnd)) {
            val dayEvents = getEventsOn(calendar.time)
            // Drops timed multi-day events that end at exactly 00:00 on this day. An event running
            // from 22:00 to 00:00 of the next day is therefore not listed on that next day.
            val filtered = dayEvents?.filter { event ->
                val isFiltered = (!event.allDay && event.isMultipleEvent()
                        && DateUtils.isSameDay(event.endCalendar, calendar)
                        && event.end.hours == 0 && event.end.minutes == 0)
                !isFiltered
            }
            val listOrEmpty: List<EventSummary> = filtered ?: emptyList()
            eventList.add(listOrEmpty)
            calendar.add(Calendar.DATE, 1)
        }
        return eventList
    }

    /**
     * The first occurrence of each id wins. LinkedHashMap keeps the order in which events first
     * appear, and events with a null or empty id are left out. The calendar is moved forward as in
     * getDailyEvents.
     */
    fun getUniqueEvents(calendar: Calendar, dateStart: Date, dateEnd: Date): List<EventSummary> {
        val eventMap = LinkedHashMap<String, EventSummary>()
        calendar.time = dateStart
        while (DateUtils.isBetween(calendar.time, dateStart, dateEnd)) {
            val dayEvents = getEventsOn(calendar.time)
            if (dayEvents != null) {
                for (event in dayEvents) {
                    if (!TextUtils.isEmpty(event.id)) {
                        if (eventMap[event.id] == null) {
                            eventMap[event.id!!] = event
                        }
                    }
                }
            }
            calendar.add(Calendar.DATE, 1)
        }
        return eventMap.values.toList()
    }

    fun loadEvents(start: Date, end: Date): List<EventSummary> {
        val events = mutableListOf<EventSummary>()
        val realm = getRealm()
        try {
            // fromIterable with no scheduler runs while subscribe is being called, so every row is
            // converted before finally closes the Realm. On error, the events collected so far are
            // returned.
            Observable.fromIterable(
                realm.where(CalendarEventEntity::class.java)
                    .equalTo("key", start.time + end.time)
                    .findAll()
            )
                .map { entity: CalendarEventEntity -> EventSummary.convertFromRlm(entity) }
                .subscribe { collectEvent(events, it) }
        } catch (e: Throwable) {
            Timber.e(e)
        } finally {
            closeRealm(realm)
        }
        return events
    }

    /**
     * Order: all-day before timed, earlier start, then later end (longer first). Same type is
     * ordered by title, with a null title counting as empty. Other types follow the fixed list
     * below, and unlisted types compare as equal.
     */
    private fun compareByPriority(a: EventSummary, b: EventSummary): Int {
        if (!a.allDay && b.allDay) return 1
        if (a.allDay && !b.allDay) return -1
        if (a.start < b.start) return -1
        if (a.start > b.start) return 1
        // With equal starts, the longer event comes first: ends at 11 versus 10 gives -1 for a.
        if (a.end > b.end) return -1
        if (a.end < b.end) return 1
        val typeA = a.calendarType
        val typeB = b.calendarType
        if (typeA == typeB) {
            val titleA = a.title
            val titleB = b.title
            // String.compareTo is case-sensitive, so "B" sorts before "a".
            return (titleA ?: "").compareTo(titleB ?: "")
        }
        if (a.calendarType == CalendarType.VISIT) return -1
        if (b.calendarType == CalendarType.VISIT) return 1
        if (a.calendarType == CalendarType.MY) return -1
        if (b.calendarType == CalendarType.MY) return 1
        if (a.calendarType == CalendarType.STAFF) return -1
        if (b.calendarType == CalendarType.STAFF) return 1
        if (a.calendarType == CalendarType.HOLIDAY) return -1
        if (b.calendarType == CalendarType.HOLIDAY) return 1
        if (a.calendarType == CalendarType.INSIDE_GROUP) return -1
        if (b.calendarType == CalendarType.INSIDE_GROUP) return 1
        if (a.calendarType == CalendarType.OUTSIDE_GROUP) return -1
        if (b.calendarType == CalendarType.OUTSIDE_GROUP) return 1
        if (a.calendarType == CalendarType.RQ_MEETING_MEDIATOR) return -1
        if (b.calendarType == CalendarType.RQ_MEETING_MEDIATOR) return 1
        val meetingAccepting = CalendarType.MEETING_ACCEPTING
        if (a.calendarType == meetingAccepting) return -1
        if (b.calendarType == meetingAccepting) return 1
        if (a.calendarType == meetingAccepting) return -1
        if (b.calendarType == meetingAccepting) return 1
        if (a.calendarType == CalendarType.WEB_MEETING_DECIDED) return -1
        if (b.calendarType == CalendarType.WEB_MEETING_DECIDED) return 1
        if (a.calendarType == CalendarType.WEB_MEETING_ACCEPTED_MEDIATOR) return -1
        if (b.calendarType == CalendarType.WEB_MEETING_ACCEPTED_MEDIATOR) return 1
        if (a.calendarType == CalendarType.BRIEFING) return -1
        if (b.calendarType == CalendarType.BRIEFING) return 1
        if (a.calendarType == CalendarType.SOCIETY) return -1
        if (b.calendarType == CalendarType.SOCIETY) return 1
        return 0
    }

    private fun compareWithAllDayRule(a: EventSummary, b: EventSummary): Int {
        return when {
            // Events for which isMultipleAllDayEvent() is true come before all others; ties go to
            // compareByPriority.
            a.isMultipleAllDayEvent() && !b.isMultipleAllDayEvent() -> -1
            !a.isMultipleAllDayEvent() && b.isMultipleAllDayEvent() -> 1
            else -> compareByPriority(a, b)
        }
    }
}
