/*
 * Packs an off-work selection into a Parcel and rebuilds it: a list of OffWorkItem, a list of
 * DateSelect, an optional DayOffItem, and optional start and end dates. Each list is written as
 * its size followed by its entries. createFromParcel reads the same sequence back, so both methods
 * must keep the exact order.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class BundleOffWork(
    var listOffWorkItems: ArrayList<OffWorkItem> = arrayListOf(),
    var listDateSelect : ArrayList<DateSelect> = arrayListOf(),
    var dayOffItem: DayOffItem? = null,
    var startDate: Date? = null,
    var enDate: Date? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listOffWorkItems.size)
        listOffWorkItems.forEach {
            // writeParcelable records each item's class name, which is why the reader passes a
            // class loader to readParcelable.
            dest.writeParcelable(it,flags)
        }
        dest.writeInt(listDateSelect.size)
        listDateSelect.forEach {
            // Unlike the items above, each DateSelect is written without a class name and is read
            // back through DateSelect.CREATOR.
            it.writeToParcel(dest,flags)
        }
        dest.writeParcelable(dayOffItem,flags)
        dest.writeSerializable(startDate)
        dest.writeSerializable(enDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundleOffWork> {
        override fun createFromParcel(parcel: Parcel): BundleOffWork {
            // Fields are read in the order writeToParcel writes them
            val offWorkSize = parcel.readInt()
            val listOffWorkItems = ArrayList<OffWorkItem>(offWorkSize)
            for (i in 0 until offWorkSize) {
                // The !! relies on every entry having been written non-null, which the list's
                // non-null element type ensures.
                listOffWorkItems.add(parcel.readParcelable<OffWorkItem>(BundleOffWork::class.java.classLoader)!!)
            }
            val dateSelectSize = parcel.readInt()
            val listDateSelect = ArrayList<DateSelect>(dateSelectSize)
            for (i in 0 until dateSelectSize) {
                listDateSelect.add(DateSelect.CREATOR.createFromParcel(parcel))
            }
            val dayOffItem = parcel.readParcelable<DayOffItem>(BundleOffWork::class.java.classLoader)
            val startDate = parcel.readSerializable() as Date?
            val enDate = parcel.readSerializable() as Date?
            return BundleOffWork(listOffWorkItems, listDateSelect, dayOffItem, startDate, enDate)
        }

        override fun newArray(size: Int): Array<BundleOffWork?> {
            return arrayOfNulls(size)
        }
    }
}
