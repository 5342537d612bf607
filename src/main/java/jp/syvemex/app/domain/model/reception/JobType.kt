/*
 * Carries a job type's id and name as a Parcelable, and maps the JobType2 entity onto it.
 */
package jp.syvemex.app.domain.model.reception

import android.os.Parcel
import android.os.Parcelable
import app.model.JobType2

class JobType() : Parcelable{
    var id: String? = null
    var jobName: String? = null
    /**
     * Selection flag only: it is never parcelled, so a copy rebuilt from a Parcel, or one made by
     * convertFromEntity, always starts false.
     */
    var isChecked: Boolean = false

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(jobName)
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        jobName = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<JobType> {
        override fun createFromParcel(parcel: Parcel): JobType {
            return JobType(parcel)
        }

        override fun newArray(size: Int): Array<JobType?> {
            return arrayOfNulls(size)
        }
        fun convertFromEntity(entity: JobType2): JobType {
            val jobType = JobType()
            jobType.id = entity.id
            jobType.jobName = entity.jobName
            return jobType
        }
    }
}
