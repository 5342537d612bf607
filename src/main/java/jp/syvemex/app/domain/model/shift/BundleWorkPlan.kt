/*
 * Packs a work-plan selection into a Parcel and rebuilds it: OutHospitalItem entries, DateSelect
 * entries, an optional WorkPlanItem, and optional start and end dates. Each list goes out as a
 * size followed by its entries. The WorkPlanItem is written inline after a presence flag rather
 * than through writeParcelable. createFromParcel reads that exact sequence, so both sides must
 * change together.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class BundleWorkPlan(
    var listOutHospitalItem: ArrayList<OutHospitalItem> = arrayListOf(),
    var listDateSelect: ArrayList<DateSelect> = arrayListOf(),
    var workPlanItem: WorkPlanItem? = null,
    var startDate: Date? = null,
    var endDate: Date? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listOutHospitalItem.size)
        listOutHospitalItem.forEach {
            dest.writeParcelable(it,flags)
        }
        dest.writeInt(listDateSelect.size)
        listDateSelect.forEach {
            it.writeToParcel(dest,flags)
        }
        // 0 marks a missing work plan item, 1 is followed by the item
        if(workPlanItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The item is written inline with no class name, so the reader calls
            // WorkPlanItem.CREATOR itself after it reads the flag 1.
            workPlanItem!!.writeToParcel(dest,flags)
        }
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundleWorkPlan> {
        override fun createFromParcel(parcel: Parcel): BundleWorkPlan {
            // Fields are read in the order writeToParcel writes them
            val outHospitalSize = parcel.readInt()
            val listOutHospitalItem = ArrayList<OutHospitalItem>(outHospitalSize)
            for (i in 0 until outHospitalSize) {
                // OutHospitalItem went through writeParcelable, so it is read with a class loader;
                // the !! holds because list entries are never written as null.
                listOutHospitalItem.add(parcel.readParcelable<OutHospitalItem>(BundleWorkPlan::class.java.classLoader)!!)
            }
            val dateSelectSize = parcel.readInt()
            val listDateSelect = ArrayList<DateSelect>(dateSelectSize)
            for (i in 0 until dateSelectSize) {
                listDateSelect.add(DateSelect.CREATOR.createFromParcel(parcel))
            }
            // A flag of 0 is followed by nothing, so the next value read is startDate.
            val workPlanItem = if (parcel.readInt() == 0) null else WorkPlanItem.CREATOR.createFromParcel(parcel)
            val startDate = parcel.readSerializable() as Date?
            val endDate = parcel.readSerializable() as Date?
            return BundleWorkPlan(listOutHospitalItem, listDateSelect, workPlanItem, startDate, endDate)
        }

        override fun newArray(size: Int): Array<BundleWorkPlan?> {
            return arrayOfNulls(size)
        }
    }

}
