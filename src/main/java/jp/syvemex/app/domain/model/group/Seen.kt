/*
 * Parcelable record of whether one office user has seen something, written and read as a string
 * and then a byte, in that order. Equality and hashCode both use officeUserId and isSeen together,
 * so objects that are equal also hash equally.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import app.constants.HashHelper

class Seen() : Parcelable {
    var officeUserId: String? = null
    var isSeen: Boolean = false

    constructor(parcel: Parcel) : this() {
        officeUserId = parcel.readString()
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        isSeen = parcel.readByte() != 0.toByte()
    }

    constructor(officeUserId: String?, isSeen: Boolean) : this() {
        this.officeUserId = officeUserId
        this.isSeen = isSeen
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Seen) {
            officeUserId == other.officeUserId && isSeen == other.isSeen
        } else {
            // For any object that is not a Seen, this falls back to Any's reference equality, so
            // the result is false.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        var result = officeUserId?.hashCode() ?: 0
        // A null officeUserId contributes 0, and the result is multiplier * idHash + isSeen hash.
        result = HashHelper.hashMultiplier() * result + isSeen.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(officeUserId)
        parcel.writeByte(if (isSeen) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Seen> {
        override fun createFromParcel(parcel: Parcel): Seen {
            return Seen(parcel)
        }

        override fun newArray(size: Int): Array<Seen?> {
            return arrayOfNulls(size)
        }
    }
}
