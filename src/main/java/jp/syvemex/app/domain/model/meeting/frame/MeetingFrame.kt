/*
 * Represents one bookable meeting slot (start and end times, place, status and meeting type) as a
 * Parcelable. It is built from a MeetingFrameEntity through convertFromEntity or
 * convertListEntity, or rebuilt from a Parcel by the constructor that CREATOR calls. getContent
 * turns a slot into dialog text by joining a mode title with the slot's formatted start and end.
 * writeToParcel and the parcel constructor share one field order, and the two must stay in step.
 */
package jp.syvemex.app.domain.model.meeting.frame

import android.os.Parcel
import android.os.Parcelable
import app.util.AppEnvironment
import app.util.DateFormatter
import jp.syvemex.app.R
import entity.MeetingFrameEntity
import java.util.Date

class MeetingFrame() : Parcelable {
    var type: String = "MEETING"
    var officeFixed: String = ""
    var webMeetingType: String? = ""

    var applyStatus: String? = null
    var end: Date? = null
    var frameId: String? = null
    var numberOfApplication: Int? = null
    var start: Date? = null
    var status: String? = null
    var place: String? = null
    var frameMeetingType: FrameMeetingType? = null

    /**
     * Chooses the in-person title only when string equals the name of FRAME_MEETING; any other
     * value, including FRAME_WEB_MEETING or an unexpected string, yields the web meeting title.
     */
    private fun getTitleModeMeeting(string: String):String {
       return AppEnvironment.getString(if(string == FrameMeetingType.FRAME_MEETING.toString()) R.string.AP1018_title_mode_meeting_dialog else R.string.AP1018_title_mode_web_meeting_dialog)
    }
    /**
     * The type parameter, not the type field, picks the title. The start is formatted with the
     * month-date-time pattern and the end with the time-only pattern. Both are filled into the
     * AP1018 content template, and the result is the title followed by that text.
     */
    fun getContent(type: String, place: String): String {
        val dateMonth = DateFormatter.format(start, AppEnvironment.getString(R.string.MONTH_DATE_FORMAT_TIME))
        val timeEnd = DateFormatter.format(end, AppEnvironment.getString(R.string.TIME_FORMAT))
        val typeContent = getTitleModeMeeting(type)
        val contentDialog = String.format(AppEnvironment.getString(R.string.AP1018_content_dialog) ,dateMonth,timeEnd)

        return typeContent+contentDialog
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Dates go through writeSerializable and the enum through writeValue, so each may be null; the
     * constructor reads them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applyStatus)
        parcel.writeSerializable(end)
        parcel.writeString(frameId)
        parcel.writeValue(numberOfApplication)
        parcel.writeSerializable(start)
        parcel.writeString(status)
        parcel.writeString(place)
        parcel.writeValue(frameMeetingType)
        parcel.writeString(type)
        parcel.writeString(officeFixed)
        parcel.writeString(webMeetingType)
    }

    enum class FrameMeetingType{
        FRAME_MEETING,
        FRAME_WEB_MEETING
    }

    companion object CREATOR : Parcelable.Creator<MeetingFrame> {
        override fun createFromParcel(parcel: Parcel): MeetingFrame {
            return MeetingFrame(parcel)
        }

        override fun newArray(size: Int): Array<MeetingFrame?> {
            return arrayOfNulls(size)
        }

        fun convertFromEntity(entity: MeetingFrameEntity): MeetingFrame {
            val frame = MeetingFrame()
            frame.applyStatus = entity.applyStatus
            frame.end = entity.end
            frame.frameId = entity.frameId
            frame.numberOfApplication = entity.numberOfApplication
            frame.start = entity.start
            frame.status = entity.status
            frame.place = entity.place
            entity.frameMeetingType?.let{
                // valueOf throws IllegalArgumentException when the entity string matches no
                // constant; a null string leaves frameMeetingType null.
                frame.frameMeetingType = FrameMeetingType.valueOf(it)
            }
            frame.type = entity.type
            frame.officeFixed = entity.officeFixed
            frame.webMeetingType = entity.webMeetingType
            return frame
        }
        /**
         * Builds a new list in the same order as the input; an empty input gives an empty list.
         */
        fun convertListEntity(entity: java.util.ArrayList<MeetingFrameEntity>): java.util.ArrayList<MeetingFrame> {
            val list = arrayListOf<MeetingFrame>()
            entity.forEach {
                list.add(convertFromEntity(it))
            }
            return list
        }
    }
    constructor(parcel: Parcel) : this(){
        applyStatus = parcel.readString()
        end = parcel.readSerializable() as Date?
        frameId = parcel.readString()
        numberOfApplication = parcel.readValue(Int::class.java.classLoader) as? Int
        start = parcel.readSerializable() as Date?
        status = parcel.readString()
        place = parcel.readString()
        frameMeetingType = parcel.readValue(FrameMeetingType::class.java.classLoader) as? FrameMeetingType
        // The fallbacks apply only when null was read: type becomes MEETING, officeFixed becomes
        // empty, and webMeetingType becomes NONE, which differs from its declared default of an
        // empty string.
        type = parcel.readString() ?: "MEETING"
        officeFixed = parcel.readString() ?: ""
        webMeetingType = parcel.readString() ?: "NONE"
    }
}
