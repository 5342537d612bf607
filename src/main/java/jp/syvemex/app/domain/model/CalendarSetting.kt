/*
 * Holds one calendar's display settings, which are its id, color, name and visibility. It converts
 * to and from the CalendarSetting2 entity and passes the color through ColorUtils in each
 * direction. Equality and hashing use all four fields, and a Parcel carries them in the same order
 * in both directions.
 */
package jp.syvemex.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.content.change.Tagged
import app.constants.HashHelper as HashCodeHelper
import jp.syvemex.app.data.repository.api.entity.calendar.CalendarSetting2
import app.util.ColorUtils

class CalendarSetting : Tagged, Parcelable {
    var calendarId: String? = null
    /**
     * Starts as ColorUtils.defaultColor() and is never null, because the Parcel constructor falls
     * back to that default as well.
     */
    var color: String = ColorUtils.defaultColor()
    var name: String? = null
    var isVisible = true

    /**
     * Stores the color in entity form through toEntityColor, while convertFromEntity reverses it
     * with fromEntityColor, so the model and the entity hold differently converted color values.
     */
    fun convertToEntity(): CalendarSetting2 = CalendarSetting2().also {
        it.calendarId = calendarId
        it.color = ColorUtils.toEntityColor(color)
        it.name = name
        it.isVisible = isVisible
    }

    constructor(calendarId: String?, color: String, name: String?, isVisible: Boolean) {
        this.calendarId = calendarId
        this.color = color
        this.name = name
        this.isVisible = isVisible
    }

    constructor()


    /**
     * Builds a separate instance carrying the same four field values, so changing a field on the
     * copy leaves this instance alone.
     */
    fun copy(): CalendarSetting {
        return CalendarSetting().also {
            it.calendarId = calendarId
            it.color = color
            it.name = name
            it.isVisible = isVisible
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (other is CalendarSetting) {
            // Inside with(other), bare names refer to other's fields, which is why this object's
            // own fields need the this@CalendarSetting qualifier.
            with(other) {
                if (calendarId != this@CalendarSetting.calendarId) return false
                if (color != this@CalendarSetting.color) return false
                if (name != this@CalendarSetting.name) return false
                if (isVisible != this@CalendarSetting.isVisible) return false
                return true
            }
        }
        // Anything that is not a CalendarSetting falls through to the inherited equals.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal settings hash alike, and null
        // calendarId or name each contribute 0.
        var result = calendarId?.hashCode() ?: 0
        result = result * HashCodeHelper.multiplier() + color.hashCode()
        result = result * HashCodeHelper.multiplier() + (name?.hashCode() ?: 0)
        result = result * HashCodeHelper.multiplier() + isVisible.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(calendarId)
        parcel.writeString(color)
        parcel.writeString(name)
        // Stores visibility as one byte, where true becomes 1 and is read back as true because the
        // byte is not 0.
        parcel.writeByte(if (isVisible) 1 else 0)
    }

    constructor(parcel: Parcel) : this() {
        calendarId = parcel.readString()
        color = parcel.readString() ?: ColorUtils.defaultColor()
        name = parcel.readString()
        isVisible = parcel.readByte()!=0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<CalendarSetting> {
        override fun createFromParcel(parcel: Parcel): CalendarSetting = CalendarSetting(parcel)

        override fun newArray(size: Int): Array<CalendarSetting?> = arrayOfNulls(size)

        @JvmStatic
        fun convertFromEntity(entity: CalendarSetting2): CalendarSetting = CalendarSetting().also {
            it.calendarId = entity.calendarId
            it.color = ColorUtils.fromEntityColor(entity.color)
            it.name = entity.name
            it.isVisible = entity.isVisible
        }
    }
}
