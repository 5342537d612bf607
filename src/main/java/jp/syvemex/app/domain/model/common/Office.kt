package jp.syvemex.app.domain.model.common

import android.os.Parcel
import android.os.Parcelable
import app.search2.OfficeRecord
import jp.syvemex.app.presentation.model.SelectModel

/**
 * An office (a hospital, a pharmacy) as the office filters and the office pickers list it: a
 * selectable row titled with its name, picked by its id.
 */
class Office(var id: String? = null, var name: String? = null) : SelectModel {

    override var isCheck: Boolean = false

    override val title: String
        get() = name ?: ""

    override fun instanceList(model: ArrayList<String>): Boolean = id != null && model.contains(id)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeByte(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Office> {
        override fun createFromParcel(parcel: Parcel): Office =
            Office(parcel.readString(), parcel.readString()).apply { isCheck = parcel.readByte() != 0.toByte() }

        override fun newArray(size: Int): Array<Office?> = arrayOfNulls(size)

        /** An office read from the hospital list of the server. */
        fun fromEntity(entity: OfficeRecord): Office = Office(name = entity.name)
    }
}
