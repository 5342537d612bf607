/*
 * Holds an hour and minute pair, with no range checks, that crosses component boundaries as a
 * Parcelable of two ints.
 */
package jp.syvemex.app.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class Time(
        var hours: Int = 0,

        var minutes: Int = 0
) : Parcelable {

    /**
     * Reads hours then minutes, matching the write order in writeToParcel; swapping either side
     * swaps the two values.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(hours)
        dest.writeInt(minutes)
    }

    companion object CREATOR : Parcelable.Creator<Time> {
        override fun createFromParcel(parcel: Parcel): Time {
            return Time(parcel)
        }

        override fun newArray(size: Int): Array<Time?> {
            return arrayOfNulls(size)
        }
    }
}
