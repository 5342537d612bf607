/*
 * Drug holds one selectable drug entry with an id, a name, a kana name and a selected flag, and
 * can be passed between Android components as a Parcelable. Instances are built from the DTO item
 * by convertFromEntity or from a DrugInCharge by convertFromDrugInCharge. Both converters leave
 * selected at false. The Parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.SelectableNameItem

open class Drug() : Parcelable {

    var id: String? = null
    var name: String? = null
    var namekana: String? = null
    var selected: Boolean = false

    // -----------------------------------------------------
    // Parcelable
    // -----------------------------------------------------
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeString(id)
            it.writeString(name)
            it.writeString(namekana)
            // writeValue stores a type tag along with the value, and readValue in the Parcel
            // constructor needs that tag to rebuild the Boolean.
            it.writeValue(selected)
        }
    }

    constructor(parcel: Parcel) : this() {
        parcel.let {
            id = it.readString()
            name = it.readString()
            namekana = it.readString()
            // The non-null cast fits selected being non-nullable, and it relies on writeToParcel
            // having written a Boolean at this position.
            selected = it.readValue(Boolean::class.java.classLoader) as Boolean
        }
    }

    companion object CREATOR : Parcelable.Creator<Drug> {

        override fun createFromParcel(parcel: Parcel): Drug {
            return Drug(parcel)
        }

        override fun newArray(size: Int): Array<Drug?> {
            return arrayOfNulls(size)
        }


        fun convertFromEntity(entity: SelectableNameItem): Drug {
            val drug = Drug()
            drug.apply {
                id = entity.id
                name = entity.name
                namekana = entity.nameKana
            }
            return drug
        }

        fun convertFromDrugInCharge(drugInCharge: DrugInCharge): Drug {
            val drug = Drug()
            drug.apply {
                id = drugInCharge.drugId
                name = drugInCharge.drugName
                namekana = drugInCharge.drugNameKana
            }
            return drug
        }
    }
}
