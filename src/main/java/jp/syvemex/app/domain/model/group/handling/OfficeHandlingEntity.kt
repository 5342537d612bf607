/*
 * Holds an office's id and name, filled by Gson through the serialized names, plus a nullable
 * selection flag that no JSON key is declared for. Instances move between Android components as
 * Parcelables: writeToParcel writes id, name, then isSelected, and the parcel constructor must
 * read them back in that same order.
 */
package jp.syvemex.app.domain.model.group.handling

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OfficeHandlingEntity() : Parcelable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    var isSelected: Boolean? = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        // The safe cast keeps a null that was written as null, so isSelected can come back null
        // rather than false.
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    /**
     * Folds both null and false into false.
     */
    val isSelectedOffice: Boolean get() = isSelected == true

    override fun toString(): String {
        return "\nOfficeHandlingEntity(id=$id, name=$name)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfficeHandlingEntity> {
        override fun createFromParcel(parcel: Parcel): OfficeHandlingEntity {
            return OfficeHandlingEntity(parcel)
        }

        override fun newArray(size: Int): Array<OfficeHandlingEntity?> {
            return arrayOfNulls(size)
        }
    }

}
