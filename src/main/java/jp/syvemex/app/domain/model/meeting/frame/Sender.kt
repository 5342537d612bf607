/*
 * Carries a sender's industry type and phone number as a Parcelable, created either from a
 * SenderEntity or from a Parcel whose two strings are read in the order writeToParcel wrote them.
 */
package jp.syvemex.app.domain.model.meeting.frame

import android.os.Parcel
import android.os.Parcelable
import entity.SenderEntity

class Sender() : Parcelable {
    var industryType: String? = null
    var phoneNo: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(industryType)
        parcel.writeString(phoneNo)
    }

    companion object CREATOR : Parcelable.Creator<Sender> {
        override fun createFromParcel(parcel: Parcel): Sender {
            return Sender(parcel)
        }

        override fun newArray(size: Int): Array<Sender?> {
            return arrayOfNulls(size)
        }

        /**
         * Accepts a null entity, in which case the result is a Sender with both fields null, never
         * a null Sender.
         */
        fun convertFromEntity(sender: SenderEntity?): Sender {
            val s = Sender()
            s.industryType = sender?.industryType
            s.phoneNo = sender?.phoneNo
            return s
        }
    }

    constructor(parcel: Parcel) : this() {
        industryType = parcel.readString()
        phoneNo = parcel.readString()
    }
}
