/*
 * Models a visit's rating, comment, memo and detail selections, and converts it to and from the
 * VisitRating transfer object. convertFromEntity and convertToEntity both force propriety to
 * SearchConstants.properKey, so the entity's own value never survives either direction.
 * writeToParcel and the Parcel constructor must keep the same field order and encoding for the
 * round trip to line up.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.constants.SearchConstants
import app.meeting.dto.VisitRating

class RatingVisitor() : Parcelable {
    var id: String? = null
    var visitorHistoriesId: String? = null
    var skippedResponse: Boolean? = false
    var rating: Int? = null
    var propriety: String? = null
    var comment: String? = null
    var meetingMemo: String? = null
    var proprietyDetailIds: ArrayList<String> = ArrayList()
    var proprietyDetailDescriptions: ArrayList<String> = ArrayList()
    var createdDate: String? = null
    var visibleForMr: Boolean = false
    var isMissValues: Boolean? = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(visitorHistoriesId)
        parcel.writeValue(skippedResponse)
        parcel.writeValue(rating)
        parcel.writeString(propriety)
        parcel.writeString(comment)
        parcel.writeString(meetingMemo)
        // Both lists are non-null fields, so they are always written; the Parcel constructor reads
        // them back into the existing list objects.
        parcel.writeStringList(proprietyDetailIds)
        parcel.writeStringList(proprietyDetailDescriptions)
        parcel.writeString(createdDate)
        // visibleForMr is written with writeValue even though it is non-null, so it must be read
        // back with readValue, not readByte.
        parcel.writeValue(visibleForMr)
        parcel.writeValue(isMissValues)
    }

    companion object CREATOR : Parcelable.Creator<RatingVisitor> {
        fun convertFromEntity(e: VisitRating): RatingVisitor {
            val rating = RatingVisitor()
            rating.let {
                it.rating = e.rating
                it.comment = e.comment
                it.propriety = e.propriety
                it.skippedResponse = e.skippedResponse
                it.visitorHistoriesId = e.visitorHistoriesId
                // This replaces the entity's propriety copied just above, so the result always
                // holds SearchConstants.properKey.
                it.propriety = SearchConstants.properKey
                it.meetingMemo = e.meetingMemo
                // The !! throws NullPointerException if the entity has no detail ID or description
                // list; the items are appended to the new object's empty lists.
                it.proprietyDetailIds.addAll(e.proprietyDetailIds!!)
                it.proprietyDetailDescriptions.addAll(e.proprietyDetailDescriptions!!)
                it.createdDate = e.createdDate
                it.visibleForMr = e.visibleForMr
            }
            return rating
        }

        fun convertToEntity(e: RatingVisitor): VisitRating {
            val rating = VisitRating()
            rating.let {
                it.comment = e.comment
                it.propriety = e.propriety
                it.skippedResponse = e.skippedResponse
                it.visitorHistoriesId = e.visitorHistoriesId
                it.propriety = SearchConstants.properKey
                // A null skippedResponse counts as not skipped, so rating and detail IDs are
                // copied unless skippedResponse is exactly true; for true, the entity keeps its
                // own defaults for those two fields.
                if (e.skippedResponse != true) {
                    it.proprietyDetailIds = e.proprietyDetailIds
                    it.rating = e.rating
                } else {
                    it.skippedResponse = true
                }

                it.meetingMemo = e.meetingMemo
                it.visibleForMr = e.visibleForMr
            }
            return rating
        }

        override fun createFromParcel(parcel: Parcel): RatingVisitor {
            return RatingVisitor(parcel)
        }

        override fun newArray(size: Int): Array<RatingVisitor?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        visitorHistoriesId = parcel.readString()
        skippedResponse = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        rating = parcel.readValue(Int::class.java.classLoader) as? Int
        propriety = parcel.readString()
        comment = parcel.readString()
        meetingMemo = parcel.readString()
        // Fills the list created at field initialization rather than assigning a new one.
        parcel.readStringList(proprietyDetailIds)
        parcel.readStringList(proprietyDetailDescriptions)
        createdDate = parcel.readString()
        // A non-null cast is used here because writeToParcel always writes a non-null Boolean for
        // this field.
        visibleForMr = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isMissValues = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }
}
