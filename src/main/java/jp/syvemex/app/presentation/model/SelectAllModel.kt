package jp.syvemex.app.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * Model for select all item
 */
class SelectAllModel : SelectModel {

    var checked = false

    private var titleAll = ""

    override val title: String
        get() = titleAll

    override var isCheck: Boolean
        get() = checked
        set(check) {
            this.checked = check
        }

    constructor()

    /**
     * Reads title and checked state from the parcel, in the order written by writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        titleAll = parcel.readString() ?: ""
        checked = parcel.readByte() != 0.toByte()
    }

    constructor(titleAll: String) : this() {
        this.titleAll = titleAll
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleAll)
        dest.writeByte(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Any two select-all items compare equal regardless of title or checked state.
        if (other is SelectAllModel) {
            return true
        }
        return super.equals(other)
    }

    /**
     * Hash ignores checked and titleAll, as equals does, so equal select-all items hash alike.
     */
    override fun hashCode(): Int {
        return SelectAllModel::class.java.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<SelectAllModel> {
        override fun createFromParcel(parcel: Parcel): SelectAllModel {
            return SelectAllModel(parcel)
        }

        override fun newArray(size: Int): Array<SelectAllModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Always false for the select-all item.
     */
    override fun instanceList(model: ArrayList<String>) = false
}
