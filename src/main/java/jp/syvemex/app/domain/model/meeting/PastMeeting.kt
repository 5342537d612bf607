/*
 * Carries a title code, a type code and a list of MeetingVisitor entries through Android Parcels.
 * The Parcel constructor reads the three values in the same order and encoding that writeToParcel
 * writes them.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable

class PastMeeting() : Parcelable {
    var title: Int? = null
    var type: Int? = null
    var listMeetingVisitor: ArrayList<MeetingVisitor>? = null

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        // Uses MeetingVisitor's CREATOR to rebuild each element; a list written as null comes back
        // as null.
        listMeetingVisitor = parcel.createTypedArrayList(MeetingVisitor.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(type)
        parcel.writeTypedList(listMeetingVisitor)
    }

    companion object CREATOR : Parcelable.Creator<PastMeeting> {
        override fun createFromParcel(parcel: Parcel): PastMeeting {
            return PastMeeting(parcel)
        }

        override fun newArray(size: Int): Array<PastMeeting?> {
            return arrayOfNulls(size)
        }
    }
}
