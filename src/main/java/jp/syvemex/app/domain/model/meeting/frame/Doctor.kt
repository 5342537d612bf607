/*
 * Domain model of a doctor, filled from a nullable entity or from a Parcel, and nested inside
 * other parcelable models. The parcel layout is seven strings, then one byte for isDoctor, then
 * the department as a nested Parcelable. writeToParcel and the parcel constructor must keep this
 * exact order, or every later field is read from the wrong slot.
 */
package jp.syvemex.app.domain.model.meeting.frame

import android.os.Parcel
import android.os.Parcelable
import entity.DoctorEntity

class Doctor() : Parcelable {

    var userId: String? = null
    var officeId: String? = null
    var image: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var officeName: String? = null
    var jobType: String? = null
    var isDoctor: Boolean = false
    var specializedDepartment: SpecializedDepartment? = null

    constructor(parcel: Parcel) : this() {
        userId = parcel.readString()
        officeId = parcel.readString()
        image = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        officeName = parcel.readString()
        jobType = parcel.readString()
        // Any non-zero byte reads as true. writeToParcel only ever writes 1 or 0.
        isDoctor = parcel.readByte() != 0.toByte()
        // The department's own class loader lets the nested type be resolved when unparceling. If
        // null was written, the result can be null.
        specializedDepartment = parcel.readParcelable(SpecializedDepartment::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(officeId)
        parcel.writeString(image)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(officeName)
        parcel.writeString(jobType)
        parcel.writeByte(if (isDoctor) 1 else 0)
        // The caller's flags are passed through to the nested department write.
        parcel.writeParcelable(specializedDepartment, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Doctor> {
        /**
         * A null entity still yields a Doctor, with every string null and isDoctor false. In that
         * case the department converter is handed null, and whatever it returns is stored.
         */
        fun convertFromEntity(entity : DoctorEntity?): Doctor {
            val model = Doctor()
            model.userId = entity?.userId
            model.officeId = entity?.officeId
            model.image = entity?.image
            model.firstName = entity?.firstName
            model.lastName = entity?.lastName
            model.officeName = entity?.officeName
            model.jobType = entity?.jobType
            model.isDoctor = entity?.isDoctor ?: false
            model.specializedDepartment = SpecializedDepartment.CREATOR.convertFromEntity(entity?.specializedDepartmentEntity)
            return model
        }

        override fun createFromParcel(parcel: Parcel): Doctor {
            return Doctor(parcel)
        }

        override fun newArray(size: Int): Array<Doctor?> {
            return arrayOfNulls(size)
        }
    }
}
