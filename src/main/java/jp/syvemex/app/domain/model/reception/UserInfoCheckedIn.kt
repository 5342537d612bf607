/*
 * Records a user's check-in status for one office, filled from an OfficeStatus entity by
 * convertFromEntity or restored from a Parcel. All five fields are nullable and every one is
 * parcelled, so a round trip keeps unknown values as null.
 */
package jp.syvemex.app.domain.model.reception

import android.os.Parcel
import android.os.Parcelable
import app.model.OfficeStatus

class UserInfoCheckedIn() : Parcelable {
    var checkedIn: Boolean? = null
    var officeUserId: String? = null
    var officeId: String? = null
    var officeName: String? = null
    var areaWatchEnabled: Boolean? = null

    constructor(parcel: Parcel) : this() {
        // The two Boolean? fields go through readValue and writeValue rather than a byte, so null
        // stays distinct from false. The safe cast yields null for anything that is not a Boolean.
        checkedIn = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        officeUserId = parcel.readString()
        officeId = parcel.readString()
        officeName = parcel.readString()
        areaWatchEnabled = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(checkedIn)
        parcel.writeString(officeUserId)
        parcel.writeString(officeId)
        parcel.writeString(officeName)
        parcel.writeValue(areaWatchEnabled)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoCheckedIn> {
        fun convertFromEntity(entity: OfficeStatus): UserInfoCheckedIn {
            return UserInfoCheckedIn().apply {
                checkedIn = entity.checkedIn
                officeUserId = entity.officeUserId
                officeId = entity.officeId
                officeName = entity.officeName
                areaWatchEnabled = entity.areaWatchEnabled
            }
        }

        override fun createFromParcel(parcel: Parcel): UserInfoCheckedIn {
            return UserInfoCheckedIn(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoCheckedIn?> {
            return arrayOfNulls(size)
        }
    }
}
