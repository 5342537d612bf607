/*
 * Wraps a nullable list of DrugInCharge values built from a DrugInChargeListResponse, with
 * Parcelable plumbing in its CREATOR companion.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.DrugInChargeListResponse

class ListDrugInCharge() : Parcelable {
    var listDrugInCharge: ArrayList<DrugInCharge>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<ListDrugInCharge> {

        /**
         * Always sets a non-null list, converting each response entry in order with
         * DrugInCharge.convertFromEntity. A null response list yields an empty list rather than
         * null.
         */
        fun convertFromEntity(entity: DrugInChargeListResponse): ListDrugInCharge {
            val result = ListDrugInCharge()
            result.listDrugInCharge = ArrayList()

            entity.listDrugInCharge?.forEach {
                result.listDrugInCharge?.add(DrugInCharge.convertFromEntity(it))
            }

            return result
        }

        override fun createFromParcel(parcel: Parcel): ListDrugInCharge {
            return ListDrugInCharge(parcel)
        }

        override fun newArray(size: Int): Array<ListDrugInCharge?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {

    }
}
