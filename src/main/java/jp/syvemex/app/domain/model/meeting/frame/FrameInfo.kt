/*
 * Describes one meeting frame: its start and end time, place, doctor, meeting type, web meeting
 * details and description. It is built from a nullable entity or restored from a Parcel. The
 * doctor is nested as its own Parcelable, the two dates go through Java serialization, and the
 * rest are plain strings.
 */
package jp.syvemex.app.domain.model.meeting.frame

import android.os.Parcel
import android.os.Parcelable
import entity.FrameInfoEntity
import java.util.Date

class FrameInfo() : Parcelable {

    var startTime: Date? = null
    var endTime: Date? = null
    var place: String? = null
    var doctor: Doctor? = null
    var frameMeetingType: String? = null
    var webMeetingUrl: String? = null
    var webMeetingType: String? = null
    var description: String? = null

    constructor(parcel: Parcel) : this() {
        // Reads must mirror writeToParcel: two dates, place, doctor, then four strings. The
        // nullable cast accepts a null written for either date.
        startTime = parcel.readSerializable() as Date?
        endTime = parcel.readSerializable() as Date?
        place = parcel.readString()
        // Doctor's class loader is used to resolve the nested type.
        doctor = parcel.readParcelable(Doctor::class.java.classLoader)
        frameMeetingType = parcel.readString()
        webMeetingUrl = parcel.readString()
        webMeetingType = parcel.readString()
        description = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeString(place)
        parcel.writeParcelable(doctor, flags)
        parcel.writeString(frameMeetingType)
        parcel.writeString(webMeetingUrl)
        parcel.writeString(webMeetingType)
        parcel.writeString(description)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FrameInfo> {
        /**
         * A null entity still produces an object whose fields are all null except doctor.
         * Doctor.convertFromEntity always returns an instance, so doctor is never null on this
         * path, even when the entity has no doctor.
         */
        fun convertFromEntity(entity: FrameInfoEntity?): FrameInfo{
            val model = FrameInfo()
            model.startTime = entity?.startTime
            model.endTime = entity?.endTime
            model.place = entity?.place
            model.doctor = Doctor.convertFromEntity(entity?.doctor)
            model.frameMeetingType = entity?.frameMeetingType
            model.webMeetingUrl = entity?.webMeetingUrl
            model.webMeetingType = entity?.webMeetingType
            model.description = entity?.description
            return model
        }

        override fun createFromParcel(parcel: Parcel): FrameInfo {
            return FrameInfo(parcel)
        }

        override fun newArray(size: Int): Array<FrameInfo?> {
            return arrayOfNulls(size)
        }
    }
}
