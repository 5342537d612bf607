/*
 * Represents a selectable office node, built from an OfficeNode by convertFromEntity or rebuilt
 * from a Parcel. The parcel carries id, name and isChecked but not listChildren, so child ids are
 * null after unparcelling.
 */
package jp.syvemex.app.domain.model.reception

import android.os.Parcel
import android.os.Parcelable
import app.model.OfficeNode
import jp.syvemex.app.common.extension.toArrayList

class Section(
        var id: String? = null,
        var name: String? = null,
        var isChecked: Boolean = false
) : Parcelable {
    var listChildren: ArrayList<String>? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        // isChecked is stored as a byte, 1 for true and 0 for false, matching writeToParcel. Any
        // nonzero byte reads back as true.
        isChecked = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        fun convertFromEntity(entity: OfficeNode): Section {
            return Section().apply {
                id = entity.id
                name = entity.name
                // listChildren stays null when the entity has none, and isChecked keeps its false
                // default.
                listChildren = entity.listChildren?.toArrayList()
            }
        }

        override fun createFromParcel(parcel: Parcel): Section {
            return Section(parcel)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
