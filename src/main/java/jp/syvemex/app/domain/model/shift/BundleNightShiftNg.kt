/*
 * Packs a night-shift NG selection into a Parcel and rebuilds it: the chosen dates, an optional
 * NightShiftNGItem, and optional start and end dates. writeToParcel and CREATOR.createFromParcel
 * share one field order with no tags, so a field added or moved on one side must change in the
 * same way on the other.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class BundleNightShiftNg(
    var listDateSelect: ArrayList<DateSelect> = arrayListOf(),
    var nightShiftNGItem: NightShiftNGItem? = null,
    var startDate:Date?=null,
    var enDate:Date?=null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listDateSelect.size)
        listDateSelect.forEach {
            // Each DateSelect is written inline with no class name, so the reader must use
            // DateSelect.CREATOR rather than readParcelable.
            it.writeToParcel(dest,flags)
        }
        dest.writeParcelable(nightShiftNGItem, flags)
        // A null date is written as null and read back as null.
        dest.writeSerializable(startDate)
        dest.writeSerializable(enDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundleNightShiftNg> {
        override fun createFromParcel(parcel: Parcel): BundleNightShiftNg {
            // Fields are read in the order writeToParcel writes them
            val size = parcel.readInt()
            val listDateSelect = ArrayList<DateSelect>(size)
            for (i in 0 until size) {
                listDateSelect.add(DateSelect.CREATOR.createFromParcel(parcel))
            }
            val nightShiftNGItem = parcel.readParcelable<NightShiftNGItem>(BundleNightShiftNg::class.java.classLoader)
            val startDate = parcel.readSerializable() as Date?
            val enDate = parcel.readSerializable() as Date?
            return BundleNightShiftNg(listDateSelect, nightShiftNGItem, startDate, enDate)
        }

        override fun newArray(size: Int): Array<BundleNightShiftNg?> {
            return arrayOfNulls(size)
        }
    }

}
