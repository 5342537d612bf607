/*
 * A selectable id and name pair, built from a SpecialtyType or from a Parcel, whose checked flag
 * tracks selection through isCheck. Equality and hash use only id and name. The checked flag is
 * not parceled, so a restored Field is always unchecked.
 */
package jp.syvemex.app.domain.model.common

import android.os.Parcel
import android.os.Parcelable
import app.search2.SpecialtyType
import jp.syvemex.app.presentation.model.SelectModel

data class Field(
    var id: String?, var name: String?
) : SelectModel {

    var checked: Boolean = false

    /**
     * Reads id, then name, which is the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Falls back to an empty string when name is null.
     */
    override val title: String
        get() = name ?: ""

    override fun instanceList(list: ArrayList<String>): Boolean {
        // Returns true when the given list contains this item's id.
        return list?.contains(id) ?: false
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Field) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override var isCheck: Boolean
        get() = checked
        set(check) {
            checked = check
        }

    companion object CREATOR : Parcelable.Creator<Field> {
        override fun createFromParcel(parcel: Parcel): Field {
            return Field(parcel)
        }

        override fun newArray(size: Int): Array<Field?> {
            return arrayOfNulls(size)
        }

        fun creatFromEntity(entity: SpecialtyType): Field {
            return Field(entity.id, entity.name)
        }
    }
}
