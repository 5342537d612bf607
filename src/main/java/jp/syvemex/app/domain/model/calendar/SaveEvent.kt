/*
 * Carries an event id and its calendar id, maps them to and from a CalendarRef entity, and is
 * passed between Android components as a Parcelable.
 */
package jp.syvemex.app.domain.model.calendar

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.data.repository.api.entity.calendar.CalendarRef

class SaveEvent(): Parcelable {
    var id: String? = null

    var calendarId: String? = null

    /**
     * Reads id and then calendarId, the same order writeToParcel writes them; changing one side
     * alone swaps the values.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        calendarId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(calendarId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator through this companion named CREATOR, which also holds
     * the two converters.
     */
    companion object CREATOR : Parcelable.Creator<SaveEvent> {
        fun convertFromEntity(entity: CalendarRef): SaveEvent{
            val saveEvent = SaveEvent()
            saveEvent.id = entity.id
            saveEvent.calendarId = entity.calendarId
            return saveEvent
        }

        /**
         * Produces a new CalendarRef carrying only the id and calendarId.
         */
        fun convertToEntity(saveEvent: SaveEvent): CalendarRef{
            val entity = CalendarRef()
            entity.id = saveEvent.id
            entity.calendarId = saveEvent.calendarId
            return entity
        }

        override fun createFromParcel(parcel: Parcel): SaveEvent {
            return SaveEvent(parcel)
        }

        override fun newArray(size: Int): Array<SaveEvent?> {
            return arrayOfNulls(size)
        }
    }
}
