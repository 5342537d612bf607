/*
 * Holds one visitation record as a Realm object that Android can also pass as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order, and CREATOR
 * sends unparceling to that constructor.
 */
package jp.syvemex.app.domain.model.reception

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import jp.syvemex.app.common.extension.readRealmStringList
import jp.syvemex.app.common.extension.writeRealmStringList
import java.util.Date

/**
 * Defaults on every parameter give the no-argument constructor that Realm needs and that the
 * Parcel constructor calls.
 */
open class Visitations(
        var visitation_request_id: String? = null,
        var purpose_id: String? = null,
        var remarks: String? = null,
        var staff_id: String? = null,
        var start_time: Date? = null,
        var end_time: Date? = null,
        var number_visitors: Int = -1,
        var data_type: String? = null,
        var drug_ids: RealmList<String>? = RealmList(),
        var section_id: String? = null,
        var product_name: String? = null,
        var drFirstName: String? = null,
        var drLastName: String? = null,
        var drDeptName: String? = null,
        var drOfficeName: String? = null
) :
        RealmObject(),
        Parcelable
{

    // Times and the doctor name fields are not parceled, so they stay null here.
    constructor(parcel: Parcel) : this() {
        visitation_request_id = parcel.readString()
        purpose_id = parcel.readString()
        remarks = parcel.readString()
        staff_id = parcel.readString()
        // A null or non-Int value falls back to -1, matching the default.
        number_visitors = parcel.readValue(Int::class.java.classLoader) as? Int ?: -1
        data_type = parcel.readString()
        drug_ids = parcel.readRealmStringList()
        section_id = parcel.readString()
        product_name = parcel.readString()
    }


    // Only these fields are parceled; the Parcel constructor reads them back in the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(visitation_request_id)
        parcel.writeString(purpose_id)
        parcel.writeString(remarks)
        parcel.writeString(staff_id)
        parcel.writeValue(number_visitors)
        parcel.writeString(data_type)
        parcel.writeRealmStringList(drug_ids)
        parcel.writeString(section_id)
        parcel.writeString(product_name)
    }


    // 0 means no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR, the field Android looks up to unparcel this type.
    companion object CREATOR : Parcelable.Creator<Visitations> {
        override fun createFromParcel(parcel: Parcel): Visitations {
            return Visitations(parcel)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<Visitations?> {
            return arrayOfNulls(size)
        }
    }

}
