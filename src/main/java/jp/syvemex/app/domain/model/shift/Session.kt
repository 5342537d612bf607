/*
 * Holds one shift slot's session: ids, category, names, a color string, an editable flag and start
 * and end times. It can be built from either an API row item or a MemberRealm record, and it
 * supports Parcel so it can be nested inside Shift. Both mappers turn a numeric color into a
 * string through ColorUtils.toColorString.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.util.ColorUtils
import jp.syvemex.app.data.repository.api.entity.shift.ShiftRowItem
import app.calendar.model.MemberRealm

class Session() : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the Parcel constructor. editable goes through writeValue so that
     * a null flag survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(departmentId)
        dest.writeString(category)
        dest.writeString(shortName)
        dest.writeString(name)
        dest.writeString(color)
        dest.writeValue(editable)
        dest.writeString(startTime)
        dest.writeString(endTime)
    }

    var id: String? = null
    var departmentId: String? = null
    var category: String? = null
    var shortName: String? = null
    var name: String? = null
    var color: String? = null
    var editable: Boolean? = null

    var startTime: String? = null
    var endTime: String? = null

    companion object CREATOR : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session {
            return Session(parcel)
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }

        /**
         * Maps an API ShiftRowShiftItem. Its color is converted with toInt() before formatting,
         * and a null color passes null on to toColorString.
         */
        fun convertFromEntity(session: ShiftRowItem.ShiftRowShiftItem): Session {
            val item = Session()
            item.id = session.id
            item.departmentId = session.departmentId
            item.category = session.category
            item.shortName = session.shortName
            item.name = session.name
            item.color = ColorUtils.toColorString(session.color?.toInt())
            item.editable = session.editable
            item.startTime = session.startTime
            item.endTime = session.endTime
            return item
        }

        /**
         * Maps a MemberRealm by position rather than by name: description becomes category, code
         * becomes shortName, level becomes the color, isActive becomes editable, title becomes
         * startTime and location becomes endTime.
         */
        fun convertFromEntity(sessionRlm: MemberRealm): Session {
            val item = Session()
            item.id = sessionRlm.id
            item.departmentId = sessionRlm.departmentId
            item.category = sessionRlm.description
            item.shortName = sessionRlm.code
            item.name = sessionRlm.name
            item.color = ColorUtils.toColorString(sessionRlm.level)
            item.editable = sessionRlm.isActive
            item.startTime = sessionRlm.title
            item.endTime = sessionRlm.location
            return item
        }
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        departmentId = parcel.readString()
        category = parcel.readString()
        shortName = parcel.readString()
        name = parcel.readString()
        color = parcel.readString()
        // The safe cast keeps a null editable as null.
        editable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        startTime = parcel.readString()
        endTime = parcel.readString()
    }
}
