/*
 * Pairs a Sender with a FrameInfo as a Parcelable, either converting both from a
 * MeetingIFrameEntity or rebuilding them from a Parcel. Each nested object is written and read
 * through its own Parcelable support.
 */
package jp.syvemex.app.domain.model.meeting.frame

import android.os.Parcel
import android.os.Parcelable
import entity.MeetingIFrameEntity

class MeetingIFrame() : Parcelable {
    var sender: Sender? = null
    var frameInfo: FrameInfo? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sender, flags)
        parcel.writeParcelable(frameInfo, flags)
    }

    companion object CREATOR : Parcelable.Creator<MeetingIFrame> {
        override fun createFromParcel(parcel: Parcel): MeetingIFrame {
            return MeetingIFrame(parcel)
        }

        override fun newArray(size: Int): Array<MeetingIFrame?> {
            return arrayOfNulls(size)
        }

        /**
         * Sender.convertFromEntity accepts a null sender and still returns an object, so sender is
         * never null after this conversion.
         */
        fun convertFromEntity(meetingIFrameEntity: MeetingIFrameEntity): MeetingIFrame {
            val meetingIFrame = MeetingIFrame()
            meetingIFrame.sender = Sender.convertFromEntity(meetingIFrameEntity.sender)
            meetingIFrame.frameInfo = FrameInfo.convertFromEntity(meetingIFrameEntity.frameInfo)
            return meetingIFrame
        }
    }

    constructor(parcel: Parcel) : this() {
        // readParcelable needs the nested class's loader to find its CREATOR; a value written as
        // null reads back as null.
        sender = parcel.readParcelable(Sender::class.java.classLoader)
        frameInfo = parcel.readParcelable(FrameInfo::class.java.classLoader)
    }
}
