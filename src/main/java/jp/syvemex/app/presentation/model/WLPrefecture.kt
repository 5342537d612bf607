/*
 * Represents one prefecture filter option keyed by id, built from a FilterItem or restored from a
 * Parcel, with equality and hash on id only.
 */
package jp.syvemex.app.presentation.model

import android.os.Parcel
import android.os.Parcelable
import app.filter.FilterItem

data class WLPrefecture(
        var id: String = "",

        var name: String = ""
) : WLFilter() {

    /**
     * Reads id then name, matching writeToParcel. A null string becomes empty, and checked starts
     * false.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    override fun equals(other: Any?): Boolean {
        return if (other is WLPrefecture) {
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

    /**
     * True only when name exactly equals ALL_PREFECTURE_NAME, so the all option is recognised by
     * its display text rather than by its id.
     */
    override val isAllItem: Boolean
        get() = ALL_PREFECTURE_NAME == name

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<WLPrefecture> {
        fun convertFromEntity(entity: FilterItem) = WLPrefecture().apply {
            id = entity.id ?: ""
            name = entity.name ?: ""
        }

        override fun createFromParcel(parcel: Parcel): WLPrefecture {
            return WLPrefecture(parcel)
        }

        override fun newArray(size: Int): Array<WLPrefecture?> {
            return arrayOfNulls(size)
        }
    }
}
