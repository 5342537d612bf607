package jp.syvemex.app.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The conditions of an MR search: profession (doctor, pharmacy, other), offices, fields, company
 * and staff names, prefecture and job type. Ids of several choices are joined in one string;
 * an empty string means no condition. Equal when all conditions are equal.
 */
data class SearchMrCondition(
    var professionName: String = "",
    var officeId: String = "",
    var officeName: String = "",
    var fieldId: String = "",
    var fieldName: String = "",
    var hospital: String = "",
    var staffName: String = "",
    var flagDoctor: Boolean = false,
    var flagPharmacy: Boolean = false,
    var flagOther: Boolean = false,
    var prefecture: String = "",
    var prefectureName: String = "",
    var jobType: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(professionName)
        dest.writeString(officeId)
        dest.writeString(officeName)
        dest.writeString(fieldId)
        dest.writeString(fieldName)
        dest.writeString(hospital)
        dest.writeString(staffName)
        dest.writeByte(if (flagDoctor) 1 else 0)
        dest.writeByte(if (flagPharmacy) 1 else 0)
        dest.writeByte(if (flagOther) 1 else 0)
        dest.writeString(prefecture)
        dest.writeString(prefectureName)
        dest.writeString(jobType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchMrCondition> {
        override fun createFromParcel(parcel: Parcel): SearchMrCondition = SearchMrCondition(parcel)

        override fun newArray(size: Int): Array<SearchMrCondition?> = arrayOfNulls(size)
    }
}
