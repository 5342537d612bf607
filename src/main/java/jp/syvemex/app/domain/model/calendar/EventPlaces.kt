/*
 * Carries a place chosen for an event (an id, two display texts, and lat and lng kept as strings)
 * and converts it field by field to and from the API PlaceSuggestion, to and from a Parcel, and
 * into separate copies. All five fields pass through each of these paths unchanged, nulls
 * included.
 */
package jp.syvemex.app.domain.model.calendar

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceSuggestion

class EventPlaces() :Parcelable{
    var placeId: String? = null
    var mainText: String? = null
    var secondaryText:String? = null
    /**
     * lat and lng are kept as strings, so this class does no parsing or range checks on them.
     */
    var lat:String? = null
    var lng:String? = null

    /**
     * Reads in the same order writeToParcel writes: placeId, mainText, secondaryText, lat, lng.
     */
    constructor(parcel: Parcel) : this() {
        placeId = parcel.readString()
        mainText = parcel.readString()
        secondaryText = parcel.readString()
        lat = parcel.readString()
        lng = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeId)
        parcel.writeString(mainText)
        parcel.writeString(secondaryText)
        parcel.writeString(lat)
        parcel.writeString(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventPlaces> {
        override fun createFromParcel(parcel: Parcel): EventPlaces {
            return EventPlaces(parcel)
        }

        override fun newArray(size: Int): Array<EventPlaces?> {
            return arrayOfNulls(size)
        }

        /**
         * entity→local用に変換
         */
        fun convertFromEntity(entity:PlaceSuggestion ): EventPlaces {
            val eventPlaces = EventPlaces()
            eventPlaces.placeId = entity.placeId
            eventPlaces.mainText = entity.mainText
            eventPlaces.secondaryText = entity.secondaryText
            eventPlaces.lat = entity.lat
            eventPlaces.lng = entity.lng

            return eventPlaces
        }

        /**
         * local用→entityに変換
         */
        fun convertToEntity(eventPlaces: EventPlaces): PlaceSuggestion {
            val entity = PlaceSuggestion()
            entity.placeId = eventPlaces.placeId
            entity.mainText = eventPlaces.mainText
            entity.secondaryText = eventPlaces.secondaryText
            entity.lat = eventPlaces.lat
            entity.lng = eventPlaces.lng

            return entity
        }


        /**
         * Returns a new instance, so assigning fields on the copy leaves other untouched. With no
         * equals override, the copy and its source compare unequal.
         */
        fun copy(other:EventPlaces): EventPlaces{
            val eventPlaces = EventPlaces()
            eventPlaces.placeId = other.placeId
            eventPlaces.mainText = other.mainText
            eventPlaces.secondaryText = other.secondaryText
            eventPlaces.lat = other.lat
            eventPlaces.lng = other.lng

            return eventPlaces

        }



    }
}
