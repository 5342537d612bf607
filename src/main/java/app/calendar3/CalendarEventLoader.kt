/*
 * Loads calendar events for one calendar type, and resolves download locations for stored photos,
 * as RxJava Observables backed by the injected OfficeDataSource. fetchEvents picks one private
 * fetch helper per CalendarType. Each helper calls a single repository method, and each emitted
 * entity then goes through the matching companion converter into an Event subtype. The photo
 * methods wait for detectConnection, then look up the photo at the path and resolve its reference
 * through StorageTaskConverter.
 */
package app.calendar3

import android.net.Uri
import calendar.OfficeDataSource
import javax.inject.Inject
import jp.syvemex.app.data.repository.api.entity.calendar.EmptyEntity
import jp.syvemex.app.data.repository.api.entity.calendar.EventInfo
import jp.syvemex.app.data.repository.api.entity.calendar.MemoPlace
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceMemo
import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleDetail
import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleEntity
import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleSummary
import jp.syvemex.app.data.repository.api.entity.calendar.TimeBlockEntity
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.domain.model.calendar.Event
import jp.syvemex.app.domain.model.calendar.EventBriefing
import jp.syvemex.app.domain.model.calendar.EventExternal
import jp.syvemex.app.domain.model.calendar.EventGroup
import jp.syvemex.app.domain.model.calendar.EventHoliday
import jp.syvemex.app.domain.model.calendar.EventMeetingAccepting
import jp.syvemex.app.domain.model.calendar.EventSociety
import jp.syvemex.app.domain.model.calendar.EventStaff
import jp.syvemex.app.domain.model.calendar.EventVisit
import app.firebase.StorageTaskConverter

class CalendarEventLoader @Inject constructor() {

    /**
     * Set by member injection, not by the constructor. Because the property is lateinit, any call
     * made before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var eventRepos: OfficeDataSource

    /**
     * Every fetch helper takes the id as its date argument and asserts it non-null with !!. A null
     * id therefore throws NullPointerException here, while the Observable is built, rather than
     * arriving as an onError signal.
     */
    fun fetchEvents(id: String?, calendarType: CalendarType): io.reactivex.Observable<Event> {
        // Any CalendarType not listed falls back to the staff source and converter, exactly as
        // STAFF does.
        return when (calendarType) {
            CalendarType.EXTERNAL ->
                fetchExternals(id).map { toExternalEvent(it) }
            CalendarType.STAFF ->
                fetchStaff(id).map { toStaffEvent(it) }
            CalendarType.VISIT ->
                fetchVisits(id).map { toVisitEvent(it) }
            CalendarType.BRIEFING ->
                fetchBriefings(id).map { toBriefingEvent(it) }
            CalendarType.HOLIDAY ->
                fetchHolidays(id).map { toHolidayEvent(it) }

            // Both group types make the same request with the same id and use the same converter,
            // so nothing in the call tells them apart.
            CalendarType.INSIDE_GROUP,
            CalendarType.OUTSIDE_GROUP ->
                    fetchGroups(id).map { toGroupEvent(it) }

            CalendarType.MEETING_ACCEPTING,
            CalendarType.MEETING_MEDIATOR ->
                    fetchMeetingAccepting(id).map { toMeetingAcceptingEvent(it) }
            CalendarType.SOCIETY ->
                    fetchSociety(id).map { toSocietyEvent(it) }
            else ->
                fetchStaff(id).map { toStaffEvent(it) }
        }
    }

    /// fetch

    private fun fetchExternals(date: String?) = eventRepos.getOfficeHours(date!!)

    private fun fetchStaff(date: String?) = eventRepos.getOfficeDetail(date!!)

    private fun fetchVisits(date: String?) = eventRepos.getOfficeRooms(date!!)

    private fun fetchBriefings(date: String?) = eventRepos.getOfficeContacts( date!!)

    private fun fetchHolidays(date: String?) = eventRepos.getOfficeSettings(date!!)

    private fun fetchGroups(date: String?) = eventRepos.getOfficeInfo( date!!)

    private fun fetchMeetingAccepting(date: String?) = eventRepos.getOfficeSummary( date!!)

    private fun fetchSociety(date: String?)=eventRepos.getOfficeStaff( date!!)

    /**
     * Emits the photo's resolved location as a string. If the entity has no reference, the !!
     * throws inside flatMap, and RxJava delivers that as onError.
     */
    fun getDownloadUrl(path: String): io.reactivex.Observable<String> {
        return eventRepos.detectConnection()
            .flatMap { eventRepos.getOfficePhoto( path) }
            .flatMap { StorageTaskConverter.toObservable(it.getReference()!!).map { uri -> uri.toString() } } //url
    }

    /**
     * Same chain as getDownloadUrl but emits the Uri itself. A missing reference ends the stream
     * with no item and no error.
     */
    fun getDownloadUri(path: String): io.reactivex.Observable<Uri> {
        return eventRepos.detectConnection()
            .flatMap { eventRepos.getOfficePhoto( path) }
            // completes empty when there is no reference to resolve
            .flatMap { it.getReference()?.let { ref -> StorageTaskConverter.toObservable(ref) } ?: io.reactivex.Observable.empty() }
    }

    /// conversion

    companion object {
        /**
         * Each converter only delegates to the subtype's fromEntity. Its parameter type has to
         * match what the paired repository call emits for the map in fetchEvents to compile.
         */
        private fun toExternalEvent(entity: MemoPlace): Event = EventExternal.fromEntity(entity)

        private fun toStaffEvent(entity: ScheduleEntity): Event = EventStaff.fromEntity(entity)

        private fun toVisitEvent(entity: ScheduleSummary): Event = EventVisit.fromEntity(entity)

        private fun toBriefingEvent(entity: EventInfo): Event = EventBriefing.fromEntity(entity)

        private fun toHolidayEvent(entity: EmptyEntity): Event = EventHoliday.fromEntity(entity)
        private fun toGroupEvent(entity: ScheduleDetail): Event = EventGroup.fromEntity(entity)

        private fun toMeetingAcceptingEvent(entity: TimeBlockEntity): Event = EventMeetingAccepting.fromEntity(entity)


        private fun toSocietyEvent(entity: PlaceMemo): Event = EventSociety.fromEntity(entity)



    }
}
