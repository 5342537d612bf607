/*
 * Carries a doctor's response to a meeting, with its rating, comment, memo and detail lists,
 * through Android Parcels. writeToParcel and CREATOR.createFromParcel must agree on field order,
 * because Kotlin evaluates the constructor arguments left to right and each read takes the next
 * slot.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable

class DrResponse(
        var skippedResponse: String? = null,
        var propriety: String? = null,
        var proprietyDetailIds: ArrayList<String?>? = null,
        var proprietyDetailDescriptions: ArrayList<String?>? = null,
        var rating: Int? = null,
        var comment: String? = null,
        var meetingMemo: String? = null,
        var visibleForMr: Boolean? = null,
        var createdDate: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(skippedResponse)
        dest.writeString(propriety)
        // A null list is written as a length of -1, and createStringArrayList reads it back as
        // null, so null and empty lists stay distinct.
        dest.writeStringList(proprietyDetailIds)
        dest.writeStringList(proprietyDetailDescriptions)
        // A nullable number is written with a presence int before its value: null writes only 0,
        // while 4 writes 1 and then 4.
        if (rating == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(rating as Int)
        }
        dest.writeString(comment)
        dest.writeString(meetingMemo)
        if (visibleForMr == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // false writes 1 and then 0, which reads back as present and then 0 != 0, giving
            // false; null writes only 0.
            dest.writeInt(if (visibleForMr!!) 1 else 0)
        }
        dest.writeString(createdDate)
    }

    companion object CREATOR: Parcelable.Creator<DrResponse> {
        override fun createFromParcel(parcel: Parcel): DrResponse {
            return DrResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DrResponse?> {
            return arrayOfNulls(size)
        }
    }
}
