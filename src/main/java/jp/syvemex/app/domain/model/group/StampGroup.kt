/*
 * Parcelable stamp model holding an id, a stored path and a numeric code, written and read in that
 * order. Equality and hashCode use code alone, so stamps with different ids but the same code
 * count as the same.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable

/**
 * Stamp用GroupModel
 */
class StampGroup() : Parcelable {
    var id // StampID
            : String? = null
    var smallPath // 保存先のパス
            : String? = null

    var code
            : Int? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        smallPath = parcel.readString()
        // readValue pairs with writeValue so that a null code survives the round trip, and as? Int
        // gives null for any other value.
        code = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if (other is StampGroup) {
            // Two stamps whose code is null compare equal, and both hash to 0.
            code == other.code
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return code?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(smallPath)
        parcel.writeValue(code)
    }

    companion object CREATOR : Parcelable.Creator<StampGroup> {
        override fun createFromParcel(parcel: Parcel): StampGroup {
            return StampGroup(parcel)
        }

        override fun newArray(size: Int): Array<StampGroup?> {
            return arrayOfNulls(size)
        }
    }
}
