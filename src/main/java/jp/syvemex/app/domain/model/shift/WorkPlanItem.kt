/*
 * Models one work-plan entry, with value equality, parcelling and conversion to and from the
 * WorkPlanItem2 API entity. In the entity the date is a string that is parsed and formatted with
 * the ISO_8601_DATE_FORMAT resource; in a parcel it travels as a Serializable. equals and hashCode
 * use the same six fields, so equal items produce equal hashes.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.constants.HashHelper
import app.model.base.ShiftItem
import app.util.AppEnvironment
import app.util.DateFormatter
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.shift.WorkPlanItem2
import java.util.Date

class WorkPlanItem(
        var id: String? = null,
        var date: Date? = null,
        var timeSlot: ArrayList<Int> = ArrayList(),
        var outHospitalWorkDestinationId: String? = null,
        var note: String? = null,
        var deletedFlag: Boolean = false

) : ShiftItem(), Parcelable, Cloneable {

    override fun describeContents(): Int { // Parcelableの必要実装メッド
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // All six fields must match. timeSlot is compared by list contents, so [1, 2] equals a
        // separate [1, 2] list but not [2, 1].
        if(other is WorkPlanItem) {                             // 他のWorkPlanItemと一致∨
            if(this.id != other.id)    return false                 // IDが一致
            if(this.date != other.date)   return false                // 日付が一致
            if(this.timeSlot != other.timeSlot)    return false      // コマが一致
            if(this.outHospitalWorkDestinationId != other.outHospitalWorkDestinationId)    return false      // 院外勤務先が一致
            if(this.note != other.note)    return false      // メモが一致
            if(this.deletedFlag != other.deletedFlag)    return false      // 削除フラグが一致

            return true
        }

        // For arguments that are not WorkPlanItem, the decision is passed to ShiftItem.equals.
        return super.equals(other)
    }



    override fun hashCode(): Int {
        // Each step multiplies the running total by HashHelper.hashMultiplier() and adds the next
        // field's hash, with null counting as 0.
        var result = id?.hashCode() ?: 0
        result = HashHelper.hashMultiplier() * result + (date?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (timeSlot.hashCode())
        result = HashHelper.hashMultiplier() * result + (outHospitalWorkDestinationId?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (note?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + deletedFlag.hashCode()

        return result
    }


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        // writeSerializable accepts null, so a missing date comes back as null.
        writeSerializable(date)
        with(timeSlot) {
            // Time slots are written as a count followed by each Int, which matches the loop in
            // WorkPlanItemCreator.
            writeInt(size)
            for (item in this) {
                writeInt(item)
            }
        }
        writeString(outHospitalWorkDestinationId)
        writeString(note)
        // The flag is stored as 1 or 0, and the reader treats any non-zero value as true.
        writeInt(if (deletedFlag) 1 else 0)
    }


    public override fun clone(): WorkPlanItem {
        with(WorkPlanItem()) {
            this.id = this@WorkPlanItem.id
            this.date = this@WorkPlanItem.date
            // The clone gets the same timeSlot list and Date instances as this item; only the item
            // object itself is new.
            this.timeSlot = this@WorkPlanItem.timeSlot
            this.outHospitalWorkDestinationId = this@WorkPlanItem.outHospitalWorkDestinationId
            this.note = this@WorkPlanItem.note
            this.deletedFlag = this@WorkPlanItem.deletedFlag
            return this
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkPlanItem> = WorkPlanItemCreator()

        fun convertFromEntity(entity: WorkPlanItem2): WorkPlanItem = WorkPlanItem().also {
            it.id = entity.id
            // entity.date must be non-null, or the !! throws NullPointerException. It is parsed
            // with the same resource format that convertToEntity uses for formatting.
            it.date = DateFormatter.parseDate(entity.date!!, AppEnvironment.instance.getString2(R.string.ISO_8601_DATE_FORMAT))
            // A null slot list from the entity becomes an empty list.
            it.timeSlot = entity.timeSlot ?: ArrayList()
            it.outHospitalWorkDestinationId = entity.outHospitalWorkDestinationId
            it.note = entity.note
            it.deletedFlag = entity.deletedFlag
        }

        fun convertToEntity(model: WorkPlanItem): WorkPlanItem2 = WorkPlanItem2().also {
            it.id = model.id
            it.outHospitalWorkDestinationId = model.outHospitalWorkDestinationId
            it.date = DateFormatter.formatDate(model.date, AppEnvironment.instance.getString2(R.string.ISO_8601_DATE_FORMAT))
            // The entity receives this item's own list instance, not a copy.
            it.timeSlot = model.timeSlot
            it.note = model.note
            it.deletedFlag = model.deletedFlag
        }
    }

    class WorkPlanItemCreator : Parcelable.Creator<WorkPlanItem> {
        override fun createFromParcel(parcel: Parcel): WorkPlanItem {
            // Kotlin evaluates these arguments in the order they are written, so fields are read
            // in exactly the sequence writeToParcel writes them.
            return WorkPlanItem(
                    id = parcel.readString(),
                    date = parcel.readSerializable() as Date?,
                    timeSlot = with(parcel) {
                        // The list is pre-sized from the count, and a count of 0 gives an empty
                        // list.
                        val readen = parcel.readInt()
                        val list: ArrayList<Int> = ArrayList(readen)
                        for (i in 0 until readen) {
                            list.add(parcel.readInt())
                        }
                        return@with list
                    },
                    outHospitalWorkDestinationId = parcel.readString(),
                    note = parcel.readString(),
                    deletedFlag = parcel.readInt() != 0
            )
        }


        override fun newArray(size: Int): Array<WorkPlanItem?> =arrayOfNulls(size)
    }

}
