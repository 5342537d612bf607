/*
 * Holds one day-off entry of a shift (id, date, deleted flag, time slot, off-work item and reason)
 * and moves it between three forms: the API entity ShiftDayOffItem, an Android Parcel, and a
 * field-by-field copy. convertFromEntity and CREATOR.convertToEntity translate the date through
 * the ISO_8601_DATE_FORMAT string resource. The Parcel constructor and writeToParcel must keep the
 * same field order. equals and hashCode work over all six fields.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.constants.HashHelper
import app.model.base.ShiftItem
import app.util.AppEnvironment
import app.util.DateFormatter
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.shift.ShiftDayOffItem
import java.util.Date

class DayOffItem : ShiftItem, Parcelable, Cloneable {

    var id: String? = null
    var date: Date? = null
    var deletedFlag: Boolean? = null
    var timeSlot: Int? = null
    var offWorkItem: String? = null
    var reason: String? = null

    /**
     * Two DayOffItem objects are equal when all six fields match, with a null field matching only
     * null; any other type falls through to the superclass check.
     */
    override fun equals(other: Any?): Boolean {
        if (other is DayOffItem) {
            return this.id == other.id && this.date == other.date &&
                    this.deletedFlag == other.deletedFlag && this.timeSlot == other.timeSlot && this.offWorkItem == other.offWorkItem && this.reason == other.reason
        }
        return super.equals(other)
    }

    /**
     * Combines the same six fields equals compares, so equal items hash alike; null fields
     * contribute 0 and timeSlot adds its Int value directly.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = result * HashHelper.multiplier + (date?.hashCode() ?: 0)
        result = result * HashHelper.multiplier + (deletedFlag?.hashCode() ?: 0)
        result = result * HashHelper.multiplier + (timeSlot ?: 0)
        result = result * HashHelper.multiplier + (offWorkItem?.hashCode() ?: 0)
        result = result * HashHelper.multiplier + (reason?.hashCode() ?: 0)
        return result
    }

    constructor() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field.
     */
    constructor(parcel: Parcel) {
        this.id = parcel.readString()
        // readValue pairs with writeValue, which records the value's type, so a null date, flag or
        // slot comes back as null instead of a default.
        this.date = parcel.readValue(Date::class.java.classLoader) as? Date
        this.deletedFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.timeSlot = parcel.readValue(Int::class.java.classLoader) as? Int
        this.offWorkItem = parcel.readString()
        this.reason = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(this.date)
        parcel.writeValue(this.deletedFlag)
        parcel.writeValue(this.timeSlot)
        parcel.writeString(offWorkItem)
        parcel.writeString(reason)
    }

    public override fun clone(): DayOffItem {
        val item = DayOffItem()
        item.id = id
        // The copy shares the same Date instance, so mutating it through one item affects the
        // other.
        item.date = date
        item.deletedFlag = deletedFlag
        item.timeSlot = timeSlot
        item.offWorkItem = offWorkItem
        item.reason = reason
        return item
    }

    /**
     * Builds and returns a new item from the entity without reading or changing this instance's
     * fields.
     */
    fun convertFromEntity(entity: ShiftDayOffItem): DayOffItem {
        val dayOffItem = DayOffItem()
        dayOffItem.id = entity.id
        // An empty or null date string is not parsed and leaves date null.
        if (!entity.date.isNullOrEmpty()) {
            dayOffItem.date = DateFormatter.parseDate(
                entity.date!!,
                AppEnvironment.instance.string(R.string.ISO_8601_DATE_FORMAT)
            )
        }
        dayOffItem.deletedFlag = entity.deletedFlag
        dayOffItem.timeSlot = entity.timeSlot
        dayOffItem.offWorkItem = entity.offWorkItem
        dayOffItem.reason = entity.reason
        return dayOffItem
    }

    companion object CREATOR : Parcelable.Creator<DayOffItem> {
        override fun createFromParcel(parcel: Parcel): DayOffItem {
            return DayOffItem(parcel)
        }

        override fun newArray(size: Int): Array<DayOffItem?> {
            return arrayOfNulls(size)
        }

        fun convertToEntity(model: DayOffItem): ShiftDayOffItem {
            val item = ShiftDayOffItem()
            item.id = model.id
            item.date = DateFormatter.formatDate(
                model.date,
                AppEnvironment.instance.string(R.string.ISO_8601_DATE_FORMAT)
            )
            item.deletedFlag = model.deletedFlag
            item.timeSlot = model.timeSlot
            item.offWorkItem = model.offWorkItem
            item.reason = model.reason
            return item
        }
    }
}
