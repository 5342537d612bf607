package jp.syvemex.app.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * One choice of an MR search condition (a hospital, a department or a job type): its id and the
 * name shown for it; a row of the condition pickers.
 */
class SearchCondition() : SelectModel {

    var id: String? = null

    var name: String? = null

    override var isCheck: Boolean = false

    override val title: String
        get() = name ?: ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        isCheck = parcel.readByte() != 0.toByte()
    }

    override fun instanceList(model: ArrayList<String>): Boolean = model.contains(id)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeByte(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchCondition> {
        override fun createFromParcel(parcel: Parcel): SearchCondition = SearchCondition(parcel)

        override fun newArray(size: Int): Array<SearchCondition?> = arrayOfNulls(size)
    }
}
