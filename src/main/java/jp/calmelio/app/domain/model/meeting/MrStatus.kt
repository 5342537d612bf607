/*
 * Parcelable holder for one nullable Boolean flag. writeToParcel writes it with writeValue, and
 * CREATOR.createFromParcel passes the Parcel to the secondary constructor, which reads it back
 * with readValue, so a null flag survives the round trip.
 */
package jp.calmelio.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable

class MrStatus() : Parcelable {
    private var enabled: Boolean? = null

    constructor(parcel: Parcel) : this() {
        // The safe cast turns any non-Boolean value read from the parcel into null.
        enabled = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(enabled)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MrStatus> {
        override fun createFromParcel(parcel: Parcel): MrStatus {
            return MrStatus(parcel)
        }

        override fun newArray(size: Int): Array<MrStatus?> {
            return arrayOfNulls(size)
        }
    }

}
