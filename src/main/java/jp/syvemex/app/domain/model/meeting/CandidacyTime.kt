/*
 * Pairs an optional start and end Date for one candidate meeting time. It is built from either a
 * CandidacyTimeEntity or a MeetingSlot through the companion converters, and travels between
 * components as a Parcelable. Both dates go through Java serialization, start first, and the
 * parcel constructor reads them back in that order.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.CandidacyTimeEntity
import app.meeting2.MeetingSlot
import java.util.Date

data class CandidacyTime(
    var startTime: Date?,
    var endTime: Date?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        startTime = parcel.readSerializable() as Date?,
        endTime = parcel.readSerializable() as Date?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Date is Serializable, and writeSerializable accepts null, so a missing time stays null
        // after the round trip.
        parcel.writeSerializable(this.startTime)
        parcel.writeSerializable(this.endTime)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CandidacyTime> {
        @JvmStatic
        fun convertFromEntity(entity: CandidacyTimeEntity) = CandidacyTime(
            startTime = entity.startTime, endTime = entity.endTime
        )

        fun convertFromRlm(src: MeetingSlot) = CandidacyTime(
            startTime = src.startTime,
            endTime = src.endTime
        )

        override fun createFromParcel(parcel: Parcel): CandidacyTime {
            return CandidacyTime(parcel)
        }

        override fun newArray(size: Int): Array<CandidacyTime?> {
            return arrayOfNulls(size)
        }
    }
}
