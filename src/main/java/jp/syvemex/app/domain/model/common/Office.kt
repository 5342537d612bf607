package jp.syvemex.app.domain.model.common

import android.os.Parcel
import android.os.Parcelable
import app.search2.OfficeRecord
import jp.syvemex.app.presentation.model.SelectModel

/**
 * An office (hospital or pharmacy) as the office pickers list it and hand it back: its id and
 * name. Equal by id and name; the checked mark is not parcelled.
 */
class Office : SelectModel {
    var id: String? = null
    var name: String? = null

    override var isCheck: Boolean = false

    constructor()

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    override val title: String
        get() = name ?: ""

    override fun instanceList(model: ArrayList<String>): Boolean = model.contains(id)

    override fun equals(other: Any?): Boolean = other is Office && other.id == id && other.name == name

    override fun hashCode(): Int = 31 * (id?.hashCode() ?: 0) + (name?.hashCode() ?: 0)

    companion object CREATOR : Parcelable.Creator<Office> {
        override fun createFromParcel(parcel: Parcel): Office = Office(parcel)

        override fun newArray(size: Int): Array<Office?> = arrayOfNulls(size)

        fun fromEntity(entity: OfficeRecord): Office = Office().apply {
            id = entity.id
            name = entity.name
        }
    }
}
