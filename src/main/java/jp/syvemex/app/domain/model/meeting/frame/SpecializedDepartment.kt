/*
 * Carries one nullable typeId across Android components as a Parcelable and builds instances from
 * a SpecializedDepartmentEntity. The parcel holds only that string. The static CREATOR field,
 * exposed by @JvmField, is how the framework finds SpecializedDepartmentCreator to rebuild the
 * object.
 */
package jp.syvemex.app.domain.model.meeting.frame

import android.os.Parcel
import android.os.Parcelable

import entity.SpecializedDepartmentEntity

class SpecializedDepartment() : Parcelable {

    var typeId: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeId)
    }

    constructor(parcel: Parcel) : this() {
        typeId = parcel.readString()
    }

    class SpecializedDepartmentCreator : Parcelable.Creator<SpecializedDepartment> {
        override fun createFromParcel(parcel: Parcel): SpecializedDepartment {
            return SpecializedDepartment(parcel)
        }

        override fun newArray(size: Int): Array<SpecializedDepartment?> {
            return arrayOfNulls(size)
        }

        /**
         * A null entity is accepted and yields an instance whose typeId is null, so callers never
         * get null back.
         */
        fun convertFromEntity(entity: SpecializedDepartmentEntity?): SpecializedDepartment {

            val result = SpecializedDepartment()

            result.typeId = entity?.typeId

            return result
        }
    }

    companion object {

        @JvmField
        val CREATOR = SpecializedDepartmentCreator()
    }
}
