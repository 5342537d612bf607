/*
 * Describes one selected day: an optional date, a list of time-slot integers and an optional
 * ScheduleType category. Its owners write it into a Parcel without a class name and read it back
 * through CREATOR. equals and hashCode compare the same three fields, so equal selections hash
 * alike in sets and maps.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.constants.HashHelper
import app.model.base.ScheduleType
import java.util.Date

class DateSelect(
    var date :Date? = null,
    var timeSlot:ArrayList<Int> = arrayListOf(),
    var category: ScheduleType? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        dest.writeInt(timeSlot.size)
        // Each slot is written as one int after the count; for example, [1, 3] writes 2, 1, 3.
        timeSlot.forEach {
            dest.writeInt(it)
        }
        // 0 marks a missing category, 1 is followed by the enum name
        if(category == null){
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // The enum is stored by name, so ScheduleType.valueOf on the reader needs a constant
            // with that exact name to exist.
            dest.writeString(category?.name)
        }
    }



    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateSelect> {
        override fun createFromParcel(parcel: Parcel): DateSelect {
            // Fields are read in the order writeToParcel writes them
            val date = parcel.readSerializable() as Date?
            val size = parcel.readInt()
            val timeSlot = ArrayList<Int>(size)
            for (i in 0 until size) {
                timeSlot.add(parcel.readInt())
            }
            val category = if (parcel.readInt() == 0) null else ScheduleType.valueOf(parcel.readString()!!)
            return DateSelect(date, timeSlot, category)
        }

        override fun newArray(size: Int): Array<DateSelect?> {
            return arrayOfNulls(size)
        }
    }

    override fun hashCode(): Int {
        // A null date or category contributes 0, because Kotlin's hashCode on a null receiver
        // returns 0.
        return (date.hashCode() * HashHelper.hashMultiplier() + timeSlot.hashCode()) * HashHelper.hashMultiplier() + category.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other is DateSelect) {
            if(date != other.date) return false
            if(timeSlot != other.timeSlot) return false
            if(category != other.category) return false
            return true
        }
        return super.equals(other)
    }
}
