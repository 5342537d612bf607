/*
 * Holds an industry type's id and name as a Parcelable, and can build one from the app.model
 * entity of the same simple name, which is imported under an alias to keep the two apart.
 */
package jp.syvemex.app.domain.model.reception

import android.os.Parcel
import android.os.Parcelable
import app.model.IndustryType as IndustryType2

class IndustryType() : Parcelable {
    var id: String? = null
    var name: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    /**
     * Reads id then name, the same order writeToParcel writes them, and either may come back null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<IndustryType> {
        override fun createFromParcel(parcel: Parcel): IndustryType {
            return IndustryType(parcel)
        }

        override fun newArray(size: Int): Array<IndustryType?> {
            return arrayOfNulls(size)
        }


        fun convertFromEntity(entity: IndustryType2): IndustryType {
            val industryType = IndustryType()
            industryType.id  = entity.id
            industryType.name = entity.name
            return industryType
        }

    }
}
