/*
 * Represents an industry, or, when built with a job entity, a child entry under a parent industry,
 * usable as a SelectModel item. Values come from search entities through fromEntity, or from a
 * Parcel in the order writeToParcel uses. Equality and hash use only id and name. The checked flag
 * is not parceled, so a restored item is unchecked.
 */
package jp.syvemex.app.domain.model.common

import android.os.Parcel
import android.os.Parcelable
import search.CompatibleDrug
import app.search2.IndustryType
import jp.syvemex.app.presentation.model.SelectModel

class Industry : SelectModel {
    var id: String? = null
    var name: String? = null
    /**
     * Set only by the two-argument fromEntity; it stays null for items built from an industry
     * alone.
     */
    var idParent: String? = null
    var nameParent: String? = null
    var checked: Boolean = false

    constructor()

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        idParent = parcel.readString()
        nameParent = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(idParent)
        parcel.writeString(nameParent)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Industry

        // idParent, nameParent and checked are ignored here, so two children with the same id and
        // name under different parents compare equal.
        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override val title: String
        get() = name ?: ""

    override fun instanceList(list: ArrayList<String>): Boolean {
        return list?.contains(id) ?: false
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override var isCheck: Boolean
        get() = checked
        set(check) {
            checked = check
        }

    companion object CREATOR : Parcelable.Creator<Industry> {
        override fun createFromParcel(parcel: Parcel): Industry {
            return Industry(parcel)
        }

        override fun newArray(size: Int): Array<Industry?> {
            return arrayOfNulls(size)
        }

        fun fromEntity(industryEntity: IndustryType): Industry {
            val industry = Industry()
            industry.id = industryEntity.id
            industry.name = industryEntity.name

            return industry
        }

        /**
         * Makes a child item: the id and name come from the drug entity, and the parent id and
         * name come from the industry. The name gets six leading spaces, which title then returns
         * unchanged; for example, a name X becomes "      X".
         */
        fun fromEntity(industryEntity: IndustryType, jobEntity: CompatibleDrug): Industry {
            val industry = Industry()
            industry.id = jobEntity.id
            industry.name = "      " + jobEntity.name
            industry.idParent = industryEntity.id
            industry.nameParent = industryEntity.name
            return industry
        }
    }
}
