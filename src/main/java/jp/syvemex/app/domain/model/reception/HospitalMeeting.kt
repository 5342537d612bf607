/*
 * Copies an OfficeInfo's office identity, names, QR check-in and check-out settings and
 * temperature display flags into a Parcelable holder through
 * HospitalMeetingCreator.convertFromEntity. Every field is nullable and every field crosses the
 * parcel, strings with writeString and flags with writeValue so that null flags stay null.
 */
package jp.syvemex.app.domain.model.reception

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.model.OfficeInfo

@SuppressLint("ParcelCreator")
class HospitalMeeting() : Parcelable {
    var officeId: String? = null
    var officeUserId:String? = null
    var officeName: String? = null
    var officeNameKana: String? = null
    var areaWatchEnable: Boolean? = null
    var otherHandling: Boolean? = null
    var isEnableCheckInQrCode: Boolean? = null
    var isEnableCheckOutQrCode: Boolean? = null
    var qrKeyCode: String? = null
    var showTemperatureOnNameTag: Boolean? = null
    var showTemperatureScreenOnMobile: Boolean? = null
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in an order that differs from their declaration, with officeName before
     * officeUserId and otherHandling before officeNameKana; the Parcel constructor follows this
     * write order, and any new field must be added at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(officeId)
        parcel.writeString(officeName)
        parcel.writeString(officeUserId)
        parcel.writeValue(otherHandling)
        parcel.writeString(officeNameKana)
        parcel.writeValue(areaWatchEnable)
        parcel.writeValue(isEnableCheckInQrCode)
        parcel.writeValue(isEnableCheckOutQrCode)
        parcel.writeString(qrKeyCode)
        parcel.writeValue(showTemperatureOnNameTag)
        parcel.writeValue(showTemperatureScreenOnMobile)
    }

    constructor(parcel: Parcel) : this() {
        officeId = parcel.readString()
        officeName = parcel.readString()
        officeUserId = parcel.readString()
        // Each flag is read with the Boolean class loader and cast with as?, so a value that was
        // written as null comes back null instead of false.
        otherHandling = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        officeNameKana = parcel.readString()
        areaWatchEnable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isEnableCheckInQrCode = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isEnableCheckOutQrCode = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // qrKeyCode sits between the QR flags and the temperature flags in the stream; reading it
        // at any other position would shift every later value.
        qrKeyCode = parcel.readString()
        showTemperatureOnNameTag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        showTemperatureScreenOnMobile = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    companion object {
        @JvmField
        val CREATOR = HospitalMeetingCreator()
    }

    class HospitalMeetingCreator : Parcelable.Creator<HospitalMeeting> {
        /**
         * Assigns fields directly from the entity without defaults, so null settings on the
         * OfficeInfo stay null here.
         */
        fun convertFromEntity(hospitalMeeting: OfficeInfo): HospitalMeeting {
            return HospitalMeeting().apply {
                officeId = hospitalMeeting.officeId
                officeName = hospitalMeeting.officeName
                officeUserId = hospitalMeeting.officeUserId
                otherHandling = hospitalMeeting.otherHandling
                officeNameKana = hospitalMeeting.officeNameKana
                areaWatchEnable = hospitalMeeting.areaWatchEnable
                isEnableCheckInQrCode = hospitalMeeting.isEnableCheckInQrCode
                isEnableCheckOutQrCode = hospitalMeeting.isEnableCheckOutQrCode
                qrKeyCode = hospitalMeeting.qrKeyCode
                showTemperatureOnNameTag = hospitalMeeting.showTemperatureOnNameTag
                showTemperatureScreenOnMobile = hospitalMeeting.showTemperatureScreenOnMobile
            }

        }

        override fun createFromParcel(parcel: Parcel): HospitalMeeting {
            return HospitalMeeting(parcel)
        }

        override fun newArray(size: Int): Array<HospitalMeeting?> {
            return arrayOfNulls(size)
        }
    }
}
