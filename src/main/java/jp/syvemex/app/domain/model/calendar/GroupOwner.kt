/*
 * Holds a calendar group's id, name and type and maps them to and from a CalendarGroup entity. It
 * also travels between Android components as a Parcelable: writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package jp.syvemex.app.domain.model.calendar

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.data.repository.api.entity.calendar.CalendarGroup

class GroupOwner(): Parcelable {

    var id: String? = null

    var name: String? = null

    var type: String? = null

    /**
     * Reads id, name and type in the order writeToParcel writes them; reordering one side alone
     * shifts the values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator through this companion named CREATOR, which also hosts
     * the entity converters.
     */
    companion object CREATOR : Parcelable.Creator<GroupOwner> {
        fun convertFromEntity(entity: CalendarGroup): GroupOwner {
            val group = GroupOwner()
            group.id = entity.id
            group.name = entity.name
            group.type = entity.type
            return group
        }

        fun convertToEntity(droupOwner: GroupOwner): CalendarGroup {
            val entity = CalendarGroup()
            entity.id = droupOwner.id
            entity.name = droupOwner.name
            entity.type = droupOwner.type
            return entity
        }

        /**
         * Returns a new instance with the same three values, so later assignments to either object
         * leave the other unchanged.
         */
        fun copy(other: GroupOwner): GroupOwner {
            val copyObj = GroupOwner()
            copyObj.id = other.id
            copyObj.name = other.name
            copyObj.type = other.type
            return copyObj
        }

        override fun createFromParcel(parcel: Parcel): GroupOwner {
            return GroupOwner(parcel)
        }

        override fun newArray(size: Int): Array<GroupOwner?> {
            return arrayOfNulls(size)
        }
    }
}
