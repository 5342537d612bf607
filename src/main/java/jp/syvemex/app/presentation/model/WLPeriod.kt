/*
 * Represents one period filter option whose identity is value, copied from a FilterItem's id. It
 * is parcelled as name then value, and it never reports itself as the all item.
 */
package jp.syvemex.app.presentation.model

import android.os.Parcel
import android.os.Parcelable
import app.filter.FilterItem

data class WLPeriod(
        var name: String = "",

        var value: String = ""
) : WLFilter() {

    /**
     * Reads name first, the order both writeToParcel and the primary constructor use.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    override fun equals(other: Any?): Boolean {
        return if (other is WLPeriod) {
            value == other.value
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override val idValue: String
        get() = value

    override val titleValue: String
        get() = name

    override val isAllItem: Boolean
        get() = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<WLPeriod> {
        /**
         * The entity's id goes into value, so idValue and equality follow it; nulls become empty
         * strings.
         */
        fun convertFromEntity(entity: FilterItem) = WLPeriod().apply {
            value = entity.id ?: ""
            name = entity.name ?: ""
        }

        override fun createFromParcel(parcel: Parcel): WLPeriod {
            return WLPeriod(parcel)
        }

        override fun newArray(size: Int): Array<WLPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
