/*
 * Holds two nullable notification settings and compares them by value. Both settings go through
 * writeValue and readValue, so null survives parcelling.
 */
package jp.syvemex.app.domain.model

import android.os.Parcel
import android.os.Parcelable

class Notify() : Parcelable {
    companion object CREATOR : Parcelable.Creator<Notify> {
        override fun createFromParcel(parcel: Parcel): Notify {
            return Notify(parcel)
        }

        override fun newArray(size: Int): Array<Notify?> {
            return arrayOfNulls(size)
        }
    }
    var allow: Boolean? = null

    var sound: Int? = null

    constructor(parcel: Parcel) : this() {
        allow = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        sound = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Another Notify is equal when both fields match, nulls included. Any other type falls to
     * Any.equals, which is reference identity, so it is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Notify) {
            if (this.allow != other.allow) return false
            if (this.sound != other.sound) return false
            return true
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, with null counted as 0: allow true (1231) and sound
        // 2 give 31 * 1231 + 2 = 38163.
        return 31 * (allow?.hashCode() ?: 0) + (sound?.hashCode() ?: 0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(allow)
        parcel.writeValue(sound)
    }

    override fun describeContents(): Int {
        return 0
    }
}
