/*
 * A survey answerer: a User subclass that adds no fields, so it parcels exactly as User does, and
 * compares equal to another Answered by officeUserId alone.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.domain.model.User

class Answered : User  {

    constructor():super()
    constructor(officeUserId: String):super(officeUserId)

    constructor(parcel: Parcel) : super(parcel) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two Answered objects are equal when their officeUserId values match, including when both are
     * null. Against any other type, User's equality decides.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Answered) {
            if (this.officeUserId != other.officeUserId) {
                return false
            }
            return true
        }
        return super.equals(other)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Answered> {
        override fun createFromParcel(parcel: Parcel): Answered {
            return Answered(parcel)
        }

        override fun newArray(size: Int): Array<Answered?> {
            return arrayOfNulls(size)
        }
    }
}
