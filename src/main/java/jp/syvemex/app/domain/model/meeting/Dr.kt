/*
 * Holds a doctor's user, office and department identifiers, names, avatar and account status,
 * built from a DrReport by convertFromEntity. It is passed between components as a Parcelable,
 * with the parcel constructor reading the ten fields in the exact order writeToParcel writes them.
 * accountLock derives a locked flag from accountStatus with a bitwise test.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.DrReport

class Dr() : Parcelable {
    var userId: String? = null
    var officeId: String? = null
    var officeUserId: String? = null
    /**
     * Defaults to 0, which counts as unlocked, but the parcel constructor and convertFromEntity
     * can both set it to null, which counts as locked.
     */
    var accountStatus: Int? = 0
    var firstName: String? = null
    var lastName: String? = null
    var avatar: String? = null
    var officeName: String? = null
    var specializedDepartmentName: String? = null
    var departmentId: String? = null

    constructor(parcel: Parcel) : this() {
        userId = parcel.readString()
        officeId = parcel.readString()
        officeUserId = parcel.readString()
        // A safe cast keeps a null status as null after unparceling instead of restoring the
        // default 0.
        accountStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        firstName = parcel.readString()
        lastName = parcel.readString()
        avatar = parcel.readString()
        officeName = parcel.readString()
        specializedDepartmentName = parcel.readString()
        departmentId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(officeId)
        parcel.writeString(officeUserId)
        // accountStatus is the only field written with writeValue, because it is a nullable Int
        // rather than a String.
        parcel.writeValue(accountStatus)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeString(officeName)
        parcel.writeString(specializedDepartmentName)
        parcel.writeString(departmentId)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Dr> {
        override fun createFromParcel(parcel: Parcel): Dr {
            return Dr(parcel)
        }

        override fun newArray(size: Int): Array<Dr?> {
            return arrayOfNulls(size)
        }

        /**
         * Copies all ten fields directly from the DrReport, with no defaults applied.
         */
        fun convertFromEntity(entity: DrReport): Dr {
            return Dr().apply {
                userId = entity.userId
                officeId = entity.officeId
                officeUserId = entity.officeUserId
                accountStatus = entity.accountStatus
                firstName = entity.firstName
                lastName = entity.lastName
                avatar = entity.avatar
                officeName = entity.officeName
                specializedDepartmentName = entity.specializedDepartmentName
                departmentId = entity.departmentId

            }
        }
    }

    // Locked when the status is unknown or has bit 4 set
    val accountLock: Boolean
        get() {
            // The local copy lets the null check smart-cast the mutable property to Int for the
            // bitwise test.
            val accountStatus = this.accountStatus
            // Masks with 4. For example, status 5 gives 5 and 4 = 4, so the account is locked,
            // while status 3 gives 0, so it is unlocked. A null status never reaches the mask and
            // is treated as locked.
            return !(accountStatus != null && accountStatus and 4 == 0)
        }
}
