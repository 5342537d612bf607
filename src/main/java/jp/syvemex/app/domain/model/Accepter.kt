/*
 * Models a user who accepts and adds no state of its own, so parcelling, equality and hashing all
 * come from User.
 */
package jp.syvemex.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.meeting4.UserRef

class Accepter : User {

    constructor() : super()


    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * Writes only the User part, which keeps it in step with the Parcel constructor that reads
     * through super.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<Accepter> {
        override fun createFromParcel(parcel: Parcel): Accepter = Accepter(parcel)

        override fun newArray(size: Int): Array<Accepter?> = arrayOfNulls(size)

        // Creates an empty Accepter and lets User.CREATOR fill it from the UserRef in place.
        @JvmStatic
        fun convertFromEntity(entity: UserRef): Accepter {
            val res = Accepter()
            User.CREATOR.convertFromEntity(entity, res)
            return res
        }
    }
}
