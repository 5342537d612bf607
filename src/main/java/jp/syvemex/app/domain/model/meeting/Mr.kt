/*
 * Holds a user record as a Parcelable: ids, office, names, image and a numeric account status. It
 * is filled either from an MrEntity via CREATOR.convertFromEntity or from a Parcel via the Parcel
 * constructor. writeToParcel and the Parcel constructor handle the eight fields in one fixed order
 * that must stay in step. accountLock is worked out from accountStatus on each read: status 6
 * gives 6 and 4 = 4, so locked; status 3 gives 0, so unlocked; null is locked.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable

import app.meeting.dto.MrEntity

class Mr(): Parcelable{
    override fun describeContents(): Int = 0

    var userId: String? = null
    var officeId: String? = null
    var officeUserId: String? = null
    /**
     * A new Mr starts at 0 and so reads as unlocked until a status is assigned; convertFromEntity
     * may replace this with whatever the entity holds, including null.
     */
    var accountStatus: Int? = 0
    var firstName: String? = null
    var lastName: String? = null
    var image: String? = null
    var officeName: String? = null

    // Locked when bit 4 of the status is set or no status is known
    val accountLock: Boolean get() =  accountStatus?.let { it and 4 == 0 } != true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(officeId)
        parcel.writeString(officeUserId)
        // writeValue lets a null status survive the round trip, and the matching read uses as? Int
        // to get it back.
        parcel.writeValue(accountStatus)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(image)
        parcel.writeString(officeName)
    }

    constructor(parcel: Parcel) : this() {
        userId = parcel.readString()
        officeId = parcel.readString()
        officeUserId = parcel.readString()
        accountStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        firstName = parcel.readString()
        lastName = parcel.readString()
        image = parcel.readString()
        officeName = parcel.readString()
    }

    class MrCreator: Parcelable.Creator<Mr> {
        override fun createFromParcel(parcel: Parcel): Mr {
            return Mr(parcel)
        }

        override fun newArray(size: Int): Array<Mr?> {
            return arrayOfNulls(size)
        }
        fun convertFromEntity(mr: MrEntity): Mr {
            return Mr().apply {
                userId = mr.userId
                officeId = mr.officeId
                officeUserId = mr.officeUserId
                accountStatus = mr.accountStatus
                firstName = mr.firstName
                lastName = mr.lastName
                image = mr.image
                officeName = mr.officeName
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR = MrCreator()
    }

}
