/*
 * Event guest model that can be passed between Android components as a Parcelable and converted
 * from and to the MemberEntity API object. The Parcel constructor and writeToParcel must handle
 * the same fields in the same order. convertFromEntity and convertToEntity move the shared API
 * fields, while isMySelf, isSelected, isGroup, isNotRemove and groupType exist only on the model
 * side. equals treats two guests as the same when their userId and officeUserId match.
 */
package jp.syvemex.app.domain.model.calendar

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import jp.syvemex.app.data.repository.api.entity.calendar.MemberEntity

class EventGuest : Parcelable {
    var userId: String? = null
    var id: String? = null
    var officeId: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var officeUserId: String? = null
    var imageUrl: String? = null
    var joinStatus: String? = null
    var owner: Boolean? = null
    var isMySelf: Boolean = false
    var deleteFlag: Boolean? = null
    var fullName: String? = null
    var isSelected: Boolean = false
    var groupType: String? = null
    var isGroup: Boolean = false
    var isNotRemove: Boolean = false

    constructor()
    /**
     * Reads fields in exactly the order writeToParcel wrote them. Any change to one side must be
     * mirrored on the other, or later fields get the wrong values.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readString()
        id = parcel.readString()
        officeId = parcel.readString()
        lastName = parcel.readString()
        firstName = parcel.readString()
        officeUserId = parcel.readString()
        imageUrl = parcel.readString()
        joinStatus = parcel.readString()
        // Nullable Booleans go through readValue, so a written null comes back as null. Plain
        // Booleans travel as one byte, where any nonzero byte means true.
        owner = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isMySelf = parcel.readByte() != 0.toByte()
        deleteFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        fullName = parcel.readString()
        isSelected = parcel.readByte() != 0.toByte()
        groupType = parcel.readString()
        isGroup = parcel.readByte() != 0.toByte()
        isNotRemove = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(id)
        parcel.writeString(officeId)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(officeUserId)
        parcel.writeString(imageUrl)
        parcel.writeString(joinStatus)
        parcel.writeValue(owner)
        parcel.writeByte(if (isMySelf) 1 else 0)
        parcel.writeValue(deleteFlag)
        parcel.writeString(fullName)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(groupType)
        parcel.writeByte(if (isGroup) 1 else 0)
        parcel.writeByte(if (isNotRemove) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Only userId and officeUserId decide equality, so two guests with both ids null are equal;
     * names, status and flags are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other is EventGuest) {
            if (this.userId != other.userId) {
                return false
            } else if (this.officeUserId != other.officeUserId) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Named CREATOR so the Android Parcelable machinery can find it; it also holds the list copy
     * and entity conversion helpers.
     */
    companion object CREATOR : Parcelable.Creator<EventGuest> {
        /**
         * Returns new guest objects with the ids, names, image, status, owner, isMySelf and
         * deleteFlag copied. isSelected, groupType, isGroup and isNotRemove start from their
         * defaults.
         */
        fun copy(others: ArrayList<EventGuest>): ArrayList<EventGuest> {
            val array = ArrayList<EventGuest>()
            for (other in others) {
                val model = EventGuest()
                model.userId = other.userId
                model.id = other.id
                model.officeId = other.officeId
                model.lastName = other.lastName
                model.firstName = other.firstName
                model.fullName = other.fullName
                model.officeUserId = other.officeUserId
                model.imageUrl = other.imageUrl
                model.joinStatus = other.joinStatus
                model.owner = other.owner
                model.isMySelf = other.isMySelf
                model.deleteFlag = other.deleteFlag
                array.add(model)
            }
            return array
        }

        fun convertFromEntity(entity: MemberEntity): EventGuest {
            val model = EventGuest()
            model.userId = entity.userId
            model.id = entity.id
            model.officeId = entity.officeId
            model.lastName = entity.lastName
            model.firstName = entity.firstName
            model.officeUserId = entity.officeUserId
            model.imageUrl = entity.imageUrl
            model.joinStatus = entity.joinStatus
            model.owner = entity.owner
            model.deleteFlag = entity.deleteFlag
            // Built by string template, so lastName X and firstName Y give "X Y", and a null part
            // appears as the text null.
            model.fullName = "${entity.lastName} ${entity.firstName}"
            return model
        }

        /**
         * Maps each guest, in list order, to a new MemberEntity. fullName and the model-only flags
         * are not sent.
         */
        fun convertToEntity(eventGuests: ArrayList<EventGuest>): ArrayList<MemberEntity> {
            val array = ArrayList<MemberEntity>()
            for (eventGuest in eventGuests) {
                val entity = MemberEntity()
                entity.userId = eventGuest.userId
                entity.id = eventGuest.id
                entity.officeId = eventGuest.officeId
                entity.lastName = eventGuest.lastName
                entity.firstName = eventGuest.firstName
                entity.officeUserId = eventGuest.officeUserId
                entity.imageUrl = eventGuest.imageUrl
                entity.joinStatus = eventGuest.joinStatus
                entity.owner = eventGuest.owner
                entity.deleteFlag = eventGuest.deleteFlag
                array.add(entity)
            }
            return array
        }

        override fun createFromParcel(parcel: Parcel): EventGuest {
            return EventGuest(parcel)
        }

        override fun newArray(size: Int): Array<EventGuest?> {
            return arrayOfNulls(size)
        }
    }
}
