/*
 * Pairs a status flag with a Drug2 taken from a DrugSelection through
 * DrugCreator.convertFromEntity, and parcels only the status, so drugMeeting comes back null after
 * createFromParcel.
 */
package jp.syvemex.app.domain.model.reception

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.model.Drug2
import app.model.DrugSelection

@SuppressLint("ParcelCreator")
class Drug() : Parcelable {
    var status: Boolean? = null
    var drugMeeting: Drug2? = null
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
    }

    constructor(parcel: Parcel) : this() {
        // The as? cast yields null when the parcel held null, so status keeps three states: true,
        // false and unset.
        status = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    companion object {
        @JvmField
        val CREATOR = DrugCreator()
    }

    class DrugCreator : Parcelable.Creator<Drug> {
        fun convertFromEntity(drugMeeting: DrugSelection): Drug {
            return Drug().apply {
                this.drugMeeting = drugMeeting.drug
                this.status = drugMeeting.status
            }

        }

        override fun createFromParcel(parcel: Parcel): Drug {
            return Drug(parcel)
        }

        override fun newArray(size: Int): Array<Drug?> {
            return arrayOfNulls(size)
        }
    }
}
