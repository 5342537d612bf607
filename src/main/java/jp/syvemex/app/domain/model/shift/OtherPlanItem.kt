/*
 * Holds one plan record that runs from a start date and time slot to an end date and time slot,
 * with a note and a deletion flag. It converts the record between three forms: the API entity
 * ShiftOtherPlanItem, an Android Parcel and an in-memory copy made by clone. In the entity, dates
 * are strings in the ISO_8601_DATE_FORMAT resource pattern. equals and hashCode use the same seven
 * fields, so items that compare equal also hash equal. writeToParcel and the Parcel constructor
 * must handle fields in the same order.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.constants.HashHelper
import app.model.base.ShiftItem
import app.util.AppEnvironment
import app.util.DateFormatter
import java.util.Date
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.shift.ShiftOtherPlanItem

class OtherPlanItem() : ShiftItem(), Parcelable, Cloneable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two OtherPlanItems are equal when all seven fields match, with dates compared through
     * Date.equals; any other type of object is passed on to ShiftItem's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is OtherPlanItem) {
            return id == other.id
                    && planStartDate == other.planStartDate
                    && planStartTimeSlot == other.planStartTimeSlot
                    && planEndDate == other.planEndDate
                    && planEndTimeSlot == other.planEndTimeSlot
                    && note == other.note
                    && deletedFlag == other.deletedFlag
        }
        return super.equals(other)
    }

    /**
     * Folds the fields in equals order as code = multiplier * code + fieldHash, so with multiplier
     * m and two fields a and b the result is m*a + b. A null field adds 0, because Kotlin's
     * hashCode on null is 0.
     */
    override fun hashCode(): Int {
        val hash = HashHelper.instance
        var code = id.hashCode()
        code = hash.multiplier * code + planStartDate.hashCode()
        code = hash.multiplier * code + (planStartTimeSlot ?: 0)
        code = hash.multiplier * code + planEndDate.hashCode()
        code = hash.multiplier * code + planEndTimeSlot.hashCode()
        code = hash.multiplier * code + (note?.hashCode() ?: 0)
        code = hash.multiplier * code + deletedFlag.hashCode()
        return code
    }

    /**
     * Writes id, start date, start slot, end date, end slot, note and flag in this order, and the
     * Parcel constructor reads them back in exactly this order. Adding or moving a field means
     * changing both. writeValue keeps nulls for the nullable fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeValue(planStartDate)
        dest.writeValue(planStartTimeSlot)
        dest.writeValue(planEndDate)
        dest.writeValue(planEndTimeSlot)
        dest.writeString(note)
        dest.writeValue(deletedFlag)
    }

    var id: String? = null
    var planStartDate: Date? = null
    var planStartTimeSlot: Int? = null
    var planEndDate: Date? = null
    var planEndTimeSlot: Int? = null
    var note: String? = null
    var deletedFlag: Boolean = false

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild parcelled items.
     */
    companion object CREATOR : Parcelable.Creator<OtherPlanItem> {
        fun convertFromEntity(entity: ShiftOtherPlanItem): OtherPlanItem {
            val item = OtherPlanItem()
            item.id = entity.id
            // A null or empty date string gives a null date, and no parse is attempted.
            item.planStartDate = entity.planStartDate?.takeIf { it.isNotEmpty() }?.run { DateFormatter.parse(entity.planStartDate!!, AppEnvironment.instance.getString(R.string.ISO_8601_DATE_FORMAT)) }
            item.planStartTimeSlot = entity.planStartTimeSlot
            item.planEndDate = entity.planEndDate?.takeIf { it.isNotEmpty() }?.run { DateFormatter.parse(entity.planEndDate!!, AppEnvironment.instance.getString(R.string.ISO_8601_DATE_FORMAT)) }
            item.planEndTimeSlot = entity.planEndTimeSlot
            item.note = entity.note
            // A missing flag in the entity counts as not deleted.
            item.deletedFlag = entity.deletedFlag ?: false
            return item
        }

        fun convertToEntity(model: OtherPlanItem): ShiftOtherPlanItem {
            val entity = ShiftOtherPlanItem()
            entity.id = model.id
            entity.note = model.note
            entity.planStartDate = DateFormatter.format(model.planStartDate, AppEnvironment.instance.getString(R.string.ISO_8601_DATE_FORMAT))
            entity.planStartTimeSlot = model.planStartTimeSlot
            entity.planEndDate = DateFormatter.format(model.planEndDate, AppEnvironment.instance.getString(R.string.ISO_8601_DATE_FORMAT))
            entity.planEndTimeSlot = model.planEndTimeSlot
            entity.deletedFlag = model.deletedFlag
            return entity
        }

        override fun createFromParcel(parcel: Parcel): OtherPlanItem {
            return OtherPlanItem(parcel)
        }

        override fun newArray(size: Int): Array<OtherPlanItem?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        planStartDate = (parcel.readValue(Date::class.java.classLoader) as? Date)
        planStartTimeSlot = parcel.readValue(Int::class.java.classLoader) as? Int
        planEndDate = parcel.readValue(Date::class.java.classLoader) as? Date
        planEndTimeSlot = parcel.readValue(Int::class.java.classLoader) as? Int
        note = parcel.readString()
        // A hard cast is used because writeToParcel always writes a non-null Boolean here, so the
        // value read back is never null.
        deletedFlag = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    /**
     * Copies field by field. The Date objects are shared with the original, not duplicated, so
     * changing one through setTime changes both.
     */
    public override fun clone(): OtherPlanItem {
        return OtherPlanItem().also { o ->
            o.id = id
            o.planStartDate = planStartDate
            o.planStartTimeSlot = planStartTimeSlot
            o.planEndDate = planEndDate
            o.planEndTimeSlot = planEndTimeSlot
            o.note = note
            o.deletedFlag = deletedFlag
        }
    }
}
