/*
 * Wraps a ShiftPlanSummary entry as a selectable list item. title picks a display name, isCheck
 * and instanceList track selection, and the item can be parcelled and cloned. The checked state
 * lives only in memory: it is neither parcelled nor copied by clone, so both give an unchecked
 * item.
 */
package jp.syvemex.app.domain.model.shift

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.data.repository.api.entity.shift.ShiftPlanSummary
import jp.syvemex.app.presentation.model.SelectModel

class OutHospitalItem() : Parcelable, Cloneable, SelectModel {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prefers a non-empty shortName, then a non-empty name, and otherwise returns an empty string;
     * for example, shortName "" with name "North" yields "North".
     */
    override val title: String
        get() = when {
            !shortName.isNullOrEmpty() -> shortName!!
            !name.isNullOrEmpty() -> name ?: ""
            else -> ""
        }

    override var isCheck: Boolean
        get() = checked
        set(isCheck) {
            checked = isCheck
        }

    /**
     * The item counts as checked when its id is in the list.
     */
    override fun instanceList(checkList: ArrayList<String>): Boolean {
        return checkList?.contains(this.id) ?: false
    }

    /**
     * The order id, shortName, name, month must match the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(shortName)
        dest.writeString(name)
        dest.writeString(month)
    }

    var checked: Boolean = false
    var id: String? = null
    var shortName: String? = null
    var name: String? = null
    var month: String? = null

    /**
     * Named CREATOR so Android can find the static CREATOR field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<OutHospitalItem> {
        fun convertFromEntity(entity: ShiftPlanSummary): OutHospitalItem {
            val item = OutHospitalItem()
            item.id = entity.id
            item.shortName = entity.shortName
            item.name = entity.name
            item.month = entity.month
            return item
        }

        override fun createFromParcel(parcel: Parcel): OutHospitalItem {
            return OutHospitalItem(parcel)
        }

        override fun newArray(size: Int): Array<OutHospitalItem?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        shortName = parcel.readString()
        name = parcel.readString()
        month = parcel.readString()
    }

    public override fun clone(): OutHospitalItem {
        return OutHospitalItem().also { o ->
            o.id = id
            o.month = month
            o.name = name
            o.shortName = shortName
        }
    }
}
