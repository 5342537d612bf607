/*
 * Converts an EventEdit to its entity form with EventEdit.toEntity and saves it through the
 * CalendarService passed to the constructor.
 */
package app.calendar3

import app.core.service.CalendarService
import jp.syvemex.app.domain.model.calendar.EventEdit
import result.EmptyResult
import io.reactivex.Observable

class EventEditSaver(
    private val editEventRepos: CalendarService
) {
    fun saveEvent(event: EventEdit): Observable<EmptyResult> {
        return editEventRepos.saveCalendarEntry(EventEdit.toEntity(event))
    }
}
