/*
 * Wraps an industry profile's groups and industry type, and parcels only the industry type string.
 */
package jp.syvemex.app.domain.model.reception

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import app.model.IndustryProfile

class MedicalPurpose() : Parcelable{
    /**
     * Never written to the Parcel, so an instance rebuilt through CREATOR has null groups; only
     * convertFromEntity fills it.
     */
    var groups: RealmList<Group>? = null
    var industryType: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(industryType)
    }

    constructor(parcel: Parcel) : this() {
        this.industryType = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<MedicalPurpose> {
        override fun createFromParcel(parcel: Parcel): MedicalPurpose {
            return MedicalPurpose(parcel)
        }

        override fun newArray(size: Int): Array<MedicalPurpose?> {
            return arrayOfNulls(size)
        }

        /**
         * Takes the entity's group list and industry type as they are, with no per-item
         * conversion.
         */
        fun convertFromEntity(entity: IndustryProfile): MedicalPurpose {
            val medicalPurpose = MedicalPurpose()
            medicalPurpose.groups = entity.groups
            medicalPurpose.industryType = entity.industryType
            return medicalPurpose
        }
    }
}
