package jp.syvemex.app.domain.model.common

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.presentation.model.SelectModel

/**
 * A profession of the MR search's profession picker (doctor, pharmacist, other): its fixed id and
 * its label. The checked mark is not parcelled.
 */
class Professional(var id: String? = null, var name: String? = null) : SelectModel {

    override var isCheck: Boolean = false

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    override val title: String
        get() = name ?: ""

    override fun instanceList(model: ArrayList<String>): Boolean = model.contains(id)

    companion object CREATOR : Parcelable.Creator<Professional> {
        override fun createFromParcel(parcel: Parcel): Professional = Professional(parcel)

        override fun newArray(size: Int): Array<Professional?> = arrayOfNulls(size)
    }
}
