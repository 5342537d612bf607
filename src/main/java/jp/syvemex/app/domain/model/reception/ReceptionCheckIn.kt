/*
 * Wraps one optional Reception so it can travel in a Parcel as a nested Parcelable, with null
 * allowed on both sides. Only what Reception itself writes survives the trip.
 */
package jp.syvemex.app.domain.model.reception

import android.os.Parcel
import android.os.Parcelable

class ReceptionCheckIn(
        var reception: Reception? = null
) : Parcelable {
    constructor(parcel: Parcel) : this() {
        // Passes Reception's class loader so the nested object's CREATOR can be resolved.
        reception = parcel.readParcelable(Reception::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(reception, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceptionCheckIn> {
        override fun createFromParcel(parcel: Parcel): ReceptionCheckIn {
            return ReceptionCheckIn(parcel)
        }

        override fun newArray(size: Int): Array<ReceptionCheckIn?> {
            return arrayOfNulls(size)
        }
    }
}
