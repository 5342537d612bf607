/*
 * Sends a toggle for an item to one of four OfficeDataSource calls, chosen by its CalendarType.
 * fetchEvents picks a private helper. Each helper forwards the id and, except for VISIT, the
 * isChecked flag, and returns the source's EmptyResult stream unchanged.
 */
package app.calendar3

import calendar.OfficeDataSource
import javax.inject.Inject
import jp.syvemex.app.domain.model.calendar.CalendarType
import result.EmptyResult
import io.reactivex.Observable

class EventTypeLoader {
    @Inject
    lateinit var eventRepos: OfficeDataSource

    fun fetchEvents(
        id: String,
        type: CalendarType,
        isChecked: Boolean
    ): Observable<EmptyResult> {
        // Both group types share updateOfficeVisibility, and STAFF and MY share
        // updateOfficeNotice. For example, INSIDE_GROUP with id "a" and true calls
        // updateOfficeVisibility("a", true).
        return when (type) {
            CalendarType.OUTSIDE_GROUP, CalendarType.INSIDE_GROUP -> fetchGroupEvents(
                id,
                isChecked
            )
            CalendarType.STAFF, CalendarType.MY -> fetchStaffEvents(id, isChecked)
            CalendarType.MEETING_ACCEPTING -> fetchMeetingAcceptingEvents(id, isChecked)
            // VISIT ignores isChecked and calls deleteOffice for the id.
            CalendarType.VISIT -> fetchVisitEvents(id)
            else -> Observable.error {
                Throwable("No event type matcher")
            }
        }
    }

    private fun fetchGroupEvents(
        eventId: String,
        isChecked: Boolean
    ): Observable<EmptyResult> {
        return eventRepos.updateOfficeVisibility(
            eventId,
            isChecked
        )
    }

    private fun fetchStaffEvents(
        eventId: String,
        isChecked: Boolean
    ): Observable<EmptyResult> {
        return eventRepos.updateOfficeNotice(
            eventId,
            isChecked
        )
    }

    private fun fetchMeetingAcceptingEvents(
        eventId: String,
        isChecked: Boolean
    ): Observable<EmptyResult> {
        return eventRepos.updateOfficeStatus(
            eventId,
            isChecked
        )
    }

    private fun fetchVisitEvents(eventId: String): Observable<EmptyResult> {
        return eventRepos.deleteOffice(eventId)
    }
}
