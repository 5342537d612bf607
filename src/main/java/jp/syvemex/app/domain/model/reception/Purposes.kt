/*
 * Holds one visit purpose as a Realm-stored record that can also be passed through an Android
 * Parcel. The companion copies a VisitPurpose entity into a new instance. The Parcel constructor
 * and writeToParcel move the three strings. isChecked is not parcelled, so a rebuilt instance
 * starts unchecked.
 */
package jp.syvemex.app.domain.model.reception

import android.os.Parcel
import android.os.Parcelable
import app.model.VisitPurpose
import io.realm.RealmObject

open class Purposes() : RealmObject(), Parcelable {
    @get:JvmName("getProductType")
    @set:JvmName("setProductType")
    var productType: String? = null
    @get:JvmName("getPurposeCode")
    @set:JvmName("setPurposeCode")
    var purposeCode: String? = null
    @get:JvmName("getPurposeName")
    @set:JvmName("setPurposeName")
    var purposeName: String? = null
    var isChecked: Boolean = false

    /**
     * Reads purposeCode, purposeName and productType in the same order writeToParcel writes them.
     * Changing either side alone would swap the field values without any error.
     */
    constructor(parcel: Parcel) : this() {
        purposeCode = parcel.readString()
        purposeName = parcel.readString()
        productType = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(purposeCode)
        parcel.writeString(purposeName)
        parcel.writeString(productType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Purposes> {
        fun convertFromEntity(entity: VisitPurpose): Purposes {
            return Purposes().apply {
                productType = entity.productType
                purposeCode = entity.purposeCode
                purposeName = entity.purposeName
            }
        }

        override fun createFromParcel(parcel: Parcel): Purposes {
            return Purposes(parcel)
        }

        override fun newArray(size: Int): Array<Purposes?> {
            return arrayOfNulls(size)
        }
    }
}
