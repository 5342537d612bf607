package app.calendar3

import app.core.service.CalendarService
import jp.syvemex.app.data.repository.api.entity.calendar.CalendarRef
import jp.syvemex.app.domain.model.calendar.EventEdit
import jp.syvemex.app.domain.model.calendar.SaveEvent
import io.reactivex.Observable

/**
 * Case summary:
 * - Receive an event object (add new or edit)
 * - Call api to save the event to backend
 * - Convert the result to plain object
 */
class SaveEventUseCase (private val editEventRepos: CalendarService){

    /**
     * saveEvent
     *
     * Call api to save the event to backend
     *
     * @param event the event to save
     * @return the saved event
     */
    fun saveEvent(event: EventEdit): Observable<SaveEvent> {
        // One call covers both new and edited events; the returned reference is converted to a
        // SaveEvent.
        return editEventRepos.updateCalendarEntry(EventEdit.toEntity(event))
                .map { it.toSaveEvent() }
    }

    /**
     * toSaveEvent
     *
     * Convert CalendarRef entity object to SaveEvent domain model object
     *
     * @return SaveEvent
     */
    private fun CalendarRef.toSaveEvent(): SaveEvent {
        return SaveEvent.convertFromEntity(this)
    }

}
