/*
 * Holds a status flag and four Realm lists copied from an OfficeSettings by the creator's
 * convertFromEntity, and implements Parcelable so it can be passed between Android components.
 * Only status crosses a parcel: writeToParcel writes it alone and the Parcel constructor reads it
 * back, so a copy rebuilt through createFromParcel has all four lists null.
 */
package jp.syvemex.app.domain.model.reception

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.model.IndustryProfile
import app.model.IndustryType
import app.model.JobType2
import app.model.OfficeNode
import app.model.OfficeSettings
import io.realm.RealmList

@SuppressLint("ParcelCreator")
class CreateMeetings() : Parcelable {
    var status: Boolean? = null
    var sections: RealmList<OfficeNode>? = null
    var medicalPurpose: RealmList<IndustryProfile>? = null
    var industryTypes: RealmList<IndustryType>? = null
    var jobType: RealmList<JobType2>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the Boolean with writeValue so a null status survives the trip; the list fields
        // are not written, which is why the Parcel constructor reads nothing else.
        parcel.writeValue(status)
    }

    constructor(parcel: Parcel) : this() {
        status = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    companion object {
        @JvmField
        val CREATOR = CreateMeetingsCreator()
    }

    class CreateMeetingsCreator : Parcelable.Creator<CreateMeetings> {
        fun convertFromEntity(otherMeeting: OfficeSettings): CreateMeetings {
            return CreateMeetings().apply {
                status = otherMeeting.status
                sections = otherMeeting.sections
                medicalPurpose = otherMeeting.medicalPurpose
                industryTypes = otherMeeting.industryTypes
                jobType = otherMeeting.jobType
            }

        }

        override fun createFromParcel(parcel: Parcel): CreateMeetings {
            return CreateMeetings(parcel)
        }

        override fun newArray(size: Int): Array<CreateMeetings?> {
            return arrayOfNulls(size)
        }
    }
}
