/*
 * Models a user who cancels and adds an account type on top of the User fields. In a Parcel the
 * User part comes first and accountType follows it. Equality and hashing defer to User, so
 * accountType takes no part in them.
 */
package jp.syvemex.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.meeting4.AccountInfo

class Canceler : User {

    var accountType: String? = null

    constructor() : super()


    override fun describeContents() = 0

    /**
     * This override adds no accountType check, so two Cancelers that differ only in account type
     * get no different result here.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The User fields must be written before accountType because the Parcel constructor reads
        // them back in that order.
        super.writeToParcel(parcel, flags)
        parcel.writeString(accountType)
    }

    /**
     * Reads the User part and then the account type, matching writeToParcel.
     */
    constructor(parcel: Parcel) : super(parcel) {
        accountType = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<Canceler> {
        override fun createFromParcel(parcel: Parcel): Canceler = Canceler(parcel)

        override fun newArray(size: Int): Array<Canceler?> = arrayOfNulls(size)

        @JvmStatic
        fun convertFromEntity(entity: AccountInfo): Canceler {
            val res = Canceler()
            User.CREATOR.convertFromEntity(entity, res)
            res.accountType = entity.accountType
            return res
        }
    }
}
