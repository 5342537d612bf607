/*
 * DrugInfo carries a drug's id, name and description as a Parcelable. The three strings are
 * written and read back in the same order. Its companion object turns a list of DTO items into a
 * list of these models.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable

class DrugInfo() : Parcelable {

    var drugId: String? = null
    var drugName: String? = null
    var description: String? = null

    // -----------------------------------------------------
    // Parcelable
    // -----------------------------------------------------

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(drugId)
        parcel.writeString(drugName)
        parcel.writeString(description)
    }

    constructor(parcel: Parcel) : this() {
        drugId = parcel.readString()
        drugName = parcel.readString()
        description = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<DrugInfo> {

        override fun createFromParcel(parcel: Parcel): DrugInfo {
            return DrugInfo(parcel)
        }

        override fun newArray(size: Int): Array<DrugInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Walks the input in order and builds a new ArrayList with one fresh DrugInfo per item, so
         * the output keeps the input order. An empty input gives an empty list.
         */
        fun convertFromEntity(entity: ArrayList<app.meeting.dto.DrugInfo2>): ArrayList<DrugInfo> {
            val eList = ArrayList<DrugInfo>()
            entity.forEach { item ->
                val rs = DrugInfo()
                rs.drugId = item.drugId
                rs.drugName = item.drugName
                rs.description = item.description
                eList.add(rs)
            }
            return eList

        }
    }
}
