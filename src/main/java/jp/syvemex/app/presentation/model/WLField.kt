/*
 * Represents one selectable field filter option keyed by id, built from a FilterItem or restored
 * from a Parcel. Identity rests on id alone, and the inherited checked flag is neither parcelled
 * nor compared.
 */
package jp.syvemex.app.presentation.model

import android.os.Parcel
import android.os.Parcelable
import app.filter.FilterItem

data class WLField(
        var id: String = "",

        var name: String = ""
) : WLFilter() {

    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    /**
     * Two options with the same id but different names count as equal, and hashCode uses id to
     * match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is WLField) {
            id == other.id
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override val idValue: String
        get() = id

    override val titleValue: String
        get() = name

    override val isAllItem: Boolean
        get() = ALL_FIELD_NAME == name

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<WLField> {
        /**
         * A null id or name in the entity becomes an empty string.
         */
        fun convertFromEntity(entity: FilterItem) = WLField().apply {
            id = entity.id ?: ""
            name = entity.name ?: ""
        }

        override fun createFromParcel(parcel: Parcel): WLField {
            return WLField(parcel)
        }

        override fun newArray(size: Int): Array<WLField?> {
            return arrayOfNulls(size)
        }
    }
}
