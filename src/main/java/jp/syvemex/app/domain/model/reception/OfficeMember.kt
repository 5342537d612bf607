/*
 * Represents a staff member of an office as a Parcelable, holding an id, department, section,
 * names, a face image URL and the department name, and is filled from the StaffMember entity by
 * convertFromEntity. The class is open, so subclasses inherit this parcelling of the seven string
 * fields.
 */
package jp.syvemex.app.domain.model.reception

import android.os.Parcel
import android.os.Parcelable
import app.model.StaffMember

open class OfficeMember() : Parcelable{
    var staffId: String? = null
    var departmentId: String? = null
    var sectionId: String? = null
    var name: String? = null
    var nameKana: String? = null
    var faceImageUrl: String? = null
    var departmentName: String? = null
    /**
     * Selection state only; it is neither parcelled nor copied from the entity, so rebuilt or
     * converted members always start unchecked.
     */
    var isChecked = false

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(staffId)
        parcel.writeString(departmentId)
        parcel.writeString(sectionId)
        parcel.writeString(name)
        parcel.writeString(nameKana)
        parcel.writeString(faceImageUrl)
        parcel.writeString(departmentName)
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them; reordering either side alone
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        staffId = parcel.readString()
        departmentId = parcel.readString()
        sectionId = parcel.readString()
        name = parcel.readString()
        nameKana = parcel.readString()
        faceImageUrl = parcel.readString()
        departmentName = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<OfficeMember> {
        override fun createFromParcel(parcel: Parcel): OfficeMember {
            return OfficeMember(parcel)
        }

        override fun newArray(size: Int): Array<OfficeMember?> {
            return arrayOfNulls(size)
        }
        /**
         * Copies all seven string fields from the entity one to one.
         */
        fun convertFromEntity(entity: StaffMember): OfficeMember {
            val officeMember = OfficeMember()
            officeMember.staffId = entity.staffId
            officeMember.departmentId = entity.departmentId
            officeMember.sectionId = entity.sectionId
            officeMember.name = entity.name
            officeMember.nameKana = entity.nameKana
            officeMember.faceImageUrl = entity.faceImageUrl
            officeMember.departmentName = entity.departmentName
            return officeMember;

        }
    }
}
