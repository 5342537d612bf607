/*
 * Packs an other-plan selection into a Parcel and restores it: the chosen dates, one optional
 * OtherPlanItem, and optional start and end dates. The write and read methods mirror each other
 * field by field. If one side skips or reorders a value, every read after it is misaligned.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class BundleOtherPlan(
    var listDateSelect: ArrayList<DateSelect> = arrayListOf(),
    var otherPlanItem: OtherPlanItem? = null,
    var startDate: Date? = null,
    var enDate: Date? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listDateSelect.size)
        listDateSelect.forEach {
            it.writeToParcel(dest,flags)
        }
        // writeParcelable accepts null here and readParcelable returns null for it, so an absent
        // item round-trips as null.
        dest.writeParcelable(otherPlanItem,flags)
        dest.writeSerializable(startDate)
        dest.writeSerializable(enDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundleOtherPlan> {
        override fun createFromParcel(parcel: Parcel): BundleOtherPlan {
            // Fields are read in the order writeToParcel writes them
            val size = parcel.readInt()
            val listDateSelect = ArrayList<DateSelect>(size)
            // An empty list writes size 0, so this loop runs zero times.
            for (i in 0 until size) {
                listDateSelect.add(DateSelect.CREATOR.createFromParcel(parcel))
            }
            val otherPlanItem = parcel.readParcelable<OtherPlanItem>(BundleOtherPlan::class.java.classLoader)
            val startDate = parcel.readSerializable() as Date?
            val enDate = parcel.readSerializable() as Date?
            return BundleOtherPlan(listDateSelect, otherPlanItem, startDate, enDate)
        }

        override fun newArray(size: Int): Array<BundleOtherPlan?> {
            return arrayOfNulls(size)
        }
    }

}
