/*
 * Flattens a Drug2 into six nullable strings plus a checked flag that the creator's
 * convertFromEntity never sets, so converted items start unchecked; the class is Parcelable and
 * carries every field through a parcel. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, since a Parcel stores no field names.
 */
package jp.syvemex.app.domain.model.reception

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.model.Drug2

@SuppressLint("ParcelCreator")
class DrugMeeting() : Parcelable {
    var id: String? = null
    var drugCode: String? = null
    var componentType: String? = null
    var productName: String? = null
    var generationType: String? = null
    var productNameKana: String? = null
    var isChecked: Boolean = false
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(drugCode)
        parcel.writeString(componentType)
        parcel.writeString(productName)
        parcel.writeString(generationType)
        parcel.writeString(productNameKana)
        // The flag is stored as one byte, 1 for true and 0 for false; on reading, any nonzero byte
        // counts as true.
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        drugCode = parcel.readString()
        componentType = parcel.readString()
        productName = parcel.readString()
        generationType = parcel.readString()
        productNameKana = parcel.readString()
        isChecked = parcel.readByte() != 0.toByte()
    }

    companion object {
        @JvmField
        val CREATOR = DrugMeetingCreator()
    }

    class DrugMeetingCreator : Parcelable.Creator<DrugMeeting> {
        /**
         * Assignment order here does not matter, unlike the parcel methods; generationType and
         * productNameKana are set in the opposite order to writeToParcel without effect.
         */
        fun convertFromEntity(drugMeeting: Drug2): DrugMeeting {
            return DrugMeeting().apply {
                id = drugMeeting.id
                drugCode = drugMeeting.drugCode
                componentType = drugMeeting.componentType
                productName = drugMeeting.productName
                productNameKana = drugMeeting.productNameKana
                generationType = drugMeeting.generationType
            }

        }

        override fun createFromParcel(parcel: Parcel): DrugMeeting {
            return DrugMeeting(parcel)
        }

        override fun newArray(size: Int): Array<DrugMeeting?> {
            return arrayOfNulls(size)
        }
    }
}
