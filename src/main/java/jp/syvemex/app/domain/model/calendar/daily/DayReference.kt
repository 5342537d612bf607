/*
 * Parcelable reference to a calendar entry that is built from a BeaconInfo or UserProfile entity
 * and passed between Android components in a Parcel. An empty or null groupdId marks the entry as
 * a user, and that choice decides both the image path and the owner id. The parcel constructor
 * must read fields in the same order that writeToParcel writes them. shareStatus is not parcelled,
 * so it is null after a round trip.
 */
package jp.syvemex.app.domain.model.calendar.daily

import android.os.Parcel
import android.os.Parcelable
import entity.BeaconInfo
import app.constants.HashHelper as HashCodes
import app.calendar.share.ShareAccessLevel
import app.storage.UserProfile
import app.util.StoragePaths

class DayReference() : Parcelable {
    var id: String? = null
    var userId: String? = null
    var officeUserId: String? = null
    var officeId: String? = null
    var groupdId: String? = null // group id
    var groupType: String? = null
    var name: String? = null
    var nameKana: String? = null
    var calendarType: String? = null
    var order: Int = 0
    var visible: Boolean = false
    var lastName: String? = null
    var shareStatus: ShareAccessLevel? = null

    /**
     * Reads fields in the order writeToParcel writes them, and treats any nonzero visible byte as
     * true.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        userId = parcel.readString()
        officeUserId = parcel.readString()
        officeId = parcel.readString()
        groupdId = parcel.readString()
        groupType = parcel.readString()
        name = parcel.readString()
        nameKana = parcel.readString()
        calendarType = parcel.readString()
        order = parcel.readInt()
        visible = parcel.readByte() != 0.toByte()
        lastName = parcel.readString()
    }

    /**
     * Android rebuilds instances through the companion named CREATOR, which also holds the entity
     * converters.
     */
    companion object CREATOR : Parcelable.Creator<DayReference> {
        override fun createFromParcel(parcel: Parcel): DayReference {
            return DayReference(parcel)
        }

        override fun newArray(size: Int): Array<DayReference?> {
            return arrayOfNulls(size)
        }

        fun convertFromEntity(src: BeaconInfo): DayReference {
            return DayReference().also {
                it.id = src.id
                it.userId = src.userId
                it.officeUserId = src.officeUserId
                it.officeId = src.officeId
                it.groupdId = src.groupId
                it.groupType = src.groupType
                it.name = src.name
                it.nameKana = src.nameKana
                it.calendarType = src.calendarType
                it.order = src.order
                it.visible = src.visible
                it.shareStatus = src.shareStatus
                it.lastName = src.lastName
            }
        }

        /**
         * Maps UserProfile fields across names: note goes to groupType, displayName to
         * calendarType, rank to order, active to visible and subtitle to lastName.
         */
        fun convertFromRlmEntity(src: UserProfile): DayReference {
            return DayReference().also {
                it.id = src.id
                it.userId = src.userId
                it.officeUserId = src.officeUserId
                it.officeId = src.officeId
                it.groupdId = src.groupId
                it.groupType = src.note
                it.name = src.name
                it.nameKana = src.nameKana
                it.calendarType = src.displayName
                it.order = src.rank
                it.visible = src.active
                it.lastName = src.subtitle
                // level is used as an index into ShareAccessLevel's constants, so a negative value
                // or one at or above their count throws ArrayIndexOutOfBoundsException.
                it.shareStatus = ShareAccessLevel.values()[src.level]
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(officeUserId)
        parcel.writeString(officeId)
        parcel.writeString(groupdId)
        parcel.writeString(groupType)
        parcel.writeString(name)
        parcel.writeString(nameKana)
        parcel.writeString(calendarType)
        parcel.writeInt(order)
        parcel.writeByte(if (visible) 1 else 0)
        parcel.writeString(lastName)
    }

    /**
     * Two references are equal when id, userId, officeId, groupdId, calendarType and shareStatus
     * all match, and the name, order, visibility and other display fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other is DayReference) {
            if (this.id != other.id) return false
            if (this.userId != other.userId) return false
            if (this.officeId != other.officeId) return false
            if (this.groupdId != other.groupdId) return false
            if (this.calendarType != other.calendarType) return false
            return this.shareStatus == other.shareStatus
        }
        return false
    }

    fun getImageUrl(): String {
        return if (isUser())
            // A user gets the staff image path built from officeUserId and officeId. A group gets
            // the group icon path, and the non-null assertion holds because isUser has already
            // ruled out a null groupdId.
            StoragePaths.staffFullPath(officeUserId, officeId)
        else
            StoragePaths.groupIconPath(groupdId!!)
    }

    fun getNameDisplay(): String? {
        return name
    }

    fun getOwner(): String? {
        // Returns userId for a user entry and groupdId for a group entry.
        return if (isUser()) userId else groupdId
    }

    fun isUser(): Boolean {
        return groupdId.isNullOrEmpty()
    }

    /**
     * Combines the fields that equals compares, except shareStatus, so equal objects still produce
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = HashCodes.multiplier() * result + (userId?.hashCode() ?: 0)
        result = HashCodes.multiplier() * result + (officeId?.hashCode() ?: 0)
        result = HashCodes.multiplier() * result + (groupdId?.hashCode() ?: 0)
        result = HashCodes.multiplier() * result + (calendarType?.hashCode() ?: 0)
        return result
    }
}
