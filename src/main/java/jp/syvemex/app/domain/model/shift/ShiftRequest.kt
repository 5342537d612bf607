/*
 * Carries a department's id, name and create/update permission flags between Android components as
 * a Parcelable, built from a DepartmentPermission by convertFromEntity. The parcel constructor
 * reads the four fields in the order writeToParcel writes them.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import app.community.DepartmentPermission

class ShiftRequest() : Parcelable {
    var departmentId: String? = null
    var departmentName: String? = null
    var create: Boolean? = null
    var update: Boolean? = null

    constructor(parcel: Parcel) : this() {
        departmentId = parcel.readString()
        departmentName = parcel.readString()
        // as? Boolean yields null when a null flag was written, so an absent permission stays
        // distinguishable from false.
        create = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        update = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departmentId)
        parcel.writeString(departmentName)
        parcel.writeValue(create)
        parcel.writeValue(update)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShiftRequest> {
        override fun createFromParcel(parcel: Parcel): ShiftRequest {
            return ShiftRequest(parcel)
        }

        override fun newArray(size: Int): Array<ShiftRequest?> {
            return arrayOfNulls(size)
        }

        /**
         * The id and both flags are copied as they are, nulls included.
         */
        fun convertFromEntity(entity: DepartmentPermission): ShiftRequest {
            val shiftRequest: ShiftRequest = ShiftRequest()
            shiftRequest.departmentId = entity.id
            entity.departmentName?.let { shiftRequest.departmentName = it }
            shiftRequest.create = entity.create
            shiftRequest.update = entity.update
            return shiftRequest
        }
    }
}
