/*
 * Carries one staff row's identity and team attributes as nullable strings. It is built from
 * either a stored EventRealm row or a ShiftRowItem API row, and it is passed between Android
 * components as a Parcelable. Parcel data is read by position with no field names, so
 * writeToParcel and the Parcel constructor must handle the ten fields in the same order.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.calendar.model.EventRealm
import app.util.ColorUtils
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRowItem

class StaffShift() :Parcelable{


    var officeUserId: String? = null
    var userName: String? = null
    var teamDisplayOrder: String? = null
    var memberDisplayOrder: String? = null
    var guestDepartmentName: String? = null
    var memberId: String? = null
    var memberName: String? = null
    /**
     * Holds whatever ColorUtils.priorityToColor returns for the source's numeric value, not the
     * source value itself.
     */
    var teamColor: String? = null
    var teamId: String? = null
    var teamShortName: String? = null

    override fun describeContents(): Int = 0

    /**
     * Each string is written even when it is null; Parcel.writeString records the null, so
     * readString returns null when the parcel is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(officeUserId)
        writeString(userName)
        writeString(teamDisplayOrder)
        writeString(memberDisplayOrder)
        writeString(guestDepartmentName)
        writeString(memberId)
        writeString(memberName)
        writeString(teamColor)
        writeString(teamId)
        writeString(teamShortName)
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field has to be added at the same
     * position in both.
     */
    constructor(parcel: Parcel) : this() {
        officeUserId = parcel.readString()
        userName = parcel.readString()
        teamDisplayOrder = parcel.readString()
        memberDisplayOrder = parcel.readString()
        guestDepartmentName = parcel.readString()
        memberId = parcel.readString()
        memberName = parcel.readString()
        teamColor = parcel.readString()
        teamId = parcel.readString()
        teamShortName = parcel.readString()
    }

    /**
     * The companion must be named CREATOR so the Android framework finds it when it unparcels a
     * StaffShift.
     */
    companion object CREATOR : Parcelable.Creator<StaffShift> {
        override fun createFromParcel(parcel: Parcel): StaffShift {
            return StaffShift(parcel)
        }

        override fun newArray(size: Int): Array<StaffShift?> {
            return arrayOfNulls(size)
        }

        /**
         * The EventRealm fields do not share names with the targets (region feeds userName,
         * phone feeds memberName: the stored staff row's columns in order), so each pairing here
         * is the mapping itself and must not be "corrected" by name.
         */
        fun convertFromEntity(entity: EventRealm): StaffShift = StaffShift().also {
            it.officeUserId = entity.officeUserId
            it.userName = entity.region
            it.teamDisplayOrder = entity.city
            it.memberDisplayOrder = entity.street
            it.guestDepartmentName = entity.postalCode
            it.memberId = entity.fax
            it.memberName = entity.phone
            it.teamColor = ColorUtils.priorityToColor(entity.rating)
            it.teamId = entity.email
            it.teamShortName = entity.website
        }
        /**
         * Member fields come from memberInfo and team fields come from teamInfo. When either
         * nested object is null, its fields stay null.
         */
        fun convertFromEntity(entity: ShiftRowItem): StaffShift = StaffShift().also {
            it.officeUserId = entity.officeUserId
            it.userName = entity.userName
            it.teamDisplayOrder = entity.teamDisplayOrder
            it.memberDisplayOrder = entity.memberDisplayOrder
            it.guestDepartmentName = entity.guestDepartmentName
            it.memberId = entity.memberInfo?.memberId
            it.memberName = entity.memberInfo?.memberName
            // teamColor is turned into an Int before it reaches ColorUtils.priorityToColor. The
            // EventRealm overload makes the same call with rating, so both sources store the color
            // in one form.
            it.teamColor = ColorUtils.priorityToColor(entity.teamInfo?.teamColor?.toInt())
            it.teamId = entity.teamInfo?.teamId
            it.teamShortName = entity.teamInfo?.teamShortName
        }
    }

}
