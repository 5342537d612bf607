/*
 * Holds a doctor's name, image, office and account status as a Parcelable so it can travel through
 * Android Parcels, and builds one from a ContactCard. writeToParcel and the Parcel constructor
 * must handle the seven fields in the same order, because a Parcel is read back by position.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.ContactCard

/**
 * Doctor info without an id field.
 */
class DrInfo(): Parcelable {
    /**
     * Starts at 0 rather than null on a no-arg instance, but the Parcel constructor and
     * convertFromEntity both overwrite it.
     */
    var accountStatus: Int? = 0
    var firstName: String? = null
    var image: String? = null
    var lastName: String? = null
    var officeId: String? = null
    var officeName: String? = null
    var officeUserId: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores a type tag with the value, so a null status survives the round trip;
        // the constructor reads it back with readValue from this same first slot.
        dest.writeValue(accountStatus)
        dest.writeString(firstName)
        dest.writeString(image)
        dest.writeString(lastName)
        dest.writeString(officeId)
        dest.writeString(officeName)
        dest.writeString(officeUserId)
    }

    constructor(parcel: Parcel) : this() {
        accountStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        firstName = parcel.readString()
        image = parcel.readString()
        lastName = parcel.readString()
        officeId = parcel.readString()
        officeName = parcel.readString()
        officeUserId = parcel.readString()
    }

    companion object CREATOR: Parcelable.Creator<DrInfo> {
        override fun createFromParcel(parcel: Parcel): DrInfo {
            return DrInfo(parcel)
        }

        override fun newArray(size: Int): Array<DrInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Copies the seven matching ContactCard fields one to one, nulls included.
         */
        fun convertFromEntity(entity: ContactCard): DrInfo {
            val ret = DrInfo()

            ret.accountStatus = entity.accountStatus
            ret.firstName = entity.firstName
            ret.image = entity.image
            ret.lastName = entity.lastName
            ret.officeId = entity.officeId
            ret.officeName = entity.officeName
            ret.officeUserId = entity.officeUserId

            return ret
        }
    }
}
