/*
 * Holds day-off suggestions: a list of DayOffItem plus the isDisplay, delete and add flags
 * inherited from SuggestionBase. It can be built from a ShiftDayOffResponse with
 * convertFromEntity, deep-copied with clone, or passed through a Parcel. In the Parcel, the items
 * are written before the base-class part, and CREATOR reads them back in that order.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.data.repository.api.entity.shift.ShiftDayOffResponse

class DayOff(
    var dayOffItems : ArrayList<DayOffItem> = arrayListOf()
) : SuggestionBase(), Parcelable, Cloneable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dayOffItems.size)
        dayOffItems.forEach {
            // The item list is written first, followed by isDisplay, delete and add.
            dest.writeParcelable(it,flags)
        }
        super.writeToParcel(dest, flags)
    }

    public override fun clone(): DayOff {
        val dayOff = DayOff()
        dayOff.isDisplay = this.isDisplay
        dayOff.delete = this.delete
        dayOff.add = this.add
        // A fresh list keeps the copy's items apart from this instance's list, and each entry is
        // copied with its own clone().
        dayOff.dayOffItems = arrayListOf()

        this.dayOffItems.forEach{
            dayOff.dayOffItems.add(it.clone())
        }
        return dayOff
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayOff> = object : Parcelable.Creator<DayOff> {
            override fun createFromParcel(parcel: Parcel): DayOff {
                val size = parcel.readInt()
                val dayOffItems = ArrayList<DayOffItem>(size)
                for (i in 0 until size) {
                    dayOffItems.add(parcel.readParcelable<DayOffItem>(DayOff::class.java.classLoader)!!)
                }
                val dayOff = DayOff(dayOffItems)
                // This is called after the items so that it consumes the part super.writeToParcel
                // wrote after them.
                dayOff.readFlags(parcel)
                return dayOff
            }

            override fun newArray(size: Int): Array<DayOff?> {
                return arrayOfNulls(size)
            }
        }

        fun convertFromEntity(entity: ShiftDayOffResponse) : DayOff {
            val dayOff = DayOff()
            // A flag missing from the response defaults to false, and a missing item list leaves
            // dayOffItems empty.
            dayOff.isDisplay = entity.isDisplay ?: false
            dayOff.delete = entity.delete ?: false
            dayOff.add = entity.add ?: false
            dayOff.dayOffItems = arrayListOf<DayOffItem>().apply {
                entity.dayOffItems?.forEach {
                    this.add(DayOffItem().convertFromEntity(it))
                }
            }

            return dayOff
        }
    }
}
