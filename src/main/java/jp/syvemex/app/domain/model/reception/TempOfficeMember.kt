/*
 * Carries a person's names in kanji and kana, job and department details and an office id as an
 * immutable value passed between components through a Parcel. All nine fields are nullable
 * strings, so writeToParcel and the Parcel constructor handle them as one flat positional
 * sequence.
 */
package jp.syvemex.app.domain.model.reception

import android.os.Parcel
import android.os.Parcelable

class TempOfficeMember(
        val firstNameKanji: String?,
        val familyNameKanji: String?,
        val firstNameKana: String?,
        val familyNameKana: String?,
        val jobType : String?,
        val departmentId: String?,
        val jobName: String?,
        val departmentName: String?,
        val drOfficeId: String?
) : Parcelable {
    /**
     * Reads the nine strings positionally into the primary constructor. The order must stay
     * identical to writeToParcel, because a mismatch would silently put, for example, the kana
     * family name into jobType instead of failing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstNameKanji)
        parcel.writeString(familyNameKanji)
        parcel.writeString(firstNameKana)
        parcel.writeString(familyNameKana)
        parcel.writeString(jobType)
        parcel.writeString(departmentId)
        parcel.writeString(jobName)
        parcel.writeString(departmentName)
        parcel.writeString(drOfficeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TempOfficeMember> {
        override fun createFromParcel(parcel: Parcel): TempOfficeMember {
            return TempOfficeMember(parcel)
        }

        override fun newArray(size: Int): Array<TempOfficeMember?> {
            return arrayOfNulls(size)
        }
    }
}
